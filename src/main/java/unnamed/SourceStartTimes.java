/*
 * When each source last started playing (BoundFunctionRef's rate tracker): the times by source id
 * (by clock, in ms; the map is replaced, never changed in place), drop forgets a source that failed
 * or lost its connection, persist hands the map to the store given (null: kept in memory only).
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SourceStartTimes {
    public final Function0 clock;
    public final MutableStateFlow timestamps = StateFlowKt.MutableStateFlow(MapsKt.emptyMap());
    public final Function1 store;

    public SourceStartTimes(Function0 clock, Function1 store) {
        this.clock = clock;
        this.store = store;
    }

    public void drop(String sourceId) {
        Object old;
        Map next;
        do {
            old = timestamps.getValue();
            if (!((Map) old).containsKey(sourceId)) {
                return;
            }
            next = new LinkedHashMap((Map) old);
            next.remove(sourceId);
        } while (!timestamps.compareAndSet(old, next));
        persist();
    }

    public void persist() {
        if (store != null) {
            store.invoke(timestamps.getValue());
        }
    }
}
