/* The shared empty list RecordMatcher falls back on (Kotlin's EmptyList, outlined by R8). */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class NoItems {
    public static final List INSTANCE = Collections.emptyList();

    private NoItems() {
    }
}
