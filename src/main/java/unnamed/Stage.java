/*
 * The app's R8-outlined pieces of a lowered layout-node emission, kept under the names its
 * callers use: the ComposeUiNode companion, read (getClass) right before a node is opened.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

public final class Stage {
    private Stage() {
    }

    public static final ComposeUiNode.Companion instance = ComposeUiNode.Companion;

    public static final ComposeUiNode.Companion DEFAULT = ComposeUiNode.Companion;

    public static final ComposeUiNode.Companion d = ComposeUiNode.Companion;

    public static final ComposeUiNode.Companion placeholder = ComposeUiNode.Companion;

    public static final ComposeUiNode.Companion constructor = ComposeUiNode.Companion;

    public static final ComposeUiNode.Companion INSTANCE = ComposeUiNode.Companion;

    public static final ComposeUiNode.Companion companion = ComposeUiNode.Companion;
}
