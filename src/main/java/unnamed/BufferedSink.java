/*
 * Writable byte channel with chained writes of a byte range, a string or one byte.
 */
package unnamed;

import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends ByteSink2, WritableByteChannel {
    BufferedSink writeRange(int start, byte[] source);

    BufferedSink writeString(String value);

    BufferedSink writeByte(int value);
}
