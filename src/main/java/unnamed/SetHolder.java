/*
 * SetProvider that wraps the set it is given, keeping the same reference without copying it.
 */
package unnamed;

import java.util.Set;

public final class SetHolder implements SetProvider {

    public final Set entries;

    public SetHolder(Set set) {
        this.entries = set;
    }
}
