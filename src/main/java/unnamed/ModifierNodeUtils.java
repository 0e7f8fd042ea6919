/*
 * Maps modifier nodes to bit sets of the capabilities they implement, and pushes invalidations to
 * the owning layout node for each bit that applies. nodeKindOf computes a node's bits from its
 * interfaces and caches them per class; aggregateNodeKind ORs in the bits of delegate chains.
 * propagateKindChanges walks a node and its delegates and gives each one its share of the bits.
 * applyNodeKindEffects does the per-bit work: measurement, draw, semantics, parent data, focus,
 * and release or removal callbacks. invalidateNode is the entry point that passes every bit.
 */
package unnamed;

/**
 * Utility class providing helper methods for modifier node lifecycle
 * and node kind flags.
 */
public abstract class ModifierNodeUtils {

    /**
     * Keyed by node class and filled by nodeKindOf, so the chain of instanceof checks runs once
     * per class.
     */
    public static final IntValueMap nodeKindCache;

    static {
        IntValueMap emptyMap = EmptyIntMaps.EMPTY;
        nodeKindCache = new IntValueMap();
    }

    /**
     * A plain node receives newKinds masked by its own kindSet. A DelegateChainNode handles only
     * the bits in its selfKindSet, and each delegate in the chain receives the rest, recursively.
     * Example: newKinds -1 with selfKindSet 6 applies bits 2 and 4 to the node and passes every
     * other bit to the delegates.
     */
    public static final void propagateKindChanges(ModifierNode node, int newKinds, int entryType) {
        int nodeKindBits = node.kindSet;
        if (!(node instanceof DelegateChainNode)) {
            applyNodeKindEffects(node, nodeKindBits & newKinds, entryType);
            return;
        }
        DelegateChainNode aggregateNode = (DelegateChainNode) node;
        int childEntryType = aggregateNode.selfKindSet;
        applyNodeKindEffects(node, newKinds & childEntryType, entryType);
        int remainingBits = newKinds & ~childEntryType;
        ModifierNode child = aggregateNode.firstDelegate;
        while (child != null) {
            propagateKindChanges(child, remainingBits, entryType);
            child = child.child;
        }
    }

