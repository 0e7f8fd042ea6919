/*
 * PinScreen's restart block: reruns PinScreen with the same state, onClick and changed bits.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Replays PinScreen with the state, onClick and changed bits captured at its first call, each time
 * Compose restarts that call's scope.
 */
public final class PinScreenUpdate implements Function2<Composer, Integer, Unit> {
    private final ProfilePinState state;
    private final Function1 onClick;
    private final int changed;

    public PinScreenUpdate(ProfilePinState state, Function1 onClick, int changed, byte variant) {
        this.state = state;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // Setting the low bit with changed | 1 forces the rerun instead of letting PinScreen skip;
        // the passed Integer is not used.
        PinScreens.PinScreen(state, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
