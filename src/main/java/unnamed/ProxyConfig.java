/*
 * The media3 engine's disk cache for non-live progressive streams (movies and episodes played from
 * a file URL): an LRU-evicted cache of at most 256 MiB under the app's cache directory, so seeking
 * back re-reads from disk. cache is null when the cache folder cannot be opened; the adapter then
 * reads straight from the network.
 */
package unnamed;

import android.content.Context;

import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;

import java.io.File;

public final class ProxyConfig {
    public final Cache cache;

    public ProxyConfig(Context context) {
        Cache opened;
        try {
            opened = new SimpleCache(new File(context.getCacheDir(), "media"), new LeastRecentlyUsedCacheEvictor(268435456L), new StandaloneDatabaseProvider(context));
        } catch (RuntimeException e) {
            opened = null;
        }
        this.cache = opened;
    }
}