    /**
     * invalidateNode passes entryType 0. For CountedNode, entryType 1 increments the layout node's
     * active count and 2 decrements it; 2 also triggers the release and onRemoved callbacks. Each
     * bit is handled on its own, so one call may trigger several effects.
     */
    public static final void applyNodeKindEffects(ModifierNode node, int newKinds, int entryType) {
        // With entryType 0, nothing happens unless the node asks for automatic invalidation.
        if (entryType == 0 && !node.shouldAutoInvalidate()) {
            return;
        }
        // Bit 2 (OffsetResolver) invalidates measurement. With entryType 2, the coordinator
        // returned by coordinatorOf(node, 2) is also released.
        if ((newKinds & 2) != 0 && (node instanceof OffsetResolver)) {
            TokenSplitter.invalidateMeasurement((OffsetResolver) node);
            if (entryType == 2) {
                MediaGuideUtils.coordinatorOf(node, 2).onRelease();
            }
        }
        // Bit 128 (LayoutAware or GlobalPositionListener) and bit 4194304 (PositionListener or
        // GlobalPositionListener) act on the layout node for every entryType except 2.
        if ((newKinds & 128) != 0 && entryType != 2) {
            ComposeKeys coordinator = MediaGuideUtils.layoutNodeOf(node);
            coordinator.invalidateMeasurements();
        }
        if ((newKinds & 4194304) != 0 && entryType != 2) {
            ComposeKeys coordinator = MediaGuideUtils.layoutNodeOf(node);
            coordinator.invalidateOnPositioned(false);
        }
        // Bit 256 (CountedNode) keeps a per-layout-node count: entryType 1 adds one, 2 removes
        // one, and 0 leaves it unchanged. Example: a count of 0 with entryType 1 becomes 1, and
        // the node is queued if no measure or layout is pending and it is not yet scheduled.
        if ((newKinds & 256) != 0 && (node instanceof CountedNode)) {
            ComposeKeys coordinator;
            if (entryType != 1) {
                if (entryType == 2) {
                    coordinator = MediaGuideUtils.layoutNodeOf(node);
                    coordinator.setActiveCount(coordinator.activeCount - 1);
                }
            } else {
                coordinator = MediaGuideUtils.layoutNodeOf(node);
                coordinator.setActiveCount(coordinator.activeCount + 1);
            }
            if (entryType != 2) {
                coordinator = MediaGuideUtils.layoutNodeOf(node);
                if (coordinator.activeCount != 0 && !coordinator.hasPendingMeasure()
                        && !coordinator.hasPendingLayout() && !coordinator.scheduledForMeasure) {
                    View2 view = (View2) NodeOwners.ownerOf(coordinator);
                    EventWrapper eventWrapper = (EventWrapper) view.layoutScheduler.delegate;
                    // Only a positive count queues the node and sets scheduledForMeasure, and that
                    // flag keeps it from being queued twice. A layout pass is requested either way
                    // once the checks above pass.
                    if (coordinator.activeCount > 0) {
                        ((NodeList) eventWrapper.queue).add(coordinator);
                        coordinator.scheduledForMeasure = true;
                    }
                    view.requestLayoutPass(null);
                }
            }
        }
        // Bit 4 (OverlayCallback) invalidates drawing; bit 8 (SemanticsProvider) marks the layout
        // node's semantics as invalidated.
        if ((newKinds & 4) != 0 && (node instanceof OverlayCallback)) {
            BackgroundModifiers.invalidateDraw((OverlayCallback) node);
        }
        if ((newKinds & 8) != 0 && (node instanceof SemanticsProvider)) {
            ComposeKeys coordinator = MediaGuideUtils.layoutNodeOf(node);
            coordinator.semanticsInvalidated = true;
        }
        // Bit 64 (ParentDataNode) marks parent data dirty on the measure delegate, and also on the
        // lookahead delegate when one exists.
        if ((newKinds & 64) != 0 && (node instanceof ParentDataNode)) {
            LayoutDelegate layoutDelegate = MediaGuideUtils.layoutNodeOf((ParentDataNode) node).layoutDelegate;
            layoutDelegate.measureDelegate.parentDataDirty = true;
            LookaheadMeasureState current = layoutDelegate.lookaheadDelegate;
            if (current != null) {
                current.parentDataDirty = true;
            }
        }
        if ((newKinds & 2048) != 0 && (node instanceof FocusPropertiesNode)) {
            FocusPropertiesNode propertiesNode = (FocusPropertiesNode) node;
            // The probe's result is cleared first, so a non-null value afterwards can only come
            // from this node's applyProperties. Only then are focus targets invalidated.
            FocusPropertiesProbe.result = null;
            propertiesNode.applyProperties(FocusPropertiesProbe.INSTANCE);
            if (FocusPropertiesProbe.result != null) {
                // Invalidate every focus target below this node
                ModifierNode start = (ModifierNode) propertiesNode;
                if (!start.node.attached) {
                    StateChecks.fail("visitChildren called on an unattached node");
                }
                // A depth-first walk using an explicit stack with an initial capacity of 16. Bit
                // 0x400 is 1024, the bit nodeKindOf sets for FocusTargetEntry.
                NodeList stack = new NodeList(new ModifierNode[16]);
                ModifierNode root = start.node;
                ModifierNode firstChild = root.child;
                // The walk starts from the next node in start's chain, or, at the end of the
                // chain, from the nodes that addChildren pushes for it.
                if (firstChild == null) {
                    MediaGuideUtils.addChildren(stack, root);
                } else {
                    stack.add(firstChild);
                }
                while (true) {
                    int size = stack.size;
                    if (size == 0) {
                        break;
                    }
                    size--;
                    ModifierNode current = (ModifierNode) stack.removeAt(size);
                    // A chain whose aggregateChildKindSet lacks the focus-target bit is passed
                    // over, and the walk moves on to its children.
                    if ((current.aggregateChildKindSet & 0x400) == 0) {
                        MediaGuideUtils.addChildren(stack, current);
                        continue;
                    }
                    // In a chain that has the bit, the walk follows child links to the first node
                    // carrying it, handles that node, and stops. Nodes beyond it, and their
                    // children, are not visited.
                    for (; current != null; current = current.child) {
                        if ((current.kindSet & 0x400) != 0) {
                            NodeList pending = null;
                            while (current != null) {
                                if (current instanceof FocusTargetEntry) {
                                    FocusTargetEntry target = (FocusTargetEntry) current;
                                    FocusInvalidator invalidator = ((FocusOwnerState) ((View2) MediaGuideUtils.ownerOf(target))
                                            .getFocusOwner()).invalidator;
                                    // Invalidation is scheduled only when add reports the target
                                    // as new, so a target that is already in the set does not
                                    // schedule again.
                                    if (invalidator.focusTargets.add(target)) {
                                        invalidator.scheduleInvalidation();
                                    }
                                } else if ((current.kindSet & 0x400) != 0 && current instanceof DelegateChainNode) {
                                    ModifierNode delegate = ((DelegateChainNode) current).firstDelegate;
                                    int found = 0;
                                    for (; delegate != null; delegate = delegate.child) {
                                        if ((delegate.kindSet & 0x400) != 0) {
                                            if (++found == 1) {
                                                current = delegate;
                                            } else {
                                                if (pending == null) {
                                                    pending = new NodeList(new ModifierNode[16]);
                                                }
                                                if (current != null) {
                                                    pending.add(current);
                                                    current = null;
                                                }
                                                pending.add(delegate);
                                            }
                                        }
                                    }
                                    if (found == 1) {
                                        continue;
                                    }
                                }
                                // The next node comes from pending; the loop ends when popOrNull
                                // gives null.
                                current = MediaGuideUtils.popOrNull(pending);
                            }
                            break;
                        }
                    }
                }
            }
        }
        // Bit 4096 (FocusEventNode) registers the node with the invalidator and schedules only
        // when the node was newly added.
        if ((newKinds & 4096) != 0 && (node instanceof FocusEventNode)) {
            FocusEventNode fvNode = (FocusEventNode) node;
            FocusInvalidator state = ((FocusOwnerState) ((View2) MediaGuideUtils.ownerOf(fvNode)).getFocusOwner()).invalidator;
            boolean attached = state.focusEvents.add(fvNode);
            if (attached) {
                state.scheduleInvalidation();
            }
        }
        // Bit 2097152 (RemovableNode) calls onRemoved, and only for entryType 2.
        if ((newKinds & 2097152) != 0 && (node instanceof RemovableNode)) {
            if (entryType == 2) {
                ((RemovableNode) node).onRemoved();
            }
        }
    }

