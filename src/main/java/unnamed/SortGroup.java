/*
 * The group a guide suggestion row is sorted into (SuggestionWorkspace): a row with a favourite
 * channel, else one with a recently watched channel, else one whose category the user has opened,
 * else the rest. The constants stand in the order the workspace tries them, so sorting by ordinal
 * (SortingComparator kind 5) puts favourites first.
 */
package unnamed;

public enum SortGroup {
    FAVOURITE,
    RECENT,
    OPENED_CATEGORY,
    OTHER
}
