/*
 * What TraktSyncReconciler reads under its own names: the three DAOs of the tables it reconciles
 * (`watched` = WatchedDao, `trakt_outbox` = TraktOutboxRepository, `watch_progress` =
 * WatchProgressDao) with their databases, Room's suspending runner (DbCalls.perform =
 * performSuspending, as the DAOs call it), its two reads (DaoQuery: kind 9 the profile's
 * Trakt-syncable `watched` rows, kind 2 the profile's outbox; the SQL of the tree's DbQueryTask
 * kinds 9 and 2, read by DatabaseReadTask's row readers), the IN-list builder (SqlText = HashMixer)
 * and the writes it names. New SQL: markCompleted sets the profile's progress rows of the keys
 * completed at the given time.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import com.tordavex.core.database.VersoDatabase

fun VersoDatabase.remoteMarkDao(): WatchedDao = getWatchedDao()

fun VersoDatabase.outboxDao(): TraktOutboxRepository = getTraktOutboxDao()

val WatchedDao.db: RoomDatabase get() = database

val TraktOutboxRepository.db: RoomDatabase get() = database

/** A mark's Trakt state (the `trakt` column). */
val RemoteMark.syncState: SyncState get() = trakt

/** The outbox entry that sends [this] mark to Trakt with [op], queued at [now]. */
fun RemoteMark.withTime(op: SyncAction, now: Long): WatchQueueEntry =
    WatchQueueEntry(profileKey, contentKey, op, kind, movieTmdb, showTmdb, season, episode, watchedAt, now, 0)

object DbCalls {
    suspend fun perform(db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean, block: Function1<SQLiteConnection, Any?>): Any? =
        performSuspending(db, readOnly, inTransaction) { block(it) }
}

object SqlText {
    /** [prefix] followed by one `?` per key and [suffix]. */
    fun withPlaceholders(keys: Collection<*>, prefix: StringBuilder, suffix: String): String =
        HashMixer.appendPlaceholders(keys, prefix, suffix)
}

/** One of the reconciler's reads for [profileKey]: 9 the `watched` rows, 2 the outbox rows. */
class DaoQuery(private val profileKey: String, private val dao: Any, private val kind: Byte) : Function1<SQLiteConnection, Any?> {
    override fun invoke(connection: SQLiteConnection): Any? = when (kind.toInt()) {
        9 -> DatabaseReadTask(
            "SELECT * FROM watched WHERE profile_key = ? AND trakt != 'UNSYNCABLE' AND (movie_tmdb IS NOT NULL OR show_tmdb IS NOT NULL)",
            profileKey, emptyList<String>(), dao, 18,
        ).invoke(connection)
        else -> DatabaseReadTask("SELECT * FROM trakt_outbox WHERE profile_key = ?", profileKey, emptyList<String>(), 14).invoke(connection)
    }
}

/** The watched sync's pulled marks as stored rows: Trakt's, synced. */
fun Map<String, WatchedEntry>.toMarks(): LinkedHashMap<String, RemoteMark> = values.associateTo(LinkedHashMap()) {
    it.contentKey to RemoteMark(it.profileKey, it.contentKey, it.type, it.tmdbId, it.showTmdbId, it.season, it.episode, it.watchedAt, MarkSource.TRAKT, SyncState.SYNCED)
}

suspend fun WatchedDao.deleteWatched(profileKey: String, contentKeys: List<String>) {
    if (contentKeys.isNotEmpty()) kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { deleteWatched(it, profileKey, contentKeys) }
}

suspend fun TraktOutboxRepository.deleteKeys(contentKeys: List<String>, profileKey: String) {
    if (contentKeys.isNotEmpty()) deleteItems(contentKeys, profileKey)
}

/** Queues the entries (the repository's insert, `clearOutbox` by the renamer). */
suspend fun TraktOutboxRepository.insertAll(entries: List<WatchQueueEntry>) {
    if (entries.isNotEmpty()) clearOutbox(entries)
}

/** The profile's progress rows of [contentKeys] become completed at [now]. */
suspend fun WatchProgressDao.markCompleted(contentKeys: List<String>, now: Long, profileKey: String) {
    if (contentKeys.isEmpty()) return
    db.writeOn { c ->
        c.prepare(
            "UPDATE watch_progress SET completed = 1, updated_at = ? WHERE profile_key = ? AND content_key IN (" +
                contentKeys.joinToString(", ") { "?" } + ")",
        ).use { s ->
            s.bindLong(1, now)
            s.bindText(2, profileKey)
            contentKeys.forEachIndexed { i, key -> s.bindText(i + 3, key) }
            s.step()
        }
    }
}
