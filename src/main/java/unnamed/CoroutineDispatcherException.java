/*
 * Wraps a throwable raised by a coroutine dispatcher, with a message naming that dispatcher and
 * context, and returns it from getCause.
 */
package unnamed;

public final class CoroutineDispatcherException extends Exception {

    public final Throwable cause;

    public CoroutineDispatcherException(Throwable cause, fv0 dispatcher, dv0 context) {
        super(
                "Coroutine dispatcher " + dispatcher + " threw an exception, context = " + context,
                cause
        );
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return cause;
    }
}
