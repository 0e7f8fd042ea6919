/*
 * The artwork tiles' state callbacks (ArtworkDefaults: the placeholder box's missing flag, kind 7; the
 * ratio box's visibility, kind 8; the titled tile's loaded flag, kind 9): R8 had them in PanelAction's
 * bundle, but the tiles hand them on as an ActionCallback (PanelAction is the settings' ActionCallback3,
 * and Java lets no class be both). The image load's answer (Boolean) is kept in the tile's state.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ArtworkStateAction implements ActionCallback {
    public final MutableState state;
    public final byte kind;

    public ArtworkStateAction(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object loaded) {
        state.setValue(loaded);
        return Unit.INSTANCE;
    }
}
