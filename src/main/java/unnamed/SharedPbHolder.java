/*
 * Single process-wide supplier of one ProtoHolder, created with the singleton and wrapped in a
 * ValueHolder. get returns whatever that holder currently stores.
 */
package unnamed;

public final class SharedPbHolder implements ValueSupplier {
    public static final SharedPbHolder INSTANCE = new SharedPbHolder();
    public final ValueHolder holder;

    public SharedPbHolder() {
        ProtoHolder pbInstance = new ProtoHolder();
        this.holder = new ValueHolder(pbInstance);
    }

    @Override
    public final Object get() {
        return (ProtoHolder) holder.value;
    }
}
