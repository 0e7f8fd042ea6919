/*
 * Wraps the factory in a LazyLoader at construction; transform ignores its local map argument and
 * always returns that loader's value.
 */
package unnamed;

/** Holds a value that is computed lazily on first read. */
public final class LazyValueHolder implements Transformer {

    public final LazyLoader lazyValue;

    public LazyValueHolder(Action factory) {
        this.lazyValue = new LazyLoader(factory);
    }

    @Override
    public final Object transform(CompositionLocalMap localMap) {
        return this.lazyValue.getValue();
    }
}
