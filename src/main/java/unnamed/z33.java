/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: m0 is the layout-node factory handed to createNode (ComposeUiNode.Constructor).
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

public final class z33 {
    private z33() {
    }

    public static final Function0 m0 = ComposeUiNode.Companion.getConstructor();
}
