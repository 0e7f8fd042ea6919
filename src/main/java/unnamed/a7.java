/*
 * Closes the player's options panel (kind 24 of the R8 bundle a7; no other kind is in the tree):
 * clears the overlay's options request.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class a7 implements Function0<Unit> {
    final MutableState optionsRequest;

    public a7(MutableState optionsRequest, byte kind) {
        this.optionsRequest = optionsRequest;
    }

    @Override
    public Unit invoke() {
        optionsRequest.setValue(null);
        return Unit.INSTANCE;
    }
}
