/*
 * The click remembered for a tile of the browse hub's row (BrowseScreenContent, kind 13): the same R8
 * lambda as ItemClickAction (it hands the tile's category to the row's callback), under the name
 * that file uses; in its own package as unnamed.ClickAction is another class (MatchApiParts.kt).
 */
package unnamed.browse;

import unnamed.ActionCallback3;
import unnamed.ClickHandler;
import unnamed.ItemClickAction;

public final class ClickAction extends ItemClickAction implements ClickHandler {
    public ClickAction(ActionCallback3 callback, BrowseCategory category, byte kind) {
        super(callback, category, kind);
    }
}
