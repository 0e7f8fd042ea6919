/*
 * Coroutine whose D returns true for any we0 throwable and passes every other throwable to u.
 */
package unnamed;

public final class RetryableCoroutine extends vq5 {
    @Override
    public final boolean D(Throwable throwable) {
        return (throwable instanceof we0) ? true : u(throwable);
    }

    public RetryableCoroutine(vs0 continuation, dv0 context) {
        super(continuation, context);
    }
}
