/*
 * R8 lambda bundle of the artwork tiles' state callbacks (ArtworkDefaults holds kinds 7 to 9,
 * ExpandableCardContent kind 12, both still out). Kind 11 is the settings tile's (ThemedTextBlock
 * kind 0): its artwork reports whether its image loaded, and the tile's state keeps that answer.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PanelAction implements Function1 {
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
