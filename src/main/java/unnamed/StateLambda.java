/*
 * Back inside an open section of the player's options panel (kind 3): the section closes and the
 * panel shows its list of sections again.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateLambda implements Function0 {
    final MutableState expanded;
    final byte kind;

    public StateLambda(MutableState expanded, byte kind) {
        this.expanded = expanded;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        expanded.setValue(null);
        return Unit.INSTANCE;
    }
}
