/*
 * Holds one shared instance whose get returns the LazyValue's value cast to Initializer; each
 * constructor call wraps a new Initializer in its own LazyValue.
 */
package unnamed;

public final class SingletonSupplier implements ValueSupplier {
    public static final SingletonSupplier INSTANCE;
    public final LazyValue lazyValue;

    static {
        SingletonSupplier instance = new SingletonSupplier();
        INSTANCE = instance;
    }

    public SingletonSupplier() {
        Initializer initializer = new Initializer();
        this.lazyValue = new LazyValue(initializer);
    }

    @Override
    public final Object get() {
        return (Initializer) this.lazyValue.value;
    }

}
