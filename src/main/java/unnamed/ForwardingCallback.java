/*
 * The load callback an artwork tile remembers around its caller's (ArtworkDefaults.artworkImage kind
 * 0, roundedImage kind 1): it hands the image load's answer on to the caller's callback, so the tile
 * keeps one callback instance while the caller's stays the same.
 */
package unnamed;

import kotlin.Unit;

public final class ForwardingCallback implements ActionCallback {
    public final ActionCallback target;
    public final byte kind;

    public ForwardingCallback(ActionCallback target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object loaded) {
        if (target != null) {
            target.invoke(loaded);
        }
        return Unit.INSTANCE;
    }
}
