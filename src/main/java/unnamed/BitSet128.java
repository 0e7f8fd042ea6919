/*
 * A set of ints from 0 to 127 stored as two 64-bit words: low holds 0 to 63 and high holds 64 to
 * 127. union builds a new set from the bitwise OR of both words and leaves both inputs unchanged.
 */
package unnamed;

public final class BitSet128 {
    public long low;
    public long high;

    public BitSet128() {
        this.low = 0L;
        this.high = 0L;
    }

    public boolean contains(int n) {
        // Any value outside 0..127, negatives included, reports false. Example: 70 reads bit 6 of
        // high.
        if ((-128 & n) != 0) {
            return false;
        }
        long bits = n < 64 ? this.low : this.high;
        int shift = 63 & n;

        return ((bits >>> shift) & 1L) == 1L;
    }

    public BitSet128 union(BitSet128 other) {
        long low = other.low | this.low;
        long high = other.high | this.high;
        return new BitSet128(low, high);
    }

    public BitSet128(long low, long high) {
        this.low = low;
        this.high = high;
    }

    /**
     * The int parameter is not used; only the two longs are stored.
     */
    public BitSet128(long low, int ignored, long high) {
        this.low = low;
        this.high = high;
    }
}
