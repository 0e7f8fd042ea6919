/*
 * What ServerWatchSync reads under its own names: the items client a pull goes through
 * (MediaClientSource, handing out DefaultMediaServerClient), the answers of its calls
 * (MediaServerReply: Success or Failure, as the sync tells them apart), the home-address-first
 * session (withMediaSession), the pulled lists (ItemSplit), the keys a mark is stored under
 * (MarkKey, PlaybackDao's key builders), the movie/series/episode lookups by TMDB id
 * (MediaLookupDao) and the `watched` and `watch_progress` writes of a pull. The SQL is new, with
 * bound values, written from the sync's comments: marks from a server have origin SERVER; a
 * server's progress replaces a local row only when it is newer.
 */
package unnamed

import com.tordavex.core.database.VersoDatabase
import com.tordavex.core.mediaserver.DefaultMediaServerClient
import com.tordavex.core.mediaserver.EmbyConnectClient
import com.tordavex.core.mediaserver.MediaServerClient
import com.tordavex.core.mediaserver.ItemDto
import com.tordavex.core.mediaserver.MediaServerConfig
import kotlinx.coroutines.withTimeoutOrNull

/** Hands out the media-server client a sync's calls go through. */
interface MediaClientSource {
    suspend fun client(): DefaultMediaServerClient
}

/** The answer of one call of a watched-state sync. */
sealed interface MediaServerReply<out T> {
    data class Success<out T>(val value: T) : MediaServerReply<T>
    data class Failure(val error: PageFailure) : MediaServerReply<Nothing>
}

/** A client call's result as a sync reply, its value mapped. */
fun <T, R> PageResult<T>.toReply(map: (T) -> R): MediaServerReply<R> = when (this) {
    is PageSuccess -> MediaServerReply.Success(map(value))
    is PageFailureResult -> MediaServerReply.Failure(failure)
}

/** One page of items with their user data. */
data class ItemPage(val items: List<ItemDto>, val total: Int)

/** The played items of a pull and the part-watched ones. */
data class ItemSplit(val items: List<ItemDto>, val played: List<ItemDto>)

/** A played item as a local mark: its key, kind and when it was played (epoch ms). */
data class WatchedItem(val key: String, val kind: ContentKind, val watchedAt: Long)

/** The stores a sync writes, over the app's database (ServerWatchSync's LocalDataStore). */
class DatabaseStore(@JvmField val database: VersoDatabase)

/**
 * Runs [block] on a session of [config], trying its addresses in order (the home address first):
 * every address but the last gets [timeoutMs], and a timeout or no answer there moves on to the
 * next one.
 */
suspend fun <T> withMediaSession(
    config: MediaServerConfig,
    timeoutMs: Long,
    block: suspend (StreamCandidate) -> MediaServerReply<T>,
): MediaServerReply<T> {
    val urls = config.urls
    var last: MediaServerReply<T> = MediaServerReply.Failure(NetworkFailure)
    for ((i, url) in urls.withIndex()) {
        val session = config.createSession(url)
        last = if (i == urls.lastIndex) {
            block(session)
        } else {
            withTimeoutOrNull(timeoutMs) { block(session) } ?: MediaServerReply.Failure(HomeTimeoutFailure)
        }
        val error = (last as? MediaServerReply.Failure)?.error
        if (error != NetworkFailure && error != TimeoutFailure && error != HomeTimeoutFailure) return last
    }
    return last
}

/**
 * The parts of a watched-mark key: "tmdb:movie:<id>", "tmdb:episode:<show id>:<season>:<episode>",
 * or "src:<source>:<kind>:<item id>" for a title without a TMDB id.
 */
data class MarkKey(
    val movieTmdbId: Long?,
    val seriesTmdbId: Long?,
    val season: Int?,
    val episode: Int?,
    val kind: ContentKind?,
) {
    val movieId: Long? get() = movieTmdbId
    val seriesId: Long? get() = seriesTmdbId

    companion object {
        fun parse(key: String): MarkKey {
            val parts = key.split(':')
            return when {
                parts.size == 3 && parts[0] == "tmdb" && parts[1] == "movie" ->
                    MarkKey(parts[2].toLongOrNull(), null, null, null, ContentKind.MOVIE)
                parts.size == 5 && parts[0] == "tmdb" && parts[1] == "episode" ->
                    MarkKey(null, parts[2].toLongOrNull(), parts[3].toIntOrNull(), parts[4].toIntOrNull(), ContentKind.EPISODE)
                parts.size >= 4 && parts[0] == "src" ->
                    MarkKey(null, null, null, null, ContentKind.entries.firstOrNull { it.name.equals(parts[2], true) })
                else -> MarkKey(null, null, null, null, null)
            }
        }
    }
}

