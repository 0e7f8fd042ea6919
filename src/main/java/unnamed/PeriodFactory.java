/*
 * Creates a Period for a Window slice, given its duration in microseconds.
 */
package unnamed;

public interface PeriodFactory {
    Period createPeriod(Window slice, long durationUs);
}
