/*
 * Wraps a failure cause that must not be null: th.getClass() throws NullPointerException when it
 * is.
 */
package unnamed;

public final class FailureResult {
    public final Throwable cause;

    static {
        new FailureResult(new FailureException("Failure occurred while trying to finish a future.", (byte) 1));
    }

    public FailureResult(Throwable th) {
        boolean bool = AtomicCell.enabled;
        th.getClass();

        this.cause = th;
    }
}
