/*
 * How SearchResultsScreenKt.SearchSuggestionButton draws its suggestion: primary suggestions are
 * filled with the accent colour.
 */
package unnamed;

public final class SuggestionStyle {
    public final boolean primary;

    public SuggestionStyle(boolean primary) {
        this.primary = primary;
    }
}
