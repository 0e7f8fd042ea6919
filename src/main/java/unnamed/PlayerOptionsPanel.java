/*
 * The name PlayerOverlay calls the player's options panel by (shown while an options request is open):
 * the panel is PlayerSettingsKt.SettingsSection (the same call: the options state, the part the request
 * opens at, the choice callback, the close action), to which it forwards.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PlayerOptionsPanel {
    private PlayerOptionsPanel() {
    }

    public static void optionsPanel(PlayerOptionsState options, PlayerSection target, Function1 onChoice, Function0 close,
            Composer composer, int changed) {
        PlayerSettingsKt.SettingsSection(options != null ? options : new PlayerOptionsState(), target, onChoice, close, composer, changed);
    }
}
