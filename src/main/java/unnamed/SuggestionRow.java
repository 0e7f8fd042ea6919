/*
 * One row of the guide suggestions (SuggestionWorkspace builds them, one per source channel, with
 * its title, category, match summary, proposed programme, status and lanes). Only the member a
 * compiled caller reads is here: the sort group SortingComparator kind 5 orders the rows by.
 */
package unnamed;

public final class SuggestionRow {
    public final SortGroup sortGroup;

    public SuggestionRow(SortGroup sortGroup) {
        this.sortGroup = sortGroup;
    }
}