/** The keys a watched mark or progress row of a media-server item is stored under. */
object PlaybackDao {
    fun movieKey(sourceId: String, remoteKey: String, tmdbId: Long?): String =
        if (tmdbId != null) "tmdb:movie:$tmdbId" else "src:$sourceId:movie:$remoteKey"

    fun episodeKey(sourceId: String, itemId: String, seriesTmdbId: Long?, season: Int, episode: Int): String =
        if (seriesTmdbId != null) ContentKey.episode(season, episode, seriesTmdbId) else "src:$sourceId:episode:$itemId"
}

/** An item id of a source and the TMDB id its local row holds. */
data class TmdbIdRow(val remoteKey: String, val tmdbId: Long?)

/** Looks up a source's local movies, series and episodes by item id or TMDB id. */
class MediaLookupDao(private val db: VersoDatabase) {
    suspend fun movieTmdbIds(sourceId: String, remoteKeys: List<String>) = tmdbIds("movie", sourceId, remoteKeys)

    suspend fun seriesTmdbIds(sourceId: String, remoteKeys: List<String>) = tmdbIds("series", sourceId, remoteKeys)

    suspend fun movieKeysByTmdbId(sourceId: String, tmdbId: Long) = keysByTmdbId("movie", sourceId, tmdbId)

    suspend fun seriesKeysByTmdbId(sourceId: String, tmdbId: Long) = keysByTmdbId("series", sourceId, tmdbId)

    suspend fun episodeKey(sourceId: String, seriesKey: String, season: Int, episode: Int): String? = db.readOn { c ->
        c.prepare("SELECT remote_key FROM episode WHERE source_id = ? AND series_key = ? AND season = ? AND number = ? LIMIT 1").use { s ->
            s.bindText(1, sourceId); s.bindText(2, seriesKey); s.bindLong(3, season.toLong()); s.bindLong(4, episode.toLong())
            if (s.step()) s.getText(0) else null
        }
    }

    private suspend fun tmdbIds(table: String, sourceId: String, remoteKeys: List<String>): List<TmdbIdRow> =
        if (remoteKeys.isEmpty()) emptyList() else db.readOn { c ->
            c.prepare("SELECT remote_key, tmdb_id FROM $table WHERE source_id = ? AND remote_key IN (" +
                remoteKeys.joinToString(", ") { "?" } + ")").use { s ->
                s.bindText(1, sourceId)
                remoteKeys.forEachIndexed { i, key -> s.bindText(i + 2, key) }
                buildList { while (s.step()) add(TmdbIdRow(s.getText(0), if (s.isNull(1)) null else s.getLong(1))) }
            }
        }

    internal suspend fun sourcesOf(table: String, tmdbId: Long, sourceIds: List<String>): List<String> =
        if (sourceIds.isEmpty()) emptyList() else db.readOn { c ->
            c.prepare("SELECT DISTINCT source_id FROM $table WHERE tmdb_id = ? AND source_id IN (" +
                sourceIds.joinToString(", ") { "?" } + ")").use { s ->
                s.bindLong(1, tmdbId)
                sourceIds.forEachIndexed { i, id -> s.bindText(i + 2, id) }
                buildList { while (s.step()) add(s.getText(0)) }
            }
        }

    private suspend fun keysByTmdbId(table: String, sourceId: String, tmdbId: Long): List<String> = db.readOn { c ->
        c.prepare("SELECT remote_key FROM $table WHERE source_id = ? AND tmdb_id = ?").use { s ->
            s.bindText(1, sourceId); s.bindLong(2, tmdbId)
            buildList { while (s.step()) add(s.getText(0)) }
        }
    }
}

/**
 * Adds the server's marks the profile does not have yet (origin SERVER); [forTrakt] leaves them
 * to be sent on to Trakt (NONE), otherwise they are never sent (UNSYNCABLE). Returns the keys added.
 */
