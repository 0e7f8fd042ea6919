/*
 * Builds a fixed set of cache stores at construction, each on the application context with the
 * same config. These are three CacheStore tiers selected by the bytes 0, 1 and 2, plus a
 * LegacyCacheStore on older platforms.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.Objects;

public final class CacheBundle {
    public final Context context;
    public final CacheHandle primaryCache;
    public final CacheStore secondaryCache;
    public final LegacyCacheStore legacyCache;
    public final CacheHandle tertiaryCache;

    public CacheBundle(Context context, CacheConfig config) {
        CacheStore tier1 = new CacheStore(Objects.requireNonNull(context.getApplicationContext()), config, (byte) 0);
        CacheStore tier2 = new CacheStore(Objects.requireNonNull(context.getApplicationContext()), config, (byte) 1);
        LegacyCacheStore legacy = null;
        // The legacy store is created only below API 28; on 28 and above legacyCache stays null,
        // so code reading it must check for null.
        if (Build.VERSION.SDK_INT < 28) {
            Context applicationContext = Objects.requireNonNull(context.getApplicationContext());
            String legacyName = LegacyCacheDefaults.NAME;
            legacy = new LegacyCacheStore(applicationContext, config);
        }
        CacheStore tier3 = new CacheStore(Objects.requireNonNull(context.getApplicationContext()), config, (byte) 2);
        // The context field keeps the caller's context as passed, not the application context the
        // stores were built on.
        this.context = context;
        this.primaryCache = tier1;
        this.secondaryCache = tier2;
        this.legacyCache = legacy;
        this.tertiaryCache = tier3;
    }
}
