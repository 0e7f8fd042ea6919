/*
 * Shared, no-argument invocable of arity 0 that always returns Boolean.TRUE.
 */
package unnamed;

public final class TrueSupplier extends ArityLambda implements Clock2 {
    public static final TrueSupplier INSTANCE = new TrueSupplier(0);

    @Override
    public final Object invoke() {
        return Boolean.TRUE;
    }

    public TrueSupplier(int i) {
        super(i);
    }
}
