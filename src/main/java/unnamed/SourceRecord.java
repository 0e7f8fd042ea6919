/*
 * One source channel as RecordMatcher matches it (RefreshRepository builds it as MatchInput): its
 * key ("sourceId|remoteKey"), its name, its tvg-id and the detail its name is parsed with (the
 * region fallback of the title parser).
 */
package unnamed;

public final class SourceRecord {
    public final String key;
    public final String name;
    public final String tvgId;
    public final String detail;

    public SourceRecord(String key, String name, String tvgId, String detail) {
        this.key = key;
        this.name = name;
        this.tvgId = tvgId;
        this.detail = detail;
    }
}
