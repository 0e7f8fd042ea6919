/*
 * Keeps per-key channel callbacks and a keyed multimap that changes only through queued
 * operations. callbackFor lazily creates one TaggedCallback per key in map. Removals are queued in
 * pending and applied to keyed by flush, in list order, under the inherited lock. The constructor
 * registers a tagged lambda with the TimeUtils listener list and wraps the same lambda in queue,
 * which clearAll resets.
 */
package unnamed;

import androidx.collection.MutableScatterMap;
import java.util.ArrayList;
import kotlin.NoWhenBranchMatchedException;

public final class ChannelStore extends ChannelStoreBase {
    public final MutableScatterMap keyed;
    public final DispatchAdapter queue;
    public final ArrayList pending;
    public final MutableScatterMap map;

    public ChannelStore() {
        super((byte) 3);
        this.keyed = AppUtilsKt.createObjectMap();
        this.pending = new ArrayList();
        this.map = new MutableScatterMap(6);
        // The same lambda goes into the global TimeUtils listener list, guarded by TimeUtils.lock,
        // and into queue below.
        TaggedLambda lambda = new TaggedLambda(
                this, (byte) 23);
        TimeUtils.advance(TimeUtils.source);
        synchronized (TimeUtils.lock) {
            TimeUtils.listeners = ListUtils.append(TimeUtils.listeners, lambda);
        }
        this.queue = new DispatchAdapter(lambda, (byte) 27);
    }

    @Override // unnamed.ChannelStoreBase
    public final ActionCallback3 callbackFor(ChannelKey key) {
        MutableScatterMap multiMap = this.map;
        ActionCallback3 callback = (ActionCallback3) multiMap.get(key);
        if (callback == null) {
            callback = new TaggedCallback(this, key, (byte) 2);
            int index = multiMap.findInsertIndex(key);
            // A negative index encodes the insertion slot as its bitwise complement; for example,
            // -3 ^ -1 gives slot 2.
            if (index < 0) {
                index ^= -1;
            }
            Object[] objArr = multiMap.values;
            Object previous = objArr[index];
            multiMap.keys[index] = key;
            objArr[index] = callback;
        }
        return callback;
    }

    @Override // unnamed.ChannelStoreBase
    public final void removeChannel(ChannelEvent event) {
        this.map.remove(event);
        // The event leaves map first; its removal is then queued and applied at once by flush.
        queuePending(event);
        flush();
    }

    @Override // unnamed.ChannelStoreBase
    public final void queuePending(ChannelKey key) {
        PendingRemove removal = new PendingRemove(key);
        this.pending.add(removal);
    }

    @Override // unnamed.ChannelStoreBase
    public final void flush() {
        synchronized (this.lock) {
            ArrayList pendingOps = this.pending;
            int size = pendingOps.size();
            for (int i = 0; i < size; i++) {
                Object pending = pendingOps.get(i);
                // Adds and removes apply in the order they were queued; any other Pending subtype
                // throws wk0.
                if (pending instanceof PendingAdd) {
                    PendingAdd pendingAdd = (PendingAdd) pending;
                    AppUtilsKt.addToMultiMap(this.keyed, pendingAdd.key, pendingAdd.value);
                } else if (pending instanceof PendingRemove) {
                    PendingRemove pendingRemove = (PendingRemove) pending;
                    MutableScatterMap multiMap = this.keyed;
                    AppUtilsKt.removeValuesEqualTo(multiMap, pendingRemove.key);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            }
        }
        this.pending.clear();
    }

    @Override // unnamed.ChannelStoreBase
    public final void clearAll() {
        this.queue.reset();
        this.pending.clear();
        this.map.clear();
        synchronized (this.lock) {
            MutableScatterMap multiMap = this.keyed;
            multiMap.clear();
        }
    }
}
