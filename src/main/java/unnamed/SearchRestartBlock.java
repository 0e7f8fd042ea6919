/*
 * Restart block of BrowseGateKt.BrowseGateScreen (kind 2): draws the gate screen again with its action,
 * modifier, price and flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class SearchRestartBlock implements BiCallback {
    private final byte kind;
    /**
     * The change bits of the call this block restarts; invoke sends them again with bit 1 set.
     */
    private final int changed;
    /**
     * The screen's default mask, handed back unchanged as its last argument so the same parameters
     * take their defaults again.
     */
    private final int defaults;
    private final Modifier modifier;
    private final xz1 action;
    private final String price;

    public SearchRestartBlock(byte kind, int changed, int defaults, Modifier modifier, xz1 action, String price) {
        this.kind = kind;
        this.changed = changed;
        this.defaults = defaults;
        this.modifier = modifier;
        this.action = action;
        this.price = price;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Setting bit 1 forces the screen to draw again instead of skipping; updateChangedFlags
        // then prepares those bits for the new call.
        BrowseGateKt.BrowseGateScreen(action, modifier, price, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
