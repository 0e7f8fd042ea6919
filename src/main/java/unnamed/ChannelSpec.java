/*
 * One channel of the fixed demo guide (ChannelCatalog): its id, name, the short text its logo box shows,
 * its brand colour (ARGB), its quality tags and its shows as (minutes, title) pairs in airing order.
 */
package unnamed;

import java.util.List;

public final class ChannelSpec {
    public final int id;
    public final String name;
    public final String logoText;
    public final long brandColor;
    public final List qualityTags;
    public final List shows;

    public ChannelSpec(int id, String name, String logoText, long brandColor, List qualityTags, List shows) {
        this.id = id;
        this.name = name;
        this.logoText = logoText;
        this.brandColor = brandColor;
        this.qualityTags = qualityTags;
        this.shows = shows;
    }
}
