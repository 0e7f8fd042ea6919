/*
 * Restart block of the upsell gates (BrowseGateKt): draws the gate again with the price text, action,
 * modifier and flags it was called with; the kind names the gate (0 PremiumButton, 1 HeroGate,
 * 2 SportsGate, 3 CloseGate, 4 MergeGate).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class GateRestartBlock implements BiCallback {
    private final String price;
    private final xz1 action;
    private final Modifier modifier;
    private final int changed;
    private final byte kind;

    public GateRestartBlock(String price, xz1 action, Modifier modifier, int changed, byte kind) {
        this.price = price;
        this.action = action;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object ignored) {
        Composer composer = (Composer) composerArg;
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        switch (kind) {
            case 0:
                BrowseGateKt.PremiumButton(price, action, modifier, composer, flags);
                break;
            case 1:
                BrowseGateKt.HeroGate(price, action, modifier, composer, flags);
                break;
            case 2:
                BrowseGateKt.SportsGate(price, action, modifier, composer, flags);
                break;
            case 3:
                BrowseGateKt.CloseGate(price, action, modifier, composer, flags);
                break;
            default:
                BrowseGateKt.MergeGate(price, action, modifier, composer, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
