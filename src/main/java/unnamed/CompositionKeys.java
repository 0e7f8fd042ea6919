/*
 * The app's R8-outlined pieces of a lowered layout-node emission, kept under the names its
 * callers use: the four ComposeUiNode setters (measure policy, resolved composition
 * locals, composite key hash, modifier) applied in that order after a node is opened.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

/**
 * Holds the four ComposeUiNode setter functions that a layout-node emission applies after the node
 * is opened: measure policy, resolved composition locals, composite key hash and modifier. Each
 * setter is published under several field names so that every caller's spelling resolves to the
 * same setter. Only static fields are declared.
 */
public final class CompositionKeys {
    /**
     * Private so that no instance is made; every member is a static field read directly.
     */
    private CompositionKeys() {
    }

    /**
     * This field and the eight that follow read the measure-policy setter from
     * ComposeUiNode.Companion, each filled once when the class is first loaded. The setter is a
     * two-argument function of the node and its new MeasurePolicy.
     */
    public static final Function2 MEASURE_POLICY = ComposeUiNode.Companion.getSetMeasurePolicy();

    public static final Function2 SET_MEASURE_POLICY = ComposeUiNode.Companion.getSetMeasurePolicy();

    public static final Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();

    public static final Function2 SET_POLICY = ComposeUiNode.Companion.getSetMeasurePolicy();

    public static final Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();

    public static final Function2 policyKey = ComposeUiNode.Companion.getSetMeasurePolicy();

    public static final Function2 POLICY_KEY = ComposeUiNode.Companion.getSetMeasurePolicy();

    public static final Function2 measurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();

    public static final Function2 z = ComposeUiNode.Companion.getSetMeasurePolicy();

    /**
     * This field and the ten that follow read the resolved-composition-locals setter, which gives
     * the node the composition locals in effect where it is emitted. In an emission it is applied
     * second, after the measure policy.
     */
    public static final Function2 LOCAL_MAP = ComposeUiNode.Companion.getSetResolvedCompositionLocals();

    public static final Function2 SET_LOCALS = ComposeUiNode.Companion.getSetResolvedCompositionLocals();

    public static final Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();

    public static final Function2 SET_LOCAL_MAP = ComposeUiNode.Companion.getSetResolvedCompositionLocals();

    public static final Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();

    public static final Function2 localMapKey = ComposeUiNode.Companion.getSetResolvedCompositionLocals();

    public static final Function2 LOCALS_KEY = ComposeUiNode.Companion.getSetResolvedCompositionLocals();

    public static final Function2 localMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();

    public static final Function2 locals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();

    public static final Function2 COMPOSITION_LOCAL_MAP = ComposeUiNode.Companion.getSetResolvedCompositionLocals();

    public static final Function2 y = ComposeUiNode.Companion.getSetResolvedCompositionLocals();

    /**
     * This field and the fifteen that follow read the composite-key-hash setter, which stores the
     * emitting group's composite key hash on the node. Every one of these names reads the same
     * companion getter, so any of them can be used.
     */
    public static final Function2 COMPOSITE_KEY = ComposeUiNode.Companion.getSetCompositeKeyHash();

    public static final Function2 SET_KEY_HASH = ComposeUiNode.Companion.getSetCompositeKeyHash();

    public static final Function2 SET_COMPOSITE_KEY_HASH = ComposeUiNode.Companion.getSetCompositeKeyHash();

    public static final Function2 COMPOSITE_KEY_HASH = ComposeUiNode.Companion.getSetCompositeKeyHash();

    public static final Function2 HASH_CODE = ComposeUiNode.Companion.getSetCompositeKeyHash();

    public static final Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();

    public static final Function2 setCompositeHash = ComposeUiNode.Companion.getSetCompositeKeyHash();

    public static final Function2 setCompoundKey = ComposeUiNode.Companion.getSetCompositeKeyHash();

    public static final Function2 SET_HASH = ComposeUiNode.Companion.getSetCompositeKeyHash();

    public static final Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();

    public static final Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();

    public static final Function2 hashKey = ComposeUiNode.Companion.getSetCompositeKeyHash();

    public static final Function2 HASH_KEY = ComposeUiNode.Companion.getSetCompositeKeyHash();

    public static final Function2 keyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();

    public static final Function2 KEY = ComposeUiNode.Companion.getSetCompositeKeyHash();

    public static final Function2 A = ComposeUiNode.Companion.getSetCompositeKeyHash();

    /**
     * This field and the six that follow read the modifier setter, the last of the four setters
     * applied to a new node. Any change to a setter must be made to all of its aliases, since each
     * alias is initialized separately.
     */
    public static final Function2 MODIFIER = ComposeUiNode.Companion.getSetModifier();

    public static final Function2 SET_MODIFIER = ComposeUiNode.Companion.getSetModifier();

    public static final Function2 setModifier = ComposeUiNode.Companion.getSetModifier();

    public static final Function2 modifierKey = ComposeUiNode.Companion.getSetModifier();

    public static final Function2 MODIFIER_KEY = ComposeUiNode.Companion.getSetModifier();

    public static final Function2 modifier = ComposeUiNode.Companion.getSetModifier();

    public static final Function2 x = ComposeUiNode.Companion.getSetModifier();
}
