/*
 * Pool of PoolSlot objects that grows on demand and counts how many slots are in use. acquire and
 * release change the array, the in-use count and the search index under the instance lock. They
 * report each change to an optional BufferFlow outside the lock. getBufferFlow creates that flow
 * lazily, seeded with the current count, so later acquires and releases add +1 and -1 to it.
 */
package unnamed;

import java.util.Arrays;

public abstract class SlotPool {
    public BufferFlow bufferFlow;
    public int inUse;
    public int nextIndex;
    public PoolSlot[] pool;

    public final PoolSlot acquire() {
        BufferFlow bufferFlow;
        PoolSlot createSlot;
        synchronized (this) {
            PoolSlot[] poolSlotArr = this.pool;
            // The array starts at the size createSlotArray returns (2 by default) and doubles once
            // every slot is in use, for example 2, then 4, then 8.
            if (poolSlotArr == null) {
                poolSlotArr = createSlotArray();
                this.pool = poolSlotArr;
            } else if (this.inUse >= poolSlotArr.length) {
                Object[] copyOf = Arrays.copyOf(poolSlotArr, poolSlotArr.length * 2);
                this.pool = (PoolSlot[]) copyOf;
                poolSlotArr = (PoolSlot[]) copyOf;
            }
            // The search starts at nextIndex and wraps around, creating missing slots lazily,
            // until a slot's allocate accepts this pool. nextIndex then points just past the slot
            // that was taken.
            int i = this.nextIndex;
            while (true) {
                createSlot = poolSlotArr[i];
                if (createSlot == null) {
                    createSlot = createSlot();
                    poolSlotArr[i] = createSlot;
                }
                i++;
                if (i >= poolSlotArr.length) {
                    i = 0;
                }
                if (createSlot.allocate(this)) {
                    break;
                }
            }
            this.nextIndex = i;
            this.inUse++;
            bufferFlow = this.bufferFlow;
        }
        if (bufferFlow != null) {
            bufferFlow.add(1);
        }
        return createSlot;
    }

    public PoolSlot createSlot() {
        PoolSlotImpl slot = new PoolSlotImpl();
        slot.index = -1L;
        return slot;
    }

    public PoolSlot[] createSlotArray() {
        return new PoolSlotImpl[2];
    }

    public final void release(PoolSlot slot) {
        Continuation[] continuationArr;
        BufferFlow bufferFlow;
        int i;
        synchronized (this) {
            // When the last slot is freed, the next search starts again from index 0.
            int remaining = --this.inUse;
            bufferFlow = this.bufferFlow;
            i = 0;
            if (remaining == 0) {
                this.nextIndex = 0;
            }
            // free returns the continuations to wake. They are resumed outside the lock, and null
            // entries are skipped.
            continuationArr = slot.free(this);
        }
        int length = continuationArr.length;
        for (; i < length; i++) {
            Continuation continuation = continuationArr[i];
            if (continuation != null) {
                continuation.resume(Unit.INSTANCE);
            }
        }
        if (bufferFlow != null) {
            bufferFlow.add(-1);
        }
    }

    public final BufferFlow getBufferFlow() {
        BufferFlow bufferFlow;
        synchronized (this) {
            bufferFlow = this.bufferFlow;
            if (bufferFlow == null) {
                int count = this.inUse;
                OverflowPolicy policy = OverflowPolicy.DROP_OLDEST;
                bufferFlow = new BufferFlow(1, Integer.MAX_VALUE, policy);
                bufferFlow.emit(count);
                this.bufferFlow = bufferFlow;
            }
        }
        return bufferFlow;
    }
}
