/*
 * Collector that fails on every resumeWith by rethrowing the stored cause unchanged.
 */
package unnamed;

public final class ThrowingResult implements FlowCollector {
    public final Throwable cause;

    public ThrowingResult(Throwable th) {
        this.cause = th;
    }

    @Override
    public final Object resumeWith(Object obj, Continuation continuation) {
        throw sneakyThrow(this.cause);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so checked throwables pass through without a
        // throws clause. The return type only lets callers write throw.
        throw (T) thrown;
    }
}
