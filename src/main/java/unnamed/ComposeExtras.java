/*
 * Two small composables ByteOperationAdapter restarts, under the names its branches call: the
 * divider (a 1-high line across the width in the outline colour; defaults bit 1 the empty
 * modifier), and the fade the bag AppUtils2 calls FadeInOut (AppUtils2.ProgressIndicator forwards
 * here): empty content shown and hidden with 400 ms fade-in and fade-out tweens.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposeExtras {
    private ComposeExtras() {
    }

    /** The content AnimatedVisibility fades: nothing of its own. */
    private static final Function3<AnimatedVisibilityScope, Composer, Integer, Unit> EMPTY = (scope, composer, changed) -> Unit.INSTANCE;

    public static void showDivider(int changed, int defaults, Composer composer, Modifier modifier) {
        composer.startRestartGroup(1006024811);
        // Bit 1 of defaults means the caller left the modifier out, so it is marked static (6)
        // with no changed() check; otherwise 4 means changed and 2 means same, e.g. an unchanged
        // modifier with changed 0 gives dirty 2, which lets the composer skip.
        int dirty = (defaults & 1) != 0 ? changed | 6 : (composer.changed(modifier) ? 4 : 2) | changed;
        Modifier used = modifier;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // The default is put in only on the executing path; a skipped pass keeps the passed
            // modifier, and the restart below still carries the defaults bits.
            if ((defaults & 1) != 0) {
                used = Modifier.Companion;
            }
            ComposeOutlines.Box(ComposeBridges.background(ComposeBridges.height(SizeKt.fillMaxWidth(used, 1.0F), 1.0F),
                    ColorTheme.outline, RectangleShapeKt.getRectangleShape()), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Restarts with the caller's original changed and defaults rather than dirty, so the
            // next pass recomputes the flags.
            scope.updateScope((kotlin.jvm.functions.Function2) new ByteOperationAdapter(used, changed, defaults, (byte) 3));
        }
    }

    public static void fadeInOut(int changed, Composer composer, Modifier modifier, boolean visible) {
        composer.startRestartGroup(-1822834002);
        // Visible's flags sit in bits 1–3 (4 changed, 2 same) and the modifier's in bits 4–6 (32
        // changed, 16 same).
        int dirty = (composer.changed(visible) ? 4 : 2) | changed | (composer.changed(modifier) ? 32 : 16);
        // 0x13 keeps the low bit of both parameter slots plus the force bit; 18 (2 | 16) means
        // both are unchanged, so only then may this skip.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // Visible's and modifier's dirty bits are forwarded in their own slots; 0x30d80 is a
            // fixed flag set for the remaining arguments.
            AnimatedVisibilityKt.AnimatedVisibility(visible, modifier,
                    EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(400, 0, EasingKt.getFastOutSlowInEasing()), 0.0F),
                    EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(400, 0, EasingKt.getFastOutSlowInEasing()), 0.0F),
                    null, EMPTY, composer, dirty & 0xe | 0x30d80 | dirty & 0x70, 16);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new ByteOperationAdapter(changed, modifier, visible));
        }
    }
}
