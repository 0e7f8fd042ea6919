/*
 * Final result state holding a map. equals, hashCode and toString all delegate to the map, so two
 * instances are equal whenever their maps hold equal entries.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class DoneByKey implements ResultState {
    public final Map byKey;

    public DoneByKey(
            HashMap byKey) {
        super();
        // Calling getClass on a null map throws NullPointerException before the field is assigned.
        byKey.getClass();
        this.byKey = byKey;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DoneByKey)) {
            return false;
        } else {
            DoneByKey other2 = (DoneByKey) other;
            return this.byKey.equals(other2.byKey);
        }
    }

    @Override
    public final int hashCode() {
        return this.byKey.hashCode();
    }

    @Override
    public final String toString() {
        return "Done(byKey=" + this.byKey + ")";
    }
}
