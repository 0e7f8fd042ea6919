/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: the four ComposeUiNode setters: z measure policy, y resolved composition locals, A
 * composite key hash, x modifier.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

public final class to5 {
    private to5() {
    }

    public static final Function2 z = ComposeUiNode.Companion.getSetMeasurePolicy();

    public static final Function2 y = ComposeUiNode.Companion.getSetResolvedCompositionLocals();

    public static final Function2 A = ComposeUiNode.Companion.getSetCompositeKeyHash();

    public static final Function2 x = ComposeUiNode.Companion.getSetModifier();
}
