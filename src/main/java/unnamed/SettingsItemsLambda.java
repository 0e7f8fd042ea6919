/*
 * PlayerSettingsKt.SettingsItems' restart block (kind 14 of the out R8 bundle ComposeLambda, which the
 * line names: that bundle's other kinds are other screens' composables): draws the section's rows again.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsItemsLambda implements Function2 {
    final PlayerSection section;
    final PlayerOptionsState options;
    final Function1 onChoice;
    final int changed;
    final byte kind;

    public SettingsItemsLambda(PlayerSection section, PlayerOptionsState options, Function1 onChoice, int changed, byte kind) {
        this.section = section;
        this.options = options;
        this.onChoice = onChoice;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        PlayerSettingsKt.SettingsItems(section, options, onChoice, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
