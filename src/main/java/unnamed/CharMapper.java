/*
 * The player options panel's focus properties (kind 4, Modifier.focusProperties over its focus group):
 * focus does not leave the panel while it is open (its exit is cancelled); back closes it.
 */
package unnamed;

import androidx.compose.ui.focus.FocusEnterExitScope;
import androidx.compose.ui.focus.FocusProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CharMapper implements Function1 {
    final byte kind;

    public CharMapper(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object properties) {
        ((FocusProperties) properties).setOnExit(scope -> {
            ((FocusEnterExitScope) scope).cancelFocusChange();
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
