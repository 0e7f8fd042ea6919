/*
 * Restart blocks of the playback settings screen (R8's merged class, kinds 0-3): kinds 0-2 recompose
 * PlaybackSettingsBuilder.selectedOptionSection (the open option's sheet; three exits of it), kind 3 the
 * screen's list (playbackSettings), with the arguments they were called with.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReloadLambda implements Function2 {
    final PlaybackSettingsState state;
    final ActionCallback3 onEvent;
    final boolean seamlessOffered;
    final StringState navigator;
    final int changed;
    final byte kind;

    public ReloadLambda(PlaybackSettingsState state, ActionCallback3 onEvent, boolean seamlessOffered, StringState navigator, int changed, byte kind) {
        this.state = state;
        this.onEvent = onEvent;
        this.seamlessOffered = seamlessOffered;
        this.navigator = navigator;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        if (kind == 3) {
            PlaybackSettingsBuilder.playbackSettings(state, onEvent, seamlessOffered, navigator, (Composer) composer, flags);
        } else {
            PlaybackSettingsBuilder.selectedOptionSection(state, onEvent, seamlessOffered, navigator, (Composer) composer, flags);
        }
        return Unit.INSTANCE;
    }
}
