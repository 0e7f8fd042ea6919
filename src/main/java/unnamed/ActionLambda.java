/*
 * An R8 lambda bundle; the tree shows one kind: 17, the detail hero's start-over button
 * (HeroDetailsContent), which plays the title through the screen's play callback from the start
 * (resume false).
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionLambda implements Function0<Unit> {
    public final Function1 onPlay;
    public final byte kind;

    public ActionLambda(Function1 onPlay, byte kind) {
        this.onPlay = onPlay;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        onPlay.invoke(false);
        return Unit.INSTANCE;
    }
}
