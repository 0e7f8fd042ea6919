/*
 * The app's R8-outlined pieces of a lowered layout-node emission, kept under the names its
 * callers use: the layout-node factory handed to createNode, the node setters, set
 * (Updater.set) and the reconcile call between the key hash and the modifier.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeKeys {
    private ComposeKeys() {
    }

    public static final Function0 NODE_FACTORY = ComposeUiNode.Companion.getConstructor();

    public static final Function0 constructor = ComposeUiNode.Companion.getConstructor();

    public static final Function0 CONSTRUCTOR_FACTORY = ComposeUiNode.Companion.getConstructor();

    public static final Function0 m0 = ComposeUiNode.Companion.getConstructor();

    public static final Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();

    public static final Function0 CONSTRUCTOR = ComposeUiNode.Companion.getConstructor();

    public static final Function0 NODE_KEY = ComposeUiNode.Companion.getConstructor();

    public static final Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();

    public static final Function2 setCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();

    public static final Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();

    public static final Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();

    public static final Function2 setModifier = ComposeUiNode.Companion.getSetModifier();

    public static void set(Function2 setter, Composer composer, Object value) {
        ComposeBridges.updaterSet(setter, composer, value);
    }

    public static void applyKeyHash(Composer composer) {
        ComposeBridges.updaterReconcile(composer);
    }

    public static void setBlock(Composer composer) {
        ComposeBridges.updaterReconcile(composer);
    }
}
