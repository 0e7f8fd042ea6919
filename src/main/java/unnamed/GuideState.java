/*
 * The search tab's state (ShellViewModel's stateFlow; GuideSections lays out its sections from it): the
 * query as typed and whether it holds a word to search, the catalogue's hits for it (channels, movies,
 * series: SearchService.searchCatalogue), the guide's programmes found for it (SearchService.searchGuide:
 * each a Pair of its GuideSearchRow and its ChannelEntity) and where that guide search stands.
 * ShellViewModel seeds it as ShellUiState(null, 255): every field at its default (no query, nothing found).
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class GuideState {
    public final String query;
    public final boolean hasQuery;
    public final List<ChannelEntity> channels;
    public final List<MovieEntity> movies;
    public final List<SeriesEntity> series;
    public final List<Object> programmes;
    public final LoadStatus guideStatus;

    public GuideState(String query, boolean hasQuery, List<ChannelEntity> channels, List<MovieEntity> movies, List<SeriesEntity> series,
            List<Object> programmes, LoadStatus guideStatus) {
        this.query = query;
        this.hasQuery = hasQuery;
        this.channels = channels;
        this.movies = movies;
        this.series = series;
        this.programmes = programmes;
        this.guideStatus = guideStatus;
    }

    /** The defaults constructor (mask: the fields left at their default; the query null counts as ""). */
    public GuideState(String query, int mask) {
        this(query == null ? "" : query, false, Collections.emptyList(), Collections.emptyList(), Collections.emptyList(),
                Collections.emptyList(), LoadStatus.IDLE);
    }
}
