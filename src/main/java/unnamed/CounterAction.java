/*
 * What KeyEventHandler runs after a key it passes to PlayerStatusViews.handleKeyPress has typed a
 * digit: one more input on the overlay's counter, so the overlay stays up (its hide timer restarts).
 * The kind is the handler's mode (0 the banner's row of choices, 1 the guide switcher, 2 the plain
 * overlay: R8 merged the three lambdas); each does the same.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CounterAction implements Function0 {
    final MutableIntState counter;
    final byte kind;

    public CounterAction(MutableIntState counter, byte kind) {
        this.counter = counter;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        counter.setIntValue(counter.getIntValue() + 1);
        return Unit.INSTANCE;
    }
}
