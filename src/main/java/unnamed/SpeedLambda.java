/*
 * The audio sync row's click in the player's options panel (kind 19): the row is moved by its keys
 * (ChoiceLambda), so a click leaves it as it is.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SpeedLambda implements Function0 {
    final byte kind;

    public SpeedLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