suspend fun WatchedDao.addMarks(profileKey: String, items: List<WatchedItem>, forTrakt: Boolean): List<String> =
    database.writeOn { c ->
        val added = ArrayList<String>()
        c.prepare(
            "INSERT OR IGNORE INTO watched (profile_key, content_key, kind, movie_tmdb, show_tmdb, season, episode, " +
                "watched_at, origin, trakt) VALUES (?, ?, ?, ?, ?, ?, ?, ?, 'SERVER', ?)",
        ).use { s ->
            for (item in items) {
                val key = MarkKey.parse(item.key)
                s.reset()
                s.bindText(1, profileKey); s.bindText(2, item.key); s.bindText(3, item.kind.name)
                s.bindLongOrNull(4, key.movieTmdbId); s.bindLongOrNull(5, key.seriesTmdbId)
                s.bindLongOrNull(6, key.season?.toLong()); s.bindLongOrNull(7, key.episode?.toLong())
                s.bindLong(8, item.watchedAt); s.bindText(9, if (forTrakt) "NONE" else "UNSYNCABLE")
                s.step()
                if (c.changes() > 0) added.add(item.key)
            }
        }
        added
    }

/** Deletes the profile's marks under [keys]; returns the keys that had one. */
suspend fun WatchedDao.removeMarks(profileKey: String, keys: List<String>): List<String> =
    if (keys.isEmpty()) emptyList() else database.writeOn { c ->
        val removed = ArrayList<String>()
        c.prepare("DELETE FROM watched WHERE profile_key = ? AND content_key = ?").use { s ->
            for (key in keys.distinct()) {
                s.reset()
                s.bindText(1, profileKey); s.bindText(2, key)
                s.step()
                if (c.changes() > 0) removed.add(key)
            }
        }
        removed
    }

/** Every watched mark of the profile. */
suspend fun WatchedDao.getMarks(profileKey: String): List<RemoteMark> = database.readOn { c ->
    c.prepare("SELECT content_key, kind, movie_tmdb, show_tmdb, season, episode, watched_at, origin, trakt FROM watched WHERE profile_key = ?").use { s ->
        s.bindText(1, profileKey)
        buildList {
            while (s.step()) add(RemoteMark(profileKey, s.getText(0), ContentKind.valueOf(s.getText(1)), s.longOrNull(2), s.longOrNull(3),
                s.longOrNull(4)?.toInt(), s.longOrNull(5)?.toInt(), s.getLong(6), MarkSource.valueOf(s.getText(7)), SyncState.valueOf(s.getText(8))))
        }
    }
}

/** Stores the server's progress rows that are newer than the profile's own; returns how many. */
suspend fun WatchProgressDao.mergeRemote(profileKey: String, rows: List<PlaybackProgress>): Int = db.writeOn { c ->
    var merged = 0
    for (row in rows) {
        val local = c.prepare("SELECT updated_at FROM watch_progress WHERE profile_key = ? AND content_key = ?").use { s ->
            s.bindText(1, profileKey); s.bindText(2, row.contentKey)
            if (s.step()) s.getLong(0) else null
        }
        if (local != null && local >= row.updatedAt) continue
        c.prepare(
            "INSERT OR REPLACE INTO watch_progress (profile_key, content_key, source_id, remote_key, kind, series_key, " +
                "position_ms, duration_ms, completed, updated_at, hidden) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
        ).use { s ->
            s.bindText(1, profileKey); s.bindText(2, row.contentKey); s.bindText(3, row.sourceId); s.bindText(4, row.remoteKey)
            s.bindText(5, row.kind); if (row.seriesKey == null) s.bindNull(6) else s.bindText(6, row.seriesKey)
            s.bindLong(7, row.positionMs); s.bindLong(8, row.durationMs); s.bindLong(9, if (row.completed) 1L else 0L)
            s.bindLong(10, row.updatedAt); s.bindLong(11, if (row.hidden) 1L else 0L)
            s.step()
        }
        merged++
    }
    merged
}

/** The server outbox row's names as the syncs read them. */
val MarkChange.key: String get() = contentKey
val MarkChange.action: SyncAction get() = op

/** A watched mark's key. */
val RemoteMark.key: String get() = contentKey

private fun androidx.sqlite.SQLiteConnection.changes(): Int =
    prepare("SELECT changes()").use { s -> s.step(); s.getLong(0).toInt() }

/** The answer of one send to a media server: Ok with what was sent, or the PageFailureResult. */
sealed interface AttemptOutcome<out T> {
    data class Ok<out T>(val value: T) : AttemptOutcome<T>
}

