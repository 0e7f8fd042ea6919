/*
 * Holds one shared lazily created value, built by a ValueFactory.
 */
package unnamed;

public abstract class LazyHolder {
    public static final LazyValue instance;

    static {
        instance = TokenSplitter.lazy(new ValueFactory((byte) 7));
    }
}
