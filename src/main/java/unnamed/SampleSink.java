/*
 * Consumer of media sample data: a format is set, bytes arrive from packet buffers or byte
 * readers, and each sample is committed with timestamp, flags, size, offset and key.
 */
package unnamed;

public interface SampleSink {
    default void onTimestamp(long value) {
    }

    void appendData(PacketBuffer buffer, int length, int offset);

    default void appendBuffer(int length, PacketBuffer buffer) {
        // Copies from the start of the buffer, at offset 0.
        appendData(buffer, length, 0);
    }

    default int pullSample(ByteReader reader, int length, boolean allowEnd) {
        // Forwards unchanged to readInput.
        return readInput(reader, length, allowEnd);
    }

    int readInput(ByteReader reader, int length, boolean allowEnd);

    void commitSample(long timestamp, int flags, int size, int offset, CacheKey key);

    void setFormat(MediaSample sample);
}
