/*
 * Chooses the shared char-array pool once, when the class loads, from a system property.
 */
package unnamed;

public abstract class CharArrayPoolHolder {
    public static final ObjectPool CHAR_ARRAY_POOL;

    static {
        boolean z;
        String property = System.getProperty("ktor.internal.cio.disable.chararray.pooling");
        if (property != null) {
            z = Boolean.parseBoolean(property);
        } else {
            z = false;
        }
        // The property value "true" (in any case) selects CharArrayPool. Anything else, including
        // an absent property, selects BoundedCharArrayPool sized 4096.
        CHAR_ARRAY_POOL = z ? new CharArrayPool() : new BoundedCharArrayPool(4096);
    }
}
