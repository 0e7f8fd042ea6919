/*
 * Contract for an indexed buffer store: callers can seek, resize, copy and swap regions, compare
 * or search entries, move bytes in and out through ByteBuffer, and take a snapshot or duplicate of
 * it.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface BufferCodec {
    void flush();

    Object getCursor();

    boolean isEmpty();

    void reset();

    Object snapshot();

    Object duplicate();

    int compareAt(int i, int i2);

    void copyRegion(int i, int i2, int i3, int i4, int i5);

    int findIndex(int i, int i2, int i3);

    void readBuffer(int i, ByteBuffer byteBuffer);

    void removeAt(int i);

    void resize(int i);

    void seek(int i);

    void setFlag(int i, int i2);

    void swapEntries(int i, int i2);

    int capacity();

    void writeBuffer(int i, ByteBuffer byteBuffer);

    void writeRange(long j, int i, long j2);
}
