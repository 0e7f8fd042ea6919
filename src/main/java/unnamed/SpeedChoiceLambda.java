/*
 * A speed row of the player's options panel: hands its speed to the choice callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SpeedChoiceLambda implements Function0 {
    final Function1 onChoice;
    final float speed;

    public SpeedChoiceLambda(Function1 onChoice, float speed) {
        this.onChoice = onChoice;
        this.speed = speed;
    }

    @Override
    public Object invoke() {
        onChoice.invoke(speed);
        return Unit.INSTANCE;
    }
}
