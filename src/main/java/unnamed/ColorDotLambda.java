/*
 * Restart block of GuideSectionUi.ColorDot: draws the status dot again.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

/**
 * Holds the arguments of one GuideSectionUi.ColorDot call so the composer can run it again with
 * the same colour and outline flag. invoke ignores its second argument and passes the stored
 * changed flags with bit 1 set, through updateChangedFlags, along with the stored defaults mask.
 */
public final class ColorDotLambda implements BiCallback {
    private final int changed;
    private final int defaults;
    private final long color;
    private final boolean outlined;

    public ColorDotLambda(int changed, int defaults, long color, boolean outlined) {
        this.changed = changed;
        this.defaults = defaults;
        this.color = color;
        this.outlined = outlined;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        GuideSectionUi.ColorDot(color, outlined, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
