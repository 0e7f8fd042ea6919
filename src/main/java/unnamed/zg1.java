/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: b and c are fadeIn and fadeOut (EnterExitTransitionKt), with their defaults mask.
 */
package unnamed;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.FiniteAnimationSpec;

public final class zg1 {
    private zg1() {
    }

    public static EnterTransition b(FiniteAnimationSpec spec, int defaults) {
        return EnterExitTransitionKt.fadeIn((defaults & 1) != 0 ? defaultSpec() : spec, 0.0F);
    }

    public static ExitTransition c(FiniteAnimationSpec spec, int defaults) {
        return EnterExitTransitionKt.fadeOut((defaults & 1) != 0 ? defaultSpec() : spec, 0.0F);
    }

    /** The fades' default: spring(stiffness = Spring.StiffnessMediumLow), no bounce. */
    private static FiniteAnimationSpec defaultSpec() {
        return AnimationSpecKt.spring(1.0F, 400.0F, null);
    }
}
