/*
 * Compares two objects by one of several orderings picked by kind: map entries, queue entries,
 * rotations, suggestion pairs, scored items and mixed primitive values. Any kind above 7 compares
 * entries by their String keys.
 */
package unnamed;

import com.tordavex.core.api.VaultRotation;

import java.util.Comparator;
import java.util.Map;

public final class SortingComparator implements Comparator {
    public final byte kind;

    public SortingComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Map.Entry entry = (Map.Entry) obj;
                Map.Entry entry2 = (Map.Entry) obj2;
                return oz0.y((Integer) entry.getKey(), (Integer) entry2.getKey());
            case 1:
                WatchQueueEntry watchQueueEntry = (WatchQueueEntry) obj;
                WatchQueueEntry watchQueueEntry2 = (WatchQueueEntry) obj2;
                return oz0.y(watchQueueEntry.sortKey, watchQueueEntry2.sortKey);
            case 2:
                VaultRotation vaultRotation = (VaultRotation) obj;
                VaultRotation vaultRotation2 = (VaultRotation) obj2;
                // Boxing the epochs and calling compareTo yields the order without subtracting
                // them.
                return Integer.valueOf(vaultRotation.epoch).compareTo(Integer.valueOf(vaultRotation2.epoch));
            // Kinds 3 and 4 are identical. Both pass the second entry's value first, reversing the
            // argument order used in case 0.
            case 3:
                Map.Entry entry3 = (Map.Entry) obj;
                Map.Entry entry4 = (Map.Entry) obj2;
                return oz0.y((Integer) entry4.getValue(), (Integer) entry3.getValue());
            case 4:
                Map.Entry entry5 = (Map.Entry) obj;
                Map.Entry entry6 = (Map.Entry) obj2;
                return oz0.y((Integer) entry6.getValue(), (Integer) entry5.getValue());
            // Orders pairs by the ordinal of the category on the SuggestionRow held in u.
            case 5:
                kotlin.Pair pair = (kotlin.Pair) obj;
                kotlin.Pair pair2 = (kotlin.Pair) obj2;
                return Integer.valueOf(((SuggestionRow) pair.getSecond()).sortGroup.ordinal())
                        .compareTo(Integer.valueOf(((SuggestionRow) pair2.getSecond()).sortGroup.ordinal()));
            case 6:
                ScoredItem scoredItem = (ScoredItem) obj;
                ScoredItem scoredItem2 = (ScoredItem) obj2;
                return oz0.y(scoredItem.score, scoredItem2.score);
            // Values whose typeOf codes differ are ordered by the difference of the codes: codes 1
            // and 3 give -2, so the first sorts earlier. A code of 0 on either side reaches throw
            // null, which raises NullPointerException.
            case 7:
                int typeOf = TypeUtils.typeOf(obj);
                int typeOf2 = TypeUtils.typeOf(obj2);
                if (typeOf != typeOf2) {
                    if (typeOf == 0 || typeOf2 == 0) {
                        throw null;
                    }
                    return typeOf - typeOf2;
                }
                // Values with the same code compare by their own type, chosen by zh4.D index: 0
                // Boolean, 1 String, 2 Long, 3 Double. Any other index throws.
                int typeIndex = zh4.D(typeOf);
                if (typeIndex == 0) {
                    return ((Boolean) obj).compareTo((Boolean) obj2);
                }
                if (typeIndex == 1) {
                    return ((String) obj).compareTo((String) obj2);
                }
                if (typeIndex != 2) {
                    if (typeIndex == 3) {
                        return ((Double) obj).compareTo((Double) obj2);
                    }
                    throw null;
                }
                return ((Long) obj).compareTo((Long) obj2);
            default:
                Map.Entry entry7 = (Map.Entry) obj;
                Map.Entry entry8 = (Map.Entry) obj2;
                return ((String) entry7.getKey()).compareTo((String) entry8.getKey());
        }
    }
}
