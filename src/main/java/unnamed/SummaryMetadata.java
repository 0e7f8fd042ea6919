/*
 * The three values that follow the track ids in an ItemSummary's key: primary, secondary and
 * tertiary, in that order.
 */
package unnamed;

public final class SummaryMetadata {
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public SummaryMetadata(Object primary, Object secondary, Object tertiary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }
}
