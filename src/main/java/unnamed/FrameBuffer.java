/*
 * Keeps a growable queue of Operation objects, along with running totals of the int and object
 * slots those operations claim, and later plays the queue back in order. push appends one
 * operation and first grows the nodes, lengths and values arrays so each has room for it. run
 * walks the queue with an OperationCursor, moving the cursor's int and object offsets past each
 * operation once it has run. After a run that finishes without throwing, clear resets the totals
 * so the buffer can be filled again.
 */
package unnamed;

import java.util.Arrays;

public final class FrameBuffer extends SettingsScreens {
    public Operation[] nodes;
    public int[] lengths;
    public int size;
    /**
     * Sum of ints over every queued operation; lengths is always grown to hold at least this many
     * slots.
     */
    public int totalLength;
    public Object[] values;
    /**
     * Sum of objects over every queued operation; only values[0..valueCount) is ever cleared.
     */
    public int valueCount;

    public FrameBuffer() {
        nodes = new Operation[16];
        lengths = new int[16];
        values = new Object[16];
    }

    // Each array grows by its current length, but by no more than 1024 slots at a time.
    public final void push(Operation node) {
        int i = size;
        Operation[] nodesOld = nodes;
        if (i == nodesOld.length) {
            Operation[] nodesNew = new Operation[(i > 1024 ? 1024 : i) + i];
            System.arraycopy(nodesOld, 0, nodesNew, 0, i);
            nodes = nodesNew;
        }
        int length = totalLength + node.ints;
        int[] lengthsOld = lengths;
        int prev = lengthsOld.length;
        if (length > prev) {
            int newSize = (prev > 1024 ? 1024 : prev) + prev;
            // If capped growth still falls short, the array is sized exactly to the need; e.g. 16
            // slots with totalLength 10 and an operation needing 40 gives max(32, 50) = 50.
            int[] lengthsNew = new int[newSize >= length ? newSize : length];
            CollectionUtilsIndexOfFirst.copyInto(0, 0, prev, lengthsOld, lengthsNew);
            lengths = lengthsNew;
        }
        int length2 = valueCount + node.objects;
        Object[] valuesOld = values;
        int lenV = valuesOld.length;
        if (length2 > lenV) {
            int newSize = (lenV > 1024 ? 1024 : lenV) + lenV;
            Object[] valuesNew = new Object[newSize >= length2 ? newSize : length2];
            System.arraycopy(valuesOld, 0, valuesNew, 0, lenV);
            values = valuesNew;
        }
        nodes[size++] = node;
        totalLength += node.ints;
        valueCount += node.objects;
    }

    public final void clear() {
        size = 0;
        totalLength = 0;
        // Nulls only the used object slots, dropping references to the stored objects, while the
        // int slots are simply reused after the counters reset.
        Arrays.fill(values, 0, valueCount, null);
        valueCount = 0;
    }

    public final void run(NodeApplier applier, GapBuffer slots, RememberTracker rememberTracker, ErrorContext errorContext) {
        if (size != 0) {
            OperationCursor it = new OperationCursor(this);
            FrameBuffer owner = (FrameBuffer) it.operations;
            while (true) {
                Operation segment = owner.nodes[it.index];
                // The location is taken before execution so it is still available to decorate any
                // throwable the operation raises.
                SourceLocation location = segment.describe(it);
                try {
                    segment.execute(it, applier, slots, rememberTracker, errorContext);
                } catch (Throwable completePacket) {
                    // With an error context, the failure gets a trace built from the location and
                    // slots attached and is then rethrown with its own type.
                    if (errorContext != null) {
                        ErrorTraces.attachTrace(completePacket, new Thunk(location, slots, errorContext, (byte) 15));
                    }
                    throw completePacket;
                }
                // The index is re-read after execution, so the stop check also covers an operation
                // that moved the cursor itself.
                int index = it.index;
                if (index >= owner.size) {
                    break;
                }
                Operation segment2 = owner.nodes[index];
                // Offsets advance by this operation's int and object counts, so the next operation
                // starts where this one's slots end.
                it.intOffset += segment2.ints;
                it.objectOffset += segment2.objects;
                index++;
                it.index = index;
                if (index >= owner.size) {
                    break;
                }
            }
        }
        // Reached after an empty queue or a complete run, but skipped when an operation throws, so
        // a failed run leaves the queue in place.
        clear();
    }

    public final boolean isEmpty() {
        return size == 0;
    }
}
