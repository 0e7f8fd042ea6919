/*
 * Wraps a long that packs two 32-bit ints. Equality and hashing use the raw long. toString prints
 * the high half, then " x ", then the low half.
 */
package unnamed;

public final class PackedSize {
    // Upper 32 bits hold the first dimension, lower 32 bits the second.
    public final long value;

    public PackedSize(long value) {
        this.value = value;
    }

    public static final boolean areEqual(long first, long second) {
        return first == second;
    }

    public static String toString(long j) {
        // For example, (10L << 32) | 20 prints as "10 x 20". Each half goes through an int cast,
        // so it prints as a signed int.
        return ((int) (j >> 32)) + " x " + ((int) (j & 4294967295L));
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof PackedSize) && this.value == ((PackedSize) obj).value;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return toString(this.value);
    }
}
