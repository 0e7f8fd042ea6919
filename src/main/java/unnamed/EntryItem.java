/*
 * One channel an event of the sports reader can be watched on, resolved against the channel table:
 * the entry key (EntryFormatting.makeKey of source id and remote key), the sanitized channel name
 * with its title and subtitle, the channel logo, and the option's station key, reason, time window,
 * partial flag, network and country, plus the label of the channel's source. Built by
 * ResourceStrings.buildServerList.
 */
package unnamed;

public final class EntryItem {

    public final String key;
    public final String channelName;
    public final String title;
    public final String subtitle;
    public final String logoUrl;
    public final String stationKey;
    public final OptionReason reason;
    public final Long startMs;
    public final Long endMs;
    public final boolean partial;
    public final String network;
    public final String sourceLabel;
    public final String country;

    public EntryItem(String key, String channelName, String title, String subtitle, String logoUrl,
            String stationKey, OptionReason reason, Long startMs, Long endMs, boolean partial, String network,
            String sourceLabel, String country) {
        this.key = key;
        this.channelName = channelName;
        this.title = title;
        this.subtitle = subtitle;
        this.logoUrl = logoUrl;
        this.stationKey = stationKey;
        this.reason = reason;
        this.startMs = startMs;
        this.endMs = endMs;
        this.partial = partial;
        this.network = network;
        this.sourceLabel = sourceLabel;
        this.country = country;
    }
}
