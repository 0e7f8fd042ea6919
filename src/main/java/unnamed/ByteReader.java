/*
 * Contract for filling a caller's buffer with up to length bytes and returning how many were read;
 * interruption is signalled with InterruptedIOException and failures with StatusCodeException.
 */
package unnamed;

import java.io.InterruptedIOException;

public interface ByteReader {
    /**
     * Reads up to length bytes of data and stores them into buffer, starting at index offset.
     *
     * @param buffer Byte array being written.
     * @param offset Offset to start writing data.
     * @param length Maximum number of bytes to read.
     * @return The number of bytes read.
     */
    int read(byte[] buffer, int offset, int length) throws InterruptedIOException, StatusCodeException;
}
