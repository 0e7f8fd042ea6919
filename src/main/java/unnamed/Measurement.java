/*
 * Mutable holder for a double value and a long timestamp.
 */
package unnamed;

public final class Measurement {
    public double value;
    public long timestampNanos;
}
