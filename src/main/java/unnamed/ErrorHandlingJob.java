/*
 * A CoroutineDispatcherBase subclass that also acts as a CoroutineErrorHandler. It hands its
 * CoroutineKey to the superclass and keeps a kind byte, which onError reads when given the failing
 * context and throwable.
 */
package unnamed;

public final class ErrorHandlingJob extends CoroutineDispatcherBase implements CoroutineErrorHandler {
    public final byte kind;

    public ErrorHandlingJob(CoroutineKey coroutineExceptionHandler, byte b) {
        super(coroutineExceptionHandler);
        this.kind = b;
    }

    @Override
    public final void onError(CallerContext coroutineContext, Throwable th) {
        byte b = this.kind;
    }

    private final void logFailure(CallerContext coroutineContext, Throwable th) {
    }

    private final void reportError(CallerContext coroutineContext, Throwable th) {
    }

    private final void reportFailure(CallerContext coroutineContext, Throwable th) {
    }
}
