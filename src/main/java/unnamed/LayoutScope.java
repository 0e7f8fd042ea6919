/*
 * Wraps one layout node as a scope in a tree that is built on demand. Child scopes are found by
 * walking the layout node's attached, active descendants and stopping at each descendant whose
 * node chain carries kind bit 8. A scope whose lookahead flag and config merging flag are both set
 * is a lookahead root: it folds in the configs and children of its non-root descendants, while a
 * config with clearing set hides its subtree. Synthetic scopes made by createChild carry a
 * parentScope, have no real children and answer geometry queries through their parent. Bounds come
 * from the coordinator of the first attached bit-8 node in the modifier chain.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LayoutScope {

    public final ModifierNode headNode;

    public final boolean lookaheadEnabled;

    public final ComposeKeys layoutNode;

    public final CoroutineContextHolder scopeConfig;

    /**
     * Copied from the layout node id; createChild offsets it so that synthetic children get ids
     * far from real ones.
     */
    public final int depth;

    /**
     * Non-null only for synthetic scopes from createChild; hasParentScope branches on it, and
     * getLookaheadParent returns it first.
     */
    public LayoutScope parentScope;

    public LayoutScope(ModifierNode innerNode, boolean logoUri, ComposeKeys node, CoroutineContextHolder config) {
        this.headNode = innerNode;
        this.lookaheadEnabled = logoUri;
        this.layoutNode = node;
        this.scopeConfig = config;
        this.depth = node.id;
    }

    public static List collectChildren(int regex, LayoutScope includeDeactivated) {
        // Bit 1 of the mask makes clearing configs be ignored, but only for scopes with lookahead
        // off; a clear bit 2 adds the synthetic role and label children. For example, regex 2 on
        // any scope gives (false, false): clearing applies and no synthetic children are added.
        boolean x = (regex & 1) != 0 ? !includeDeactivated.lookaheadEnabled : false;
        return includeDeactivated.getChildrenList(x, (regex & 2) == 0);
    }

    public final FloatRect measureOnParent(CursorContext logoUrl) {
        LayoutScope parent = getLookaheadParent();
        // Without a parent there is nothing to measure against, so the result is the empty
        // rectangle.
        if (parent == null) {
            return FloatRect.EMPTY;
        }
        ModifierNode current = parent.layoutNode.nodes.head;
        ModifierNode found = null;
        // Depth-first search over the node chain and its delegates for the first attached node
        search:
        if ((current.aggregateKindMask & 8) != 0) {
            // The outer walk follows child links and ends early once a node's aggregate mask lacks
            // bit 8.
            for (; current != null; current = current.child) {
                if ((current.kindMask & 8) != 0) {
                    ModifierNode node = current;
                    NodeList pending = null;
                    while (node != null) {
                        if (node instanceof dv5) {
                            if (((dv5) node).isAttached()) {
                                found = node;
                                break search;
                            }
                        } else if ((node.kindMask & 8) != 0 && node instanceof DelegateContainerNode) {
                            // Among the delegates with bit 8, the first replaces node directly and
                            // any later ones go onto a pending stack, with the current node pushed
                            // first. With exactly one match, the loop continues without touching
                            // the stack.
                            int count = 0;
                            for (ModifierNode delegate = ((DelegateContainerNode) node).delegate; delegate != null; delegate = delegate.child) {
                                if ((delegate.kindMask & 8) != 0) {
                                    count++;
                                    if (count == 1) {
                                        node = delegate;
                                    } else {
                                        if (pending == null) {
                                            pending = new NodeList(new ModifierNode[16]);
                                        }
                                        if (node != null) {
                                            pending.add(node);
                                            node = null;
                                        }
                                        pending.add(delegate);
                                    }
                                }
                            }
                            if (count == 1) {
                                continue;
                            }
                        }
                        node = MediaGuideUtils.popNode(pending);
                    }
                }
                if ((current.aggregateKindMask & 8) == 0) {
                    break;
                }
            }
        }
        dv5 delegatingNode = (dv5) found;
        CursorContext coordinator = null;
        if (delegatingNode != null) {
            coordinator = MediaGuideUtils.findCoordinator(delegatingNode, 8);
        }
        // When the parent has no attached bit-8 node with a coordinator, the search moves up one
        // level and keeps the same target, so it ends at the first ancestor that can measure or at
        // the empty rectangle.
        return coordinator == null ? parent.measureOnParent(logoUrl) : coordinator.boundsOf(logoUrl, true);
    }

    public final LayoutScope createChild(NodeRole player, ActionCallback3 hctx) {
        // Both flags start false so that the callback alone decides them for the synthetic child.
        CoroutineContextHolder config = new CoroutineContextHolder();
        config.merging = false;
        config.clearing = false;
        hctx.invoke(config);
        ModifierNode fragment = new CallbackNode(hctx);
        // The offsets keep synthetic ids apart from real ones: depth 42 gives 1000000042 for a
        // role child and 2000000042 otherwise.
        int d = this.depth;
        if (player != null) {
            d += 1000000000;
        } else {
            d += 2000000000;
        }

        LayoutScope child = new LayoutScope(fragment, false, new ComposeKeys(d, true), config);
        // Linking the parent turns the child into a leaf: collectChildrenOf returns nothing for
        // it, and getInnerCoordinator resolves through the parent.
        child.parentScope = this;
        return child;
    }

    public final void collectLookaheadNodes(ComposeKeys node, ArrayList result) {
        // The search is depth-first over the layout children in order. Detached or deactivated
        // children are skipped along with their whole subtree, any child with a bit-8 node becomes
        // a scope without further descent, and other children are searched through, so the result
        // holds the nearest such descendants.
        NodeList children = node.children();
        Object[] items = children.items;
        int size = children.size;

        for (int i = 0; i < size; i++) {
            ComposeKeys child = (ComposeKeys) items[i];
            if (!child.isAttached() || child.deactivated) {
                continue;
            }
            if (child.nodes.has(8)) {
                LayoutScope scope = LayoutScopes.create(child, this.lookaheadEnabled);
                result.add(scope);
            } else {
                collectLookaheadNodes(child, result);
            }
        }
    }

    /**
     * The coordinator is chosen in order: the parent's for a synthetic scope, then the first
     * delegate's coordinator, then the layout node's own inner coordinator.
     */
    public final CursorContext getInnerCoordinator() {
        if (hasParentScope()) {
            LayoutScope includeDeactivated = getLookaheadParent();
            return includeDeactivated != null ? includeDeactivated.getInnerCoordinator() : null;
        }
        dv5 delegatingNode = findFirstDelegate();
        if (delegatingNode != null) {
            return MediaGuideUtils.findCoordinator(delegatingNode, 8);
        }
        return this.layoutNode.nodes.innerCoordinator;
    }

    public final void collectDescendants(ArrayList type5, ArrayList encoding) {
        // type5 is scratch shared across the recursion, so only the entries this call appended,
        // from startSize to endSize, are examined.
        int startSize = type5.size();
        boolean interceptors = false;
        collectChildrenOf(type5, interceptors);
        int endSize = type5.size();
        for (int i = startSize; i < endSize; i++) {
            LayoutScope trackIds = (LayoutScope) type5.get(i);
            // Lookahead roots are kept whole. Other children are flattened into their own
            // descendants unless they clear, in which case they and their subtree are dropped.
            if (trackIds.isLookaheadRoot()) {
                encoding.add(trackIds);
            } else if (!trackIds.scopeConfig.clearing) {
                trackIds.collectDescendants(type5, encoding);
            }
        }
    }

    public final dv5 findFirstDelegate() {
        ModifierNode current = this.layoutNode.nodes.head;
        // A non-merging scope takes the first attached bit-8 node. A merging scope prefers the
        // first attached node that merges descendants and otherwise falls back to the first
        // attached one.
        if (!this.scopeConfig.merging) {
            if ((current.aggregateKindMask & 8) != 0) {
                for (; current != null; current = current.child) {
                    if ((current.kindMask & 8) != 0) {
                        ModifierNode node = current;
                        NodeList pending = null;
                        while (node != null) {
                            if (node instanceof dv5) {
                                if (((dv5) node).isAttached()) {
                                    return (dv5) node;
                                }
                            } else if ((node.kindMask & 8) != 0 && node instanceof DelegateContainerNode) {
                                int count = 0;
                                for (ModifierNode delegate = ((DelegateContainerNode) node).delegate; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindMask & 8) != 0) {
                                        count++;
                                        if (count == 1) {
                                            node = delegate;
                                        } else {
                                            if (pending == null) {
                                                pending = new NodeList(new ModifierNode[16]);
                                            }
                                            if (node != null) {
                                                pending.add(node);
                                                node = null;
                                            }
                                            pending.add(delegate);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            node = MediaGuideUtils.popNode(pending);
                        }
                    }
                    if ((current.aggregateKindMask & 8) == 0) {
                        break;
                    }
                }
            }
            return null;
        }
        // This early exit covers the case where no node in the chain carries bit 8.
        if ((current.aggregateKindMask & 8) == 0) {
            return null;
        }
        // When merging, prefer a node that merges its descendants, else the first attached one
        dv5 fallback = null;
        for (; current != null; current = current.child) {
            if ((current.kindMask & 8) != 0) {
                ModifierNode node = current;
                NodeList pending = null;
                while (node != null) {
                    boolean descend;
                    if (node instanceof dv5) {
                        dv5 candidate = (dv5) node;
                        if (candidate.isAttached()) {
                            if (candidate.mergesDescendants()) {
                                return candidate;
                            }
                            if (fallback == null) {
                                fallback = candidate;
                            }
                        }
                        // A bit-8 node ends its branch of the search; only delegate containers are
                        // expanded into their delegates.
                        descend = false;
                    } else {
                        descend = true;
                    }

                    if (descend && (node.kindMask & 8) != 0 && node instanceof DelegateContainerNode) {
                        int count = 0;
                        for (ModifierNode delegate = ((DelegateContainerNode) node).delegate; delegate != null; delegate = delegate.child) {
                            if ((delegate.kindMask & 8) != 0) {
                                count++;
                                if (count == 1) {
                                    node = delegate;
                                } else {
                                    if (pending == null) {
                                        pending = new NodeList(new ModifierNode[16]);
                                    }
                                    if (node != null) {
                                        pending.add(node);
                                        node = null;
                                    }
                                    pending.add(delegate);
                                }
                            }
                        }
                        if (count == 1) {
                            continue;
                        }
                    }
                    node = MediaGuideUtils.popNode(pending);
                }
            }
            if ((current.aggregateKindMask & 8) == 0) {
                break;
            }
        }
        return fallback;
    }

    public final FloatRect getLayoutBounds() {
        CursorContext toolbarVisible = getInnerCoordinator();
        if (toolbarVisible != null) {
            CursorContext attachedCoordinator = null;
            // Bounds are given only when the coordinator's tail node is attached; a detached or
            // missing coordinator yields the empty rectangle.
            if (toolbarVisible.tailNode().attached) {
                attachedCoordinator = toolbarVisible;
            }
            if (attachedCoordinator != null) {
                return AppHelpers.getRootLayoutNode(attachedCoordinator).boundsOf(attachedCoordinator, true);
            }
        }
        return FloatRect.EMPTY;
    }

    public final FloatRect getLayoutBoundsRoot() {
        CursorContext coordinator = getInnerCoordinator();
        if (coordinator != null) {
            CursorContext attachedCoordinator = null;
            if (coordinator.tailNode().attached) {
                attachedCoordinator = coordinator;
            }
            if (attachedCoordinator != null) {
                // This returns the same attached-only bounds as getLayoutBounds, but computed
                // through getBoundsInRoot rather than the root layout node's boundsOf.
                return AppHelpers.getBoundsInRoot(attachedCoordinator, true);
            }
        }
        return FloatRect.EMPTY;
    }

    public final List getChildrenList(boolean backend3, boolean trackAndRegex6) {
        // A true backend3 ignores clearing. Otherwise a clearing scope reports no children at all,
        // and the synthetic extras are skipped too.
        if (!backend3 && this.scopeConfig.clearing) {
            return EmptyList.INSTANCE;
        }
        ArrayList host = new ArrayList();
        // A lookahead root returns its flattened descendants rather than its direct children; host
        // only serves as the scratch list for the walk.
        if (isLookaheadRoot()) {
            ArrayList rowStringMapper = new ArrayList();
            collectDescendants(host, rowStringMapper);
            return rowStringMapper;
        }

        return collectChildrenOf(host, trackAndRegex6);
    }

    public final CoroutineContextHolder copyConfig() {
        // A lookahead root returns a copy of its config with every non-root descendant's config
        // merged in, which leaves the stored config untouched. Any other scope returns the stored
        // instance itself.
        if (isLookaheadRoot()) {
            CoroutineContextHolder player = this.scopeConfig.copy();
            ArrayList hosts = new ArrayList();
            propagateConfig(hosts, player);
            return player;
        }
        return this.scopeConfig;
    }

    public final LayoutScope getLookaheadParent() {
        LayoutScope includeDeactivated = this.parentScope;
        if (includeDeactivated != null) {
            return includeDeactivated;
        }
        ComposeKeys node = this.layoutNode;
        boolean mergingEnabled = this.lookaheadEnabled;
        ComposeKeys lookaheadRoot = null;
        // With lookahead on, the nearest ancestor whose config merges wins. If none exists, the
        // search falls through to the nearest ancestor with a bit-8 node.
        if (mergingEnabled) {
            ComposeKeys ancestor = node.parent();
            while (true) {
                if (ancestor == null) {
                    break;
                }
                CoroutineContextHolder ancestorConfig = ancestor.config();
                boolean merging = false;
                if (ancestorConfig != null) {
                    merging = ancestorConfig.merging;
                }
                if (merging) {
                    lookaheadRoot = ancestor;
                    break;
                }
                ancestor = ancestor.parent();
            }
        }

        if (lookaheadRoot == null) {
            ComposeKeys c = node.parent();
            while (true) {
                if (c == null) {
                    c = null;
                    break;
                }
                if (c.nodes.has(8)) {
                    break;
                }
                c = c.parent();
            }
            lookaheadRoot = c;
        }

        // Reaching the top without a match means this scope is a root, so the result is null.
        if (lookaheadRoot == null) {
            return null;
        }
        return LayoutScopes.create(lookaheadRoot, mergingEnabled);
    }

    public final FloatRect getOffsetLines() {
        dv5 delegatingNode = findFirstDelegate();
        if (delegatingNode == null) {
            // Without a delegate, the layout node's local bounds are used.
            return this.layoutNode.nodes.innerCoordinator.localBounds();
        }
        ModifierNode node = ((ModifierNode) delegatingNode).node;
        ContextKey rowStringMapper = ContextKeys.boundsKey;
        ValueStack values = this.scopeConfig.values;
        Object boundsValue = values.get(rowStringMapper);

        // Only the presence of a bounds value in the config matters here; the value itself is not
        // read.
        boolean hasBoundsValue = boundsValue != null;
        return ParcelUtils.getLayoutInfo(node, hasBoundsValue, true);
    }

    public final boolean hasParentScope() {
        return this.parentScope != null;
    }

    public final boolean isLookaheadRoot() {
        return this.lookaheadEnabled && this.scopeConfig.merging;
    }

    public final void propagateConfig(ArrayList type5, CoroutineContextHolder config) {
        // A clearing scope contributes neither its children nor anything below them.
        if (this.scopeConfig.clearing) {
            return;
        }
        int startSize = type5.size();
        boolean playlist = false;
        collectChildrenOf(type5, playlist);
        int endSize = type5.size();
        for (int i = startSize; i < endSize; i++) {
            LayoutScope trackIds = (LayoutScope) type5.get(i);
            // Lookahead roots keep their own config and are not entered; every other descendant
            // merges into config depth-first, in child order.
            if (!trackIds.isLookaheadRoot()) {
                config.mergeFrom(trackIds.scopeConfig);
                trackIds.propagateConfig(type5, config);
            }
        }
    }

    public final List collectChildrenOf(ArrayList trackingErrorRisk, boolean visible) {
        // Synthetic scopes never have children.
        if (hasParentScope()) {
            return EmptyList.INSTANCE;
        }

        collectLookaheadNodes(this.layoutNode, trackingErrorRisk);

        if (visible) {
            CoroutineContextHolder coroutineContextHolder = this.scopeConfig;

            ValueStack contextualValues = coroutineContextHolder.values;
            ContextKey assignedSubpiece = ContextElements.ROLE;

            Object roleValue = contextualValues.get(assignedSubpiece);
            NodeRole piRepresentation = (NodeRole) roleValue;
            // The role child is appended only for a merging config with a role and at least one
            // real child.
            if (piRepresentation != null && coroutineContextHolder.merging && !trackingErrorRisk.isEmpty()) {
                SelectorLambda c = new SelectorLambda(piRepresentation);
                trackingErrorRisk.add(createChild(piRepresentation, c));
            }

            ContextKey labelsKey = ContextElements.LABELS;

            // Only the first label is used, and its child is inserted at the front. For example,
            // real children [A, B] with role R and labels ["x", "y"] give [label child "x", A, B,
            // role child R].
            if (contextualValues.contains(labelsKey) && !trackingErrorRisk.isEmpty() && coroutineContextHolder.merging) {
                Object labelsValue = contextualValues.get(labelsKey);
                List classIds = (List) labelsValue;
                String offsetLines = classIds != null ? (String) ListUtils.firstOrNull(classIds) : null;
                if (offsetLines != null) {
                    NodeRole noRole = null;
                    DatabaseOperation operation = new DatabaseOperation(offsetLines, (byte) 13);
                    trackingErrorRisk.add(0, createChild(noRole, operation));
                }
            }
        }
        return trackingErrorRisk;
    }
}
