/*
 * Draws a programme tile for one ProgrammeItem in one of two layouts chosen by kind: kind 0 gives
 * a compact row and any other value a wider one. Each layout opens a row node and shows the
 * channel artwork. It then opens a weighted column with the channel name, the current programme's
 * title and a progress bar computed from time. The wide layout also adds a line for the next
 * programme. The highlighted argument changes only text and bar colours, and it is also folded
 * into the change flags passed to R.
 */
package unnamed;

import com.tordavex.core.presentation.model.Programme;
import com.tordavex.direct.R;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function4;

public final class ProgrammeTileContent implements Function4 {
    /**
     * Selects the layout in o: 0 is the compact tile, and every other value is the wide one.
     */
    public final byte kind;
    public final ProgrammeItem item;
    /**
     * Instant passed to Programme.progress for the current programme's bar. It is final and o
     * reads only this field, so the bar moves only when a new instance is built with a later time.
     */
    public final long time;

    public ProgrammeTileContent(ProgrammeItem item, long time, byte kind) {
        this.kind = kind;
        this.item = item;
        this.time = time;
    }

    @Override
    public final Object invoke(Object scope, Object highlighted, Object composer, Object changed) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
        Modifier.Companion companionModifier = Modifier.Companion;
        long time = this.time;
        ProgrammeItem item = this.item;
        switch (kind) {
            case 0:
                {
                    // Compact tile: logo, channel name, current title and its progress
                    BoxScope tileScope = (BoxScope) scope;
                    boolean isHighlighted = (Boolean) highlighted;
                    Composer composerImpl = (Composer) composer;
                    int flags = (Integer) changed;
                    // Throws NullPointerException for a null scope; the scope is not used
                    // otherwise.
                    tileScope.getClass();
                    // When bits 0x30 of the flags are clear, the highlight state is folded in as
                    // 32 if composerImpl.g returns true, else 16. Example: changed = 0 and g
                    // returning true gives flags = 32.
                    if ((flags & 0x30) == 0) {
                        flags |= composerImpl.changed(isHighlighted) ? 32 : 16;
                    }
                    // The second argument is false only when flags & 0x91 equals 144. For example,
                    // flags 0x90 gives 144 and so false, while flags 32 gives 0 and so true. When
                    // R returns false, the whole tile is replaced by a single U call.
                    if (composerImpl.shouldExecute((flags & 0x91) != 144, flags & 1)) {
                        Modifier rowModifier = ComposeBridges.paddingSymmetric(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), 10.0F, 8.0F, 0);
                        Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(10.0F), verticalAlignment, composerImpl, 54);
                        int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composerImpl, rowModifier);
                        ComposeUiNode.Companion.getClass();
                        // d0 opens the row node. Depending on composerImpl.S, either k is called
                        // with nodeConstructor or n0 is called. In both cases the policy, locals,
                        // key hash and modifier are then set in this order.
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeConstructor);
                        } else {
                            composerImpl.useNode();
                        }
                        Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        ComposeBridges.updaterSet(setPolicy, composerImpl, rowPolicy);
                        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        ComposeBridges.updaterSet(setLocals, composerImpl, localMap);
                        Integer keyHashValue = keyHash;
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        ComposeBridges.updaterSet(setKeyHash, composerImpl, keyHashValue);
                        ComposeBridges.updaterReconcile(composerImpl);
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        ComposeBridges.updaterSet(setModifier, composerImpl, rowMaterialized);
                        String logoUrl = item.logoUrl;
                        long logoColor = ColorKt.Color(item.logoColor);
                        Modifier logoModifier = ab7.s(ComposeBridges.size(companionModifier, 40.0F), tk7.c);
                        String logoText = item.logoText;
                        Number tintValue = item.logoTint;
                        Color tint;
                        // logoTint is optional. When it is null, ChannelArtwork receives no tint
                        // object; otherwise its long value is converted with sa.G, the same as
                        // logoColor.
                        if (tintValue != null) {
                            long tintColor = ColorKt.Color(tintValue.longValue());
                            tint = ComposeBridges.boxedColor(tintColor);
                        } else {
                            tint = null;
                        }
                        ChannelArtwork.show(logoUrl, logoColor, logoModifier, 0L, logoText, tint, null, composerImpl, 0, 72);
                        // The column's modifier is this weight alone, materialized through b08.F
                        // the same way the row modifier is.
                        LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(1.0F), Alignment.Companion.getStart(), composerImpl, 6);
                        int columnKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap columnLocalMap = composerImpl.getCurrentCompositionLocalMap();
                        Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composerImpl, weight);
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeConstructor);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposeBridges.updaterSet(setPolicy, composerImpl, columnPolicy);
                        ComposeBridges.updaterSet(setLocals, composerImpl, columnLocalMap);
                        // zh4.u takes the key hash and setKeyHash, where the row used hi4.o
                        // followed by hi4.k.
                        ComposeBridges.updaterSetKeyHash(columnKeyHash, composerImpl, setKeyHash, composerImpl);
                        ComposeBridges.updaterSet(setModifier, composerImpl, columnMaterialized);
                        TextLabel.show(item.name, TextStyles.body, null, 0L, 1, null, composerImpl, 24576, 44);
                        Programme current = item.currentProgramme;
                        String title;
                        // The fallback string is used both when there is no current programme and
                        // when the current programme has a null title.
                        if (current == null || (title = current.title) == null) {
                            title = qp4.r(R.string.browse_no_listing);
                        }
                        TextLabel.show(title, TextStyles.caption, null, isHighlighted ? ColorTheme.focusedText : ColorTheme.secondaryText, 1, null, composerImpl, 24576, 36);
                        // The progress bar exists only when there is a current programme. Each
                        // branch opens a group with its own key through a0 and closes it with
                        // p(false), so the group structure matches whichever branch runs.
                        if (current != null) {
                            composerImpl.startReplaceGroup(864181947);
                            bt8.Z(current.progress(time), ComposeBridges.padding(SizeKt.fillMaxWidth(companionModifier, 1.0F), 0.0F, 4.0F, 0.0F, 0.0F, 13),
                                    isHighlighted ? ColorKt.Color(637534208) : ColorKt.Color(788529151), isHighlighted ? ColorTheme.focusedText : ColorTheme.accent,
                                    0.0F, composerImpl, 48, 16);
                            composerImpl.endReplaceGroup();
                        } else {
                            composerImpl.startReplaceGroup(864507726);
                            composerImpl.endReplaceGroup();
                        }
                        // These two p(true) calls close the column and then the row, pairing with
                        // the two d0 calls above.
                        composerImpl.endNode();
                        composerImpl.endNode();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // Wide tile: logo, channel name, current title, progress and the next programme
                    BoxScope tileScope = (BoxScope) scope;
                    boolean isHighlighted = (Boolean) highlighted;
                    Composer composerImpl = (Composer) composer;
                    int changedFlags = (Integer) changed;
                    tileScope.getClass();
                    // Same flag folding as in the compact tile, written as one expression: flags
                    // equals changed unless bits 0x30 are clear.
                    int flags = (changedFlags & 0x30) == 0 ? changedFlags | (composerImpl.changed(isHighlighted) ? 32 : 16) : changedFlags;
                    if (composerImpl.shouldExecute((flags & 0x91) != 144, flags & 1)) {
                        Modifier rowModifier = ComposeBridges.paddingSymmetric(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), 14.0F, 0.0F, 2);
                        Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(16.0F), verticalAlignment, composerImpl, 54);
                        int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composerImpl, rowModifier);
                        ComposeUiNode.Companion.getClass();
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeConstructor);
                        } else {
                            composerImpl.useNode();
                        }
                        Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        ComposeBridges.updaterSet(setPolicy, composerImpl, rowPolicy);
                        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        ComposeBridges.updaterSet(setLocals, composerImpl, localMap);
                        Integer keyHashValue = keyHash;
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        ComposeBridges.updaterSet(setKeyHash, composerImpl, keyHashValue);
                        ComposeBridges.updaterReconcile(composerImpl);
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        ComposeBridges.updaterSet(setModifier, composerImpl, rowMaterialized);
                        String logoUrl = item.logoUrl;
                        long logoColor = ColorKt.Color(item.logoColor);
                        // The wide logo uses a fixed 112 by 64 size instead of the compact 40, and
                        // ChannelArtwork gets 384 instead of 0 as its flags.
                        Modifier logoModifier = ComposeBridges.size(companionModifier, 112.0F, 64.0F);
                        String logoText = item.logoText;
                        Number tintValue = item.logoTint;
                        Color tint;
                        if (tintValue != null) {
                            long tintColor = ColorKt.Color(tintValue.longValue());
                            tint = ComposeBridges.boxedColor(tintColor);
                        } else {
                            tint = null;
                        }
                        ChannelArtwork.show(logoUrl, logoColor, logoModifier, 0L, logoText, tint, null, composerImpl, 384, 72);
                        LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                        // The column spaces its children by 3 rather than 1.
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(3.0F), Alignment.Companion.getStart(), composerImpl, 6);
                        int columnKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap columnLocalMap = composerImpl.getCurrentCompositionLocalMap();
                        Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composerImpl, weight);
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeConstructor);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposeBridges.updaterSet(setPolicy, composerImpl, columnPolicy);
                        ComposeBridges.updaterSet(setLocals, composerImpl, columnLocalMap);
                        ComposeBridges.updaterSetKeyHash(columnKeyHash, composerImpl, setKeyHash, composerImpl);
                        ComposeBridges.updaterSet(setModifier, composerImpl, columnMaterialized);
                        // This group, keyed 1456742484, wraps all column content. It is closed by
                        // the p(false) just before the two p(true) calls.
                        composerImpl.startReplaceGroup(1456742484);
                        // textColor is shared by the channel name, the no-listing line and the
                        // next-programme line. Only the current title and the bar use the lk7.a
                        // and lk7.j pair.
                        long textColor = isHighlighted ? ColorKt.Color(4282927178L) : ColorTheme.secondaryText;
                        String name = item.name;
                        TextStyle style = TextStyles.caption;
                        TextLabel.show(name, style, null, textColor, 1, null, composerImpl, 24576, 36);
                        Programme current = item.currentProgramme;
                        // Without a current programme only the no-listing line is shown, with no
                        // title, bar or next line.
                        if (current == null) {
                            composerImpl.startReplaceGroup(1456929258);
                            TextLabel.show(qp4.r(R.string.browse_no_listing), TextStyles.title, null, textColor, 1, null, composerImpl, 24576, 36);
                            composerImpl.endReplaceGroup();
                        } else {
                            // This group is closed straight away, before the title, bar and next
                            // line are emitted, so those sit directly in the outer group.
                            composerImpl.startReplaceGroup(1457073408);
                            composerImpl.endReplaceGroup();
                            TextLabel.show(current.title, TextStyles.title, null, isHighlighted ? ColorTheme.focusedText : ColorTheme.accent, 2, null, composerImpl, 24576, 36);
                            bt8.Z(current.progress(time), SizeKt.fillMaxWidth(companionModifier, 1.0F), isHighlighted ? ColorKt.Color(637534208) : ColorKt.Color(704643071),
                                    isHighlighted ? ColorTheme.focusedText : ColorTheme.accent, 0.0F, composerImpl, 48, 16);
                            // The next-programme line needs both a current and a next programme.
                            // Its two branches use keys that differ by one and share the p(false)
                            // below.
                            Programme next = item.nextProgramme;
                            if (next == null) {
                                composerImpl.startReplaceGroup(1457415182);
                            } else {
                                composerImpl.startReplaceGroup(1457415183);
                                Object[] args = new Object[2];
                                // Arguments for the browse_next string are the formatted start of
                                // the next programme and its title. Calling getClass on the title
                                // throws NullPointerException if the title is null.
                                args[0] = TimeFormatter.format(next.startMs);
                                (args[1] = next.title).getClass();
                                TextLabel.show(qp4.s(R.string.browse_next, args), style, null, textColor, 1, null, composerImpl, 24576, 36);
                            }
                            composerImpl.endReplaceGroup();
                        }
                        composerImpl.endReplaceGroup();
                        composerImpl.endNode();
                        composerImpl.endNode();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
