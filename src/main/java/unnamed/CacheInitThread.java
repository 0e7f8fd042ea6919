/*
 * Loads a cache index on a named background thread. The condition variable opens while the thread
 * holds the cache's monitor, so waiters wake at once, but any code synchronizing on the same cache
 * blocks until loadIndex returns.
 */
package unnamed;

import android.os.ConditionVariable;

public final class CacheInitThread extends Thread {
    public final s66 cache;
    public final ConditionVariable initialized;

    public CacheInitThread(
            s66 simpleCache, ConditionVariable conditionVariable) {
        super("ExoPlayer:SimpleCacheInit");
        this.cache = simpleCache;
        this.initialized = conditionVariable;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        s66 simpleCache = this.cache;
        synchronized (simpleCache) {
            this.initialized.open();
            simpleCache.loadIndex();
            simpleCache.evictor.getClass();
        }
    }
}
