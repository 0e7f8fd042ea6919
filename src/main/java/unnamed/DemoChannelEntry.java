/*
 * A demo station of the browse area's sample rows: its name and how many feeds carry it (the
 * "N feeds" count BrowseComponents' station tiles print). The tree names it ChannelEntry, the name
 * the channel table's Room row holds in the build, so the demo lists (ChannelCatalog2) name it here.
 */
package unnamed;

public final class DemoChannelEntry {
    public final String name;
    public final int feedCount;

    public DemoChannelEntry(String name, int feedCount) {
        this.name = name;
        this.feedCount = feedCount;
    }
}
