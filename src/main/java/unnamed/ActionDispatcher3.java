/*
 * Bundles many small callbacks into one class: each instance stores a kind byte and up to three
 * captured objects, and invoke switches on that byte, casts the captures and its single argument
 * to the types the chosen branch expects, and runs that branch. The branches draw views, text and
 * timeline labels, apply scroll deltas, fill context menus and paged grids, steer focus search,
 * keep a preference-backed set of recent ids, hook lifecycle observers, open players or navigate,
 * build view models and fail pending transactions. Most branches return unit, while a few return a
 * disposer object, a view model, a Boolean or null. The constructors decide which capture lands in
 * which field, and that placement has to agree with the casts in the branch for the same kind.
 */
package unnamed;

import android.app.RemoteAction;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.textclassifier.TextClassification;

import com.tordavex.app.shell.Dest$MediaServerUser;
import com.tordavex.app.shell.Dest$Player;
import com.tordavex.app.shell.Dest$ServerLibrary;
import com.tordavex.app.shell.Dest$SportsEvent;
import com.tordavex.core.presentation.model.ChannelSummary;
import com.tordavex.core.presentation.model.HomeUiState;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;

/**
 * Runs one of several callbacks, chosen by {@code kind}, over up to three captured values.
 */
public final class ActionDispatcher3 implements ClickAction {
    /**
     * Selects the branch in invoke: kinds 0 to 28 each have a case, and every other value runs the
     * default branch that fills a representation grid.
     */
    public final byte kind;
    /**
     * Read back in invoke as obj4, so it is the first value each branch casts.
     */
    public final Object captured1;
    /**
     * Read back in invoke as obj3, the second value each branch casts.
     */
    public final Object captured2;
    /**
     * Read back in invoke as obj2, the third value each branch casts.
     */
    public final Object captured3;

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        // Shared false value: it is what case 6 returns when it skips a node, the flag case 20
        // sets once the cursor moves, and the fallback in case 15's started check.
        boolean z = false;
        Unit unit = cd7.a;
        Object obj2 = this.captured3;
        Object obj3 = this.captured2;
        Object obj4 = this.captured1;
        switch (b) {
            // Draws the embedded view onto the current draw canvas. The holder is skipped when its
            // view is View.GONE (8), and isDrawing stays true only while the draw runs.
            case 0: {
                ViewHolderBase holder = (EmbeddedViewHolder) obj4;
                Alignment5 alignment5 = (Alignment5) obj2;
                View view = (EmbeddedViewHolder) obj3;
                DrawCanvas rb = ((DrawTarget) obj).drawContext().canvas();
                if (holder.view.getVisibility() != 8) {
                    holder.isDrawing = true;
                    NodeOwner lookaheadRoot = alignment5.owner;
                    // The native canvas draw happens only when the alignment's owner is a View2;
                    // with any other owner nothing is drawn, though isDrawing is still set and
                    // cleared.
                    View2 androidViewHolder = lookaheadRoot instanceof View2 ? (View2) lookaheadRoot : null;
                    if (androidViewHolder != null) {
                        Canvas canvas = CanvasBridge.nativeCanvas(rb);
                        androidViewHolder.getAndroidViewsHandler$ui();
                        view.draw(canvas);
                    }
                    // Cleared right after the draw, so the flag is true only for the span of a
                    // single draw call.
                    holder.isDrawing = false;
                }
                return unit;
            }
            // Handles a day-tab selection. If the session item links to a target, that target's id
            // and the ids of all the item's targets are passed to the launcher; otherwise the item
            // is cached by id and the app navigates to the sports event for that id and day.
            case 1: {
                TargetLauncher onAccessibilityAction = (TargetLauncher) obj4;
                ValueProvider getSessionsForEvent = (ValueProvider) obj3;
                DestinationNavigator destDispatcher = (DestinationNavigator) obj2;
                DayTabSelection dayTab = (DayTabSelection) obj;
                SessionItem sessionItem = dayTab.item;
                AccessibilityTarget af = sessionItem.linkedTarget();
                String str = sessionItem.id;
                if (af != null) {
                    String str2 = af.id;
                    Iterable iterable = sessionItem.targets;
                    // The list is pre-sized through AppUtils.sizeOrDefault with 10 as the fallback
                    // argument, then filled with target ids in iteration order.
                    ArrayList parentInfos = new ArrayList<>(AppUtils.sizeOrDefault(iterable, 10));
                    for (AccessibilityTarget target : (Iterable<AccessibilityTarget>) iterable) {
                        parentInfos.add(target.id);
                    }
                    onAccessibilityAction.launch(str2, parentInfos);
                } else {
                    SessionCache qhVar = (SessionCache) getSessionsForEvent.get();
                    Map map = qhVar.sessionsById;
                    Map updated;
                    // An empty cache is swapped for a one-entry singleton map instead of a copy,
                    // since there is nothing to carry over.
                    if (map.isEmpty()) {
                        updated = Collections.singletonMap(str, sessionItem);
                    } else {
                        // Copying into a LinkedHashMap keeps the existing order, and putting an id
                        // that is already present replaces its item in place without moving it.
                        AbstractMap copy = new LinkedHashMap<>(map);
                        copy.put(str, sessionItem);
                        updated = copy;
                    }
                    // The cache field is assigned a new map rather than edited, so anyone still
                    // holding the old map sees no change.
                    qhVar.sessionsById = updated;
                    destDispatcher.navigate(new Dest$SportsEvent(str, dayTab.day));
                }
                return unit;
            }
            // Applies one animated scroll delta to the session and cancels the animation if the
            // scroll falls short of the delta. The delta is negated when the node's direction is
            // not the same, then turned into an offset with the node's logic before the session's
            // logic performs it.
            case 2: {
                ScrollNode absorbScrollParent = (ScrollNode) obj4;
                AnimationJob isCanceled = (AnimationJob) obj3;
                ScrollSession delta = (ScrollSession) obj2;
                float floatValue = (Float) obj;
                float sign;
                if (absorbScrollParent.sameDirection) {
                    sign = 1.0F;
                } else {
                    sign = -1.0F;
                }
                float floatValue2 = sign * floatValue;
                ScrollLogic logic = absorbScrollParent.scrollLogic;
                long offset = logic.reverseIfNeeded(logic.toOffset(floatValue2));
                ScrollLogic deltaLogic = delta.logic;
                // The consumed offset is turned back into a float and the sign is reapplied.
                // Example: delta 10 with sameDirection false gives sign -1 and a request of -10;
                // if only 4 is consumed, f5 has magnitude 4, and since 4 < 10 the job is
                // cancelled.
                float f5 = logic.toFloat(logic.reverseIfNeeded(deltaLogic.performScroll(deltaLogic.scrollScope, offset, 1))) * sign;
                if (Math.abs(f5) < Math.abs(floatValue)) {
                    isCanceled.cancel(SharedHelpers.cancellation("Scroll animation cancelled because scroll was not consumed (" + f5 + " < "
                            + floatValue + ")", null));
                }
                return unit;
            }
            // Draws a text field's highlight and then its text. Only one highlight is painted,
            // picked in this order: a non-collapsed selection state in the selection color, then a
            // non-collapsed preview range in the text color at a fifth of its alpha, then a
            // non-collapsed selection on the editor value in the selection color.
            case 3: {
                UnspecifiedForeground unspecified = UnspecifiedForeground.INSTANCE;
                TextFieldStateHolder u83Var = (TextFieldStateHolder) obj4;
                long j = ((EditorValue) obj3).selection;
                OffsetMapper density = (OffsetMapper) obj2;
                DrawTarget xb1 = (DrawTarget) obj;
                // With no layout there is nothing to measure, so the branch draws nothing and goes
                // straight to returning unit.
                TextLayoutHolder d = u83Var.layoutHolder();
                if (d != null) {
                    DrawCanvas m = xb1.drawContext().canvas();
                    long j2 = ((TextRangeValue) u83Var.selectionState.getValue()).packed;
                    long j3 = ((TextRangeValue) u83Var.previewState.getValue()).packed;
                    TextLayoutData result = d.layout;
                    MultiParagraphData j74Var = result.multiParagraph;
                    TextLayoutInput nz6Var = result.input;
                    PaintImpl paint = u83Var.highlightPaint;
                    long j4 = u83Var.selectionColor;
                    if (!TextRangeValue.isCollapsed(j2)) {
                        paint.setColor(j4);
                        // The selection's ends are mapped through the offset mapper before the
                        // path is built, so the highlight lines up with the transformed text the
                        // layout holds.
                        int iO = density.toTransformed(TextRangeValue.min(j2));
                        int iO2 = density.toTransformed(TextRangeValue.max(j2));
                        // Two ends that map to the same offset would give an empty path, so that
                        // range is skipped.
                        if (iO != iO2) {
                            m.drawPath(result.getPathForRange(iO, iO2), paint);
                        }
                    } else if (!TextRangeValue.isCollapsed(j3)) {
                        long jB = nz6Var.textStyle.color();
                        Color textColor = ComposeBridges.boxedColor(jB);
                        // A text style color equal to 16L is treated as having no color, and the
                        // paint then falls back to ColorValue.UNSPECIFIED.
                        if (jB == 16L) {
                            textColor = null;
                        }
                        long colorBits;
                        if (textColor != null) {
                            colorBits = ComposeBridges.unboxColor(textColor);
                        } else {
                            colorBits = ComposeBridges.unspecifiedColor();
                        }
                        // The preview highlight keeps the text color and scales its alpha by 0.2;
                        // for example, an alpha of 1.0 gives 0.2 and an alpha of 0.5 gives 0.1.
                        paint.setColor(ColorValue.copyWithAlpha(ColorValue.alphaOf(colorBits) * 0.2F, colorBits));
                        int iO3 = density.toTransformed(TextRangeValue.min(j3));
                        int iO4 = density.toTransformed(TextRangeValue.max(j3));
                        if (iO3 != iO4) {
                            m.drawPath(result.getPathForRange(iO3, iO4), paint);
                        }
                    } else if (!TextRangeValue.isCollapsed(j)) {
                        paint.setColor(j4);
                        int iO5 = density.toTransformed(TextRangeValue.min(j));
                        int iO6 = density.toTransformed(TextRangeValue.max(j));
                        if (iO5 != iO6) {
                            m.drawPath(result.getPathForRange(iO5, iO6), paint);
                        }
                    }
                    // The text is clipped to the layout bounds only when it overflows visually and
                    // the input's overflow value is not 3, and this flag also controls whether the
                    // finally block restores.
                    boolean z3 = result.hasVisualOverflow() && nz6Var.overflow != 3;
                    if (z3) {
                        long j5 = result.size;
                        long width = Float.floatToRawIntBits((int) (j5 >> 32));
                        ClipBounds bounds = Geometry.rectOf(0L, Float.floatToRawIntBits((int) (j5 & 0xffffffffL)) & 0xffffffffL | width << 32);
                        m.save();
                        DrawCanvas.clipRect(m, bounds);
                    }
                    SpanStyleData sc6Var = nz6Var.textStyle.spanStyle;
                    ShadowSpec shadow = sc6Var.shadow;
                    ForegroundStyle spanStyle = sc6Var.foreground;
                    ShadowSpec sx6Var2 = shadow == null ? ShadowSpec.NONE : shadow;
                    TextDecorationSpec decoration = sc6Var.decoration;
                    TextDecorationSpec v36Var2 = decoration == null ? TextDecorationSpec.NONE : decoration;
                    DrawStyleSpec drawStyle = sc6Var.drawStyle;
                    // Missing shadow, decoration and draw-style values are replaced by their NONE
                    // or FILL defaults, so the painters never receive null for them.
                    DrawStyleSpec be8Var2 = drawStyle == null ? EmptyState.FILL : drawStyle;
                    try {
                        // A brush foreground is painted with the brush and the foreground's alpha,
                        // using 1.0 when the foreground is the unspecified singleton; any other
                        // foreground is painted with its solid color.
                        BrushSpec kzVarQ = spanStyle.brush();
                        if (kzVarQ != null) {
                            BrushTextPainter.paint(j74Var, m, kzVarQ, spanStyle != unspecified ? spanStyle.alpha() : 1.0F, v36Var2, sx6Var2, be8Var2);
                        } else {
                            long color;
                            if (spanStyle != unspecified) {
                                color = spanStyle.color();
                            } else {
                                color = ComposeBridges.unspecifiedColor();
                            }
                            MultiParagraphData.paint(j74Var, m, color, v36Var2, sx6Var2, be8Var2, 32);
                        }
                    } finally {
                        // The restore runs in finally and only when save was called, so the save
                        // and restore stay paired even if painting throws.
                        if (z3) {
                            m.restore();
                        }
                    }
                }
                return unit;
            }
            // Adds one context-menu entry per item, walking the list by index. Custom items get a
            // label, an optional icon and a click action; text-classification items are added only
            // on API 28 or later and only when a context is present; separators add the shared
            // divider; any other item type is skipped.
            case 4: {
                ContextMenuData bx6Var = (ContextMenuData) obj4;
                Context context = (Context) obj3;
                ContextMenuSession ox6Var = (ContextMenuSession) obj2;
                ContextMenuBuilder shrimp = (ContextMenuBuilder) obj;
                List list = bx6Var.items;
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    ContextMenuItem ax6Var = (ContextMenuItem) list.get(i);
                    if (ax6Var instanceof CustomMenuItem) {
                        CustomMenuItem ix6Var = (CustomMenuItem) ax6Var;
                        MenuLabelLambdas h0Var = new MenuLabelLambdas(ix6Var, (byte) 8);
                        // The icon block is built only when iconRes is not 0, and without it the
                        // entry is added with no icon.
                        ComposableLambdaImpl am0Var = ix6Var.iconRes != 0 ? new ComposableLambdaImpl(-1930700965, true, new MenuIconLambdas(ix6Var, (byte) 0)) : null;
                        ContextMenuBuilder.addItem(shrimp, h0Var, am0Var, new MenuClickLambdas(ix6Var, ox6Var, (byte) 21), 6);
                    } else if (ax6Var instanceof TextClassificationMenuItem) {
                        if (Build.VERSION.SDK_INT >= 28 && context != null) {
                            TextClassificationMenuItem px6Var = (TextClassificationMenuItem) ax6Var;
                            int i2 = px6Var.actionIndex;
                            TextClassification textClassification = px6Var.classification;
                            Drawable drawable = px6Var.icon;
                            // A negative actionIndex uses the classification itself for the label
                            // and click. Any other value picks that entry from getActions(), so it
                            // has to be a valid index into that list or get throws.
                            if (i2 < 0) {
                                ClassificationLabelLambdas wn5Var = new ClassificationLabelLambdas(textClassification, (byte) 9);
                                ComposableLambdaImpl am0Var2 = drawable != null ? new ComposableLambdaImpl(-1123224187, true, new DrawableIconLambdas(drawable, (byte) 0)) : null;
                                ContextMenuBuilder.addItem(shrimp, wn5Var, am0Var2, new ClassificationClickLambdas(context, textClassification, (byte) 25), 6);
                            } else {
                                RemoteAction remoteAction = (RemoteAction) textClassification.getActions().get(i2);
                                ClassificationLabelLambdas wn5Var2 = new ClassificationLabelLambdas(remoteAction, (byte) 10);
                                ComposableLambdaImpl am0Var3 = drawable != null ? new ComposableLambdaImpl(1106162332, true, new DrawableIconLambdas(drawable, (byte) 1)) : null;
                                ContextMenuBuilder.addItem(shrimp, wn5Var2, am0Var3, new RemoteActionClickLambdas(remoteAction, (byte) 20), 6);
                            }
                        }
                    } else if (ax6Var instanceof MenuSeparator) {
                        shrimp.entries.add(SharedHelpers.DIVIDER);
                    }
                }
                return unit;
            }
            // Fills a paged grid from the captured list. The item count is read at invoke time,
            // and the key, content-type and item-content lambdas all hold the same list, so each
            // index resolves against it.
            case 5: {
                ArrayList list2 = (ArrayList) obj4;
                ClickAction pagingItems = (ClickAction) obj3;
                KeySelector keySelector = (KeySelector) obj2;
                PagedGridScope pagedGridHost = (PagedGridScope) obj;
                ItemKeyLambdas vr0Var = new ItemKeyLambdas((byte) 23);
                int size2 = list2.size();
                IndexedKeyLambdas p8Var = new IndexedKeyLambdas(vr0Var, list2, (byte) 12);
                ItemTypeLambdas heVar = new ItemTypeLambdas(list2, (byte) 2);
                GridItemLambdas ik1Var = new GridItemLambdas(list2, list2, pagingItems, keySelector, (byte) 0);
                pagedGridHost.items(size2, p8Var, heVar, new ComposableLambdaImpl(802480018, true, ik1Var));
                return unit;
            }
            // Visitor for a focus search. Meeting the starting node yields false without a visit,
            // meeting the focus owner's root reports an illegal state and returns null if the
            // report returns, and any other node yields the Boolean from onVisited.
            case 6: {
                FocusNode qw1Var = (FocusNode) obj4;
                FocusOwnerState tv1Var = (FocusOwnerState) obj3;
                ClickAction onVisited = (ClickAction) obj2;
                FocusNode focusDirection = (FocusNode) obj;
                if (!ObjectChecks.isEqual(focusDirection, qw1Var)) {
                    if (ObjectChecks.isEqual(focusDirection, tv1Var.rootNode)) {
                        ErrorReporter.reportIllegalState("Focus search landed at the root.");
                        return null;
                    }
                    // The cast to Boolean assumes onVisited always returns a Boolean, and a null
                    // result would fail on unboxing.
                    z = (Boolean) onVisited.invoke(focusDirection);
                }
                return z;
            }
            // Draws clock labels along the width of the drawing area. Each tick's x position grows
            // with its distance ahead of the current clock value, and the full 9,000,000 ms window
            // spans the whole width.
            case 7: {
                TimelineState timeline = (TimelineState) obj4;
                TextMeasurerImpl textMeasurer = (TextMeasurerImpl) obj3;
                TextStyle style = (TextStyle) obj2;
                DrawTarget xb12 = (DrawTarget) obj;
                long start = timeline.clock.currentValue();
                LongValueState clock = timeline.clock;
                // One label every 30 minutes over a 2.5 hour span, starting at the current half hour.
                for (long tick = start - clock.currentValue() % 1800000L; tick < clock.currentValue() + 9000000L; tick += 1800000L) {
                    // Ticks earlier than the current clock value are skipped. The loop re-reads
                    // the clock on every check, so the window follows the value at each read.
                    // Example: at 10:47 the first tick is 10:30 and gets skipped, then 11:00
                    // through 13:00 are drawn.
                    if (tick >= clock.currentValue()) {
                        float elapsed = tick - clock.currentValue();
                        // x is width times elapsed over 9e6. Example: width 900 with a tick 13
                        // minutes ahead gives elapsed 780,000 and x = 900 * 780000 / 9e6 = 78.
                        float x = Float.intBitsToFloat((int) (xb12.size() >> 32)) * elapsed / 9E06F;
                        String label = TimeFormats.formatClock(tick);
                        // Packs the label's origin with x + 4 in the high 32 bits and y = 0 in the
                        // low 32 bits, and both halves are read back below as xBits and yBits.
                        long offset = (long) Float.floatToRawIntBits(x + 4.0F) << 32
                                | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
                        AnnotatedText text = new AnnotatedText(label);
                        float width = Float.intBitsToFloat((int) (xb12.size() >> 32));
                        int xBits = (int) (offset >> 32);
                        // Space left to the right of the label origin, rounded up and clamped at 0
                        // so a label near or past the right edge gets a zero-width constraint
                        // instead of a negative one.
                        int maxWidth = Math.round((float) Math.ceil(width - Float.intBitsToFloat(xBits)));
                        if (maxWidth < 0) {
                            maxWidth = 0;
                        }
                        float height = Float.intBitsToFloat((int) (xb12.size() & 0xffffffffL));
                        int yBits = (int) (offset & 0xffffffffL);
                        // Same sum for height. y is 0, so this is the full height rounded up,
                        // clamped at 0.
                        int maxHeight = Math.round((float) Math.ceil(height - Float.intBitsToFloat(yBits)));
                        if (maxHeight < 0) {
                            maxHeight = 0;
                        }
                        TextLayoutData layout = TextMeasurerImpl.measure(textMeasurer, text, style, 1, true, Integer.MAX_VALUE,
                                ConstraintsFactory.create(0, maxWidth, 0, maxHeight), xb12.getLayoutDirection(), xb12, null, 1568);
                        DrawContextHolder drawContext = xb12.drawContext();
                        // The size is read before the canvas is saved and handed to
                        // SyncState3.restoreSize in finally, so that call runs even if measuring
                        // the transform or painting throws.
                        long savedSize = drawContext.sizeBits();
                        drawContext.canvas().save();
                        try {
                            DrawTransform transform = (DrawTransform) drawContext.transform;
                            // Moves the canvas to the label origin before the measured layout is
                            // painted, so the paragraph is drawn at x + 4, 0 rather than at the
                            // top left corner.
                            transform.translate(Float.intBitsToFloat(xBits), Float.intBitsToFloat(yBits));
                            TransformHelpers.applyLayout(transform, layout);
                            MultiParagraphData.paint(layout.multiParagraph, xb12.drawContext().canvas(), 0L, null, null, null, 30);
                        } finally {
                            SyncState3.restoreSize(drawContext, savedSize);
                        }
                    }
                }
                return unit;
            }
            // Sets sheet visibility to the Boolean argument and sets the fab and the network
            // picker to expanded, whatever the argument is.
            case 8: {
                MutableState isSheetVisible = (MutableState) obj4;
                MutableState fabExpanded = (MutableState) obj3;
                MutableState networkPickerExpanded = (MutableState) obj2;
                Boolean startReachedTop = (Boolean) obj;
                isSheetVisible.setValue(startReachedTop);
                Boolean expanded = Boolean.TRUE;
                fabExpanded.setValue(expanded);
                networkPickerExpanded.setValue(expanded);
                return unit;
            }
            // Updates a preference store of session ids grouped under named set keys, along with a
            // count key and a last-id key. A repeat of the last id may move that id between
            // groups, and a new id is counted, may force an eviction, and is added to the target
            // group. This branch returns null rather than unit.
            case 9: {
                String sessionId = (String) obj4;
                String str3 = (String) obj3;
                PrefKey userScoresToEventKey = (PrefKey) obj2;
                MutablePrefs prevState = (MutablePrefs) obj;
                Long zero = 0L;
                PrefKey ldState = RecentGroupStore.COUNT_KEY;
                PrefKey ldEventId = RecentGroupStore.LAST_ID_KEY;
                String groupName = "";
                if (((String) Effects.getOrDefault(prevState, ldEventId, "")).equals(sessionId)) {
                    PrefKey currentGroup = RecentGroupStore.findGroupKey(prevState, sessionId);
                    // The id moves only when the group that holds it is named differently from
                    // str3; when the names already match nothing is written.
                    if (currentGroup != null && !currentGroup.name.equals(str3)) {
                        PrefKey previousGroup = RecentGroupStore.findGroupKey(prevState, sessionId);
                        if (previousGroup != null) {
                            // The stored set is copied before the id is removed, so the set held
                            // in prefs is never changed in place, and a group that ends up empty
                            // has its key removed entirely.
                            HashSet remaining = new HashSet<>((Collection) Effects.getOrDefault(prevState, previousGroup, new HashSet<>()));
                            remaining.remove(sessionId);
                            if (remaining.isEmpty()) {
                                prevState.remove(previousGroup);
                            } else {
                                prevState.set(previousGroup, remaining);
                            }
                        }
                        // The id is added to the target group as a fresh copy as well. The count
                        // and the last id stay the same, because this id was already counted.
                        HashSet hashSet = new HashSet<>((Collection) Effects.getOrDefault(prevState, userScoresToEventKey, new HashSet<>()));
                        hashSet.add(sessionId);
                        prevState.set(userScoresToEventKey, hashSet);
                    }
                } else {
                    long jLongValue = (Long) Effects.getOrDefault(prevState, ldState, zero);
                    // At most 30 ids are kept; when full, the smallest stored id is dropped.
                    if (jLongValue + 1L == 30L) {
                        long jLongValue2 = (Long) Effects.getOrDefault(prevState, ldState, zero);
                        Set set4 = new HashSet<>();
                        String str4 = null;
                        // The scan covers every Set-valued entry in the prefs, and for each one it
                        // keeps the smallest id by String.compareTo along with that entry's key
                        // name and set. An id equal to the current minimum does not replace it.
                        for (Map.Entry entry : (Set<Map.Entry>) prevState.asMap().entrySet()) {
                            if (entry.getValue() instanceof Set) {
                                Set value = (Set) entry.getValue();
                                for (String str5 : (Set<String>) value) {
                                    if (str4 != null && str4.compareTo(str5) <= 0) {
                                        continue;
                                    }
                                    groupName = ((PrefKey) entry.getKey()).name;
                                    str4 = str5;
                                    set4 = value;
                                }
                            }
                        }
                        // The owning set is copied, the minimum is removed from the copy, and the
                        // copy is written back under a key rebuilt from the group name.
                        HashSet hashSet2 = new HashSet<>(set4);
                        hashSet2.remove(str4);
                        prevState.set(new PrefKey(groupName), hashSet2);
                        jLongValue = jLongValue2 - 1L;
                        prevState.set(ldState, jLongValue);
                    }
                    // A new id goes into the target group, the count rises by one from its
                    // pre-increment value, and the id becomes the last id, so calling again with
                    // the same id takes the first branch.
                    HashSet hashSet3 = new HashSet<>((Collection) Effects.getOrDefault(prevState, userScoresToEventKey, new HashSet<>()));
                    hashSet3.add(sessionId);
                    prevState.set(userScoresToEventKey, hashSet3);
                    prevState.set(ldState, jLongValue + 1L);
                    prevState.set(ldEventId, sessionId);
                }
                return null;
            }
            // Adds a lifecycle observer that holds the choreographer, a fresh ValueRef and
            // function2, and returns an object carrying the owner, that observer and the same
            // ValueRef, so the code that disposes it can reach all three.
            case 10: {
                LifecycleOwnerRef setFrameCallback = (LifecycleOwnerRef) obj4;
                ObserverTarget choreographer = (ObserverTarget) obj3;
                ClickAction function2 = (ClickAction) obj2;
                ScopeHandle withContext = (ScopeHandle) obj;
                ValueRef awaitFrameRequest = new ValueRef();
                LifecycleObserverLambdas callback = new LifecycleObserverLambdas(choreographer, awaitFrameRequest, function2, (byte) 0);
                setFrameCallback.lifecycle().addObserver(callback);
                return new DisposeLambdas(setFrameCallback, callback, awaitFrameRequest, (byte) 0);
            }
            // Handles a channel pick in the guide. With a player controller, the player opens in
            // PREVIEW on that channel, given every guide channel id in list order; with no
            // controller, a ChannelSelected action is dispatched to the scope.
            case 11: {
                PlayerController navProvider = (PlayerController) obj4;
                ChannelGuideState config = (ChannelGuideState) obj3;
                GuideActions scope = (GuideActions) obj2;
                String channelId = (String) obj;
                if (navProvider != null) {
                    Iterable iterable2 = config.channels;
                    ArrayList channelIds = new ArrayList<>(AppUtils.sizeOrDefault(iterable2, 10));
                    for (ChannelSummary summary : (Iterable<ChannelSummary>) iterable2) {
                        channelIds.add(summary.id);
                    }
                    navProvider.open(new PlayerRequest(channelId, PlayerMode.PREVIEW, channelIds, null, 24));
                } else {
                    scope.dispatch(new ChannelSelected(channelId));
                }
                return unit;
            }
            // Chooses between opening a preview and navigating to the player, based on the
            // controller's sheet mode.
            case 12: {
                PlayerController navProvider2 = (PlayerController) obj4;
                ChannelGuideState config2 = (ChannelGuideState) obj3;
                DestinationNavigator destDispatcher2 = (DestinationNavigator) obj2;
                String channelId2 = (String) obj;
                // mode remains null when the controller, its sheet state or the sheet's current
                // value is missing. Since null is not HIDDEN, those cases navigate, which also
                // keeps open from ever being called on a null controller.
                Object mode = null;
                if (navProvider2 != null) {
                    SheetStateHolder swipeState = navProvider2.sheetState;
                    if (swipeState != null) {
                        PlayerSheetState dx4Var = (PlayerSheetState) swipeState.current.getValue();
                        if (dx4Var != null) {
                            mode = dx4Var.mode;
                        }
                    }
                }
                // Only a HIDDEN sheet is reopened in PREVIEW with the full channel list; every
                // other mode navigates to the full Player destination.
                if (mode == PlayerMode.HIDDEN) {
                    Iterable iterable3 = config2.channels;
                    ArrayList channelIds2 = new ArrayList<>(AppUtils.sizeOrDefault(iterable3, 10));
                    for (ChannelSummary summary : (Iterable<ChannelSummary>) iterable3) {
                        channelIds2.add(summary.id);
                    }
                    navProvider2.open(new PlayerRequest(channelId2, PlayerMode.PREVIEW, channelIds2, null, 24));
                } else {
                    destDispatcher2.navigate(new Dest$Player(channelId2));
                }
                return unit;
            }
            // Lays out the channel guide grid in a fixed order: a header item, then a provider
            // picker only when there are at least two providers, then one item for each row. With
            // a single provider the grid has just the header and the rows.
            case 13: {
                ChannelGuideState config3 = (ChannelGuideState) obj4;
                ValueProvider getSessionsForEvent2 = (ValueProvider) obj3;
                ClickAction pagingItems2 = (ClickAction) obj2;
                PagedGridScope pagedGridHost2 = (PagedGridScope) obj;
                PagedGridScope.item(pagedGridHost2, null, GuideSections.HEADER, 3);
                if (config3.providers.size() > 1) {
                    ProviderPickerLambdas vg3Var = new ProviderPickerLambdas(config3, getSessionsForEvent2, (byte) 5);
                    PagedGridScope.item(pagedGridHost2, "provider", new ComposableLambdaImpl(-1607881375, true, vg3Var), 2);
                }
                List list3 = config3.rows;
                RowKeyLambdas n23Var = new RowKeyLambdas((byte) 18);
                int size3 = list3.size();
                IndexedKeyLambdas p8Var2 = new IndexedKeyLambdas(n23Var, list3, (byte) 26);
                ContentTypeLambdas q8Var = new ContentTypeLambdas(list3, (byte) 13);
                RowItemLambdas za0Var = new RowItemLambdas(list3, pagingItems2, config3, (byte) 2);
                pagedGridHost2.items(size3, p8Var2, q8Var, new ComposableLambdaImpl(802480018, true, za0Var));
                return unit;
            }
            // Gathers the composition groups recorded for the argument key, provided the key is in
            // contentKeys. Each key maps to either a single group or a scatter set of groups. The
            // result list is created in result5.element only when the first group is found, so
            // element stays null if no group matches.
            case 14: {
                Set contentKeys = (Set) obj4;
                CompositionRecorder slots = (CompositionRecorder) obj3;
                ValueRef result5 = (ValueRef) obj2;
                if (contentKeys.contains(obj)) {
                    Object objG = slots.groupsByKey.get(obj);
                    if (objG != null) {
                        if (objG instanceof ScatterSetImpl) {
                            ScatterSetImpl groupSet = (ScatterSetImpl) objG;
                            Object[] elements = groupSet.elements;
                            long[] metadata = groupSet.metadata;
                            // Scans the metadata words from 0 to lastGroup, where lastGroup is
                            // length - 2; a metadata array shorter than 2 means the scan never
                            // runs.
                            int lastGroup = metadata.length - 2;
                            if (lastGroup >= 0) {
                                int group = 0;
                                // Each metadata word describes 8 slots; a byte below 0x80 marks an occupied slot.
                                while (true) {
                                    long word = metadata[group];
                                    // A word whose masked bits equal the constant is skipped
                                    // without looking at its slots, and the scan moves on to the
                                    // next word.
                                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                        // Every word but the last is scanned across 8 slots, and
                                        // the last one across 7, after which the branch returns.
                                        // Example: with 3 metadata words lastGroup is 1, so word 0
                                        // scans slots 0 to 7 and word 1 scans 7 slots before
                                        // returning.
                                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                        for (int slot = 0; slot < slotCount; slot++) {
                                            if ((0xffL & word) < 128L) {
                                                // Slot s of word g holds its element at index g * 8
                                                // + s, and the word is shifted right by 8 after each
                                                // slot so the next slot's byte lands in the low
                                                // bits.
                                                CompositionGroup wv5Var = (CompositionGroup) elements[(group << 3) + slot];
                                                Object contentKey = result5.element;
                                                if (contentKey == null) {
                                                    contentKey = new ArrayList<>();
                                                    result5.element = contentKey;
                                                }
                                                ((List) contentKey).add(wv5Var);
                                            }
                                            word >>= 8;
                                        }
                                        if (slotCount != 8) {
                                            return unit;
                                        }
                                    }
                                    if (group == lastGroup) {
                                        return unit;
                                    }
                                    group++;
                                }
                            }
                        } else {
                            CompositionGroup wv5Var2 = (CompositionGroup) objG;
                            Object contentKey2 = result5.element;
                            if (contentKey2 == null) {
                                contentKey2 = new ArrayList<>();
                                result5.element = contentKey2;
                            }
                            ((List) contentKey2).add(wv5Var2);
                        }
                    }
                }
                return unit;
            }
            // Adds a lifecycle observer for the dispatcher, then hands the dispatcher's executor a
            // runnable that holds whether the lifecycle was at least STARTED when it was
            // registered. The returned disposer holds the lifecycle, the observer, the dispatcher
            // and the captured value.
            case 15: {
                ObservedLifecycle lifecycle = (ObservedLifecycle) obj4;
                DispatchQueue dispatcher = (DispatchQueue) obj3;
                LifecycleObserverLambdas flowWithLifecycleJob = new LifecycleObserverLambdas(dispatcher, obj2, lifecycle, (byte) 1);
                lifecycle.addObserver(flowWithLifecycleJob);
                boolean started = lifecycle.currentState.compareTo(LifecycleStage.STARTED) >= 0 ? true : z;
                dispatcher.executor.execute(new DispatchRunnable(started, dispatcher, obj2));
                return new ObserverDisposer(lifecycle, flowWithLifecycleJob, dispatcher, obj2);
            }
            // Opens the player in FULL mode on the chosen channel, given every home channel id,
            // when a controller is present, and navigates to the Player destination in every case,
            // controller or not.
            case 16: {
                PlayerController navProvider3 = (PlayerController) obj4;
                HomeUiState state = (HomeUiState) obj3;
                DestinationNavigator destDispatcher3 = (DestinationNavigator) obj2;
                String channelId3 = (String) obj;
                if (navProvider3 != null) {
                    Iterable allChannelIds = state.channels;
                    ArrayList channelIds3 = new ArrayList<>(AppUtils.sizeOrDefault(allChannelIds, 10));
                    for (ChannelSummary summary : (Iterable<ChannelSummary>) allChannelIds) {
                        channelIds3.add(summary.id);
                    }
                    navProvider3.open(new PlayerRequest(channelId3, PlayerMode.FULL, channelIds3, null, 24));
                }
                destDispatcher3.navigate(new Dest$Player(channelId3));
                return unit;
            }
            // Does the same as the previous case, but takes the channel list from the browse
            // state's value when invoked, so it reflects the latest state and not the state at
            // construction.
            case 17: {
                PlayerController navProvider4 = (PlayerController) obj4;
                DestinationNavigator destDispatcher4 = (DestinationNavigator) obj3;
                State viewModel = (MutableState) obj2;
                String channelId4 = (String) obj;
                if (navProvider4 != null) {
                    Iterable iterable4 = ((BrowseUiState) viewModel.getValue()).channels;
                    ArrayList channelIds4 = new ArrayList<>(AppUtils.sizeOrDefault(iterable4, 10));
                    for (ChannelSummary summary : (Iterable<ChannelSummary>) iterable4) {
                        channelIds4.add(summary.id);
                    }
                    navProvider4.open(new PlayerRequest(channelId4, PlayerMode.FULL, channelIds4, null, 24));
                }
                destDispatcher4.navigate(new Dest$Player(channelId4));
                return unit;
            }
            // Registers a saveable entry under the key held in obj3. A key already in use goes to
            // throwIllegalArgument, and null is returned if that call returns. Otherwise any saved
            // state under that key is dropped before the entry is stored, and the returned object
            // holds the store, the key and the entry.
            case 18: {
                SaveableStateStore xo5Var = (SaveableStateStore) obj4;
                SaveableRegistryEntry entry = (SaveableRegistryEntry) obj2;
                ScopeHandle withContext2 = (ScopeHandle) obj;
                KeyedEntryMap registries = xo5Var.registries;
                if (!registries.containsKey(obj3)) {
                    xo5Var.savedStates.remove(obj3);
                    registries.set(obj3, entry);
                    return new DisposeLambdas(xo5Var, obj3, entry, (byte) 1);
                }
                InputSupport.throwIllegalArgument("Key ", obj3, " was used multiple times ");
                return null;
            }
            // Fills the browse grid with one item per group, with each item's content also holding
            // onVisited and the set of items currently visible.
            case 19: {
                BrowseUiState state = (BrowseUiState) obj4;
                ClickAction onVisited2 = (ClickAction) obj3;
                Set currentlyVisibleItems = (Set) obj2;
                PagedGridScope pagedGridHost3 = (PagedGridScope) obj;
                List itemGroups = state.groups;
                GroupKeyLambdas zp5Var = new GroupKeyLambdas((byte) 21);
                int tileCount = itemGroups.size();
                KeyedItemLambdas e34Var = new KeyedItemLambdas(zp5Var, itemGroups, (byte) 6);
                ContentTypeLambdas q8Var2 = new ContentTypeLambdas(itemGroups, (byte) 22);
                RowItemLambdas za0Var2 = new RowItemLambdas(itemGroups, onVisited2, currentlyVisibleItems, (byte) 4);
                pagedGridHost3.items(tileCount, e34Var, q8Var2, new ComposableLambdaImpl(802480018, true, za0Var2));
                return unit;
            }
            // Handles a pointer change for a text field. The cursor moves to the pointer position
            // only when the field has focus, its text is not empty and its state has a layout;
            // only then is the change consumed and the flag set true.
            case 20: {
                CursorController ystScrollUtils = (CursorController) obj4;
                InputSupport state2 = (InputSupport) obj3;
                FlagRef movedCursorToEnd = (FlagRef) obj2;
                PointerChange it9 = (PointerChange) obj;
                long j10 = it9.position;
                TextFieldController controller = (TextFieldController) ystScrollUtils.fieldState;
                // An empty text or an unfocused field leaves the pointer change unconsumed, so
                // other handlers can still receive it.
                if (controller.hasFocus() && controller.value().annotatedText.text.length() != 0) {
                    TextFieldStateHolder u83Var2 = controller.state;
                    if (u83Var2 != null && u83Var2.layoutHolder() != null) {
                        ystScrollUtils.moveCursor(controller.value(), j10, false, state2);
                        z = true;
                    }
                }
                if (z) {
                    it9.consume();
                    movedCursorToEnd.element = true;
                }
                return unit;
            }
            // Creates the library view model for a Dest$ServerLibrary destination; any other
            // destination type fails the cast. The series options are passed only when the library
            // kind is SERIES and are null for every other kind.
            case 21: {
                AppContainer s46Var = (AppContainer) obj4;
                LibraryKind ix3Var = (LibraryKind) obj3;
                Destination select = (Destination) obj2;
                UserRepository lc6Var = s46Var.userRepository();
                ServerConnectionFactory connectionFactory = s46Var.connectionFactory();
                SeriesOptions value = (SeriesOptions) s46Var.seriesState.getValue();
                SeriesOptions seriesOptions = ix3Var == LibraryKind.SERIES ? value : null;
                LibraryConfig libraryConfig = s46Var.settings().libraryConfig();
                Dest$ServerLibrary dest$ServerLibrary = (Dest$ServerLibrary) select;
                String serverId = dest$ServerLibrary.serverId;
                String libraryId = dest$ServerLibrary.libraryId;
                return new LibraryViewModel(lc6Var, connectionFactory, ix3Var, seriesOptions, libraryConfig, serverId, libraryId, 16);
            }
            case 22: {
                ResultGroupsState go = (ResultGroupsState) obj4;
                ListScrollState listState = (ListScrollState) obj3;
                ClickAction onVisited3 = (ClickAction) obj2;
                PagedGridScope pagedGridHost4 = (PagedGridScope) obj;
                List itemGroups2 = go.groups;
                ResultKeyLambdas ow5Var = new ResultKeyLambdas((byte) 13);
                int size4 = itemGroups2.size();
                KeyedItemLambdas e34Var2 = new KeyedItemLambdas(ow5Var, itemGroups2, (byte) 10);
                ContentTypeLambdas q8Var3 = new ContentTypeLambdas(itemGroups2, (byte) 26);
                GridItemLambdas ik1Var2 = new GridItemLambdas(itemGroups2, listState, onVisited3, go, (byte) 2);
                pagedGridHost4.items(size4, e34Var2, q8Var3, new ComposableLambdaImpl(802480018, true, ik1Var2));
                return unit;
            }
            // Creates a server view model for a Dest$MediaServerUser destination, with method refs
            // to the api's api and connect calls, no detector, and a user holder made from the
            // destination's server id and username.
            case 23: {
                MediaServerApi savedState = (MediaServerApi) obj4;
                AppContainer destDispatcher5 = (AppContainer) obj3;
                Destination select2 = (Destination) obj2;
                Dest$MediaServerUser user;
                return new ServerViewModel(new MethodRef(1, savedState, MediaServerApi.class, "api",
                        "api(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte) 17),
                        new MethodRef(1, savedState, MediaServerApi.class, "connect",
                        "connect(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte) 18), null, destDispatcher5.userRepository(),
                        new ServiceLambdas(destDispatcher5, (byte) 18), destDispatcher5.userFlow(), null,
                        new UserHolder((user = (Dest$MediaServerUser) select2).serverId, user.username),
                        destDispatcher5.configFlow, 352);
            }
            // Creates a server view model for server discovery, with a detector built on the
            // context, which must not be null because Objects.requireNonNull throws on null. It
            // gets two ServiceLambdas and no user holder.
            case 24: {
                Context context3 = (Context) obj4;
                MediaServerApi savedState2 = (MediaServerApi) obj3;
                AppContainer destDispatcher6 = (AppContainer) obj2;
                ServerDetector detector = new ServerDetector(new ContextLambdas(Objects.requireNonNull(context3), (byte) 3));
                return new ServerViewModel(new MethodRef(1, savedState2, MediaServerApi.class, "api",
                        "api(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte) 25),
                        new MethodRef(1, savedState2, MediaServerApi.class, "connect",
                        "connect(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte) 26), detector,
                        destDispatcher6.userRepository(), new ServiceLambdas(destDispatcher6, (byte) 13), destDispatcher6.userFlow(),
                        new ServiceLambdas(destDispatcher6, (byte) 14), null, destDispatcher6.configFlow, 608);
            }
            // Starts a session coroutine in the given scope for the server and the authenticated
            // flag, then returns straight away without waiting for it.
            case 25: {
                CoroutineScopeHandle scope2 = (CoroutineScopeHandle) obj4;
                AppContainer destDispatcher7 = (AppContainer) obj3;
                ServerRef createMediaServerSession4 = (ServerRef) obj2;
                boolean authenticated = (Boolean) obj;
                Coroutines.launch(scope2, null, null, new SessionLambdas((byte) 2, null, destDispatcher7, createMediaServerSession4, authenticated), 3);
                return unit;
            }
            // Writes the username into the auth-error value before navigating to the user
            // destination for this server and that username.
            case 26: {
                DestinationNavigator destDispatcher8 = (DestinationNavigator) obj4;
                ServerRef createMediaServerSession5 = (ServerRef) obj3;
                MutableState authError = (MutableState) obj2;
                String username = (String) obj;
                authError.setValue(username);
                destDispatcher8.navigate(new Dest$MediaServerUser(createMediaServerSession5.id, username));
                return unit;
            }
            // Starts a scroll coroutine once the child's bottom edge in root coordinates is at or
            // above bottomEdge. Both coordinates have to be attached and anchorHeight has to be
            // nonzero. The low 32 bits carry the child's y as a float and its height as an int;
            // for example, y 300 plus height 100 is 400, and 400 <= 420 launches the coroutine.
            case 27: {
                ScrollTracker startReachedTopAfterCheck = (ScrollTracker) obj4;
                CoroutineScopeHandle coroutineScope = (CoroutineScopeHandle) obj3;
                State rootCoordinates = (MutableState) obj2;
                LayoutPosition childCoordinates = (LayoutPosition) obj;
                LayoutPosition root = (LayoutPosition) rootCoordinates.getValue();
                if (root != null && childCoordinates != null && childCoordinates.isAttached() && root.isAttached()
                        && startReachedTopAfterCheck.anchorHeight.getIntValue() != 0
                        && Float.intBitsToFloat((int) (root.localPositionOf(childCoordinates, 0L) & 0xffffffffL))
                                + (int) (childCoordinates.size() & 0xffffffffL)
                        <= startReachedTopAfterCheck.bottomEdge.getIntValue()) {
                    Coroutines.launch(coroutineScope, null, null, new ScrollLambdas(startReachedTopAfterCheck, null, (byte) 6), 3);
                }
                return unit;
            }
            // Fails a transaction. The failure handler gets the cause first, the
            // pending-operations channel is then closed with that cause, and every operation still
            // queued is failed with the same cause.
            case 28: {
                FailureHandler applyContinuation = (FailureHandler) obj4;
                TransactionJob parentJob = (TransactionJob) obj3;
                TransactionExecutor executeTransaction = (TransactionExecutor) obj2;
                Throwable cause = (Throwable) obj;
                applyContinuation.onFailure(cause);
                OperationChannel mutablePendingOperations = (OperationChannel) parentJob.pendingOperations;
                mutablePendingOperations.close(cause, false);
                // Fail every operation still queued.
                while (true) {
                    // The drain ends at the first poll that returns no value, so only operations
                    // that were already queued are failed.
                    Object objA = ChannelResults.valueOrNull(mutablePendingOperations.poll());
                    if (objA == null) {
                        return unit;
                    }
                    executeTransaction.fail(objA, cause);
                }
            }
            // Fills the grid with representation entries. With a null list holder, or with entries
            // that are null, list and entries both fall back to nf1.t, so size, keys and content
            // always read from the same list.
            default: {
                RepresentationList lks = (RepresentationList) obj4;
                ClickAction pagingItems3 = (ClickAction) obj3;
                MutableState reprs = (MutableState) obj2;
                PagedGridScope pagedGridHost5 = (PagedGridScope) obj;
                List list = null;
                Object entries = null;
                if (lks != null) {
                    list = lks.entries;
                    entries = list;
                }
                if (entries == null) {
                    list = nf1.t;
                    entries = list;
                }
                RepresentationKeyLambdas pk6Var = new RepresentationKeyLambdas((byte) 5);
                int tileCount2 = list.size();
                KeyedItemLambdas e34Var3 = new KeyedItemLambdas(pk6Var, entries, (byte) 16);
                RepresentationTypeLambdas hh6Var = new RepresentationTypeLambdas(list, (byte) 2);
                GridItemLambdas ik1Var3 = new GridItemLambdas(list, lks, pagingItems3, reprs, (byte) 5);
                pagedGridHost5.items(tileCount2, e34Var3, hh6Var, new ComposableLambdaImpl(802480018, true, ik1Var3));
                return unit;
            }
        }
    }

    /**
     * Builds a kind 0 dispatcher. alignment5 goes into captured3 and the view into captured2, the
     * places case 0 reads them from.
     */
    public ActionDispatcher3(EmbeddedViewHolder holder, Alignment5 alignment5, EmbeddedViewHolder view) {
        this.kind = (byte) 0;
        this.captured1 = holder;
        this.captured3 = alignment5;
        this.captured2 = view;
    }

    /**
     * Builds a kind 9 dispatcher with the session id, the target group name and the target group
     * key, in the places case 9 reads them from.
     */
    public ActionDispatcher3(RecentGroupStore store, String str, String str2, PrefKey key) {
        this.kind = (byte) 9;
        this.captured1 = str;
        this.captured2 = str2;
        this.captured3 = key;
    }

    /**
     * Builds a kind 2 dispatcher. The job goes into captured2 and the scroll session into
     * captured3, the places case 2 casts them from.
     */
    public ActionDispatcher3(ScrollNode node, ScrollContext context, AnimationJob job, ScrollSession session) {
        this.kind = (byte) 2;
        this.captured1 = node;
        this.captured2 = job;
        this.captured3 = session;
    }

    /**
     * General constructor: first, second and third are read in invoke as obj4, obj3 and obj2. The
     * kind must match that order and those types, since a mismatch only shows up as a
     * ClassCastException when invoke runs.
     */
    public ActionDispatcher3(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.captured1 = first;
        this.captured2 = second;
        this.captured3 = third;
    }
}
