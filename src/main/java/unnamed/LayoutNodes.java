/*
 * The app's R8-outlined pieces of a lowered layout-node emission, kept under the names its
 * callers use: the layout-node factory handed to createNode (ComposeUiNode.Constructor).
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

public final class LayoutNodes {
    private LayoutNodes() {
    }

    public static final Function0 constructor = ComposeUiNode.Companion.getConstructor();

    public static final Function0 CONSTRUCTOR = ComposeUiNode.Companion.getConstructor();
}
