/*
 * Logger that forwards every call to whatever LoggerBase its AtomicReference holds at that moment,
 * so storing a new delegate redirects later calls without locking. DEFAULT starts out forwarding
 * to NoOpProvider.NO_OP.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

public final class DelegatingLogger extends LoggerBase {
    public static final DelegatingLogger DEFAULT = new DelegatingLogger(NoOpProvider.NO_OP);
    public final AtomicReference delegate;

    public DelegatingLogger(LoggerBase initial) {
        this.delegate = new AtomicReference(initial);
    }

    @Override
    public final void log(String message, Level level, boolean flag) {
        Object obj = delegate.get();
        ((LoggerBase) obj).log(message, level, flag);
    }

    @Override
    public final LogSink sink() {
        Object obj = delegate.get();
        return ((LoggerBase) obj).sink();
    }

    @Override
    public final LogScope scope() {
        Object obj = delegate.get();
        return ((LoggerBase) obj).scope();
    }
}
