/*
 * How sure a channel match is: AUTO is taken as it is, REVIEW waits for the user, SUGGEST is only
 * offered, NONE is no match. RankedSuggestions gives a suggestion its tier from its score (0.92,
 * 0.74, 0.55); RecordMatcher's confidences (its MatchConfidence) and RefreshRepository's
 * MatchStatus are these, stored in epg_match.status by name.
 */
package unnamed;

public enum MatchTier {
    AUTO,
    REVIEW,
    SUGGEST,
    NONE
}
