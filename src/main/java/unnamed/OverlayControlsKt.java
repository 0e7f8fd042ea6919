/*
 * The player overlay over a title playing in the shell (HomeScreenContent's PlayerOverlay, for a Player
 * destination with a VOD): the player overlay (PlayerOverlay.playerOverlay, full style) over the state,
 * its events and option choices going to the given actions. The position and duration flows and the
 * primary action are handed on by the shell; the overlay reads its times from the state.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.StateFlow;

public final class OverlayControlsKt {
    private OverlayControlsKt() {
    }

    public static void PlayerOverlay(PlaybackUiState state, StateFlow positionFlow, Function1 onPrimaryAction, Modifier modifier,
            Function1 onSecondaryAction, StateFlow durationFlow, Function1 onEvent, Composer composer, int changed) {
        PlayerOverlay.playerOverlay(state, System.currentTimeMillis(), onEvent, modifier != null ? modifier : Modifier.Companion, null, null,
                onSecondaryAction, null, OverlayStyle.FULL, composer, 0);
    }
}
