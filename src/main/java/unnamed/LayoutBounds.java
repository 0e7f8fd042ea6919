/*
 * R8-outlined static helper: MutableStateFlow(value) called from Java. Anyone may APPEND members
 * (same style, one delegation each).
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class LayoutBounds {
    private LayoutBounds() {
    }

    public static MutableStateFlow createState(Object value) {
        return StateFlowKt.MutableStateFlow(value);
    }
}
