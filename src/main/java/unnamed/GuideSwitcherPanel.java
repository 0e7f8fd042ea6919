/*
 * What the player overlay reads of its guide switcher (the guides a channel can take its programme
 * from): the guides offered, the one selected, whether the user dismissed the switcher and whether it is
 * forced open, over the switcher's GuideSwitcherUiState (the options and the selected one are its
 * options and selectedOption). PlayerOverlay hides the switcher when it is dismissed or has nothing to
 * show, unless forced; its key handler (KeyEventHandler) is handed the state itself and asks it whether
 * its index is valid. The overlay's reads name fields GuideSwitcherUiState does not hold under those
 * names, so the overlay's view has its own class.
 */
package unnamed;

import java.util.List;

public final class GuideSwitcherPanel {
    public final GuideSwitcherUiState state;
    public final List items;
    public final Object selected;
    public final boolean dismissed;
    public final boolean forceVisible;

    public GuideSwitcherPanel(GuideSwitcherUiState state, boolean dismissed, boolean forceVisible) {
        this.state = state;
        this.items = state.options;
        this.selected = state.selectedOption();
        this.dismissed = dismissed;
        this.forceVisible = forceVisible;
    }
}
