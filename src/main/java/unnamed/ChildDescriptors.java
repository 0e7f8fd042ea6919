/*
 * The playback settings screen's audio sync row (kind 3 of R8's merged class): the row of an output whose
 * audio delay is adjusted (set in the player, "Adjusted for this output") sets it back to none when
 * chosen; a row not adjusted has nothing to set back (the delay itself is moved in the player).
 */
package unnamed;

import com.tordavex.core.playback.AudioOutputMode;
import com.tordavex.core.presentation.vm.PlaybackSettingsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChildDescriptors implements Function0 {
    final int delayMs;
    final ActionCallback3 onEvent;
    final AudioOutputMode output;
    final byte kind;

    public ChildDescriptors(int delayMs, ActionCallback3 onEvent, AudioOutputMode output, byte kind) {
        this.delayMs = delayMs;
        this.onEvent = onEvent;
        this.output = output;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (delayMs != 0) {
            onEvent.invoke(new PlaybackSettingsEvent.ResetAudioSync(output));
        }
        return Unit.INSTANCE;
    }
}
