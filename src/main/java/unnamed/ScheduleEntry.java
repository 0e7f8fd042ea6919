/*
 * One station input joined with its channel, as StationQueries reads it: the input's source and
 * remote key, the channel's sort and id, the input's core name, timeshift, country and quality, the
 * channel name, its live category title, the guide link (five epg_match fields joined with char 31)
 * and the guide channel's names; the last three are null when the join finds nothing.
 */
package unnamed;

public final class ScheduleEntry {
    public final String sourceId;
    public final String remoteKey;
    public final int sort;
    public final long channelId;
    public final String core;
    public final int timeshift;
    public final String country;
    public final int quality;
    public final String name;
    public final String groupTitle;
    public final String link;
    public final String guideNames;

    public ScheduleEntry(String sourceId, String remoteKey, int sort, long channelId, String core, int timeshift, String country, int quality, String name, String groupTitle, String link, String guideNames) {
        this.sourceId = sourceId;
        this.remoteKey = remoteKey;
        this.sort = sort;
        this.channelId = channelId;
        this.core = core;
        this.timeshift = timeshift;
        this.country = country;
        this.quality = quality;
        this.name = name;
        this.groupTitle = groupTitle;
        this.link = link;
        this.guideNames = guideNames;
    }
}
