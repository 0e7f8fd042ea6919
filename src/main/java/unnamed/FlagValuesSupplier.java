/*
 * Supplies one shared FlagValues object, created once for the static INSTANCE and kept in an
 * InstanceHolder; get returns that same object on every call.
 */
package unnamed;

public final class FlagValuesSupplier implements ValueSupplier {
    public final InstanceHolder holder;
    public static final FlagValuesSupplier INSTANCE;

    static {
        FlagValuesSupplier provider = new FlagValuesSupplier();
        INSTANCE = provider;
    }
    public FlagValuesSupplier() {
        FlagValues values = new FlagValues();
        this.holder = new InstanceHolder(values);
    }

    @Override
    public final FlagValues get() {
        return (FlagValues) this.holder.instance;
    }
}
