/*
 * Wraps a dv0 and forwards lookups and folds to it. T and z wrap the delegate's result in a new
 * ForwardingContext, so the wrapper carries over to every derived context.
 */
package unnamed;

public final class ForwardingContext implements dv0 {
    public final dv0 delegate;

    public ForwardingContext(dv0 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final bv0 G(cv0 key) {
        return this.delegate.G(key);
    }

    /**
     * Before wrapping, compares the fv0.u element seen through this wrapper with the one in the
     * result. If the old one is a ScopedElement and a different object, or none, now sits there,
     * the old element's depth is reset to 0.
     */
    @Override
    public final dv0 T(cv0 key) {
        dv0 reduced = this.delegate.T(key);
        int flags = ContextKeys.flags;
        ev0 interceptorKey = fv0.u;
        fv0 current = (fv0) G(interceptorKey);
        fv0 updated = (fv0) reduced.G(interceptorKey);
        if (current instanceof ScopedElement) {
            if (current != updated) {
                ((ScopedElement) current).depth = 0;
            }
        }
        return new ForwardingContext(reduced);
    }

    /**
     * Applies the same depth reset rule as T, here to the delegate combined with context.
     */
    @Override
    public final dv0 z(dv0 context) {
        dv0 combined = this.delegate.z(context);
        int flags = ContextKeys.flags;
        ev0 interceptorKey = fv0.u;
        fv0 current = (fv0) G(interceptorKey);
        fv0 updated = (fv0) combined.G(interceptorKey);
        if (current instanceof ScopedElement) {
            if (current != updated) {
                ((ScopedElement) current).depth = 0;
            }
        }
        return new ForwardingContext(combined);
    }

    /**
     * Equality and hashing both come from delegate; equals hands delegate and obj to av2.q.
     */
    @Override
    public final boolean equals(Object obj) {
        return av2.q(this.delegate, obj);
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public final String toString() {
        return "ForwardingCoroutineContext(delegate=" + this.delegate + ')';
    }

    @Override
    public final Object N(n02 operation, Object initial) {
        return this.delegate.N(operation, initial);
    }
}