    /**
     * Calls StateChecks.fail for an unattached node. Otherwise it re-applies effects for every bit
     * (-1) with entryType 0, which applyNodeKindEffects ignores unless shouldAutoInvalidate is
     * true.
     */
    public static final void invalidateNode(ModifierNode target) {
        if (!target.attached) {
            StateChecks.fail("autoInvalidateUpdatedNode called on unattached node");
        }
        propagateKindChanges(target, -1, 0);
    }

    /**
     * Kinds for a modifier element, taken from the interfaces it implements. Bit 1 is always set,
     * so the result is never 0. Example: an element that is both LayoutElement and DrawElement
     * gives 1 | 2 | 4 = 7.
     */
    public static final int calculateNodeKind(Marker2 element) {
        int kindInteresting = 1;
        if (element instanceof LayoutElement) {
            kindInteresting |= 2;
        }
        if (element instanceof DrawElement) {
            kindInteresting |= 4;
        }
        if (element instanceof SemanticsElement) {
            kindInteresting |= 8;
        }
        if (element instanceof PointerInputElement) {
            kindInteresting |= 16;
        }
        if (element instanceof LocalProviderElement) {
            kindInteresting |= 32;
        }
        if (element instanceof ScrollResponder) {
            kindInteresting |= 524288;
        }
        return kindInteresting;
    }

