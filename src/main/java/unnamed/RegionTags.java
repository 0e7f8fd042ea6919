/*
 * The feed words RankedSuggestions' west-coast bonus looks at: a query naming the west feed gets
 * 3 hours added unless the candidate is itself a west/pacific feed or the query also names one of
 * the east feed's words.
 */
package unnamed;

import java.util.Set;

public final class RegionTags {
    public static final Set<String> candidateTags = CollectionUtils.toSet(new String[]{"west", "pacific", "mountain"});
    public static final Set<String> queryTags = CollectionUtils.toSet(new String[]{"east", "eastern", "atlantic"});

    private RegionTags() {
    }
}
