/*
 * Row content drawn by o in one of two layouts, chosen by which constructor built it. Kind 0 puts
 * a label between two xp2 pieces. Kind 1 shows a title, an optional subtitle, and either a
 * trailing label or a check mark. o receives the scope, the selected flag, the composer and a
 * changed bitmask. It skips drawing when R says nothing needs redrawing; otherwise it opens a
 * node, fills its four slots in a fixed order, adds the content and closes the node. Colours
 * follow selected first and checked second.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.foundation.layout.Arrangement;

public final class ToggleLabelContent implements Function4 {
    /**
     * Set only by the constructors: 1 for the String constructor and 0 for the xp2 constructor.
     * o's casts of first and second rely on this pairing.
     */
    public final byte kind;
    public final boolean checked;
    public final Object first;
    public final Object second;
    public final String label;


    public ToggleLabelContent(String label, String first, String second, boolean checked) {
        kind = 1;
        this.label = label;
        this.checked = checked;

        this.first = first;
        this.second = second;
    }

    public ToggleLabelContent(boolean checked, ImageVector first, String label, ImageVector second) {
        kind = 0;
        this.checked = checked;
        this.first = first;
        this.label = label;
        this.second = second;
    }

    @Override
    public final Object invoke(Object scopeArg, Object selectedArg, Object composerArg, Object changedArg) {
        Object first = this.first;
        Object second = this.second;
        String label = this.label;
        boolean checked = this.checked;

        Unit unit = Unit.INSTANCE;
        Function0 m0 = ComposeUiNode.Companion.getConstructor();

        switch (kind) {




            case 0: {
                ImageVector leading = (ImageVector) first;
                ImageVector trailing = (ImageVector) second;
                BoxScope scope = (BoxScope) scopeArg;
                boolean selected = (Boolean) selectedArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                scope.getClass();

                // When bits 0x30 are clear, selected's change status is not yet known, so the
                // composer's g decides whether 32 or 16 is added to changed.
                if ((changed & 0x30) == 0) {
                    changed |= composer.changed(selected) ? 32 : 16;
                }
                // R receives bit 0 and whether the 0x91 bits differ from 144. Example: changed
                // 0x90 gives 0x90 & 0x91 = 144, so false is passed; changed 0x20 passes true.
                if (composer.shouldExecute((changed & 0x91) != 144, changed & 1)) {
                    long color;
                    // selected takes precedence over checked; when neither is set, lk7.n is used.
                    if (selected) {
                        color = ColorTheme.focusedText;
                    } else if (checked) {
                        color = ColorTheme.accent;
                    } else {
                        color = ColorTheme.primaryText;
                    }
                    Modifier padded = ComposeBridges.paddingSymmetric(SizeKt.fillMaxHeight(Modifier.Companion, 1.0f), 12.0f, 0.0f, 2);
                    MeasurePolicy row = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(5.0f), Alignment.Companion.getCenterVertically(), composer, 54);
                    int hash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedModifierKt.materializeModifier(composer, padded);
                    ComposeUiNode.Companion.getClass();
                    composer.startReusableNode();
                    // S chooses between k(m0) and n0(). The slot writes that follow run in both
                    // cases and must stay in this order.
                    if (composer.getInserting()) {
                        composer.createNode(m0);
                    } else {
                        composer.useNode();
                    }

                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, row);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, Integer.valueOf(hash));
                    ComposeBridges.updaterReconcile(composer);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer, modifier);

                    lt0 content = new lt0(leading, label, color, trailing);
                    CompositionLocalKt.CompositionLocalProvider(
                            TextLabel.contentColorLocal.provides(ComposeBridges.boxedColor(color)),
                            ComposeOutlines.rememberComposableLambda(-92202977, content, composer),
                            composer,
                            56);

                    // Closes the row node opened by d0; removing it, or adding an extra close,
                    // leaves the composer's nesting unbalanced.
                    composer.endNode();
                } else {
                    // U() is called when drawing is skipped, so the recorded content is reused.
                    composer.skipToGroupEnd();
                }

                break;
            }

            default: {
                String title = (String) first;
                String subtitle = (String) second;
                BoxScope scope = (BoxScope) scopeArg;
                boolean selected = (Boolean) selectedArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;

                scope.getClass();

                if ((changed & 0x30) == 0) {
                    changed |= (composer.changed(selected) ? 32 : 16);
                }

                if (composer.shouldExecute((changed & 0x91) != 144, changed & 1)) {
                    long subtitleColor;

                    Modifier padded = ComposeBridges.paddingSymmetric(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), 14.0f, 0.0f, 2);

                    Alignment.Vertical topCenter = Alignment.Companion.getCenterVertically();
                    MeasurePolicy row = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), topCenter, composer, 48);
                    int hash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();

                    Modifier modifier = ComposedModifierKt.materializeModifier(composer, padded);
                    ComposeUiNode.Companion.getClass();

                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(m0);
                    } else {
                        composer.useNode();
                    }
                    Function2 policySlot = ComposeUiNode.Companion.getSetMeasurePolicy();
                    ComposeBridges.updaterSet(policySlot, composer, row);
                    Function2 localsSlot = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    ComposeBridges.updaterSet(localsSlot, composer, locals);
                    Function2 hashSlot = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    ComposeBridges.updaterSet(hashSlot, composer, Integer.valueOf(hash));
                    ComposeBridges.updaterReconcile(composer);
                    Function2 modifierSlot = ComposeUiNode.Companion.getSetModifier();
                    ComposeBridges.updaterSet(modifierSlot, composer, modifier);

                    LayoutWeightElement weight = new LayoutWeightElement(1.0f, true);
                    // A column node is nested inside the row. It is opened the same way and closed
                    // by the first p(true) after the subtitle.
                    MeasurePolicy column = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, weight);

                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(m0);
                    } else {
                        composer.useNode();
                    }
                    ComposeBridges.updaterSet(policySlot, composer, column);
                    ComposeBridges.updaterSet(localsSlot, composer, columnLocals);
                    ComposeBridges.updaterSetKeyHash(columnHash, composer, hashSlot, composer);
                    ComposeBridges.updaterSet(modifierSlot, composer, columnModifier);

                    TextStyle titleStyle = TextStyles.title;
                    TextLabel.Text(title, titleStyle, null, 0L, 1, null, composer, 24576, 44);

                    // Each subtitle branch opens its own group with a different a0 key, and the
                    // p(false) after the branches closes whichever group was opened.
                    if (subtitle != null) {
                        composer.startReplaceGroup(1948118808);

                        // A selected row uses a fixed colour built by sa.G; otherwise lk7.g is
                        // used.
                        if (selected) {
                            subtitleColor = ColorKt.Color(4282927178L);
                        } else {
                            subtitleColor = ColorTheme.secondaryText;
                        }
                        TextLabel.Text(subtitle, TextStyles.caption, null, subtitleColor, 1, null, composer, 24576, 36);

                    } else {

                        composer.startReplaceGroup(1948118807);
                    }

                    composer.endReplaceGroup();
                    composer.endNode();

                    Modifier.Companion base = Modifier.Companion;

                    // A non-null label replaces the check mark entirely. Without a label, "✓" is
                    // shown when checked, and an empty string is still emitted when unchecked, so
                    // the slot is always present.
                    if (label != null) {
                        composer.startReplaceGroup(-429873188);

                        TextLabel.Text(label,
                                TextStyles.body,
                                ComposeBridges.padding(base, 12.0f, 0.0f, 0.0f, 0.0f, 14),
                                selected ? ColorKt.Color(4282927178L) : ColorTheme.muted,
                                1,
                                null,
                                composer,
                                24960, 32);

                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-429868228);

                        TextLabel.Text(checked ? "✓" : "",
                                titleStyle,
                                ComposeBridges.width(base, 24.0f),
                                0L,
                                0,
                                null,
                                composer,
                                384, 56);

                        composer.endReplaceGroup();
                    }

                    // Closes the outer row node; the earlier p(true) closed only the column.
                    composer.endNode();

                } else {
                    composer.skipToGroupEnd();
                }
            }
        }
        return unit;
    }
}
