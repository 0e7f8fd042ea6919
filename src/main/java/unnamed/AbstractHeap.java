/*
 * Keeps DelayedTask2 items in an array-backed binary min-heap ordered by compareTo, and each task
 * records its own slot in heapIndex and its owner through setHeap. The count is a volatile int
 * accessed through Unsafe at an offset found once. offer appends the item and sifts it up.
 * removeAt moves the last item into the freed slot and sifts it up or down.
 */
package unnamed;

import java.util.Arrays;

public abstract class AbstractHeap {
    public static final long sizeOffset;

    private volatile int _size$volatile;

    /**
     * Null until the first offer; for every slot i, the item at (i - 1) / 2 compares no greater.
     */
    public DelayedTask2[] queue;

    static {
        try {
            sizeOffset = UnsafeAccess.UNSAFE.objectFieldOffset(AbstractHeap.class.getDeclaredField("_size$volatile"));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public final int getSize() {
        return UnsafeAccess.UNSAFE.getIntVolatile(this, sizeOffset);
    }

    /**
     * With i = 5, the item is checked against slot 2, then slot 0; equal items stop the climb.
     */
    public final void siftUp(int i) {
        while (i > 0) {
            DelayedTask2[] queue = this.queue;
            int parentIndex = (i - 1) / 2;
            DelayedTask2 parent = queue[parentIndex];
            DelayedTask2 task = queue[i];
            if (parent.compareTo(task) <= 0) {
                return;
            }
            swap(i, parentIndex);
            i = parentIndex;
        }
    }

    public final void offer(DelayedTask2 task) {
        task.setHeap((LongValueState) this);
        DelayedTask2[] queue = this.queue;
        if (queue == null) {
            // Capacity starts at 4 and doubles when full, so a fifth offer copies 4 slots into an
            // array of 8.
            queue = new DelayedTask2[4];
            this.queue = queue;
        } else if (getSize() >= queue.length) {
            queue = Arrays.copyOf(queue, getSize() * 2);
            this.queue = queue;
        }
        int size = getSize();
        UnsafeAccess.UNSAFE.putIntVolatile(this, AbstractHeap.sizeOffset, size + 1);
        queue[size] = task;
        task.heapIndex = size;
        siftUp(size);
    }

    public final void swap(int i, int i2) {
        DelayedTask2[] queue = this.queue;
        DelayedTask2 second = queue[i2];
        DelayedTask2 first = queue[i];
        queue[i] = second;
        queue[i2] = first;
        second.heapIndex = i;
        first.heapIndex = i2;
    }

    public final DelayedTask2 removeAt(int i) {
        DelayedTask2[] queue = this.queue;
        // The count drops first, so getSize now names the last occupied slot, whose item moves
        // into i.
        UnsafeAccess.UNSAFE.putIntVolatile(this, AbstractHeap.sizeOffset, getSize() - 1);
        if (i < getSize()) {
            swap(i, getSize());
            int parentIndex = (i - 1) / 2;
            // An item that beats its parent can only move up; otherwise it is pushed down.
            if (i > 0 && queue[i].compareTo(queue[parentIndex]) < 0) {
                swap(i, parentIndex);
                siftUp(parentIndex);
            } else {
                while (true) {
                    int child = (i * 2) + 1;
                    if (child >= getSize()) {
                        break;
                    }
                    int right = child + 1;
                    DelayedTask2[] current = this.queue;
                    if (right < getSize()) {
                        DelayedTask2 rightTask = current[right];
                        DelayedTask2 leftTask = current[child];
                        // Picks the smaller child; on a tie the left child is kept.
                        if (rightTask.compareTo(leftTask) < 0) {
                            child = right;
                        }
                    }
                    DelayedTask2 task = current[i];
                    DelayedTask2 childTask = current[child];
                    if (task.compareTo(childTask) <= 0) {
                        break;
                    }
                    swap(i, child);
                    i = child;
                }
            }
        }
        // The removed task now sits in the freed slot. Clearing its heap, setting heapIndex to -1
        // and nulling the slot drop every link to it.
        DelayedTask2 removed = queue[getSize()];
        removed.setHeap((LongValueState) null);
        removed.heapIndex = -1;
        queue[getSize()] = null;
        return removed;
    }

    // Rethrows any throwable without declaring its checked type.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
