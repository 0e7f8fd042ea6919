/*
 * Runs config calls through l78.L, passing the continuation, the im5 client, two flags and the
 * call object. fetchSetting passes true, false with a CachedQueryCall, and update passes false,
 * true with a TaskDispatcher.
 */
package unnamed;

public final class ConfigRepository {
    public static final ConfigRepositoryCompanion Companion = new ConfigRepositoryCompanion();


    public final im5 client;

    public final TrackingObserver cache;

    public ConfigRepository(im5 client) {
        this.client = client;
        this.cache = new TrackingObserver((byte) 1);
    }

    public final Object fetchSetting(String key, String value, xs0 continuation) {
        CachedQueryCall query = new CachedQueryCall(key, value, (byte) 26);
        return l78.L(continuation, this.client, true, false, query);
    }

    public final Object update(SyncRecordEntity syncRecordEntity, xs0 continuation) {
        TaskDispatcher task = new TaskDispatcher(this, syncRecordEntity, (byte) 3);
        Object result = l78.L(continuation, this.client, false, true, task);

        // A suspended call returns the COROUTINE_SUSPENDED marker unchanged so the caller
        // suspends; any completed result is replaced by cd7.a.
        if (result != nv0.COROUTINE_SUSPENDED) {
            return cd7.a;
        }
        return result;
    }
}
