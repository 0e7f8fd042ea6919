/*
 * Emits three browse-screen composables as layout nodes written straight to a Composer, and
 * supplies the animated value for their progress bars. Each composable opens a restart group and
 * then uses its change flags to either emit its content or skip the body. On exit it gives the
 * returned ScopeUpdate a block that holds its arguments. Every node is built the same way:
 * startReusableNode, then either create or reuse, then set the measure policy, locals, key hash
 * and modifier, then a matching end(true). Both screens that show progress read their bar value
 * from rememberAnimatedProgress, so each one remembers its own animation.
 */
package unnamed;

import com.tordavex.direct.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.shape.RoundedCornerShape;

/**
 * Composables for the browse screen: the content-search state, the games-loading card and a fixed-size
 * placeholder block.
 */
public abstract class BrowseScreens {
    /**
     * Padding placed around each source logo that LoadingGamesContent draws.
     */
    public static final PaddingValues contentPadding = ComposeBridges.paddingValues(6.0f, 4.0f, 6.0f, 4.0f);

    /**
     * Draws a box that fills the available space and centers a 620-wide column holding a spacer,
     * the finding title, body text in the secondary color and an animated progress bar 360 wide.
     */
    public static final void BrowseFindingContent(Modifier modifier3, Composer composer, final int i) {
        composer.startRestartGroup(1107887866);
        // OR-ing 6 sets bits 1 and 2, so i5 & 3 equals 2 plus i's low bit; the second
        // shouldExecute argument is true exactly when bit 0 of i is set.
        int i5 = i | 6;
        Modifier resultModifier;
        if (composer.shouldExecute((i5 & 3) != 2, i5 & 1)) {
            Modifier fillModifier = ModifierFactory.fillMaxSize;
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            // The compound key hash is read before the node starts and is later stored on the node
            // through setKeyHash.
            int i6 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap defaultConfigL = composer.getCurrentCompositionLocalMap();
            Modifier modifierF = ComposedModifierKt.materializeModifier(composer, fillModifier);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // When the composer is inserting, a new node is created from nodeFactory; otherwise
            // the existing node is reused before its properties are applied.
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeBridges.updaterSet(setPolicy, composer, boxPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeBridges.updaterSet(setLocals, composer, defaultConfigL);
            Integer keyHash = i6;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeBridges.updaterSet(setKeyHash, composer, keyHash);
            ComposeBridges.updaterReconcile(composer);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeBridges.updaterSet(setModifier, composer, modifierF);
            // resultModifier becomes the plain companion modifier here. It sizes the column and
            // the progress bar, and it is also what the restart block captures.
            resultModifier = Modifier.Companion;
            Modifier modifierI = ModifierFactory.width(resultModifier, 620.0f);
            Alignment.Horizontal alignment = Alignment.Companion.getCenterHorizontally();
            // The column policy is built from an 18.0 ArrangementSpacing and MIDDLE_BIAS
            // horizontal alignment.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(18.0f), alignment, composer, 54);
            int i7 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap defaultConfigL2 = composer.getCurrentCompositionLocalMap();
            Modifier modifierF2 = ComposedModifierKt.materializeModifier(composer, modifierI);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeBridges.updaterSet(setPolicy, composer, columnPolicy);
            ComposeBridges.updaterSet(setLocals, composer, defaultConfigL2);
            // The column's key hash goes through ExceptionUtils.updateKeyHash instead of the
            // updateIfChanged call used for the box.
            ComposeBridges.updaterSetKeyHash(i7, composer, setKeyHash, composer);
            ComposeBridges.updaterSet(setModifier, composer, modifierF2);
            AppUtils2.VerticalSpacer(null, 0.0f, composer, 0, 3);
            // The title and body use copies of the shared title and body styles, with their text
            // taken from string resources.
            TextLabel.render(ResourceStrings.getString2(R.string.browse_finding_title), TextStyleSpec.copy(TextStyles.title, 0L, 0L, null, 3, 0L, 0, 16744447), null, 0L, 0, null, composer, 0, 60);
            TextLabel.render(ResourceStrings.getString2(R.string.browse_finding_body), TextStyleSpec.copy(TextStyles.body, 0L, 0L, null, 3, 0L, 0, 16744447), null, ColorTheme.textSecondary, 0, null, composer, 0, 52);
            DecoderUtils.ProgressBar(rememberAnimatedProgress(composer), MediaUtils.padEachDefault(ModifierFactory.width(resultModifier, 360.0f), 0.0f, 6.0f, 0.0f, 0.0f, 13), 0L, ColorTheme.accent, 4.0f, composer, 24624, 4);
            // Each end(true) pairs with one startReusableNode: the first closes the column and the
            // second closes the box.
            composer.endNode();
            composer.endNode();
        } else {
            // On the skip path nothing is emitted, and the incoming modifier3 is what the restart
            // block keeps.
            composer.skipToGroupEnd();
            resultModifier = modifier3;
        }
        ScopeUpdateScope scopeUpdateT = composer.endRestartGroup();
        // endRestartGroup may return null; only a non-null scope gets a KeyedAction, and it
        // captures the original flags i rather than i5.
        if (scopeUpdateT != null) {
            scopeUpdateT.updateScope(new KeyedAction(resultModifier, i, (byte) 2));
        }
    }

    /**
     * Draws a full-width card 140 high with rounded corners. The card holds a spinner, one logo
     * for each source that has a logoUrl, and a weighted column with a caption naming the sources
     * above an animated bar 260 wide.
     */
    public static final void LoadingGamesContent(final List list, final Modifier modifier3, Composer composer, final int i) {
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        // A null list throws NullPointerException here, before any group is opened.
        list.getClass();
        composer.startRestartGroup(820734252);
        // Each argument adds 4 or 32 when it has changed and 2 or 16 when it has not. With both
        // unchanged and i at zero, i5 & 19 is 2 + 16 = 18 and the body is skipped. A changed list
        // gives i5 = 20, whose & 19 is 16, so the body runs.
        int i5 = i | (composer.changed(list) ? 4 : 2) | (composer.changed(modifier3) ? 32 : 16);
        if (composer.shouldExecute((i5 & 19) != 18, i5 & 1)) {
            Modifier modifierA = ModifierFactory.fillMaxWidth(modifier3, 1.0f);
            RoundedCornerShape cornerRadius = DisplayComponents.cornerRadius;
            // The modifier chain is full width, then height 140, then a background with 16-radius
            // rounded corners, then symmetric padding of 20.
            Modifier modifierP = MediaUtils.padSymmetricDefault(ComposeBridges.background(ComposeBridges.height(modifierA, 140.0f), DisplayComponents.primaryColor, ComposeBridges.roundedCornerShape(16.0f)), 20.0f, 0.0f, 2);
            Alignment.Vertical alignment3 = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowMeasurePolicyA = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(14.0f), alignment3, composer, 54);
            int i7 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap defaultConfigL = composer.getCurrentCompositionLocalMap();
            Modifier modifierF = ComposedModifierKt.materializeModifier(composer, modifierP);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeBridges.updaterSet(setPolicy, composer, rowMeasurePolicyA);
            ComposeBridges.updaterSet(setLocals, composer, defaultConfigL);
            ComposeBridges.updaterSet(setKeyHash, composer, Integer.valueOf(i7));
            ComposeBridges.updaterReconcile(composer);
            ComposeBridges.updaterSet(setModifier, composer, modifierF);
            AppUtils2.LoadingSpinner(null, 30.0f, 0L, composer, 48, 5);
            // The logo loop has its own replace group. Each iteration opens a group whose key
            // depends on whether logoUrl is null, and end(false) closes it on both branches.
            composer.startReplaceGroup(261937314);
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                String logoUrl = ((BrowseSource) iterator.next()).logoUrl;
                if (logoUrl == null) {
                    // A source with no logo emits nothing but still opens and closes its group, so
                    // the group structure stays paired.
                    composer.startReplaceGroup(1823118447);
                } else {
                    composer.startReplaceGroup(1823118448);
                    Function2 imageScale = is3.b;
                    ArtworkDefaults.placeholderBox(logoUrl, 30.0f, null, contentPadding, 0.0f, imageScale, composer, 199728, 20);
                }
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();
            // Weight 1.0 hands this column the row space left after the spinner and logos.
            LayoutWeightElement weightModifier = new LayoutWeightElement(1.0f, true);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(4.0f), Alignment.Companion.getStart(), composer, 6);
            int i11 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap defaultConfigL2 = composer.getCurrentCompositionLocalMap();
            Modifier modifierF2 = ComposedModifierKt.materializeModifier(composer, weightModifier);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeBridges.updaterSet(setPolicy, composer, columnPolicy);
            ComposeBridges.updaterSet(setLocals, composer, defaultConfigL2);
            ComposeBridges.updaterSet(setKeyHash, composer, Integer.valueOf(i11));
            ComposeBridges.updaterReconcile(composer);
            ComposeBridges.updaterSet(setModifier, composer, modifierF2);
            // A name is collected for every source, including sources without a logo, so arrayList
            // is empty only when list is empty.
            ArrayList arrayList = new ArrayList(AppUtils.sizeOrDefault(list, 10));
            Iterator it = list.iterator();
            while (it.hasNext()) {
                arrayList.add(((BrowseSource) it.next()).name);
            }
            // An empty list shows the "today" string. Otherwise, for example with two sources,
            // both names go through joinList and are formatted into browse_loading_games.
            String str = arrayList.isEmpty()
                    ? ResourceStrings.getString2(R.string.browse_loading_games_today)
                    : ResourceStrings.getFormattedString(R.string.browse_loading_games, ResourceStrings.joinList(arrayList));
            TextLabel.render(str, TextStyles.caption, null, 0L, 1, null, composer, 24576, 44);
            DecoderUtils.ProgressBar(rememberAnimatedProgress(composer), ModifierFactory.width(Modifier.Companion, 260.0f), ComposeUtils.intToHighBits(788529151), ColorTheme.accent, 0.0f, composer, 432, 16);
            // Closes the column node first, then the row node.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateT = composer.endRestartGroup();
        if (scopeUpdateT != null) {
            // The restart block captures i, list and modifier3 exactly as they were received.
            scopeUpdateT.updateScope(new GuideSummaryLambda(i, list, modifier3, (byte) 4));
        }
    }

