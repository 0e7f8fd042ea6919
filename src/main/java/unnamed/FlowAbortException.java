/*
 * Cancellation thrown to stop a flow early, carrying the collector that asked for it;
 * fillInStackTrace sets an empty trace and never calls the superclass capture.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class FlowAbortException extends CancellationException {
    public final transient FlowCollector collector;

    public FlowAbortException(FlowCollector collector) {
        super("Flow was aborted, no more elements needed");
        this.collector = collector;
    }

    @Override // java.lang.Throwable
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
