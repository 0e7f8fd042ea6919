/*
 * Restart block of GuideSectionUi.VerticalSpacer: draws the divider line again.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

/**
 * Holds the arguments of one VerticalSpacer call so the recompose scope can run that call again
 * with the same values.
 */
public final class SpacerLambda implements BiCallback {
    private final int changed;
    private final int defaults;
    private final boolean highlighted;

    public SpacerLambda(int changed, int defaults, boolean highlighted) {
        this.changed = changed;
        this.defaults = defaults;
        this.highlighted = highlighted;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The lowest bit is set in changed before updateChangedFlags; the composer is cast back,
        // and the second argument is not read.
        GuideSectionUi.VerticalSpacer(RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults, (Composer) composer, highlighted);
        return Unit.INSTANCE;
    }
}