    /**
     * Draws a fixed 236 by 64 block filled with the secondary color on a rectangle shape; its only
     * input is the flag value i.
     */
    public static final void Placeholder(int i, Composer composer) {
        composer.startRestartGroup(-867774984);
        // No argument-change bits are merged in here, so the decision rests only on i's low bit
        // and on whether i is non-zero.
        if (composer.shouldExecute(i != 0, i & 1)) {
            RoundedCornerShape cornerRadius = DisplayComponents.cornerRadius;
            Modifier modifierO = ComposeBridges.background(ComposeBridges.size(Modifier.Companion, 236.0f, 64.0f), DisplayComponents.secondaryColor, RectangleShapeKt.getRectangleShape());
            ComposeOutlines.Box(modifierO, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateT = composer.endRestartGroup();
        if (scopeUpdateT != null) {
            // The restart block keeps only i.
            scopeUpdateT.updateScope(new HashSeedSource(i));
        }
    }

    /**
     * Returns the current value of a remembered animated float that starts at 0, while a
     * separately remembered ProgressAnimation drives it.
     */
    public static final float rememberAnimatedProgress(Composer composer) {
        Object objO = composer.rememberedValue();
        Object emptySlot3 = Composer.Companion.getEmpty();
        // EMPTY marks a slot that has not been filled yet, so the AnimatedValue is created once
        // and then reused on every later call.
        if (objO == emptySlot3) {
            objO = new Animatable(Float.valueOf(0.0f), MediaGuideUtils.floatConverter, Float.valueOf(0.01f), "Animatable");
            composer.updateRememberedValue(objO);
        }
        Animatable animatedValue = (Animatable) objO;
        boolean changed = composer.changedInstance(animatedValue);
        Object objO2 = composer.rememberedValue();
        // The ProgressAnimation is rebuilt when the AnimatedValue instance changes or its slot is
        // empty, so it always drives the instance read just above.
        if (changed || objO2 == emptySlot3) {
            objO2 = new ProgressAnimation(animatedValue, null, (byte) 1);
            composer.updateRememberedValue(objO2);
        }
        // The animation is handed over with the constant UnitKey.INSTANCE as its key.
        EffectsKt.LaunchedEffect(kotlin.Unit.INSTANCE, (Function2) objO2, composer, 0);
        // The float is read on every call, so callers get whatever value the animation holds at
        // that moment.
        return ((Number) animatedValue.getValue()).floatValue();
    }
}
