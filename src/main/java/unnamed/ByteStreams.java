/*
 * Reads a whole InputStream into one byte array: readAllBytes fills a deque of growing chunks, and
 * concatChunks joins them into an array of exactly the bytes read.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

public abstract class ByteStreams {
    static {
        new ByteStreamsInit();
    }

    /**
     * Expects the chunks, in order, to hold at least len bytes. The first chunk is returned as is
     * when its length equals len; otherwise it is resized to len and topped up from later chunks.
     * For example, chunks of 128 and 512 with len 300 take 172 bytes from the second chunk.
     */
    public static byte[] concatChunks(ArrayDeque deque, int len) {
        if (deque.isEmpty()) {
            return new byte[0];
        }

        byte[] result = (byte[]) deque.remove();
        if (result.length == len) {
            return result;
        }

        int remaining = len - result.length;
        result = Arrays.copyOf(result, len);

        while (remaining > 0) {
            byte[] chunk = (byte[]) deque.remove();
            int copyLen = Math.min(remaining, chunk.length);

            System.arraycopy(chunk, 0, result, len - remaining, copyLen);
            remaining -= copyLen;
        }

        return result;
    }

    public static byte[] readAllBytes(InputStream inputStream) throws IOException {
        inputStream.getClass();

        ArrayDeque chunks = new ArrayDeque(20);
        // highestOneBit(0) is 0, so the first chunk is max(128, 0) = 128 bytes.
        int bufferSize = Math.min(4096 * 2, Math.max(128, Integer.highestOneBit(0) * 2));
        int total = 0;

        while (total < 2147483639) {
            int toRead = Math.min(bufferSize, 2147483639 - total);
            byte[] byteArray = new byte[toRead];

            // The chunk is queued before it is filled, so concatChunks always receives at least
            // one chunk. With len 0, that first chunk is cut down to an empty array.
            chunks.add(byteArray);
            int bytesRead = 0;
            while (bytesRead < toRead) {
                int read = inputStream.read(byteArray, bytesRead, toRead - bytesRead);
                if (read == -1) {
                    return concatChunks(chunks, total);
                }

                bytesRead += read;
                total += read;
            }

            // Chunks grow fourfold below 4096 and twofold from there: 128, 512, 2048, 8192, 16384.
            // The product is computed as a long before it goes to clampToInt.
            bufferSize = BinaryTableEncoder.clampToInt((long) bufferSize * (bufferSize < 4096 ? 4L : 2L));
        }

        // Once total reaches the 2147483639-byte cap, one more read shows whether the stream held
        // more data; if it did, OutOfMemoryError is thrown.
        if (inputStream.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }

        return concatChunks(chunks, 2147483639);
    }
}
