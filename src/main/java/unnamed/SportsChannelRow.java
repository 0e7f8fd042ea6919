/*
 * One channel row of the sports card (SportsCardKt.SportsCard; its ChannelRow), from the event's channel
 * entry (EntryItem): the channel's name for its logo tile (no channel colour is in the tree: the theme's
 * surface), the logo, the call sign (the name's title part) and number (none in the entry), why the channel
 * is listed (OptionReason, the card's LabelSource), whether its category is locked (the entry holds no lock:
 * entries of blocked categories are not built), and the subtitle's parts: the name's subtitle part, its
 * quality (none in the entry) and the network holding the rights.
 */
package unnamed;

public final class SportsChannelRow {
    public final String channelName;
    public final long channelColor;
    public final String logoUrl;
    public final String callSign;
    public final String number;
    public final OptionReason labelSource;
    public final boolean isLocked;
    public final String detail;
    public final String quality;
    public final String extra;

    public SportsChannelRow(EntryItem entry) {
        this.channelName = entry.channelName;
        this.channelColor = 0xFF2C2C2EL;
        this.logoUrl = entry.logoUrl;
        this.callSign = entry.title;
        this.number = null;
        this.labelSource = entry.reason;
        this.isLocked = false;
        this.detail = entry.subtitle;
        this.quality = null;
        this.extra = entry.network;
    }
}
