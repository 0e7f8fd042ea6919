/*
 * The icon slot of a match-status count row (GuideSectionUi.GuideSummary): the status's colour as the
 * filled dot the legend (MatchLegend) explains it with.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class MatchLineLambda implements BiCallback {
    private final long color;

    public MatchLineLambda(long color) {
        this.color = color;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            GuideSectionUi.ColorDot(color, false, composer, 0, 2);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
