/*
 * Declares a readable byte source backed by an in-memory buffer, offering lookahead, searching,
 * selection among options and typed reads on top of the ReadableByteChannel contract.
 */
package unnamed;

import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferSource extends ReadSource, ReadableByteChannel {
    Buffer2 buffer();

    boolean exhausted();

    long indexOfByte(byte b);

    long indexOfByteString(n20 byteString);

    InputStream inputStream();

    ByteSource2 peek();

    byte readByte();

    n20 readByteString(long j);

    int readInt();

    String readString(Charset charset);

    boolean request(long j);

    boolean rangeEquals(long j, n20 byteString);

    n20 readAllByteString();

    int select(SelectOptions options);

    long selectTrie(f00 sink);

    void skip(long j);
}
