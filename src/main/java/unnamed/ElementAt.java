/*
 * Kotlin's elementAtOrNull under the name the demo guide (ChannelCatalog) calls it: the element at the
 * index, or null when the index is outside the list.
 */
package unnamed;

import java.util.List;

public final class ElementAt {
    private ElementAt() {
    }

    public static Object elementAtOrNull(int index, List list) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }
}
