/*
 * Advances the gap buffer's cursor to an anchored target group. It stores in a CountHolder the
 * count accumulated since the nearest enclosing node. First it finds that enclosing node and
 * counts what lies between it and the current group. It then keeps counting while walking to the
 * target, restarting at zero whenever it moves into a node. The target must lie ahead of the
 * cursor and be reached exactly.
 */
package unnamed;

public final class SegmentCounter extends SlotOperation {
    public static final SegmentCounter DEFAULT = new SegmentCounter(0, 2, 1);

    @Override
    public final void execute(Reader2 reader2, NodeApplier applier, GapBuffer gapBuffer, RememberSink remember, OperationContext context) {
        CountHolder countHolder = (CountHolder) reader2.argument(0);
        int target = gapBuffer.anchorIndex((Anchor) reader2.argument(1));
        // The target must lie strictly after the current group.
        if (gapBuffer.currentGroup >= target) {
            Checks.fail("Check failed");
        }
        ListFactory.advanceUntil(gapBuffer, applier, target);
        int current = gapBuffer.currentGroup;
        // Walk up to the nearest enclosing node group
        int start = gapBuffer.parent;
        while (start >= 0 && !gapBuffer.isNode(start)) {
            start = gapBuffer.parentOf(start, gapBuffer.groups);
        }
        int index = start + 1;
        int count = 0;
        // Groups that enclose the current one are stepped into one index at a time. Any other
        // group adds 1 if it is a node, or else the low 26 bits of its second slot, and is then
        // skipped whole.
        while (index < current) {
            if (gapBuffer.inGroup(current, index)) {
                if (gapBuffer.isNode(index)) {
                    count = 0;
                }
                index++;
                continue;
            }
            count += gapBuffer.isNode(index) ? 1 : gapBuffer.groups[gapBuffer.address(index) * 5 + 1] & 0x3ffffff;
            index += gapBuffer.groupSize(index);
        }
        int group;
        while (true) {
            group = gapBuffer.currentGroup;
            if (group >= target) {
                break;
            }
            if (gapBuffer.inGroup(target, group)) {
                int currentGroup = gapBuffer.currentGroup;
                // When the entered group has the 0x40000000 flag set, the applier moves down into
                // its node and the count restarts at 0.
                if (currentGroup < gapBuffer.currentGroupEnd
                        && (gapBuffer.groups[gapBuffer.address(currentGroup) * 5 + 1] & 0x40000000) != 0) {
                    applier.moveDown(gapBuffer.node(gapBuffer.currentGroup));
                    count = 0;
                }
                gapBuffer.enterGroup();
                continue;
            }
            // A group not containing the target is skipped, and whatever skipGroup returns is
            // added to the count.
            count += gapBuffer.skipGroup();
        }
        if (group != target) {
            Checks.fail("Check failed");
        }
        countHolder.count = count;
    }

    public SegmentCounter(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
