/*
 * A source channel as ChannelGrouper groups it (its station input made into keys): its time shift
 * in hours (0 none), its quality rank (the input's quality: higher is better), its group key
 * (makeChannelId: core and time shift, plus the channel's own keys when it is split off), its match
 * key (the core: the parsed name, or the catalogue name an alias leads to), the edition it carries
 * (the input's country, "" without one) and whether it stands alone (a split feed).
 */
package unnamed;

public final class ChannelRecord {
    public final int number;
    public final int rank;
    public final String groupKey;
    public final String matchKey;
    public final String nameText;
    public final boolean split;

    public ChannelRecord(int number, int rank, String groupKey, String matchKey, String nameText, boolean split) {
        this.number = number;
        this.rank = rank;
        this.groupKey = groupKey;
        this.matchKey = matchKey;
        this.nameText = nameText;
        this.split = split;
    }
}
