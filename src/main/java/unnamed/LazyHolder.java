/*
 * Holds one shared lazily created value, built by a ValueFactory.
 */
package unnamed;

import kotlinx.serialization.json.Json;

public abstract class LazyHolder {
    public static final Json instance;

    static {
        instance = TokenSplitter.lazy(new ValueFactory((byte) 7));
    }
}
