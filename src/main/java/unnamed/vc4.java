/*
 * Acts as a job that is always active and cannot be cancelled. c() is always true and
 * isCancelled() always false. Cancelling does nothing, start() reports false, and handler
 * registrations return wc4.t without keeping the handler. H and M throw instead of suspending or
 * returning a cause.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class vc4 extends m0 implements ew2 {
    /**
     * The single shared instance, keyed by w8.C.
     */
    public static final vc4 u = new vc4(w8.C);

    public vc4(cv0 key) {
        super(key);
    }

    @Override
    public final Object H(vs0 continuation) {
        throw new UnsupportedOperationException("This job is always active");
    }

    @Override
    public final CancellationException M() {
        throw new IllegalStateException("This job is always active");
    }

    @Override
    public final k91 R(zz1 handler) {
        return wc4.t;
    }

    @Override
    public final boolean c() {
        return true;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final void l(CancellationException cause) {
    }

    @Override
    public final boolean start() {
        return false;
    }

    @Override
    public final String toString() {
        return "NonCancellable";
    }

    @Override
    public final k91 v(boolean invokeImmediately, boolean onCancelling, zz1 handler) {
        return wc4.t;
    }

    @Override
    public final ye0 y(mw2 child) {
        return wc4.t;
    }
}
