/*
 * What TraktSyncManager reads under its own names: the sync switch store and logger it is handed
 * (TraktSyncRepository's sync-history switch, the app's LogSink), Trakt calls signed by the auth
 * manager (`call { lastActivities() }`), the `watched` rows a pull writes (WatchedDao) and the
 * Trakt outbox it pushes from (the `trakt_outbox` table, TraktOutboxRepository). The DAO members
 * are new SQL with bound values, written from the manager's comments (a pull's marks are applied
 * by TraktSyncReconciler, TraktReconcileParts.kt); a kind with rows pushed but not
 * yet pulled back (state PUSHED) asks for a refresh; marks Trakt did not find become UNSYNCABLE;
 * a disconnect deletes the profile's rows and outbox. Outbox entries come out oldest first, 200
 * at a time.
 */
package unnamed

import androidx.sqlite.SQLiteStatement
import com.tordavex.core.api.TraktHistoryEpisode
import com.tordavex.core.api.TraktHistoryItems
import com.tordavex.core.api.TraktHistoryMovie
import com.tordavex.core.api.TraktHistorySeason
import com.tordavex.core.api.TraktHistoryShow
import com.tordavex.core.api.TraktIds
import com.tordavex.core.data.trakt.TraktAuthManager
import com.tordavex.core.database.VersoDatabase
import kotlinx.coroutines.flow.Flow

typealias AuthStore = TraktSyncRepository
typealias SyncLogger = LogSink
typealias SyncError = TraktError
typealias MediaType = ContentKind
typealias KvEntry = SettingWrite

/** The switch the watched sync runs under: sync history with Trakt. */
val TraktSyncRepository.syncEnabled: Flow<Boolean> get() = syncHistoryStateFlow

suspend fun TraktAuthManager.signOut() = revokeTokens()

/** Makes sure a valid access token is stored before the sync's calls (refreshing an expired one). */
suspend fun TraktAuthManager.refreshToken() {
    ensureValidToken(null)
}

/** One Trakt call signed with the account's current token, refreshed and retried once if refused. */
suspend fun <T> TraktAuthManager.call(block: suspend TraktCalls.() -> TraktResult<T>): TraktResult<T> =
    requestWithAuth { TraktCalls(client, it).block() }

/** The Trakt calls of the watched sync, with the credentials they are signed with. */
class TraktCalls(private val frame: FrameOwner, private val credentials: TokenPair) {
    suspend fun lastActivities() = frame.getLastActivities(credentials)
    suspend fun watchedMovies() = frame.getWatchedMovies(credentials)
    suspend fun watchedShows() = frame.getWatchedShows(credentials)
    suspend fun addToHistory(items: TraktHistoryItems) = frame.addToHistory(credentials, items)
    suspend fun removeFromHistory(items: TraktHistoryItems) = frame.removeFromHistory(credentials, items)
}

val TraktIds.tmdb: Long? get() = tmdbId

val WatchQueueEntry.action: SyncAction get() = op
val WatchQueueEntry.mediaId: Long? get() = movieTmdb
val WatchQueueEntry.showId: Long? get() = showTmdb

object ContentKey {
    /** The watched/outbox key of one episode of a show (by the show's TMDB id). */
    fun episode(season: Int, episode: Int, showTmdb: Long): String = "tmdb:episode:$showTmdb:$season:$episode"
}

/** One watched mark a pull brings: a movie (tmdbId) or an episode (show, season, episode). */
data class WatchedEntry(
    val profileKey: String,
    val contentKey: String,
    val type: ContentKind,
    val tmdbId: Long? = null,
    val showTmdbId: Long? = null,
    val season: Int? = null,
    val episode: Int? = null,
    val watchedAt: Long,
)

// The Trakt request bodies, built with named arguments (their classes are Java).
fun traktIds(tmdb: Long): TraktIds = TraktIds(0, tmdb)
fun traktHistoryMovie(ids: TraktIds, watchedAt: String?) = TraktHistoryMovie(ids, watchedAt)
fun traktHistoryShow(ids: TraktIds, seasons: List<TraktHistorySeason>) = TraktHistoryShow(ids, ArrayList(seasons))
fun traktHistorySeason(number: Int, episodes: List<TraktHistoryEpisode>) = TraktHistorySeason(number, ArrayList(episodes))
fun traktHistoryEpisode(number: Int, watchedAt: String?) = TraktHistoryEpisode(watchedAt, number)
fun traktHistoryItems(movies: List<TraktHistoryMovie>, shows: List<TraktHistoryShow>) = TraktHistoryItems(ArrayList(movies), ArrayList(shows))

