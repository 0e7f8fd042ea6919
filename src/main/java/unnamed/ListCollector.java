/*
 * Runs one of two lists of producer actions on a CoroutineWork and flattens their lists into a
 * single new list, choosing the list by id.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListCollector implements Action {
    public final CoroutineWork work;
    public final byte id;

    public ListCollector(CoroutineWork work, byte b) {
        this.id = b;
        this.work = work;
    }

    @Override
    public final Object run() {
        // Only id 0 reads primaryProducers; every other id falls through to secondaryProducers.
        switch (this.id) {
            case 0:
                CoroutineWork owner = this.work;
                List list = owner.primaryProducers;
                ArrayList arrayList = new ArrayList();
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    // Each producer must return a List; results are appended in producer order, so
                    // producers [A→[1,2], B→[3]] give [1,2,3].
                    CollectionMutationKt.addAll(arrayList, (List) ((Action) list.get(i)).run());
                }
                // Clearing the list after draining means a second run finds no producers and
                // returns an empty list.
                owner.primaryProducers = EmptyList.INSTANCE;
                return arrayList;
            default:
                CoroutineWork owner2 = this.work;
                List list2 = owner2.secondaryProducers;
                ArrayList arrayList2 = new ArrayList();
                int size2 = list2.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    CollectionMutationKt.addAll(arrayList2, (List) ((Action) list2.get(i2)).run());
                }
                owner2.secondaryProducers = EmptyList.INSTANCE;
                return arrayList2;
        }
    }
}
