/*
 * Abstract base for map entries that are also Comparable; it declares no members of its own.
 */
package unnamed;

import java.util.Map;

public abstract class SortableEntry implements Map.Entry, Comparable {
}
