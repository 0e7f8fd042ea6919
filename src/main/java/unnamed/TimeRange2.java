/*
 * Immutable holder for a label with start and end long values; it defines no equality, hashing or
 * text form of its own.
 */
package unnamed;

public final class TimeRange2 {
    public final String label;
    public final long startMillis;
    public final long endMillis;

    public TimeRange2(long startMillis, long endMillis, String label) {
        this.label = label;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }
}
