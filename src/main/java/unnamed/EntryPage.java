/*
 * A station input's place in its station as ProgrammeMapper.toEntry pairs it with the channel's
 * StationRow: the timeshift (index, the feed's number in makeChannelId's "core|number"), the
 * quality (isNew, its rank), the core name (key, the station group) and the country (summary).
 */
package unnamed;

public final class EntryPage {
    public final int index;
    public final int isNew;
    public final String key;
    public final String summary;

    public EntryPage(int index, int isNew, String key, String summary) {
        this.index = index;
        this.isNew = isNew;
        this.key = key;
        this.summary = summary;
    }
}
