/* The shared empty list RankedSuggestions returns (Kotlin's EmptyList, outlined by R8). */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class EmptyListHolder {
    public static final List INSTANCE = Collections.emptyList();

    private EmptyListHolder() {
    }
}
