/* R8-outlined groupBy step: a new group list put into the map under its key. */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public final class MapGroups {
    private MapGroups() {
    }

    public static Object newGroup(Map map, Object key) {
        ArrayList group = new ArrayList();
        map.put(key, group);
        return group;
    }
}
