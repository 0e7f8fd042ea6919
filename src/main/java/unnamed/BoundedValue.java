/*
 * Keeps the low byte of data and last truncated to int, after Dates.requireTrue has been given
 * whether last is non-negative.
 */
package unnamed;

public final class BoundedValue {

    public final byte byteValue;
    public final int intValue;

    public BoundedValue(long last, int data) {
        boolean bool;
        if (last >= 0L) {
            bool = true;
        } else {
            bool = false;
        }
        Dates.requireTrue(bool);
        byteValue = (byte) data;
        intValue = (int) last;
    }
}
