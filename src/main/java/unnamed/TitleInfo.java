/*
 * What TitleParser.parseTitle reads out of one raw title: the display title, its search key, an
 * optional year (and whether it sat right before the cut tags), optional season and episode
 * numbers, the first language/group tag, the QualityFlag set and the subtitle-or-dub type.
 */
package unnamed;

import java.util.Set;

public final class TitleInfo {
    public final String title;
    /** Search key of the display title (TitleParser.normalizeTitle). */
    public final String normalizedTitle;
    public final Integer year;
    public final boolean yearBeforeTags;
    public final Integer season;
    public final Integer episode;
    /** First group or language label found, e.g. the label of a leading [XX] group. */
    public final String language;
    /** QualityFlag values found in the title. */
    public final Set genres;
    public final SubType subType;

    public TitleInfo(String title, String normalizedTitle, Integer year, boolean yearBeforeTags, Integer season,
            Integer episode, String language, Set genres, SubType subType) {
        this.title = title;
        this.normalizedTitle = normalizedTitle;
        this.year = year;
        this.yearBeforeTags = yearBeforeTags;
        this.season = season;
        this.episode = episode;
        this.language = language;
        this.genres = genres;
        this.subType = subType;
    }
}
