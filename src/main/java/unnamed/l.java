/*
 * PlayerOverlay.playbackStatus's restart lambda (kind 12 of the R8 bundle l; no other kind is in the
 * tree): runs the status again with the same state, modifier and retry action.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class l implements Function2<Composer, Integer, Unit> {
    final PlaybackUiState state;
    final Modifier modifier;
    final Function0 onRetry;
    final int changed;

    public l(PlaybackUiState state, Modifier modifier, Function0 onRetry, int changed, byte kind) {
        this.state = state;
        this.modifier = modifier;
        this.onRetry = onRetry;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        PlayerOverlay.playbackStatus(state, modifier, onRetry, composer, qp4.y(changed | 1));
        return Unit.INSTANCE;
    }
}
