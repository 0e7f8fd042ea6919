/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: d is the ComposeUiNode companion, read (getClass) right before a node is opened.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

public final class vm0 {
    private vm0() {
    }

    public static final ComposeUiNode.Companion d = ComposeUiNode.Companion;
}
