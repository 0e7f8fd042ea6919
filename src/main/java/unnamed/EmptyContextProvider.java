/*
 * Stateless singleton whose d always returns jf1.t; use INSTANCE rather than building new
 * instances.
 */
package unnamed;

public final class EmptyContextProvider implements mv0 {
    public static final EmptyContextProvider INSTANCE;

    public EmptyContextProvider() {
        super();
    }

    @Override
    public final dv0 d() {
        return jf1.t;
    }

    static {
        INSTANCE = new EmptyContextProvider();
    }
}
