/*
 * The app's R8-outlined pieces of a lowered layout-node emission, kept under the names its
 * callers use: the four ComposeUiNode setters (measure policy, resolved composition
 * locals, composite key hash, modifier).
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

public final class NodeSetters {
    private NodeSetters() {
    }

    public static final Function2 SET_MEASURE_POLICY = ComposeUiNode.Companion.getSetMeasurePolicy();

    public static final Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();

    public static final Function2 measurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();

    public static final Function2 SET_LOCALS = ComposeUiNode.Companion.getSetResolvedCompositionLocals();

    public static final Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();

    public static final Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();

    public static final Function2 SET_KEY_HASH = ComposeUiNode.Companion.getSetCompositeKeyHash();

    public static final Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();

    public static final Function2 compositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();

    public static final Function2 SET_MODIFIER = ComposeUiNode.Companion.getSetModifier();

    public static final Function2 setModifier = ComposeUiNode.Companion.getSetModifier();

    public static final Function2 modifier = ComposeUiNode.Companion.getSetModifier();
}
