/*
 * Serves as the measure scope for an approach pass over a LayoutState: density, unit conversion
 * and layout calls go to the state's scope, while measure composes or reuses the node for a slot
 * id. measure keeps the state's approach bookkeeping in step by writing the slot id into
 * approachComposedSlotIds at currentApproachIndex, advancing that index, and moving nodes between
 * slotIdToNode and approachPrecomposedNodes. Calls within one pass therefore take consecutive
 * approach indexes in call order.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Measure scope used for the approach pass of [state]; density and layout calls are forwarded to
 * the state's scope.
 */
public final class MeasureScopeDelegate implements MeasureScope, DensityScope {
    public final LayoutState state;
    public final LayoutDelegate density;

    public MeasureScopeDelegate(LayoutState state) {
        super();
        this.state = state;
        this.density = state.scope;
    }

    @Override
    public float getDensity() {
        return this.density.density;
    }

    @Override
    public float getFontScale() {
        return this.density.fontScale;
    }

    @Override
    public List measure(SuspendFunction2 content, Object slotId) {
        LayoutState state = this.state;
        UiNode root = state.root;
        SlotMap slotIdToNode = state.slotIdToNode;
        UiNode node = (UiNode) slotIdToNode.get(slotId);
        // A node already placed before the current index can be reused as it is
        if (node != null && ((ItemVector) ((VectorList) root.children()).vector).indexOf(node) < state.currentIndex) {
            return node.childMeasurables();
        }
        SlotMap slotHandles = state.approachSlotHandles;
        SlotMap approachNodes = state.approachPrecomposedNodes;
        ItemVector composedSlotIds = state.approachComposedSlotIds;
        // The approach index may equal the list size, which means append, but must never exceed
        // it, since that would leave a gap in the list.
        if (composedSlotIds.size < state.currentApproachIndex) {
            CheckErrors.fail("Error: currentApproachIndex cannot be greater than the size of theapproachComposedSlotIds list.");
        }
        UiNode existing = (UiNode) slotIdToNode.get(slotId);
        int size = composedSlotIds.size;
        int approachIndex = state.currentApproachIndex;
        // Example: with three recorded ids and currentApproachIndex 3 the id is appended, while
        // with index 1 the id at position 1 is overwritten, so a later pass reuses the list
        // instead of growing it.
        if (size == approachIndex) {
            composedSlotIds.add(slotId);
        } else {
            composedSlotIds.content[approachIndex] = slotId;
        }
        state.currentApproachIndex++;
        boolean precomposed = approachNodes.containsKey(slotId);
        int i = 0;
        // A slot known to neither map is precomposed and given a fresh slot handle.
        if (!precomposed && existing == null) {
            state.precompose(slotId, content, false);
            slotHandles.set(slotId, state.createSlotHandle(slotId));
        } else {
            if (!precomposed && existing != null) {
                // Move the existing node to the end and keep it as an approach node
                state.move(((ItemVector) ((VectorList) root.children()).vector).indexOf(existing),
                        ((ItemVector) ((VectorList) root.children()).vector).size);
                // The moved node now counts as precomposed and leaves slotIdToNode, so from here
                // on it is tracked only as an approach node.
                state.precomposedCount++;
                slotIdToNode.remove(slotId);
                approachNodes.set(slotId, existing);
                slotHandles.set(slotId, state.createSlotHandle(slotId));
                // A remeasure is requested only while root is attached.
                if (root.isAttached()) {
                    state.requestRemeasure();
                }
            }
            UiNode approachNode = (UiNode) approachNodes.get(slotId);
            NodeState nodeState;
            if (approachNode != null) {
                nodeState = (NodeState) state.nodeToNodeState.get(approachNode);
            } else {
                nodeState = null;
            }
            // A node flagged forceRecompose is subcomposed again with the current content before
            // its pending composition, if any, is applied.
            if (nodeState != null && nodeState.forceRecompose) {
                state.subcompose(approachNode, slotId, false, content);
            }
            if ((nodeState != null ? nodeState.pendingComposition : null) != null) {
                state.applyPendingComposition(nodeState, true);
            }
        }
        // The node is looked up again because the branch above may have just put it into
        // approachPrecomposedNodes.
        UiNode approachNode = (UiNode) approachNodes.get(slotId);
        if (approachNode != null) {
            List measurables = approachNode.layoutDelegate.measurePassDelegate.childDelegates();
            VectorList list = (VectorList) measurables;
            int count = ((ItemVector) list.vector).size;
            // Every measurable is marked detached before being handed out; with no approach node
            // the shared empty list is returned instead.
            for (; i < count; i++) {
                ((ChildDelegate) list.get(i)).passState.detached = true;
            }
            return measurables;
        }
        return EmptyItems.INSTANCE;
    }

    @Override
    public boolean isLookingAhead() {
        return this.density.isLookingAhead();
    }

    @Override
    public long d0(long dpSize) {
        return this.density.d0(dpSize);
    }

    @Override
    public Allocator getLayoutDirection() {
        return this.density.layoutDirection;
    }

    @Override
    public long x(long px) {
        return this.density.x(px);
    }

    @Override
    public float toPx(float dp) {
        // Multiplies by the scope's density, e.g. 10 dp at density 2.5 gives 25 px; the float toDp
        // below divides, so 25 px gives back 10 dp.
        return this.density.getDensity() * dp;
    }

    @Override
    public float K(long sp) {
        return this.density.K(sp);
    }

    @Override
    public float f0(long pxInt) {
        return this.density.f0(pxInt);
    }

    @Override
    public float toDp(float px) {
        return px / this.density.getDensity();
    }

    @Override
    public int roundToPx(float dp) {
        return this.density.roundToPx(dp);
    }

    @Override
    public long w(float sp) {
        return this.density.w(sp);
    }

    @Override
    public float toDp(int px) {
        return this.density.toDp(px);
    }

    @Override
    public MeasureResult layout(int width, int height, Map alignmentLines, ClickAction rulers, ClickAction placementBlock) {
        return this.density.layout(width, height, alignmentLines, rulers, placementBlock);
    }

    @Override
    public MeasureResult layout(int width, int height, Map alignmentLines, ClickAction placementBlock) {
        // The four-argument layout forwards to the scope's five-argument layout with null rulers.
        return density.layout(width, height, alignmentLines, null, placementBlock);
    }

    @Override
    public long o0(float dp) {
        return this.density.o0(dp);
    }
}
