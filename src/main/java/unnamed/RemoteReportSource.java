/*
 * Runs report fetch and submit calls on the given IoDispatcher through DatabaseKt.perform, each
 * wrapped as a CachedQueryCall of kind 0 or 1 carrying the report id and a second string. Both are
 * suspend-style methods that take a Continuation2.
 */
package unnamed;

import kotlin.Unit;

public final class RemoteReportSource {

    public static final RemoteReportSourceCompanion Companion;

    public final IoDispatcher dispatcher;
    public final MultiTableInsertAdapter retryPolicy;

    public RemoteReportSource(IoDispatcher dispatcher) {
        this.dispatcher = dispatcher;
        this.retryPolicy = new MultiTableInsertAdapter((byte) 0);
    }

    public final Object fetchReport(String reportId, String format, Continuation2 continuation2) {
        return DatabaseKt.perform(continuation2, this.dispatcher, true, false, new CachedQueryCall(reportId, format, (byte) 0));
    }

    public final Object submitReport(String reportId, String payload, Continuation2 continuation2) {
        Object result = DatabaseKt.perform(continuation2, this.dispatcher, false, true, new CachedQueryCall(reportId, payload, (byte) 1));
        // The suspension marker is returned unchanged so the caller suspends; a completed result
        // is replaced by Unit.
        return result == SuspendState.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    static {
        RemoteReportSourceCompanion remoteReportSourceCompanion = new RemoteReportSourceCompanion();
        Companion = remoteReportSourceCompanion;
    }
}