fun VersoDatabase.getWatchedDao(): WatchedDao = WatchedDao(this)

fun VersoDatabase.getTraktOutboxDao(): TraktOutboxRepository = TraktOutboxRepository(this)

/** The kinds (MOVIE, EPISODE) with marks pushed to Trakt but not yet pulled back. */
suspend fun WatchedDao.typesNeedingRefresh(profileKey: String): List<String> = database.readOn { c ->
    c.prepare("SELECT DISTINCT kind FROM watched WHERE profile_key = ? AND trakt = 'PUSHED'").use { s ->
        s.bindText(1, profileKey)
        buildList { while (s.step()) add(s.getText(0)) }
    }
}

/** Marks the profile's rows Trakt did not find as not syncable (an added mark; a removal leaves no row). */
suspend fun WatchedDao.markNotFound(profileKey: String, action: SyncAction, contentKeys: Set<String>) {
    if (action != SyncAction.ADD || contentKeys.isEmpty()) return
    database.writeOn { c ->
        c.prepare(
            "UPDATE watched SET trakt = 'UNSYNCABLE' WHERE profile_key = ? AND content_key IN (" +
                contentKeys.joinToString(", ") { "?" } + ")",
        ).use { s ->
            s.bindText(1, profileKey)
            contentKeys.forEachIndexed { i, key -> s.bindText(i + 2, key) }
            s.step()
        }
    }
}

suspend fun WatchedDao.deleteAll(profileKey: String) {
    database.writeOn { c -> c.execute("DELETE FROM watched WHERE profile_key = ?", profileKey) }
}

/** The oldest queued marks of the profile, at most 200. */
suspend fun TraktOutboxRepository.loadBatch(profileKey: String): List<WatchQueueEntry> = database.readOn { c ->
    c.prepare("SELECT * FROM trakt_outbox WHERE profile_key = ? ORDER BY queued_at, content_key LIMIT 200").use { s ->
        s.bindText(1, profileKey)
        val names = (0 until s.getColumnCount()).associateBy { s.getColumnName(it) }
        fun long(name: String) = names.getValue(name).let { if (s.isNull(it)) null else s.getLong(it) }
        buildList {
            while (s.step()) add(
                WatchQueueEntry(
                    s.getText(names.getValue("profile_key")),
                    s.getText(names.getValue("content_key")),
                    TraktOutboxRepository.parseAction(s.getText(names.getValue("op"))),
                    TraktOutboxRepository.parseMediaType(s.getText(names.getValue("kind"))),
                    long("movie_tmdb"),
                    long("show_tmdb"),
                    long("season")?.toInt(),
                    long("episode")?.toInt(),
                    long("watched_at")!!,
                    long("queued_at")!!,
                    long("attempts")!!.toInt(),
                ),
            )
        }
    }
}

suspend fun TraktOutboxRepository.countPending(profileKey: String): Int = database.readOn { c ->
    c.prepare("SELECT COUNT(*) FROM trakt_outbox WHERE profile_key = ?").use { s ->
        s.bindText(1, profileKey)
        if (s.step()) s.getLong(0).toInt() else 0
    }
}

suspend fun TraktOutboxRepository.deleteByKeys(profileKey: String, contentKeys: List<String>) {
    if (contentKeys.isNotEmpty()) deleteItems(contentKeys, profileKey)
}

suspend fun TraktOutboxRepository.deleteAll(profileKey: String) {
    database.writeOn { c -> c.execute("DELETE FROM trakt_outbox WHERE profile_key = ?", profileKey) }
}

/** Counts one more failed push on each of the profile's queued marks. */
suspend fun TraktOutboxRepository.incrementAttempts(profileKey: String, contentKeys: List<String>) {
    if (contentKeys.isEmpty()) return
    database.writeOn { c ->
        c.prepare(
            "UPDATE trakt_outbox SET attempts = attempts + 1 WHERE profile_key = ? AND content_key IN (" +
                contentKeys.joinToString(", ") { "?" } + ")",
        ).use { s ->
            s.bindText(1, profileKey)
            contentKeys.forEachIndexed { i, key -> s.bindText(i + 2, key) }
            s.step()
        }
    }
}

internal fun SQLiteStatement.bindLongOrNull(index: Int, value: Long?) {
    if (value == null) bindNull(index) else bindLong(index, value)
}

private fun androidx.sqlite.SQLiteConnection.execute(sql: String, profileKey: String) {
    prepare(sql).use { s ->
        s.bindText(1, profileKey)
        s.step()
    }
}
