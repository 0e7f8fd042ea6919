/*
 * A clock time as the programme tiles write it ("Next 20:30"): the guide's clock format
 * (TimeFormats.formatClock, 24- or 12-hour as the device is set).
 */
package unnamed;

public final class TimeFormatter {
    private TimeFormatter() {
    }

    public static String format(long timeMs) {
        return TimeFormats.formatClock(timeMs);
    }
}
