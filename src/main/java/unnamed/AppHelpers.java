/*
 * R8-outlined static helper: MutableStateFlow(value) called from Java, as the state-flow class it
 * creates. Anyone may APPEND members (same style, one delegation each).
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class AppHelpers {
    private AppHelpers() {
    }

    public static MutableStateFlow wrapNullable(Object value) {
        return StateFlowKt.MutableStateFlow(value);
    }
}
