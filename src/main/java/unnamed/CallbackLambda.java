/*
 * An R8 lambda bundle; the tree shows one kind: 13, the series hero's play button (SeriesHeroContent),
 * which hands the episode to play next to the screen's play callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackLambda implements Function0<Unit> {
    public final Function1 callback;
    public final Object value;
    public final byte kind;

    public CallbackLambda(Function1 callback, Object value, byte kind) {
        this.callback = callback;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        callback.invoke(value);
        return Unit.INSTANCE;
    }
}
