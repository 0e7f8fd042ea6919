/*
 * An event channel no event of the merge claimed (the merger's ChannelRow; the build's ChannelRow is
 * the guide's row): its source, key, teams and league label, listed beside the schedule.
 */
package unnamed;

public final class EventChannelRow {
    public final String sourceId;
    public final String remoteKey;
    public final String homeName;
    public final String awayName;
    public final String label;

    public EventChannelRow(String sourceId, String remoteKey, String homeName, String awayName, String label) {
        this.sourceId = sourceId;
        this.remoteKey = remoteKey;
        this.homeName = homeName;
        this.awayName = awayName;
        this.label = label;
    }
}
