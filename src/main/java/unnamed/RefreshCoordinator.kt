/*
 * Rebuilds the channel lookup only when the source ids change. A mutex serializes refreshes, so a
 * second caller waits for the first and then usually gets the cached pair. A rebuild loads the
 * link rows, builds the lookup on the default dispatcher and stores it with its key.
 */
package unnamed

import com.tordavex.core.database.VersoDatabase
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/** Builds the channel lookup from the source list and reuses it while the joined source ids stay the same. */
class RefreshCoordinator internal constructor(private val database: VersoDatabase) {
    /**
     * Key and lookup are kept in one pair that is swapped in a single write, so a lookup is never
     * matched against another build's key.
     */
    @Volatile private var cache: Pair<String, ChannelLookup>? = null
    private val dispatcher: CoroutineContext = Dispatchers.Default
    private val mutex = Mutex()
    suspend fun refreshCache(): ChannelLookup = mutex.withLock {
        val sourceIds = database.getSourceDao().loadChannelIds()
        // The key depends on order: ids a then b give "a,b", so reordering sources forces a
        // rebuild, because the positions differ.
        val cacheKey = sourceIds.joinToString(",") { it.id }
        cache?.let { if (it.first == cacheKey) return@withLock it.second }
        val positions = LinkedHashMap<String, Int>(sourceIds.size.coerceAtLeast(16))
        // Each source id maps to its list index; a repeated id keeps its last index.
        sourceIds.forEachIndexed { index, source -> positions[source.id] = index }
        val links = database.getMovieDao().loadChannelLookup()
        val channels = withContext(dispatcher) {
            buildChannelLookup(links, positions)
        }
        cache = Pair(cacheKey, channels)
        return@withLock channels
    }
}
