/*
 * The layout node the design-system composables (CodeInputs, Buttons, Logos ...), the player's
 * (PlayerLayouts), MainContent's, StatusChip's, SurfaceRow's and the profile picker's open for a Box,
 * Row or Column, as the lowered screens write it inline: the policy, locals, key hash and the
 * materialized modifier set on a reused or new node. The caller draws the children and ends the
 * node (composer.endNode()).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

final class DesignNodes {
    private DesignNodes() {
    }

    static void open(Composer composer, MeasurePolicy policy, Modifier modifier) {
        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
        Modifier materialized = ComposeOutlines.materialize(composer, modifier);
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(ComposeKeys.CONSTRUCTOR_FACTORY);
        } else {
            composer.useNode();
        }
        AppUtilsKt.setComposerValue(CompositionKeys.MEASURE_POLICY, composer, policy);
        AppUtilsKt.setComposerValue(CompositionKeys.LOCAL_MAP, composer, locals);
        AppUtilsKt.setComposerValue(CompositionKeys.COMPOSITE_KEY, composer, keyHash);
        AppUtilsKt.invalidateComposition(composer);
        AppUtilsKt.setComposerValue(CompositionKeys.MODIFIER, composer, materialized);
    }
}