    /**
     * A non-zero kindSet on the node wins; only zero falls through to the class cache and then to
     * the interface checks. Because resolved starts at 1, a computed value is never 0.
     */
    public static final int nodeKindOf(ModifierNode node) {
        Class<?> key;
        int resolved;
        resolved = node.kindSet;
        if (resolved != 0) {
            return resolved;
        }
        key = node.getClass();
        IntValueMap cache = nodeKindCache;
        int cacheIndex = cache.indexOf(key);
        if (cacheIndex >= 0) {
            resolved = cache.values[cacheIndex];
        } else {
            resolved = 1;
            if (node instanceof OffsetResolver) {
                resolved |= 2;
            }
            if (node instanceof OverlayCallback) {
                resolved |= 4;
            }
            if (node instanceof SemanticsProvider) {
                resolved |= 8;
            }
            if (node instanceof PointerInputHandler) {
                resolved |= 16;
            }
            if (node instanceof LocalConsumer) {
                resolved |= 32;
            }
            if (node instanceof ParentDataNode) {
                resolved |= 64;
            }
            // The position checks are exclusive. PositionListener gives 4194304; otherwise
            // GlobalPositionListener gives 4194432, which is 4194304 plus the 128 bit; otherwise
            // LayoutAware gives 128.
            if (node instanceof PositionListener) {
                resolved |= 4194304;
            } else if (node instanceof GlobalPositionListener) {
                resolved |= 4194432;
            } else if (node instanceof LayoutAware) {
                resolved |= 128;
            }
            if (node instanceof CountedNode) {
                resolved |= 256;
            }
            // FocusTargetEntry sets 1024 here and 1048576 further down.
            if (node instanceof FocusTargetEntry) {
                resolved |= 1024;
            }
            if (node instanceof FocusPropertiesNode) {
                resolved |= 2048;
            }
            if (node instanceof FocusEventNode) {
                resolved |= 4096;
            }
            if (node instanceof KeyInputNode) {
                resolved |= 8192;
            }
            if (node instanceof RotaryInputNode) {
                resolved |= 16384;
            }
            if (node instanceof LocalReader) {
                resolved |= 32768;
            }
            if (node instanceof SoftKeyboardNode) {
                resolved |= 131072;
            }
            if (node instanceof TraversalNode) {
                resolved |= 262144;
            }
            if (node instanceof ScrollResponder) {
                resolved |= 524288;
            }
            if (node instanceof FocusTargetEntry) {
                resolved |= 1048576;
            }
            if (node instanceof RemovableNode) {
                resolved |= 2097152;
            }
            if (node instanceof UnplacedAwareNode) {
                resolved |= 8388608;
            }
            cache.put(resolved, key);
        }
        return resolved;
    }

    /**
     * A plain node returns nodeKindOf. A delegate chain ORs its selfKindSet with every delegate's
     * aggregate, recursively. Example: selfKindSet 1 with delegates of kinds 3 and 5 gives 7.
     */
    public static final int aggregateNodeKind(ModifierNode node) {
        int result;
        if (!(node instanceof DelegateChainNode)) {
            return nodeKindOf(node);
        }
        DelegateChainNode aggregateNode = (DelegateChainNode) node;
        result = aggregateNode.selfKindSet;
        for (ModifierNode child = aggregateNode.firstDelegate; child != null; child = child.child) {
            result |= aggregateNodeKind(child);
        }
        return result;
    }

    /**
     * True when bit 128 or bit 4194304 is set. The non-short-circuit OR evaluates both sides,
     * which does not change the result. Example: 4194432 gives true and 6 gives false.
     */
    public static final boolean isLayoutOrDraw(int arg) {
        return (arg & 128) != 0 | (arg & 4194304) != 0;
    }
}
