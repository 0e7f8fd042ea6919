/*
 * The player engine option sheet's label of each choice (the engine's SectionSpec labelOf): Automatic,
 * ExoPlayer, MPV, as PlaybackSettingsBuilder.engineLabel names them.
 */
package unnamed;

import com.tordavex.core.playback.EnginePreference;

import kotlin.jvm.functions.Function1;

public final class EngineOnClick implements Function1 {
    public static final EngineOnClick INSTANCE = new EngineOnClick();

    @Override
    public Object invoke(Object engine) {
        return PlaybackSettingsBuilder.engineLabel((EnginePreference) engine);
    }
}
