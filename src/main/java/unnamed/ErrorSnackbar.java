/*
 * A failure shown at the foot of a screen (Function2Lambda's kind 5: ErrorSnackbar.show(message,
 * flag, action)): the message on the deep surface in a rounded box ringed in the alert colour, padded
 * 20 by 12, and, while the flag (retryable) is set, a "Try again" button beside it that runs the
 * action.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import com.tordavex.direct.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ErrorSnackbar {
    private ErrorSnackbar() {
    }

    @SuppressWarnings("unchecked")
    public static void show(String message, boolean retryable, Action action, Composer composer, int changed) {
        composer.startRestartGroup(1869361282);
        // Each argument adds two bits: 4, 32 or 256 when the composer reports it changed, else 2,
        // 16 or 128. The body is skipped only when all three read unchanged: for example, a new
        // message sets 4 instead of 2, so the masked value is no longer 146.
        int dirty = changed | (composer.changed(message) ? 4 : 2) | (composer.changed(retryable) ? 32 : 16) | (composer.changedInstance(action) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Modifier box = MediaUtils.paddingSymmetric(ComposeBridges.border(ComposeBridges.background(Modifier.Companion, ColorTheme.deepSurface,
                    SurfaceColor.accent), 1.0F, ColorTheme.alert, SurfaceColor.accent), 20.0F, 12.0F);
            DesignNodes.open(composer, ComposeOutlines.rowMeasurePolicy(ComposeBridges.spacedBy(16.0F), Alignments.centerVertically, composer, 54), box);
            TextLabel.text(message, TextStyles.body, null, ColorTheme.primaryText, 2, null, composer, 0, 36);
            if (retryable) {
                // Each branch opens its own group key, so the slots kept for the button and for
                // its absence stay apart; the shared endReplaceGroup closes whichever one was
                // opened.
                composer.startReplaceGroup(1869361283);
                Object remembered = composer.rememberedValue();
                // The click lambda is rebuilt only when the action instance changed or nothing is
                // stored yet. Otherwise the stored one is reused, so the button sees the same
                // function on each recomposition.
                if ((dirty & 0x380) == 256 || remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0<Unit>) () -> {
                        action.run();
                        return Unit.INSTANCE;
                    };
                    composer.updateRememberedValue(remembered);
                }
                Buttons.button(ResourceStrings.getString(R.string.app_try_again), (Function0) remembered, null, null, false, 0.0F, composer, 0, 60);
            } else {
                composer.startReplaceGroup(1869361284);
            }
            composer.endReplaceGroup();
            // Closes the row node opened above.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // On recomposition, Function2Lambda kind 5 calls show again with the same arguments.
            scope.updateScope((Function2) new Function2Lambda(message, retryable, action, changed, (byte) 5));
        }
    }
}
