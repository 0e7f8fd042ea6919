/*
 * One channel a search found, as its row draws it (SportsRowLambda's kind 5): the logo's text, colour and
 * image, the channel's name and tag, which field matched and whether the match is highlighted, the
 * programme texts the detail line is built from, and the programme's times when it matched one.
 */
package unnamed;

public final class ChannelHit {
    public final String logoText;
    public final long brandColor;
    public final String logoUrl;
    public final String name;
    public final String tag;
    public final ChannelField titleField;
    public final boolean highlighted;
    public final String titleDetail;
    public final String subtitleDetail;
    public final String extraDetail;
    public final Long startTime;
    public final Long endTime;

    public ChannelHit(String logoText, long brandColor, String logoUrl, String name, String tag, ChannelField titleField,
                      boolean highlighted, String titleDetail, String subtitleDetail, String extraDetail, Long startTime, Long endTime) {
        this.logoText = logoText;
        this.brandColor = brandColor;
        this.logoUrl = logoUrl;
        this.name = name;
        this.tag = tag;
        this.titleField = titleField;
        this.highlighted = highlighted;
        this.titleDetail = titleDetail;
        this.subtitleDetail = subtitleDetail;
        this.extraDetail = extraDetail;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
