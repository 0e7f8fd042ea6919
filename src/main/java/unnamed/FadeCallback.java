/*
 * The layer block of ArtworkDefaults.crossfadeArtwork's two layers (kind 0 the palette gradient shown
 * when the image failed, kind 1 the image): the layer's alpha follows the tile's fade (0 while the
 * load is pending, animated to 1 once it answered), so whichever layer the answer shows fades in.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.Unit;

public final class FadeCallback implements ActionCallback {
    public final State fade;
    public final byte kind;

    public FadeCallback(State fade, byte kind) {
        this.fade = fade;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object layer) {
        ((GraphicsLayerScope) layer).setAlpha(((Number) fade.getValue()).floatValue());
        return Unit.INSTANCE;
    }
}
