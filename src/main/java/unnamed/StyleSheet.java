/*
 * Holds a timestamp and two tag maps. At construction it also builds a set by passing each
 * keyedTags key through hp6.F0 with a space character; EMPTY uses timestamp 0 and of1.t for both
 * maps.
 */
package unnamed;

import java.util.HashSet;
import java.util.Map;

public final class StyleSheet {
    public static final StyleSheetCompanion Companion = new StyleSheetCompanion();
    public static final StyleSheet EMPTY;
    public final HashSet normalizedKeys;
    public final Map tags;
    public final Map keyedTags;
    public final long timestamp;

    static {
        Map empty = of1.t;
        EMPTY = new StyleSheet(0L, empty, empty);
    }

    public StyleSheet(long j, Map map, Map map2) {
        // Only keyedTags is null-checked, because its keys are read below.
        map2.getClass();
        this.timestamp = j;
        this.tags = map;
        this.keyedTags = map2;
        Iterable<String> keys = map2.keySet();
        HashSet result = new HashSet<>();
        for (String item : keys) {
            result.add(hp6.F0(' ', item));
        }
        this.normalizedKeys = result;
    }
}
