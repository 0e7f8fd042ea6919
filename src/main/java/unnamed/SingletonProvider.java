/*
 * Supplies the value held by one shared ValueHolder, which starts as a SingletonValue created with
 * the provider.
 */
package unnamed;

public final class SingletonProvider implements ValueSupplier {
    public static final SingletonProvider INSTANCE = new SingletonProvider();
    public final ValueHolder holder = new ValueHolder(new SingletonValue());

    public SingletonProvider() {
    }

    @Override // unnamed.ValueSupplier
    public final SingletonValue get() {
        return (SingletonValue) this.holder.value;
    }
}
