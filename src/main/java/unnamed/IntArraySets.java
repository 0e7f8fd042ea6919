/*
 * Returns the set from CommonUtils.emojiConsistencySet, typed as a set of int arrays.
 */
package unnamed;

import java.util.Set;

public abstract class IntArraySets {
    public static Set<int[]> empty() {
        Set<int[]> set = CommonUtils.emojiConsistencySet();
        return set;
    }
}
