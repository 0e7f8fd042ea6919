/*
 * R8 lambda bundle of state callbacks (the artwork tiles' kinds 7 to 9 are ArtworkStateAction, which
 * ArtworkDefaults hands on as an ActionCallback). Kind 11 is the settings tile's (ThemedTextBlock kind 0): its artwork reports whether its image
 * loaded, and the tile's state keeps that answer. Kind 12 is the expandable card header's toggle
 * (ExpandableCardContent): the header hands it the card's new expanded value, which the state keeps.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class PanelAction implements ActionCallback3 {
    public final MutableState state;
    public final byte kind;

    public PanelAction(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object loaded) {
        state.setValue(loaded);
        return Unit.INSTANCE;
    }
}
