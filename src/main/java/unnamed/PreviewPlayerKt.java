/*
 * The preview player over the shell (HomeScreenContent, for a Player destination with channels and no
 * VOD): the player overlay in its compact style (PlayerOverlay.playerOverlay) over the state, its events
 * going to onEvent and a guide chosen in it to onSwitchChannel. The start time, the switcher's state, the
 * click and the duration flow are handed on by the shell; the overlay draws the channel's own guide.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.StateFlow;

public final class PreviewPlayerKt {
    private PreviewPlayerKt() {
    }

    public static void PreviewPlayer(PlaybackUiState state, long startTimeMs, Function1 onAction, Modifier modifier,
            GuideSwitcherUiState switcherState, Function1 onSwitchChannel, Function1 onEvent, Action onClick, StateFlow durationFlow,
            Composer composer, int changed) {
        PlayerOverlay.playerOverlay(state, System.currentTimeMillis(), onEvent, modifier != null ? modifier : Modifier.Companion, null, null,
                onSwitchChannel, null, OverlayStyle.COMPACT, composer, 0);
    }
}
