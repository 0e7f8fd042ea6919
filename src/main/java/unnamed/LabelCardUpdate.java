/*
 * Restart block of BrowseComponents.matchCard (kind 28): draws the fixture's card again.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

/**
 * Replays BrowseComponents.matchCard with the fixture and modifier it was built with whenever its
 * recompose scope restarts, so the card redraws without its caller running again.
 */
public final class LabelCardUpdate implements BiCallback {
    private final int changed;
    private final SampleGame game;
    private final Modifier modifier;
    private final byte kind;

    public LabelCardUpdate(int changed, SampleGame game, Modifier modifier, byte kind) {
        this.changed = changed;
        this.game = game;
        this.modifier = modifier;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The composer arrives as the first argument and the second is not read; changed | 1 sets
        // the low bit so the replayed call runs as forced.
        BrowseComponents.matchCard(game, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
