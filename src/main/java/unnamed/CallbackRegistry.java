/*
 * The global write observers of Compose's snapshot system, as TaskDispatcher2 task 15 reads them
 * (an R8 merge of the global snapshot's write-observer lambda: under the snapshot lock, every
 * observer registered with Snapshot.registerGlobalWriteObserver gets the written state object).
 * lock is the snapshot lock (SnapshotKt.getLock); callbacks is a live view of SnapshotKt's private
 * globalWriteObservers list, which Compose replaces on each registration, so it is read anew on
 * every access.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotKt;
import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.List;

public final class CallbackRegistry {
    public static final Object lock = SnapshotKt.getLock();
    public static final List callbacks = new AbstractList() {
        @Override
        public Object get(int index) {
            return current().get(index);
        }

        @Override
        public int size() {
            return current().size();
        }
    };

    private static Field observers;

    private CallbackRegistry() {
    }

    private static List current() {
        try {
            if (observers == null) {
                Field field = SnapshotKt.class.getDeclaredField("globalWriteObservers");
                field.setAccessible(true);
                observers = field;
            }
            return (List) observers.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Compose's global write observers are not reachable", e);
        }
    }
}
