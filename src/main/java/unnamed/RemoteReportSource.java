/*
 * Runs report fetch and submit calls on the given IoDispatcher through DatabaseKt.perform, each
 * wrapped as a CachedQueryCall of kind 0 or 1 carrying the report id and a second string. Both are
 * suspend-style methods that take a Continuation2.
 * (Read from its queries: it is the category table's DAO in Java, beside CategoryDao.kt; the
 * "dispatcher" is the Room database, fetchReport lists a source's categories of one media type,
 * submitReport deletes them, and the adapter of kind 0 is the category insert.)
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RemoteReportSource {

    public static final RemoteReportSourceCompanion Companion;

    public final RoomDatabase dispatcher;
    public final MultiTableInsertAdapter retryPolicy;

    public RemoteReportSource(RoomDatabase dispatcher) {
        this.dispatcher = dispatcher;
        this.retryPolicy = new MultiTableInsertAdapter((byte) 0);
    }

    public final Object fetchReport(String reportId, String format, Continuation continuation2) {
        return DBUtil.performSuspending(this.dispatcher, true, false, new CachedQueryCall(reportId, format, (byte) 0), continuation2);
    }

    public final Object submitReport(String reportId, String payload, Continuation continuation2) {
        Object result = DBUtil.performSuspending(this.dispatcher, false, true, new CachedQueryCall(reportId, payload, (byte) 1), continuation2);
        // The suspension marker is returned unchanged so the caller suspends; a completed result
        // is replaced by Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    static {
        RemoteReportSourceCompanion remoteReportSourceCompanion = new RemoteReportSourceCompanion();
        Companion = remoteReportSourceCompanion;
    }
}
