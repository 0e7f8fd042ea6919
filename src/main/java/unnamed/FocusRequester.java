/*
 * Tries to move focus through a requester. For each requester node, it searches the modifier tree
 * below that node depth first and asks the first focus target it meets to take focus. The shared
 * Default and Cancel instances are rejected with a report, and a requester with no nodes prints a
 * setup warning. The result is true once any node's search ends in an accepted request.
 */
package unnamed;

public final class FocusRequester {
    public static final FocusRequester Default = new FocusRequester();
    public static final FocusRequester Cancel = new FocusRequester();
    public static final FocusRequester Redirect = new FocusRequester();
    /**
     * Requester nodes scanned by hasFocusTarget, in a growable list that starts at capacity 16; an
     * empty list leads to the warning path.
     */
    public final NodeList nodes = new NodeList(new FocusRequesterNode[16]);

    /**
     * Calling this has the side effect of requesting focus on the first accepting target under
     * each node, not just reporting whether one exists.
     */
    public static boolean hasFocusTarget(FocusRequester focusRequester) {
        focusRequester.getClass();
        // The comparison is by identity, so only the two shared sentinel objects are rejected
        // here.
        if (focusRequester == Default || focusRequester == Cancel) {
            IllegalStateReporter.report("\n    Please check whether the focusRequester is FocusRequester.Cancel or FocusRequester.Default\n    before invoking any functions on the focusRequester.\n");
            return false;
        }
        NodeList nodeList = focusRequester.nodes;
        int count = nodeList.size;
        if (count != 0) {
            Object[] requesterNodes = nodeList.content;
            // found is not reset between requester nodes, so a later node whose search fails does
            // not undo an earlier success.
            boolean found = false;
            for (int index = 0; index < count; index++) {
                FocusRequesterNode requesterNode = (FocusRequesterNode) requesterNodes[index];
                // A detached node is passed to ErrorReporter.illegalState before the traversal
                // proceeds.
                if (!((ModifierNode) requesterNode).node.isAttached) {
                    ErrorReporter.illegalState("visitChildren called on an unattached node");
                }
                // Depth-first walk over the children, asking each focus target to take focus
                NodeList stack = new NodeList(new ModifierNode[16]);
                ModifierNode root = ((ModifierNode) requesterNode).node;
                ModifierNode firstChild = root.child;
                if (firstChild == null) {
                    NodeTraversal.addChildren(stack, root);
                } else {
                    stack.add(firstChild);
                }
                loop1:
                while (true) {
                    int remaining = stack.size;
                    if (remaining == 0) {
                        break;
                    }
                    // Removing from the end makes the list a last-in first-out stack, which gives
                    // the depth-first order.
                    ModifierNode current = (ModifierNode) stack.removeAt(remaining - 1);
                    // When aggregateChildKindSet lacks bit 1024, nothing on this chain is
                    // inspected and the node's children are pushed for later.
                    if ((current.aggregateChildKindSet & 1024) == 0) {
                        NodeTraversal.addChildren(stack, current);
                        continue;
                    }
                    // Walks down the child chain to the first node whose own kindSet has bit 1024,
                    // then inspects only that node and its delegates before leaving the chain.
                    for (; current != null; current = current.child) {
                        if ((current.kindSet & 1024) != 0) {
                            NodeList branches = null;
                            while (current != null) {
                                if (current instanceof FocusTargetNode) {
                                    // A target that accepts ends this node's whole search at once,
                                    // while one that refuses lets the search continue with any
                                    // remaining branches.
                                    if (((FocusTargetNode) current).requestFocus(7)) {
                                        found = true;
                                        break loop1;
                                    }
                                } else if ((current.kindSet & 1024) != 0 && current instanceof DelegatingNode) {
                                    ModifierNode delegate = ((DelegatingNode) current).delegate;
                                    int matches = 0;
                                    while (delegate != null) {
                                        if ((delegate.kindSet & 1024) != 0) {
                                            matches++;
                                            if (matches == 1) {
                                                current = delegate;
                                            } else {
                                                if (branches == null) {
                                                    branches = new NodeList(new ModifierNode[16]);
                                                }
                                                if (current != null) {
                                                    branches.add(current);
                                                    current = null;
                                                }
                                                branches.add(delegate);
                                            }
                                        }
                                        delegate = delegate.child;
                                    }
                                    if (matches == 1) {
                                        continue;
                                    }
                                }
                                // Takes the next pending branch, and the inner loop ends once this
                                // yields null.
                                current = NodeTraversal.pop(branches);
                            }
                            break;
                        }
                    }
                }
            }
            return found;
        }
        // Reached only when the requester has no nodes; it warns on standard output and returns
        // false without calling an error reporter.
        System.out.println((Object) "FocusRelatedWarning: \n   FocusRequester is not initialized. Here are some possible fixes:\n\n   1. Remember the FocusRequester: val focusRequester = remember { FocusRequester() }\n   2. Did you forget to add a Modifier.focusRequester() ?\n   3. Are you attempting to request focus during composition? Focus requests should be made in\n   response to some event. Eg Modifier.clickable { focusRequester.requestFocus() }\n");
        return false;
    }
}
