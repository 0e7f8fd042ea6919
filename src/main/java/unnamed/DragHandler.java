/*
 * Receives Android drag events for a view and dispatches them into a tree of DragDropNode objects
 * under rootNode. A start event walks the tree so nodes can accept the drag, then notifies every
 * node in interestedNodes. Move, drop, enter and exit events go only to the root. An end event
 * walks the tree again and empties interestedNodes, so that set lives for a single drag only.
 */
package unnamed;

import android.view.DragEvent;
import android.view.View;

public final class DragHandler implements View.OnDragListener, DragDropCoordinator {
    public final DragDropNode rootNode;
    public final SparseKeyValues interestedNodes;
    public final DragDropModifier modifier;

    /**
     * The root starts with size 0, interestedNodes starts empty, and modifier holds a
     * back-reference to this handler.
     */
    public DragHandler() {
        DragDropNode node = new DragDropNode();
        node.size = 0L;
        this.rootNode = node;
        this.interestedNodes = new SparseKeyValues(0);
        this.modifier = new DragDropModifier(this);
    }

    @Override
    public final boolean onDrag(View view, DragEvent dragEvent) {
        EventHolder eventHolder = new EventHolder(dragEvent, (byte) 16);
        int action = dragEvent.getAction();
        TraversalAction continueTraversal = TraversalAction.ContinueTraversal;
        SparseKeyValues nodes = this.interestedNodes;
        DragDropNode root = this.rootNode;
        // The codes match the DragEvent actions: 1 started, 2 location, 3 drop, 4 ended, 5
        // entered, 6 exited.
        switch (action) {
            case 1:
                BooleanHolder accepted = new BooleanHolder();
                DragStartVisitor startVisitor = new DragStartVisitor(eventHolder, root, accepted);
                // The root is visited first, and its descendants are walked only if that visit
                // returns ContinueTraversal.
                if (startVisitor.invoke(root) == continueTraversal) {
                    AppHelpers2.traverseDescendants(root, startVisitor);
                }
                // Returns whether any visited node set accepted; Android sends the rest of this
                // drag's events to the view only when the start event returns true.
                boolean result = accepted.value;
                SparseKeyValuesIterator iterator = new SparseKeyValuesIterator(nodes);
                while (iterator.hasNext()) {
                    ((DragDropNode) iterator.next()).onStarted();
                }
                return result;
            case 2:
                root.onMoved(eventHolder);
                return false;
            case 3:
                return root.onDrop();
            case 4:
                DispatchLambda endVisitor = new DispatchLambda(eventHolder, (byte) 28);
                if (endVisitor.invoke(root) == continueTraversal) {
                    AppHelpers2.traverseDescendants(root, endVisitor);
                }
                // Cleared after the end walk so that nodes from this drag are not notified when
                // the next drag starts.
                nodes.clear();
                return false;
            case 5:
                root.onEntered();
                return false;
            case 6:
                root.onExited();
                return false;
            default:
                return false;
        }
    }
}
