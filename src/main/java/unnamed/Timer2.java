/*
 * R8-merged one-argument lambda over a MutableState, by kind; kind 21 (SportsCardKt.ProgramInfo) is the
 * artwork's load callback: the image shown or not (Boolean) is written to the state. The other kinds
 * (ComposeUtilsKt 5, SwitchLambda 22, HomeScreenContent 26) come with their callers.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Timer2 implements ActionCallback {
    public final MutableState state;
    public final byte kind;

    public Timer2(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        state.setValue(value);
        return Unit.INSTANCE;
    }
}
