/*
 * An event channel as the sports merge matches it (the merger's ChannelEntry, the build's being the
 * guide channel row; the view the merger has of EventChannel): its source, its key, the teams its
 * name carries and, when set, the normalized title a fight card is looked for in.
 */
package unnamed;

public final class EventChannelEntry {
    public final String sourceId;
    public final String remoteKey;
    public final ChannelInfo info;
    public final String displayName;

    public EventChannelEntry(String sourceId, String remoteKey, ChannelInfo info, String displayName) {
        this.sourceId = sourceId;
        this.remoteKey = remoteKey;
        this.info = info;
        this.displayName = displayName;
    }
}
