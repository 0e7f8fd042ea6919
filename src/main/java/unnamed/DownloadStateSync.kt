/*
 * Applies an offline or online change for a batch of keys in one category to the stored watched
 * items, station records and EPG outbox, and returns the outbox entries it built. When isOffline
 * is true, it creates items only for keys that lack one and queues ADD entries for those still
 * pending. Otherwise it deletes the keys' records and, only if includeRemote is set, queues REMOVE
 * entries. Either branch ends by passing its result list to clearOutbox.
 */
package unnamed

import com.tordavex.core.database.VersoDatabase
import unnamed.SyncState as SyncState2
import unnamed.MarkSource as SyncSource
import unnamed.SyncAction as OutboxOp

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

// The names this file calls under, over the tables PlaybackSyncManager keeps its marks in (as
// TraktSyncReconciler writes them): the marks are the `watched` rows (its "profile" DAO: a mark's b
// is its content key, j its Trakt state), their progress the `watch_progress` rows (its "station"
// DAO: markRemote completes the keys' rows at the given time, markLocal deletes their completed
// rows), their queued changes the `trakt_outbox` rows (its "upgrade" DAO: deleteItems drops the
// keys' entries, clearOutbox queues entries, the repository's insert); RequestAuth.withTime is a
// mark's outbox entry.
private suspend fun ProfileDao.getWatchedItems(contentKeys: List<String>, profileKey: String): List<RemoteMark> {
    @Suppress("UNCHECKED_CAST")
    return WatchedDao(db).getWatchedItems(contentKeys, profileKey) as List<RemoteMark>
}

private suspend fun ProfileDao.clearWatched(marks: List<RemoteMark>) {
    if (marks.isNotEmpty()) WatchedDao(db).clearWatched(marks)
}

private suspend fun ProfileDao.deleteWatched(profileKey: String, contentKeys: List<String>) =
    WatchedDao(db).deleteWatched(profileKey, contentKeys)

private val RemoteMark.b: String get() = contentKey

private val RemoteMark.j: SyncState2 get() = trakt

private suspend fun StationDao.markRemote(contentKeys: List<String>, now: Long, profileKey: String) =
    WatchProgressDao(db).markCompleted(contentKeys, now, profileKey)

private suspend fun StationDao.markLocal(contentKeys: List<String>, profileKey: String) {
    if (contentKeys.isEmpty()) return
    db.writeOn { c ->
        c.prepare(
            "DELETE FROM watch_progress WHERE profile_key = ? AND completed = 1 AND content_key IN (" +
                contentKeys.joinToString(", ") { "?" } + ")",
        ).use { s ->
            s.bindText(1, profileKey)
            contentKeys.forEachIndexed { i, key -> s.bindText(i + 2, key) }
            s.step()
        }
    }
}

private suspend fun EpgUpgradeDao.deleteItems(contentKeys: List<String>, profileKey: String) =
    TraktOutboxRepository(db).deleteKeys(contentKeys, profileKey)

private suspend fun EpgUpgradeDao.clearOutbox(entries: List<Any>) =
    TraktOutboxRepository(db).insertAll(entries.filterIsInstance<WatchQueueEntry>())

private object RequestAuth {
    fun withTime(mark: RemoteMark, op: OutboxOp, now: Long): WatchQueueEntry = mark.withTime(op, now)
}
