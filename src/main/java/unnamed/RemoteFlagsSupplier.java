/*
 * Supplies one shared RemoteFlags object, created once for the static INSTANCE and kept in an
 * InstanceHolder; get returns that same object on every call.
 */
package unnamed;

public final class RemoteFlagsSupplier implements ValueSupplier {
    public final InstanceHolder holder;

    public static final RemoteFlagsSupplier INSTANCE;

    static {
        RemoteFlagsSupplier provider = new RemoteFlagsSupplier();
        INSTANCE = provider;
    }
    public RemoteFlagsSupplier() {
        RemoteFlags remote = new RemoteFlags();
        holder = new InstanceHolder(remote);
    }

    @Override
    public final Object get() {
        return (RemoteFlags) holder.instance;
    }
}
