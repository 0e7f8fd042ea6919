/*
 * A node in a circular doubly linked list of 8192-byte buffers, where the bytes from pos up to
 * limit are readable. Segments that share one data array are marked shared, and only an owner
 * segment may be written to. writeTo moves bytes from this segment into a sink and compacts the
 * sink when its end lacks room, while pop and push unlink and link nodes in the ring.
 */
package unnamed;

public final class Segment2 {
    public final byte[] data;
    public int limit;
    public final boolean owner;
    public int pos;
    public Segment2 next;
    public Segment2 prev;
    public boolean shared;

    /**
     * A new segment owns a fresh 8192-byte array and starts empty, with pos and limit both 0.
     */
    public Segment2() {
        this.data = new byte[8192];
        this.owner = true;
        this.shared = false;
    }

    /**
     * Returns the following segment, or null when next points back to this one, meaning it was the
     * only node. Its own links are cleared afterwards, so prev and next must both be set on entry.
     */
    public final Segment2 pop() {
        Segment2 segment2 = this.next;
        Segment2 segment22 = null;
        if (segment2 != this) {
            segment22 = segment2;
        }
        Segment2 segment23 = this.prev;
        segment23.getClass();
        segment23.next = this.next;
        Segment2 segment24 = this.next;
        segment24.getClass();
        segment24.prev = this.prev;
        this.next = null;
        this.prev = null;
        return segment22;
    }

    /**
     * Inserts the segment directly after this one. this.next must be set, so this node must
     * already be in a ring; a lone node links to itself.
     */
    public final void push(Segment2 segment) {
        segment.getClass();
        segment.prev = this;
        segment.next = this.next;
        Segment2 segment2 = this.next;
        segment2.getClass();
        segment2.prev = segment;
        this.next = segment;
    }

    /**
     * Marks this segment as shared and returns a non-owner view over the same array and current
     * range. From then on, writes into this segment that would need compaction fail.
     */
    public final Segment2 sharedCopy() {
        this.shared = true;
        return new Segment2(this.data, this.pos, this.limit, true, false);
    }

    /**
     * Copies i bytes starting at this.pos to the sink's limit and advances both ends. This segment
     * must hold at least i readable bytes.
     */
    public final void writeTo(Segment2 sink, int i) {
        sink.getClass();
        byte[] bArr = sink.data;
        if (sink.owner) {
            int i2 = sink.limit;
            // Example: with sink pos 3000, limit 8000 and i 1000, the end would reach 9000. The
            // 5000 unread bytes plus 1000 still fit, so they move to 0..5000 and the append ends
            // at 6000.
            if (i2 + i > 8192) {
                // Compacting would move bytes that another segment sharing the array still reads,
                // so a shared sink fails instead.
                if (sink.shared) {
                    IllegalStateThrower.fail();
                    return;
                }
                int i3 = sink.pos;
                if ((i2 + i) - i3 > 8192) {
                    IllegalStateThrower.fail();
                    return;
                }
                // Move the unread bytes to the start of the sink before appending.
                CollectionUtils.copyRangeToStart(i3, i2, 2, bArr, bArr);
                sink.limit -= sink.pos;
                sink.pos = 0;
            }
            CollectionUtils.copyRange(sink.limit, this.pos, this.pos + i, this.data, bArr);
            sink.limit += i;
            this.pos += i;
            return;
        }
        // A sink that is not the owner of its array is reported rather than written.
        IllegalStateReporter.report("only owner can write");
    }

    public Segment2(byte[] data, int i, int i2, boolean z, boolean z2) {
        data.getClass();
        this.data = data;
        this.pos = i;
        this.limit = i2;
        this.shared = z;
        this.owner = z2;
    }
}
