/*
 * One search suggestion as SearchResultsScreenKt.SearchSuggestionButton draws it: the text it
 * would search for.
 */
package unnamed;

public final class SuggestionModel {
    public final String text;

    public SuggestionModel(String text) {
        this.text = text;
    }
}
