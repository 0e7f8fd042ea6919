/*
 * The keys of the workspace rows chosen so far (DispatchAction's kind 1 adds the chosen row's key
 * before it moves on to the next one), in the order they were chosen.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class SelectionSet {
    public final Set<String> keys = new LinkedHashSet<>();

    public void add(String key) {
        keys.add(key);
    }
}
