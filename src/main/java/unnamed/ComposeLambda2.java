/*
 * Re-runs TransitionSpecs.render with the stored state and action. The composer comes from the
 * first argument, and the flags are the stored changedFlags with bit 0 set, passed through
 * ComposeFlags.update.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeLambda2 extends kotlin.jvm.internal.Lambda<Object> implements PairCallback {
    public final ComposeState state;
    public final Producer action;
    public final int changedFlags;

    public ComposeLambda2(ComposeState state, Producer action, int changedFlags) {
        super(2);
        this.state = state;
        this.action = action;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ComposeState composeState = this.state;
        Producer action = this.action;
        TransitionSpecs.render(composeState, action, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
