/*
 * A tile's click as BrowseComponents.categoryTile takes it (the browse hub's row hands it its
 * remembered browse.ClickAction): an Action run when the tile is chosen.
 */
package unnamed;

public interface ClickHandler extends Action {
}
