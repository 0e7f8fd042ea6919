/*
 * Three confidence levels for a match, declared from LIKELY down to NO_MATCH.
 */
package unnamed;

public enum MatchConfidence {
    LIKELY,
    GUESS,
    NO_MATCH
}
