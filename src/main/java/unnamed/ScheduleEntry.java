/*
 * One station input joined with its channel, as StationQueries reads it: the input's source and
 * remote key, the channel's sort and id, the input's core name, timeshift, country and quality, the
 * channel name, its live category title, the guide link (five epg_match fields joined with char 31)
 * and the guide channel's names; the last three are null when the join finds nothing.
 * ProgrammeMapper.toEntry reads the same row under its own names (channelKey the guide link,
 * channelId the remote key, title the channel name, credit the category title, stationName the
 * guide names, key the core, index the timeshift, summary the country, isNew the quality); the
 * channel's row id is channelRowId.
 */
package unnamed;

public final class ScheduleEntry {
    public final String sourceId;
    public final String remoteKey;
    public final int sort;
    public final long channelRowId;
    public final String core;
    public final int timeshift;
    public final String country;
    public final int quality;
    public final String name;
    public final String groupTitle;
    public final String link;
    public final String guideNames;
    public final String channelKey;
    public final String channelId;
    public final String title;
    public final String credit;
    public final String stationName;
    public final String key;
    public final int index;
    public final String summary;
    public final int isNew;
    /** StationRepository3's names: the remote key and the channel name. */
    public final String stationId;
    public final String displayName;

    public ScheduleEntry(String sourceId, String remoteKey, int sort, long channelId, String core, int timeshift, String country, int quality, String name, String groupTitle, String link, String guideNames) {
        this.sourceId = sourceId;
        this.remoteKey = remoteKey;
        this.sort = sort;
        this.channelRowId = channelId;
        this.stationId = remoteKey;
        this.displayName = name;
        this.core = core;
        this.timeshift = timeshift;
        this.country = country;
        this.quality = quality;
        this.name = name;
        this.groupTitle = groupTitle;
        this.link = link;
        this.guideNames = guideNames;
        this.channelKey = link;
        this.channelId = remoteKey;
        this.title = name;
        this.credit = groupTitle;
        this.stationName = guideNames;
        this.key = core;
        this.index = timeshift;
        this.summary = country;
        this.isNew = quality;
    }
}
