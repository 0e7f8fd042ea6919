/*
 * A keypad cell's content as SurfaceRow draws it (box scope, focused, composer, changed): the
 * key's own label lambda, centred in the cell, drawn with the surface's content colour.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * Emits one layout node filling the cell's box scope at its centre, with a centre-aligned box
 * measure policy, then invokes the label lambda inside that node; the focused and changed
 * arguments are not read.
 */
public final class KeyContentLambda implements Function4<Object, Object, Object, Object, Object> {
    private final Function2 content;

    /**
     * The variant byte is accepted but not stored; only the label lambda is kept.
     */
    public KeyContentLambda(Function2 content, byte variant) {
        this.content = content;
    }

    @Override
    public Object invoke(Object scope, Object focused, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        Modifier centred = ((BoxScope) scope).align(Modifier.Companion, Alignment.Companion.getCenter());
        // Read before the node starts, so the node gets the key hash of this position in the
        // composition.
        int hash = Long.hashCode(composer.getCompositeKeyHashCode());
        androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
        Modifier used = ComposedModifierKt.materializeModifier(composer, centred);
        composer.startReusableNode();
        // On first composition a new layout node is built; on recomposition the existing node is
        // reused in place.
        if (composer.getInserting()) {
            composer.createNode(ComposeUiNode.Companion.getConstructor());
        } else {
            composer.useNode();
        }
        // Minimum constraints are not passed on, so the label is measured at its own size and
        // centred.
        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false));
        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
        ComposeBridges.updaterSetKeyHash(hash, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer, used);
        content.invoke(composer, 0);
        // Closes the node opened by startReusableNode; the two calls must pair or the composer's
        // groups go out of balance.
        composer.endNode();
        return Unit.INSTANCE;
    }
}
