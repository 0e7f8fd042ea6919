/*
 * Restart block of SportsCardKt.ProgramInfo (kind 0): redraws it with the same arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds the card's arguments and the caller's change flags so Compose can call ProgramInfo again
 * when only its scope is invalidated.
 */
public final class ProgramInfoLambda implements Function2<Composer, Integer, Unit> {
    public final PageItem event;
    public final long now;
    public final boolean visible;
    /**
     * The change bits ProgramInfo was first called with, reused on every restart.
     */
    public final int changed;
    public final byte kind;

    public ProgramInfoLambda(PageItem event, long now, boolean visible, int changed, byte kind) {
        this.event = event;
        this.now = now;
        this.visible = visible;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // Or-ing in 1 forces ProgramInfo to run its body instead of skipping.
        SportsCardKt.ProgramInfo(event, now, visible, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
