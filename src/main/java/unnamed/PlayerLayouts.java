/*
 * The layout-node step the player's lowered composables repeat (as every node in PlayerOverlay does it):
 * open a reusable UI node with a measure policy, the composition locals, the key hash and the
 * materialized modifier. The caller emits the children and closes the node with composer.endNode().
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

final class PlayerLayouts {
    private PlayerLayouts() {
    }

    static void open(Composer composer, MeasurePolicy policy, Modifier modifier) {
        int hash = Long.hashCode(composer.getCompositeKeyHashCode());
        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
        Modifier materialized = ComposeOutlines.materialize(composer, modifier);
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(ComposeUiNode.Companion.getConstructor());
        } else {
            composer.useNode();
        }
        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, policy);
        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
        ComposeBridges.updaterSetKeyHash(hash, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
    }

    /** A column of children spaced [space] apart, aligned to the start. */
    static void column(Composer composer, float space, Modifier modifier) {
        open(composer, ComposeOutlines.columnMeasurePolicy(ComposeBridges.spacedBy(space), bn2.G, composer, 0), modifier);
    }

    /** A row of children spaced [space] apart, centred vertically. */
    static void row(Composer composer, float space, Modifier modifier) {
        open(composer, ComposeOutlines.rowMeasurePolicy(ComposeBridges.spacedBy(space), bn2.E, composer, 0), modifier);
    }

    /** A box that places its children at [alignment]. */
    static void box(Composer composer, androidx.compose.ui.Alignment alignment, Modifier modifier) {
        open(composer, ComposeOutlines.boxMeasurePolicy(alignment, false), modifier);
    }
}
