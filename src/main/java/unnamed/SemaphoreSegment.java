/*
 * One segment in a linked chain of slot arrays, each holding SEGMENT_SIZE atomic slots. Clearing a
 * slot writes the CANCELLED_STATE marker into it and then notifies the base class through
 * onSlotCleaned. The context argument is not used by this clearing.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends LinkedSegment {
    public final AtomicReferenceArray slots = new AtomicReferenceArray(SemaphoreConstants.SEGMENT_SIZE);

    public SemaphoreSegment(long j, SemaphoreSegment semaphoreSegment, int i) {
        super(j, semaphoreSegment, i);
    }

    @Override
    public final int getSegmentSize() {
        return SemaphoreConstants.SEGMENT_SIZE;
    }

    @Override
    public final void clearSlot(int index, CallerContext context) {
        SlotMarker cancelledState = SemaphoreConstants.CANCELLED_STATE;
        // The marker is stored before onSlotCleaned runs, so the slot already reads as cancelled
        // when that hook fires.
        this.slots.set(index, cancelledState);
        onSlotCleaned();
    }

    @Override
    public final String toString() {
        // Shows the segment id with the identity-based hash code, since this class defines no
        // hashCode of its own.
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + hashCode() + "]";
    }
}
