/*
 * The player overlay's back action while a channel number is being typed: drops the number and counts
 * the key as input (the overlay stays up).
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class pc3 implements Function0<Unit> {
    final MutableState pendingNumber;
    final MutableIntState inputCounter;

    public pc3(MutableState pendingNumber, MutableIntState inputCounter, byte kind) {
        this.pendingNumber = pendingNumber;
        this.inputCounter = inputCounter;
    }

    @Override
    public Unit invoke() {
        pendingNumber.setValue(null);
        inputCounter.setIntValue(inputCounter.getIntValue() + 1);
        return Unit.INSTANCE;
    }
}
