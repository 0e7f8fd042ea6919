/*
 * NameMatcher's companion object: it holds no member of its own (the matcher's static helpers
 * and countryCodes are on NameMatcher itself).
 */
package unnamed;

public final class MatcherCompanion {
}
