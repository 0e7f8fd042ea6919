/*
 * A channel's guide link as the station rows carry it (StationQueries case 26 joins five epg_match
 * fields with char 31): the guide (sourceId), the guide channel (channelId), the offset in minutes,
 * the match's origin and status. Its display name, "guide:channel@offset", is the name the channel
 * grouping merges linked channels by (StationRow.links), so feeds of one guide channel at one
 * offset group together and a +1 feed does not join its base.
 */
package unnamed;

public final class GuideChannelLink {
    public final String sourceId;
    public final String channelId;
    public final int offsetMin;
    public final String origin;
    public final String status;

    public GuideChannelLink(String sourceId, String channelId, int offsetMin, String origin, String status) {
        this.sourceId = sourceId;
        this.channelId = channelId;
        this.offsetMin = offsetMin;
        this.origin = origin;
        this.status = status;
    }

    public String displayName() {
        return sourceId + ":" + channelId + "@" + offsetMin;
    }
}
