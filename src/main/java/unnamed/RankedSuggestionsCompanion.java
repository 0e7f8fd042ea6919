/* RankedSuggestions' Companion: its tokenizer is SearchIndexBuilder's (the index and the query tokenized alike). */
package unnamed;

import java.util.LinkedHashSet;

public final class RankedSuggestionsCompanion {
    public static LinkedHashSet tokenize(String text) {
        return SearchIndexBuilder.tokenize(text);
    }
}
