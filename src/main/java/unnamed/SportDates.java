/*
 * The UTC calendar day of an instant as "yyyy-MM-dd" (SportsScheduleMerger.formatEpochDate's form:
 * month and day two digits), which FightEventFactory names a fight card's days by.
 */
package unnamed;

import java.time.LocalDate;

public final class SportDates {
    private SportDates() {
    }

    public static String formatEpochDate(long epochMs) {
        return LocalDate.ofEpochDay(Math.floorDiv(epochMs, 86400000L)).toString();
    }
}
