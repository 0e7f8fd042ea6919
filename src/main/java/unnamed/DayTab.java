/*
 * One event of the sports week as a day's tile gets it (DisplayComponents.DeviceTile, SportsRowLambda's
 * event card): the event and how many days from today its day is (0 today, 1 tomorrow, else the date).
 */
package unnamed;

public final class DayTab {
    public final PageItem day;
    public final int dayOffset;

    public DayTab(PageItem day, int dayOffset) {
        this.day = day;
        this.dayOffset = dayOffset;
    }
}
