/*
 * Decodes chars from a ByteSource through a CharsetDecoder that replaces malformed and unmappable
 * input, using a byte array borrowed from the shared BufferPool. The ByteBuffer is kept in read
 * mode between calls and refilled only when decoding underflows. Requests of two or more chars
 * decode straight into the caller's array. A one-char request decodes two chars and parks the
 * second in pendingChar for the next call.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;

public final class StreamCharReader {
    public final ByteSource source;
    public final CharsetDecoder decoder;
    public final ByteBuffer byteBuffer;
    public char pendingChar;
    public boolean hasPendingChar;

    public StreamCharReader(ByteSource source, Charset charset) {
        if (charset == null) {
            throw null;
        }
        this.source = source;
        this.decoder = charset.newDecoder()
                .onMalformedInput(CodingErrorAction.REPLACE)
                .onUnmappableCharacter(CodingErrorAction.REPLACE);
        // Takes the last array from BufferPool.INSTANCE's deque while holding the pool's monitor,
        // and allocates 8196 bytes when the deque is empty.
        byte[] buffer;
        BufferPool bufferPool = BufferPool.INSTANCE;
        synchronized (bufferPool) {
            ByteArrayDeque byteArrayDeque = bufferPool.buffers;
            buffer = byteArrayDeque.isEmpty()
                    ? null
                    : (byte[]) byteArrayDeque.removeLast();
            if (buffer == null) {
                buffer = new byte[8196];
            }
        }
        this.byteBuffer = ByteBuffer.wrap(buffer);
        // wrap leaves the limit at capacity, and flip sets it to 0, so the buffer starts with no
        // readable bytes and the first decode underflows into a fill.
        this.byteBuffer.flip();
    }

    public int read(char[] c, int off, int len) {
        int read = 0;
        if (len == 0) {
            return 0;
        }
        // Out-of-range arguments are reported through IllegalStateReporter with the array length
        // appended. If that returns, read yields 0.
        if (off < 0 || off >= c.length || len < 0 || off + len > c.length) {
            StringBuilder builder = TextBuilders.start("Unexpected arguments: ", off, ", ", len, ", ");
            IllegalStateReporter.reportAppending(c.length, builder);
            return 0;
        }
        // A char held back by an earlier one-char request is delivered first and counted in read.
        if (this.hasPendingChar) {
            read = 1;
            c[off] = this.pendingChar;
            off++;
            len--;
            this.hasPendingChar = false;
            if (len == 0) {
                return 1;
            }
        }
        // A single-slot request decodes up to two chars through the multi-char path. For example,
        // with len 1 and two chars available, tmp[0] is returned and tmp[1] waits in pendingChar.
        if (len == 1) {
            int codeUnit;
            if (this.hasPendingChar) {
                this.hasPendingChar = false;
                codeUnit = this.pendingChar;
            } else {
                char[] tmp = new char[2];
                int numChars = read(tmp, 0, 2);
                if (numChars == -1) {
                    codeUnit = -1;
                } else if (numChars == 1) {
                    codeUnit = tmp[0];
                } else if (numChars == 2) {
                    this.pendingChar = tmp[1];
                    this.hasPendingChar = true;
                    codeUnit = tmp[0];
                } else {
                    StateReporter.reportUnexpected("Unreachable state: ", numChars);
                    return 0;
                }
            }
            if (codeUnit == -1) {
                return read != 0 ? read : -1;
            }
            c[off] = (char) codeUnit;
            return read + 1;
        }
        // A nonzero off leaves the wrapped buffer at position off, and slice rebases it to 0 so
        // position() counts only the chars decoded in this call. For example, off 3 and len 5 give
        // a five-char view at position 0.
        CharBuffer charBuffer = CharBuffer.wrap(c, off, len);
        if (charBuffer.position() != 0) {
            charBuffer = charBuffer.slice();
        }
        boolean endOfInput = false;
        while (true) {
            CoderResult coderResult = this.decoder.decode(this.byteBuffer, charBuffer, endOfInput);
            if (coderResult.isUnderflow()) {
                if (endOfInput || !charBuffer.hasRemaining()) {
                    break;
                }
                // compact moves the unread bytes to the front and switches to write mode, and the
                // source writes after them into the backing array. flip in finally restores read
                // mode even if the source throws.
                byteBuffer.compact();
                int bytesRead;
                try {
                    int remainingCapacity = byteBuffer.remaining();
                    bytesRead = source.read(this.byteBuffer.array(),
                            this.byteBuffer.arrayOffset() + this.byteBuffer.position(), remainingCapacity);
                    if (bytesRead >= 0) {
                        this.byteBuffer.position(byteBuffer.position() + bytesRead);
                    }
                } finally {
                    this.byteBuffer.flip();
                }
                // When the source ends with bytes still buffered, the decoder is reset and
                // endOfInput is set, so the next decode pass is told that no more bytes will come.
                if (bytesRead < 0) {
                    // Nothing decoded and nothing left to decode: stop without a final decode pass.
                    if (charBuffer.position() == 0 && !this.byteBuffer.hasRemaining()) {
                        endOfInput = true;
                        break;
                    }
                    this.decoder.reset();
                    endOfInput = true;
                }
            } else if (coderResult.isOverflow()) {
                break;
            } else {
                try {
                    coderResult.throwException();
                } catch (CharacterCodingException e) {
                    throw rethrow(e);
                }
            }
        }
        if (endOfInput) {
            this.decoder.reset();
        }
        // Returns the number of chars delivered, or -1 when nothing was delivered at all.
        return charBuffer.position() != 0 ? read + charBuffer.position() : (read != 0 ? read : -1);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
