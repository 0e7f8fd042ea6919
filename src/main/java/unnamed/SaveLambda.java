/*
 * Two rows of the player's options panel: kind 1 the subtitles' Off row (TrackType.SUBTITLE to the
 * choice callback: no subtitle track), kind 2 the audio sync's reset row (AudioDelayReset). Kind 0: the
 * playback settings screen's stream details row (PlaybackSettingsEvent.ToggleDetails to its callback).
 */
package unnamed;

import com.tordavex.core.presentation.vm.PlaybackSettingsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SaveLambda implements Function0 {
    final Function1 onChoice;
    final byte kind;

    public SaveLambda(Function1 onChoice, byte kind) {
        this.onChoice = onChoice;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            onChoice.invoke(PlaybackSettingsEvent.ToggleDetails.INSTANCE);
            return Unit.INSTANCE;
        }
        onChoice.invoke(kind == 1 ? TrackType.SUBTITLE : AudioDelayReset.INSTANCE);
        return Unit.INSTANCE;
    }
}
