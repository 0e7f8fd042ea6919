/*
 * The player overlay's back action while its guide switcher is open: closes the switcher, tells the
 * caller it was dismissed (with the switcher shown) and counts the key as input.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class q82 implements Function0<Unit> {
    final GuideSwitcherPanel switcher;
    final Function1 onDismissed;
    final MutableState switcherOpen;
    final MutableIntState inputCounter;

    public q82(GuideSwitcherPanel switcher, Function1 onDismissed, MutableState switcherOpen, MutableIntState inputCounter) {
        this.switcher = switcher;
        this.onDismissed = onDismissed;
        this.switcherOpen = switcherOpen;
        this.inputCounter = inputCounter;
    }

    @Override
    public Unit invoke() {
        switcherOpen.setValue(Boolean.FALSE);
        if (switcher != null && onDismissed != null) {
            onDismissed.invoke(switcher);
        }
        inputCounter.setIntValue(inputCounter.getIntValue() + 1);
        return Unit.INSTANCE;
    }
}
