/*
 * Source decorator that passes read, close and timeout straight to the wrapped source; subclasses
 * override read or close to intercept data.
 */
package unnamed;

public abstract class ForwardingSource implements Source {
    public final Source delegate;

    public ForwardingSource(Source delegate) {
        // getClass throws NullPointerException for a null delegate, so construction fails
        // immediately.
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override
    public long read(long byteCount, Buffer sink) {
        sink.getClass();
        return this.delegate.read(byteCount, sink);
    }

    @Override
    public void close() {
        try {
            this.delegate.close();
        } catch (Throwable thrown) {
            // Rethrows whatever the delegate's close throws, unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final TimeoutBase timeout() {
        return this.delegate.timeout();
    }

    @Override
    public final String toString() {
        // Produces the subclass's simple name with the delegate in parentheses, for example
        // Name(delegate).
        return new StringBuilder(this.getClass().getSimpleName()).append('(').append(this.delegate).append(')').toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
