/*
 * The player's "Try again" (kind 27 of the R8 bundle l4; no other kind is in the tree): sends a
 * RetryRequest to the overlay's event sink, which tunes the current channel again.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class l4 implements Function0<Unit> {
    final Function1 events;

    public l4(Function1 events, byte kind) {
        this.events = events;
    }

    @Override
    public Unit invoke() {
        events.invoke(RetryRequest.INSTANCE);
        return Unit.INSTANCE;
    }
}
