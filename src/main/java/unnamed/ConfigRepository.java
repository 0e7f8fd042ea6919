/*
 * Runs config calls through l78.L, passing the continuation, the im5 client, two flags and the
 * call object. fetchSetting passes true, false with a CachedQueryCall, and update passes false,
 * true with a TaskDispatcher.
 */
package unnamed;

import androidx.room.RoomDatabase;
import kotlin.coroutines.Continuation;
import androidx.room.util.DBUtil;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.Unit;

public final class ConfigRepository {
    public static final ConfigRepositoryCompanion Companion = new ConfigRepositoryCompanion();


    public final RoomDatabase client;

    public final TrackingObserver cache;

    public ConfigRepository(RoomDatabase client) {
        this.client = client;
        this.cache = new TrackingObserver((byte) 1);
    }

    public final Object fetchSetting(String key, String value, Continuation continuation) {
        CachedQueryCall query = new CachedQueryCall(key, value, (byte) 26);
        return DBUtil.performSuspending(this.client, true, false, query, continuation);
    }

    public final Object update(SyncRecordEntity syncRecordEntity, Continuation continuation) {
        kotlin.jvm.functions.Function1<androidx.sqlite.SQLiteConnection, Unit> task = connection -> { this.cache.insert(connection, syncRecordEntity); return Unit.INSTANCE; };
        Object result = DBUtil.performSuspending(this.client, false, true, task, continuation);

        // A suspended call returns the COROUTINE_SUSPENDED marker unchanged so the caller
        // suspends; any completed result is replaced by cd7.a.
        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
            return Unit.INSTANCE;
        }
        return result;
    }
}
