/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: h(value) is kotlinx-coroutines' MutableStateFlow(value) (StateFlowKt.MutableStateFlow).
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
}
