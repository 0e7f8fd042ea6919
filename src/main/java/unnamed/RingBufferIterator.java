/*
 * Iterates an ArrayRingBuffer from its start index for size elements, taking both values once at
 * construction and wrapping past the end of the backing array.
 */
package unnamed;

public final class RingBufferIterator extends BaseIterator {
    public final ArrayRingBuffer source;
    public int index;
    public int remaining;

    public RingBufferIterator(ArrayRingBuffer arrayRingBuffer) {
        this.source = arrayRingBuffer;
        this.remaining = arrayRingBuffer.size;
        this.index = arrayRingBuffer.startIndex;
    }

    @Override
    public final void advance() {
        int i = this.remaining;
        if (i == 0) {
            this.state = 2;
            return;
        }
        Object[] objArr = this.source.buffer;
        int i2 = this.index;
        this.nextValue = objArr[i2];
        this.state = 1;
        // Wraps with modulo capacity. With capacity 4 and start index 3, reads go to slots 3, 0, 1
        // and so on.
        this.index = (i2 + 1) % this.source.capacity;
        this.remaining = i - 1;
    }
}
