/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: h(value) is kotlinx-coroutines' MutableStateFlow(value) (StateFlowKt.MutableStateFlow);
 * b is a composable lambda that draws nothing (a logo box's content when it has no image: SportsRowLambda's
 * competition logo).
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class is3 {
    private is3() {
    }

    public static MutableStateFlow h(Object value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    public static final kotlin.jvm.functions.Function2 b = (composer, changed) -> kotlin.Unit.INSTANCE;
}
