/*
 * R8-merged thenBy comparators: the base order first, then the kind's key. RankedSuggestions'
 * tie-breaker chain over ranked entries: 7 the name in the query's region first, 3 the channel
 * whose station rules name the query's region first, 8 marker/blackout stations last, 4 the
 * smaller offset first, 5 the shorter display name first, 9 display names alphabetically, 6
 * channel ids alphabetically (so equal scores always sort the same way). ChannelGrouper's 27-29: see below.
 */
package unnamed;

import java.util.Comparator;
import java.util.Objects;

public final class ThenComparator implements Comparator {
    private final Comparator base;
    private final byte kind;

    public ThenComparator(Comparator base, byte kind) {
        this.base = base;
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        int first = base.compare(a, b);
        if (first != 0) {
            return first;
        }
        switch (kind) {
            // ChannelGrouper's ties: 29 an edition's feeds in source order (their index), 28 and 27
            // editions of as many feeds by name, case first ignored.
            case 29:
                return Integer.compare(((kotlin.collections.IndexedValue) a).getIndex(), ((kotlin.collections.IndexedValue) b).getIndex());
            case 28:
                return String.CASE_INSENSITIVE_ORDER.compare((String) ((java.util.Map.Entry) a).getKey(), (String) ((java.util.Map.Entry) b).getKey());
            case 27:
                return ((String) ((java.util.Map.Entry) a).getKey()).compareTo((String) ((java.util.Map.Entry) b).getKey());
            default:
                break;
        }
        RankedEntry x = (RankedEntry) a;
        RankedEntry y = (RankedEntry) b;
        switch (kind) {
            case 7:
                return Boolean.compare(y.sameRegion, x.sameRegion);
            case 3:
                return Boolean.compare(inRegion(y), inRegion(x));
            case 8:
                return Boolean.compare(x.model != null && x.model.isEnabled, y.model != null && y.model.isEnabled);
            case 4:
                return Integer.compare(x.suggestion.quality, y.suggestion.quality);
            case 5:
                return Integer.compare(x.suggestion.displayName.length(), y.suggestion.displayName.length());
            case 9:
                return x.suggestion.displayName.compareTo(y.suggestion.displayName);
            case 6:
                return x.suggestion.channelId.compareTo(y.suggestion.channelId);
            default:
                throw new IllegalArgumentException("comparator kind " + kind);
        }
    }

    private static boolean inRegion(RankedEntry entry) {
        return entry.model != null && entry.query.region != null && Objects.equals(entry.model.displayName, entry.query.region);
    }
}
