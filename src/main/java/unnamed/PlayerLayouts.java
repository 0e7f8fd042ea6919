/*
 * The player's lowered composables' layout nodes: a column, row or box opened through DesignNodes.open
 * (policy, locals, key hash and materialized modifier on a reused or new node). The caller emits the
 * children and closes the node with composer.endNode().
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

final class PlayerLayouts {
    private PlayerLayouts() {
    }

    /** A column of children spaced [space] apart, aligned to the start. */
    static void column(Composer composer, float space, Modifier modifier) {
        DesignNodes.open(composer, ComposeOutlines.columnMeasurePolicy(ComposeBridges.spacedBy(space), bn2.G, composer, 0), modifier);
    }

    /** A row of children spaced [space] apart, centred vertically. */
    static void row(Composer composer, float space, Modifier modifier) {
        DesignNodes.open(composer, ComposeOutlines.rowMeasurePolicy(ComposeBridges.spacedBy(space), bn2.E, composer, 0), modifier);
    }

    /** A box that places its children at [alignment]. */
    static void box(Composer composer, androidx.compose.ui.Alignment alignment, Modifier modifier) {
        DesignNodes.open(composer, ComposeOutlines.boxMeasurePolicy(alignment, false), modifier);
    }
}
