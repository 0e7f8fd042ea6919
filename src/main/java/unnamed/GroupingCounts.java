/*
 * The stdlib's Grouping.eachCount under the name ChannelGrouper calls it by (kotlin.collections.GroupingKt).
 */
package unnamed;

import java.util.Map;
import kotlin.collections.Grouping;
import kotlin.collections.GroupingKt;

public final class GroupingCounts {
    private GroupingCounts() {
    }

    public static Map eachCount(Grouping grouping) {
        return GroupingKt.eachCount(grouping);
    }
}
