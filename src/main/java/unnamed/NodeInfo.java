/*
 * The app's R8-outlined pieces of a lowered layout-node emission, kept under the names its
 * callers use: the ComposeUiNode companion, read (getClass) right before a node is opened.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

public final class NodeInfo {
    private NodeInfo() {
    }

    public static final ComposeUiNode.Companion companion = ComposeUiNode.Companion;
}
