/*
 * The app's R8-outlined pieces of a lowered layout-node emission, kept under the names its
 * callers use: the ComposeUiNode companion (read before a node is opened), the node
 * factory handed to createNode, the composite-key-hash step and the closing of nested groups.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeNodes {
    private ComposeNodes() {
    }

    public static final ComposeUiNode.Companion companion = ComposeUiNode.Companion;

    public static final ComposeUiNode.Companion COMPANION = ComposeUiNode.Companion;

    public static final Function0 INSTANCE = ComposeUiNode.Companion.getConstructor();

    public static final Function0 factory = ComposeUiNode.Companion.getConstructor();

    public static void setKeyHash(int hash, Composer composer, Function2 setter, Composer applyComposer) {
        ComposeBridges.updaterSetKeyHash(hash, composer, setter, applyComposer);
    }

    public static void endNodes(Composer composer, boolean first, boolean second, boolean third) {
        ComposeOutlines.endGroups(composer, first, second, third);
    }
}
