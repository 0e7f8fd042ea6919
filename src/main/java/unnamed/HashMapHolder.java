/*
 * Holds a single mutable HashMap, created with the object and exposed as a public final field.
 */
package unnamed;

import java.util.HashMap;

public final class HashMapHolder {
    public final HashMap cache = new HashMap();
}