/** Tries a send on each address of a media server's config, the home address first (as withMediaSession). */
object HomeAddressFallbackHandler {
    suspend fun <T> backUpHome(
        userConfig: MediaServerConfig,
        timeoutMs: Int,
        send: suspend (StreamCandidate) -> AttemptOutcome<T>,
    ): AttemptOutcome<T> {
        val reply = withMediaSession(userConfig, timeoutMs.toLong()) { session ->
            when (val outcome = send(session)) {
                is AttemptOutcome.Ok -> MediaServerReply.Success(outcome.value)
                is PageFailureResult -> MediaServerReply.Failure(outcome.failure)
            }
        }
        return when (reply) {
            is MediaServerReply.Success -> AttemptOutcome.Ok(reply.value)
            is MediaServerReply.Failure -> PageFailureResult(reply.error)
        }
    }
}

/** What a watched-mark store does when a mark changes (ServerWatchSync2: queue it for the media servers). */
interface SyncStore {
    suspend fun invokeWithParams(serverId: String, ratingKeys: List<String>, kind: ContentKind, action: SyncAction, markedAt: Long)

    suspend fun invokeSimple(id: String, kind: String): Boolean
}

/** The current profile's key. */
fun interface CurrentProfile {
    fun get(): String
}

/** The ids of the enabled media-server sources. */
interface MediaSourceIds {
    suspend operator fun invoke(): List<String>
}

/** The sources among [sourceIds] that hold a movie (or series) with the TMDB id. */
suspend fun MediaLookupDao.getDistinctMovieSourceIds(tmdbId: Long, sourceIds: List<String>) = sourcesOf("movie", tmdbId, sourceIds)
suspend fun MediaLookupDao.getDistinctSeriesSourceIds(tmdbId: Long, sourceIds: List<String>) = sourcesOf("series", tmdbId, sourceIds)

fun VersoDatabase.serverOutboxDao(): ServerOutboxDao = getServerOutboxDao()

/** Queues marks for the servers, replacing a queued one of the same profile, key and source. */
suspend fun ServerOutboxDao.upsertWatchlistAll(changes: List<MarkChange>) = insertAll(changes)

/** The profile's queued marks, oldest first. */
suspend fun ServerOutboxDao.getDueWatchlist(profileId: String): List<MarkChange> = db.readOn { c ->
    c.prepare("SELECT content_key, source_id, op, kind, watched_at, queued_at, attempts FROM server_outbox WHERE profile_key = ? ORDER BY queued_at").use { s ->
        s.bindText(1, profileId)
        buildList {
            while (s.step()) add(MarkChange(profileId, s.getText(0), s.getText(1), ServerOutboxDao.parseActionType(s.getText(2)),
                ServerOutboxDao.parseMediaType(s.getText(3)), s.getLong(4), s.getLong(5), s.getLong(6).toInt()))
        }
    }
}

/** Removes a queued mark, unless it was queued again since [updatedAt] (the tree's write: OutboxWriteAction state 0). */
suspend fun ServerOutboxDao.trimAttemptsAndBacking(key: String, sourceId: String, action: SyncAction, updatedAt: Long, profileId: String) {
    db.writeWith<Any?>(OutboxWriteAction(profileId, key, sourceId, updatedAt, this, action))
}

suspend fun ServerOutboxDao.markAttemptFailure(key: String, sourceId: String, profileId: String) = incrementAttempts(profileId, key, sourceId)

val MarkChange.updatedAt: Long get() = queuedAt

/** A `server_outbox` row under ServerWatchSync2's names: marked at [userUpdatedAt], queued at [updatedAt]. */
fun outboxRow(profileId: String, key: String, sourceId: String, action: SyncAction, kind: ContentKind, userUpdatedAt: Long, updatedAt: Long, attempts: Int) =
    MarkChange(profileId, key, sourceId, action, kind, userUpdatedAt, updatedAt, attempts)

/** MediaServerSession's names: the shared HTTP client it is handed, a value source, its client pair. */
typealias HttpClientSource = Lazy<Any?>
typealias ValueProvider0 = () -> Any?
typealias ClientPair = Pair<MediaServerClient, EmbyConnectClient>

/** The ids of the stored media servers, in the sources' order. */
suspend fun VersoDatabase.mediaServerSourceIds(): List<String> = readOn { c ->
    c.prepare("SELECT id FROM source WHERE type = 'MEDIA_SERVER' ORDER BY priority, created_at").use { s ->
        buildList { while (s.step()) add(s.getText(0)) }
    }
}
