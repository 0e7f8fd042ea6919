/*
 * Byte string view over a slice of a shared array, checked once against the array's length at
 * construction. Reads, substrings, copies, writes and hashing all shift indexes by offset.
 * Substrings reuse the same array rather than copying bytes.
 */
package unnamed;

import java.io.IOException;

public final class BoundedByteString extends AbstractSnapshot {
    public final byte[] bytes;
    public final int offset;
    public final int length;

    public BoundedByteString(byte[] bytes, int offset, int len) {
        super();
        ByteString.checkRange(offset, offset + len, bytes.length);
        this.bytes = bytes;
        this.offset = offset;
        this.length = len;
    }

    @Override
    public final byte byteAt(int index) {
        // Only the array's own bounds are checked here; an index past length but inside the array
        // returns a neighbouring byte.
        return this.bytes[this.offset + index];
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final AbstractSnapshot substring(int start, int end) {
        int len = ByteString.checkRange(start, end, this.length);
        if (len == 0) {
            // An empty range always returns the shared EMPTY instance.
            return ByteString.EMPTY;
        }
        // For example, with offset 4, substring(2, 5) gives offset 6 and length 3 over the same
        // array.
        return new BoundedByteString(this.bytes, this.offset + start, len);
    }

    @Override
    public final void copyTo(int count, byte[] dest) {
        System.arraycopy(this.bytes, this.offset, dest, 0, count);
    }

    @Override
    public final void writeTo(ByteOutput buf) throws IOException {
        buf.writeRaw(this.bytes, this.offset, this.length);
    }

    @Override
    public final boolean equalsOther(ByteString other) {
        boolean isFlat = other instanceof FlatByteString;
        boolean isBounded = other instanceof BoundedByteString;
        // Flat and bounded strings are compared directly over their backing arrays; any other type
        // is asked to compare itself against this one.
        if (isFlat || isBounded) {
            int otherLen = other.size();
            int len = this.length;
            if (len > otherLen) {
                throw new IllegalArgumentException("Length too large: " + len + len);
            }
            if (len > other.size()) {
                throw new IllegalArgumentException("Ran off end of other: 0, " + len + ", " + other.size());
            }
            int start = this.offset;
            if (isFlat) {
                return ByteString.equalsRange(start, 0, len, this.bytes, ((FlatByteString) other).bytes);
            }
            if (isBounded) {
                BoundedByteString bounded = (BoundedByteString) other;
                return ByteString.equalsRange(start, bounded.offset, len, this.bytes, bounded.bytes);
            }
            return other.substring(0, len).equals(substring(start, start + len));
        }
        return other.equalsOther(this);
    }

    @Override
    public final int partialHash(int hash, int length) {
        byte[] data = this.bytes;
        int off = this.offset;
        // The hash covers length bytes of the shared array starting at this string's offset.
        return HashUtils.hashBytes(hash, off, length, data);
    }
}
