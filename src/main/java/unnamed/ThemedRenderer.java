/*
 * Composable content that draws a text label in one of three layouts chosen by kind. Kind 0 is a
 * padded label dimmed when not selected, kind 1 is a column with a localized caption above the
 * label with both scaled by 0.8, and any other kind is a row of height 32 with a chevron button
 * before the label. renderByKind unboxes the generic arguments into render. Each branch first
 * decides from the changed bits whether to emit, then either builds one layout node with its
 * children inside it or skips the whole group.
 */
package unnamed;

import com.tordavex.direct.R;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.text.TextAutoSize;

public final class ThemedRenderer implements Function4 {
    /**
     * Selects the layout in render; every value other than 0 and 1 takes the row layout.
     */
    public final byte kind;
    public final String label;

    public ThemedRenderer(String label, byte kind) {
        this.kind = kind;
        this.label = label;
    }

    private Unit render(BoxScope scope, boolean selected, Composer composer, int changed) {
        int dirty;
        Unit unit = Unit.INSTANCE;
        Function0 serializerFactory = ComposeUiNode.Companion.getConstructor();
        byte stateBit = 16;
        switch (this.kind) {
            case 0:
                scope.getClass();
                // Bits 16 and 32 of changed record whether selected changed; when neither is set
                // the composer is asked, giving 32 for changed and 16 for unchanged.
                if ((changed & 48) == 0) {
                    if (composer.changed(selected)) {
                        stateBit = 32;
                    }
                    dirty = stateBit | changed;
                } else {
                    dirty = changed;
                }
                // The node is emitted when shouldSkip returns true and the group is skipped
                // otherwise. Its second argument is false only when dirty & 145 equals 144, which
                // means bit 1 is clear and bits 16 and 128 are set; with changed 0 and selected
                // unchanged, dirty is 16, so it is true.
                if (composer.shouldExecute((dirty & 145) != 144, dirty & 1)) {
                    Modifier padded = MediaUtils.padSymmetricDefault(ModifierFactory.PADDING_LARGE, 12.0f, 0.0f, 2);
                    String text = this.label;
                    MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
                    ComposeUiNode.Companion stage = ComposeUiNode.Companion;
                    stage.getClass();
                    // All three branches emit their node in the same order: start the node group,
                    // create the node when inserting or reuse it otherwise, set the measure
                    // policy, locals, hash and modifier, emit the children, then call
                    // endNode(true).
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(serializerFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, Integer.valueOf(keyHash));
                    ComposeBridges.updaterReconcile(composer);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                    // Full ON_SURFACE when selected, ON_SURFACE_DIM otherwise.
                    TextLabel.render(text, TextAlign.BODY, null, selected ? ColorTheme.ON_SURFACE : ColorTheme.ON_SURFACE_DIM, 1, null, composer, 24576, 36);
                    composer.endNode();
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 1:
                scope.getClass();
                if ((changed & 48) == 0) {
                    // Same change-bit handling as kind 0, written into changed directly.
                    changed |= composer.changed(selected) ? 32 : 16;
                }
                if (composer.shouldExecute((changed & 145) != 144, changed & 1)) {
                    Modifier padded = MediaUtils.padSymmetricDefault(ModifierFactory.PADDING_SMALL, 9.0f, 0.0f, 2);
                    String text = this.label;
                    MeasurePolicy columnLayout = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 6);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
                    ComposeUiNode.Companion stage = ComposeUiNode.Companion;
                    stage.getClass();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(serializerFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, columnLayout);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, Integer.valueOf(keyHash));
                    ComposeBridges.updaterReconcile(composer);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                    TextStyle smallStyle = TextStyles.footnote;
                    // The caption takes a fixed color when selected and ColorTheme.MUTED
                    // otherwise; the caption and the label both use their style scaled by 0.8.
                    TextLabel.render(ComposeOutlines.stringResource(R.string.live_provider_switch, composer), smallStyle, null, selected ? ColorKt.Color(4282927178L) : ColorTheme.MUTED, 1, TextLabel.scaled(smallStyle, 0.8f), composer, 24576, 4);
                    TextStyle titleStyle = TextStyles.title;
                    long color = selected ? ColorTheme.ON_SURFACE : ColorTheme.ON_SURFACE_DIM;
                    TextAutoSize scaledSpec = TextLabel.autoSize(titleStyle, 0.8f);
                    TextLabel.render(text, titleStyle, null, color, 1, scaledSpec, composer, 24576, 4);
                    composer.endNode();
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                ((Boolean) selected).getClass();
                scope.getClass();
                // This layout ignores selected, so only bits 1 and 128 decide: the argument is
                // false only when changed & 129 equals 128.
                if (composer.shouldExecute((changed & 129) != 128, changed & 1)) {
                    Modifier sized = ModifierFactory.height(MediaUtils.padSymmetricDefault(Modifier.Companion, 12.0f, 0.0f, 2), 32.0f);
                    String text = this.label;
                    MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(10.0f), Alignment.Companion.getCenterVertically(), composer, 54);

                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, sized);
                    ComposeUiNode.Companion stage = ComposeUiNode.Companion;
                    stage.getClass();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(serializerFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rowMeasurePolicy);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, Integer.valueOf(keyHash));
                    ComposeBridges.updaterReconcile(composer);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                    // The chevron button is emitted before the label, so it comes first in the
                    // row.
                    SettingsScreens.showTextButton(ButtonIcons.CHEVRON, null, 11.0f, null, composer, 384, 10);
                    TextLabel.render(text, TextAlign.TITLE, null, 0L, 0, null, composer, 0, 60);
                    composer.endNode();
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
        }
        // Returns Unit.INSTANCE whichever branch ran.
        return unit;
    }

    public final Object renderByKind(Object obj, Object obj2, Object obj3, Object obj4) {
        // A wrong argument type fails with ClassCastException, and a null Boolean or Integer fails
        // on unboxing with NullPointerException.
        return render((BoxScope) obj, ((Boolean) obj2).booleanValue(), (Composer) obj3, ((Integer) obj4).intValue());
    }

    /** Function4's invoke: the content of the surface it is given to (scope, focused, composer, changed). */
    @Override
    public final Object invoke(Object scope, Object focused, Object composer, Object changed) {
        return renderByKind(scope, focused, composer, changed);
    }
}
