/*
 * Whether times are shown on a 24-hour clock. MainActivity re-reads the system setting on every
 * start; the time formatting (AppUtils2.getDateFormats/formatTimeRange) reads it, once that dump is in
 * the build.
 */
package unnamed;

public final class ClockStyle {
    public static volatile boolean use24Hour = true;
}
