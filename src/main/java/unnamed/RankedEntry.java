/*
 * One ranked guide channel before RankedSuggestions' tie-breaker sorts them: the suggestion, whether
 * the query's region equals the matched name's, the query, and the channel's station rules.
 */
package unnamed;

public final class RankedEntry {
    public final Suggestion suggestion;
    public final boolean sameRegion;
    public final NameQuery query;
    public final StationNameRules model;

    public RankedEntry(Suggestion suggestion, boolean sameRegion, NameQuery query, StationNameRules model) {
        this.suggestion = suggestion;
        this.sameRegion = sameRegion;
        this.query = query;
        this.model = model;
    }
}
