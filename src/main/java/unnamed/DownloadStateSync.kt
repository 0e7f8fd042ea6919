/*
 * Applies an offline or online change for a batch of keys in one category to the stored watched
 * items, station records and EPG outbox, and returns the outbox entries it built. When isOffline
 * is true, it creates items only for keys that lack one and queues ADD entries for those still
 * pending. Otherwise it deletes the keys' records and, only if includeRemote is set, queues REMOVE
 * entries. Either branch ends by passing its result list to clearOutbox.
 */
package unnamed

import com.tordavex.core.database.VersoDatabase

class DownloadStateSync(
    private val isOffline: Boolean,
    private val source: PlaybackSyncManager,
    private val keys: List<String>,
    private val category: String,
    private val timestamp: Long,
    private val includeRemote: Boolean,
    private val options: ContentKind,
) {
    suspend fun run(): List<Any> {
        val database = source.database
        val pending = SyncState2.PENDING
        val local = SyncSource.LOCAL

        val result = if (isOffline) {
            // Only keys that have no stored item yet get a new one.
            val existingKeys = database.getProfileDao()
                .getWatchedItems(keys, category)
                .map { it.b }
                .toHashSet()

            // A missing key that appears more than once is not deduplicated, so it yields one new
            // item per occurrence.
            val missingKeys = keys.filter { it !in existingKeys }
            val newItems = missingKeys.map { key ->
                PlaybackSyncManager.createItem(category, key, options, timestamp, local, includeRemote)
            }
            database.getProfileDao().clearWatched(newItems)
            database.getStationDao().markRemote(keys, timestamp, category)

            newItems
                .filter { it.j == pending }
                .map { RequestAuth.withTime(it, OutboxOp.ADD, timestamp) }
        } else {
            database.getProfileDao().deleteWatched(category, keys)
            database.getStationDao().markLocal(keys, category)
            database.getEpgUpgradeDao().deleteItems(keys, category)

            if (!includeRemote) {
                // Without includeRemote no entries are built, so clearOutbox receives an empty
                // list.
                emptyList()
            } else {
                // Only items that are still pending are queued for removal.
                keys.map { key ->
                    PlaybackSyncManager.createItem(category, key, options, timestamp, local, true)
                }.filter { it.j == pending }.map { RequestAuth.withTime(it, OutboxOp.REMOVE, timestamp) }
            }
        }
        database.getEpgUpgradeDao().clearOutbox(result)
        return result
    }
}
