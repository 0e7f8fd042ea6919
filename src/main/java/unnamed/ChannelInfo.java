/*
 * The teams and league an event channel's name carries (the merger's view of ChannelLabel): home,
 * away (empty when the name names no teams) and the league label.
 */
package unnamed;

public final class ChannelInfo {
    public final String homeName;
    public final String awayName;
    public final String label;

    public ChannelInfo(String homeName, String awayName, String label) {
        this.homeName = homeName;
        this.awayName = awayName;
        this.label = label;
    }
}
