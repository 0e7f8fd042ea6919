package unnamed;

import java.util.ArrayList;

public final class GroupMover extends xh4 {
    public static final GroupMover DEFAULT = new GroupMover(1, 0, 2);

    public GroupMover(int intParams, int objectParams, int kind) {
        super(intParams, objectParams, kind);
    }

    @Override
    public final void a(gf0 arguments, nj applier, i86 writer, vi5 manager, yh4 context) {
        int offset = arguments.f(0);
        // Moving is refused while writer.n is non-zero, and a negative offset is rejected before
        // anything changes.
        if (writer.n != 0) {
            gn0.a("Cannot move a group while inserting");
        }
        if (offset < 0) {
            gn0.a("Parameter offset is out of bounds");
        }
        // Offset 0 names the current group itself, so nothing is done.
        if (offset != 0) {
            int current = writer.t;
            int parent = writer.v;
            int parentEnd = writer.u;
            int group = current;
            int[] groups;
            // Step over `offset` sibling groups to reach the group being moved
            while (true) {
                groups = writer.b;
                if (offset <= 0) {
                    break;
                }
                group += groups[writer.q(group) * 5 + 3];
                // Passing parentEnd means offset runs beyond the parent's children. Example:
                // current 10 with sibling sizes 3 and 4 and offset 2 takes group through 10, 13
                // and 17.
                if (group > parentEnd) {
                    gn0.a("Parameter offset is out of bounds");
                }
                offset--;
            }
            int moveLength = groups[writer.q(group) * 5 + 3];
            int[] currentGroups = writer.b;
            int destinationSlot = writer.f(writer.q(writer.t), currentGroups);
            int[] moveGroups = writer.b;
            int dataStart = writer.f(writer.q(group), moveGroups);
            int[] endGroups = writer.b;
            // The copy reads the moved records from moveEnd, which is group + moveLength; for
            // example, 17 + 2 = 19.
            int moveEnd = group + moveLength;
            int dataEnd = writer.f(writer.q(moveEnd), endGroups);
            int dataLength = dataEnd - dataStart;
            writer.w(dataLength, Math.max(writer.t - 1, 0));
            writer.v(moveLength);
            int[] updatedGroups = writer.b;
            int moveEndAddress = writer.q(moveEnd) * 5;
            // Copies moveLength records of five ints each, from the address of moveEnd to the
            // address of the current group.
            jk.N(writer.q(current) * 5, moveEndAddress, moveLength * 5 + moveEndAddress, updatedGroups, updatedGroups);
            if (dataLength > 0) {
                Object[] slots = writer.c;
                int sourceSlot = writer.g(dataStart + dataLength);
                System.arraycopy(slots, sourceSlot, slots, destinationSlot, writer.g(dataEnd + dataLength) - sourceSlot);
            }
            int shiftedDataStart = dataStart + dataLength;
            // slotShift is how far the moved slots travelled back; it corrects each moved group's
            // stored slot index.
            int slotShift = shiftedDataStart - destinationSlot;
            int gapStart = writer.k;
            int gapLength = writer.l;
            int capacity = writer.c.length;
            int groupGapStart = writer.m;
            int movedEnd = current + moveLength;
            // Recompute the stored slot index of each moved group
            for (int index = current; index < movedEnd; index++) {
                int address = writer.q(index);
                // i86.h is applied twice: first with the gap values read before the loop (using
                // gap start 0 when the address is past group gap start m), then with the writer's
                // current gap values.
                updatedGroups[address * 5 + 4] = i86.h(i86.h(writer.f(address, updatedGroups) - slotShift, groupGapStart < address ? 0 : gapStart, gapLength, capacity), writer.k, writer.l, writer.c.length);
            }
            // Anchors located in [moveEnd, moveEnd + moveLength) belong to the moved group. They
            // are taken out of the sorted list d, starting at the index g86.b gives for moveEnd.
            int anchorsEnd = moveEnd + moveLength;
            int writerSize = writer.o();
            int anchorIndex = g86.b(writer.d, moveEnd, writerSize);
            ArrayList movedAnchors = new ArrayList<>();
            if (anchorIndex >= 0) {
                while (anchorIndex < writer.d.size()) {
                    e12 anchor = (e12) writer.d.get(anchorIndex);
                    int location = writer.c(anchor);
                    if (location < moveEnd || location >= anchorsEnd) {
                        break;
                    }
                    movedAnchors.add(anchor);
                    writer.d.remove(anchorIndex);
                }
            }
            // Each removed anchor shifts by current - moveEnd (for example, 10 - 19 = -9) and is
            // reinserted at its sorted index. A location at or past writer.g is stored as a
            // negative distance from the writer size; for example, size 50 and location 45 give
            // -5.
            int anchorShift = current - moveEnd;
            int count = movedAnchors.size();
            for (int index = 0; index < count; index++) {
                e12 anchor = (e12) movedAnchors.get(index);
                int newLocation = writer.c(anchor) + anchorShift;
                if (newLocation >= writer.g) {
                    anchor.a = -(writerSize - newLocation);
                } else {
                    anchor.a = newLocation;
                }
                int insertIndex = g86.b(writer.d, newLocation, writerSize);
                writer.d.add(insertIndex, anchor);
            }
            // H drops the old group range, and an error is reported if it returns true.
            if (writer.H(moveEnd, moveLength)) {
                gn0.a("Unexpectedly removed anchors");
            }
            writer.l(parent, writer.u, current);
            if (dataLength > 0) {
                moveEnd--;
                writer.I(shiftedDataStart, dataLength, moveEnd);
            }
            return;
        }
    }
}
