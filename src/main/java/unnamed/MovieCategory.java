/*
 * A category of the Movies and Series grids, as their category rows (HeaderRowContent) name it: the
 * newest titles, the favourites, every title, a genre shelf (GenreCategory) or a provider folder
 * (FolderRef, through KeyedItem). The view model's names for them are in BrowseParts.kt.
 */
package unnamed;

public interface MovieCategory {
}
