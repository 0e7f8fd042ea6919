/*
 * What the player overlay reads of its guide switcher (the guides a channel can take its programme
 * from): the guides offered, the one selected, whether the user dismissed the switcher and whether it is
 * forced open. PlayerOverlay hides the switcher when it is dismissed or has nothing to show, unless forced.
 * The tree's GuideSwitcherUiState (out of the build) holds other fields under that name, so the overlay's
 * view has its own class.
 */
package unnamed;

import java.util.List;

public final class GuideSwitcherPanel {
    public final List items;
    public final Object selected;
    public final boolean dismissed;
    public final boolean forceVisible;

    public GuideSwitcherPanel(List items, Object selected, boolean dismissed, boolean forceVisible) {
        this.items = items;
        this.selected = selected;
        this.dismissed = dismissed;
        this.forceVisible = forceVisible;
    }

    /** Whether the selected guide is one of the guides offered (the player's key handler acts on it only then). */
    public boolean isIndexValid() {
        return selected != null && items.contains(selected);
    }
}
