/*
 * PlayerSettingsKt.SettingsSection's restart block (kind 7): draws the options panel again with the same
 * arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds one PlayerSettingsKt.SettingsSection call's options state, section and two callbacks.
 * invoke draws that panel again with them and the composer Compose supplies.
 */
public final class SettingsSectionLambda implements Function2 {
    final byte kind;
    final int changed;
    final PlayerOptionsState options;
    final PlayerSection section;
    final Function1 onChoice;
    final Function0 onClose;

    public SettingsSectionLambda(byte kind, int changed, PlayerOptionsState options, PlayerSection section, Function1 onChoice, Function0 onClose) {
        this.kind = kind;
        this.changed = changed;
        this.options = options;
        this.section = section;
        this.onChoice = onChoice;
        this.onClose = onClose;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The stored changed bits, with the force bit set and made valid again by
        // updateChangedFlags, make the panel run rather than skip. No defaults mask is needed
        // here.
        PlayerSettingsKt.SettingsSection(options, section, onChoice, onClose, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
