/*
 * Counts calls per id over a sliding ten-minute window, with times read from clock in
 * milliseconds. record replaces the id's timestamp list in the timestamps flow through a
 * compare-and-set loop and then calls publish. publish rebuilds one RateSnapshot per id known to
 * timestamps or lastSeen and pushes the map to stateFlow, which snapshot exposes read-only.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class CallRateTracker {
    public final Function0 clock;
    public final MutableStateFlow lastSeen;
    public final MutableStateFlow stateFlow;
    public final StateFlow snapshot;
    /**
     * Map from id to its list of call times. Each update stores a new map rather than changing the
     * current one.
     */
    public final MutableStateFlow timestamps;

    public CallRateTracker(Function0 clock) {
        this.clock = clock;
        Map emptyMap = MapsKt.emptyMap();
        this.timestamps = AppHelpers.wrapNullable(emptyMap);
        this.lastSeen = AppHelpers.wrapNullable(emptyMap);
        this.stateFlow = AppHelpers.wrapNullable(emptyMap);
        this.snapshot = FlowAsReadOnly.asReadOnly(stateFlow);
    }

    public final void record(String id) {
        long now = ((Number) clock.invoke()).longValue();
        while (true) {
            MutableStateFlow stateFlow;
            Object old;
            Object next;
            // Recomputes from the latest map and retries when another thread replaced it between
            // getValue and compareAndSet, so concurrent records don't lose each other's entries.
            do {
                stateFlow = timestamps;
                old = stateFlow.getValue();
                Map current = (Map) old;
                Iterable timestamps = (List) current.get(id);
                if (timestamps == null) {
                    timestamps = CollectionsKt.emptyList();
                }
                // Only calls from the last ten minutes are kept
                List recent = new ArrayList();
                for (Object obj : timestamps) {
                    long ts = ((Number) obj).longValue();
                    if (now - ts < 600000L) {
                        recent.add(obj);
                    }
                }
                List pruned = ListUtils.retainRecent(recent, now);
                // The continue jumps to the compareAndSet condition, not past it. Copying a
                // non-empty map keeps the map the flow already holds unchanged.
                if (current.isEmpty()) {
                    next = Collections.singletonMap(id, pruned);
                    continue;
                }
                next = new LinkedHashMap(current);
                ((Map) next).put(id, pruned);
            } while (!stateFlow.compareAndSet(old, next));
            publish();
            return;
        }
    }

    public final void publish() {
        Map map2 = (Map) timestamps.getValue();
        Map seen = (Map) lastSeen.getValue();
        Set keys = map2.keySet();
        Set others = seen.keySet();
        // Covers ids present in either map. The capacity comes from the union's size (10 when
        // unknown) and is raised to at least 16.
        Iterable union = SetOps.union(keys, others);
        int mapCapacity = CapacityUtils.mapCapacity(AppUtils.sizeOrDefault(union, 10));
        if (mapCapacity < 16) {
            mapCapacity = 16;
        }
        Map acc = new LinkedHashMap(mapCapacity);
        Iterator iterator = union.iterator();
        while (iterator.hasNext()) {
            String id = (String) iterator.next();
            int count = countRecent(id);
            List recent = (List) ((Map) timestamps.getValue()).get(id);
            // Each snapshot holds the recent count, the id's last stored timestamp (null if it has
            // no list), and its lastSeen time (null if absent).
            acc.put(id, new RateSnapshot(count,
                    (recent == null) ? null : (Long) ListUtils.lastElement(recent), (Long) ((Map) lastSeen.getValue()).get(id)));
        }
        stateFlow.setValue(acc);
    }

    public final int countRecent(String id) {
        long now = ((Number) clock.invoke()).longValue();
        Long l = (Long) ((Map) lastSeen.getValue()).get(id);
        // Without a last seen time, every timestamp inside the window counts. For example, with
        // now = 1,000,000, timestamps 300,000 and 500,000, and seen = 350,000: the first is
        // 700,000 old and falls outside; the second is 500,000 old and after seen, so the count is
        // 1.
        long seenMillis = l != null ? l.longValue() : Long.MIN_VALUE;
        List<Long> timestamps = (List) ((Map) this.timestamps.getValue()).get(id);
        if (timestamps == null) {
            timestamps = CollectionsKt.emptyList();
        }

        int count = 0;
        if (timestamps.isEmpty()) {
            return 0;
        }
        // Counts calls from the last ten minutes that came after the last seen time
        for (Object obj : timestamps) {
            long ts = ((Number) obj).longValue();
            boolean inWindow = (now - ts < 600000L) && ts > seenMillis;
            if (inWindow) {
                count++;
                // Guards against the int count wrapping negative.
                if (count < 0) {
                    AppUtils.throwCountOverflow();
                    throw null;
                }
            }
        }
        return count;
    }
}
