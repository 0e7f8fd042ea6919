/*
 * Keeps one lazily built group of sync objects per profile id in a map held by a MutableStateFlow:
 * auth, repository, manager and syncer. The value callbacks route to the entry for the given key,
 * and prefetch refreshes sync state only for profiles already cached, never creating new ones.
 */
package unnamed

import com.tordavex.core.database.VersoDatabase
import kotlinx.coroutines.flow.MutableStateFlow
import com.tordavex.core.data.trakt.TraktAuthManager
import unnamed.LongClock as Action
import unnamed.StringCleaner as ApiInterceptor
import unnamed.SyncLogger as Logger2
import unnamed.TraktBackend as FlowSource
import unnamed.TraktMarksConfig as ConfigStore
import unnamed.scrobblePermission as DispatchedTask

/** Lazy per-profile [TraktSyncManager]. */
internal class PageCacheRegistry(
    private val database: VersoDatabase,
    private val traktApi: ApiInterceptor,
    private val remote: FlowSource,
    private val dispatcher: FrameOwner,
    private val mapper: Action,
    private val policy: Logger2,
    private val analytics: ProfileSelector,
    private val config: ConfigStore,
) : ValueCallback {

    /**
     * The map is replaced whole on each insert and never changed in place, so a read of
     * cache.value is a stable snapshot.
     */
    private val cache = MutableStateFlow<Map<String, CacheEntry2>>(emptyMap())

    override fun onValue(value: String) {
        getEntry(value).manager.onValue(value)
    }

    /**
     * The url serves both as the profile key for getEntry and as the argument to the manager.
     */
    override suspend fun fetchValue(url: String): Any? {
        return getEntry(url).manager.fetchValue(url)
    }

    /** Returns the entry cached for [profileId], creating and publishing it atomically on first use. */
    fun getEntry(profileId: String): CacheEntry2 {
        // Fast path: an existing entry returns without building anything.
        cache.value[profileId]?.let { return it }
        while (true) {
            val current = cache.value
            if (current.containsKey(profileId)) return current[profileId]!!
            val syncRepo = TraktSyncRepository(database, profileId)
            val auth = TraktAuthManager(database, traktApi, remote, dispatcher, mapper, profileId)
            val manager = TraktSyncManager(
                database, auth, dispatcher, syncRepo, mapper, policy,
                profileKey = profileId,
            )
            val source = config.source.current()
            val callback = DispatchedTask(this, profileId, null, 21)
            val syncer = RemoteSyncer(auth, dispatcher, syncRepo, source, callback)
            val entry = CacheEntry2(auth, syncRepo, manager, syncer)
            // The first entry goes into an immutable singletonMap, and later inserts copy into a
            // new LinkedHashMap, so published maps are never mutated.
            val updated = if (current.isEmpty()) {
                java.util.Collections.singletonMap(profileId, entry)
            } else {
                LinkedHashMap(current).also { it[profileId] = entry }
            }
            // If another caller published first, the swap fails and the objects built here are
            // dropped. The next pass then returns that caller's entry at the containsKey check.
            if (cache.compareAndSet(current, updated)) return entry
        }
    }

    /** Maps changed keys to their profiles ("trakt.*" belongs to "main", "p.<profile>.trakt.*"
     *  to <profile>) and refreshes the sync state of each profile that is already cached. */
    internal suspend fun prefetch(changedIds: Set<String>) {
        changedIds.mapNotNull { entryId ->
            when {
                entryId.startsWith("trakt.") -> "main"
                entryId.startsWith("p.") -> {
                    val rest = entryId.removePrefix("p.")
                    // For "p.kids.trakt.token", rest is "kids.trakt.token", dot is 4, tail is
                    // "trakt.token" and the profile is "kids". An empty profile such as "p..x" is
                    // skipped.
                    val dot = rest.indexOf('.').takeIf { it > 0 } ?: return@mapNotNull null
                    val tail = rest.substring(dot + 1)
                    if (!tail.startsWith("trakt.")) return@mapNotNull null
                    rest.substring(0, dot)
                }
                else -> null
            }
        }.toSet().forEach { profileId ->
            cache.value[profileId]?.syncRepo?.refreshSyncState()
        }
    }
}
