/*
 * Keeps one profile's local watched history and Trakt history matched. A sync request arrives
 * through onValue and is collapsed in a conflated channel, and syncResults turns each request into
 * a fetchNow run. Each run is guarded by the mutex. It pushes the outbox, pulls watched movies and
 * episodes when Trakt's activity markers have changed, then pushes again. Failures are mapped to a
 * SyncStatus by handleFailure, which can pause remote calls, retire outbox entries or wipe the
 * profile's Trakt data. The mutex, pauseUntilMillis and the state flows are shared by every run
 * and by disconnect.
 */
package unnamed

import unnamed.writeTransaction as withTransaction
import com.tordavex.core.api.TraktHistoryCounts
import com.tordavex.core.api.TraktHistoryEpisode
import unnamed.traktHistoryEpisode as TraktHistoryEpisode
import com.tordavex.core.api.TraktHistoryItems
import unnamed.traktHistoryItems as TraktHistoryItems
import com.tordavex.core.api.TraktHistoryMovie
import unnamed.traktHistoryMovie as TraktHistoryMovie
import com.tordavex.core.api.TraktHistoryResult
import com.tordavex.core.api.TraktHistorySeason
import unnamed.traktHistorySeason as TraktHistorySeason
import com.tordavex.core.api.TraktHistoryShow
import unnamed.traktHistoryShow as TraktHistoryShow
import com.tordavex.core.api.TraktIds
import unnamed.traktIds as TraktIds
import com.tordavex.core.api.TraktLastActivities
import com.tordavex.core.api.TraktNotFound
import com.tordavex.core.api.TraktWatchedShow
import com.tordavex.core.data.trakt.TraktAuthManager
import com.tordavex.core.database.VersoDatabase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.Instant

/**
 * Keeps a profile's watched history in step with its linked Trakt account: pushes the
 * local outbox to Trakt and pulls Trakt's watched movies and episodes back whenever the
 * account's last activities have moved on.
 */
public class TraktSyncManager(
    internal val database: VersoDatabase,
    private val traktClient: TraktAuthManager,
    private val settings: FrameOwner,
    private val authStore: AuthStore,
    internal val clock: () -> Long,
    internal val logger: SyncLogger,
    internal val profileKey: String,
) : ValueCallback {
    /**
     * Single-flight guard: a sync and a disconnect never run at the same time.
     */
    private val mutex: Mutex = Mutex()

    /**
     * Sync requests; requests that arrive while one is pending collapse into it.
     */
    private val syncRequests: Channel<Unit> = Channel(Channel.CONFLATED)

    /**
     * Time of the last successful sync in epoch millis. It is null until loadLastSynced reads the
     * persisted value, and again after clearIfUnlinked wipes the profile.
     */
    private val lastSyncedState: MutableStateFlow<Long?> = MutableStateFlow(null)
    /**
     * Status of the most recent fetchNow run. It stays null until the first run finishes.
     */
    private val statusState: MutableStateFlow<SyncStatus?> = MutableStateFlow(null)

    /**
     * Runs a sync for every request received on [syncRequests] and emits its status.
     */
    public val syncResults: Flow<SyncStatus> = flow {
        // Each request is taken from the channel by only one collector, and the loop keeps going
        // while the channel is open. Because the channel is conflated, ten requests sent during a
        // running sync produce only one more sync.
        for (request in syncRequests) {
            emit(fetchNow())
        }
    }

    /**
     * Read-only view of statusState for observers.
     */
    public val status: StateFlow<SyncStatus?> = statusState.asStateFlow()

    /**
     * The wall-clock instant past which [fetchNow] may issue remote calls again
     * after a rate limit. Zero when no pause is active.
     */
    private var pauseUntilMillis: Long = 0L

    /**
     * Set once the persisted last-synced time has been read; the read happens at
     * most once per manager.
     */
    private var started: Boolean = false

    /**
     * The value is ignored. Every call only queues a request, and a conflated channel accepts it
     * without suspending.
     */
    override fun onValue(value: String) {
        syncRequests.trySend(Unit)
    }

    /** Waits for the next queued sync request (the watched sync's loop, WatchedSyncPolicy). */
    internal suspend fun awaitRequest() {
        syncRequests.receive()
    }

    /**
     * Returns true only when the value is this manager's profileKey, Trakt is signed in and sync
     * is enabled. The checks run in that order, so the later ones are skipped on a mismatch.
     */
    override suspend fun fetchValue(value: String): Boolean {
        if (value != profileKey) return false
        if (!traktClient.isSignedIn()) return false
        return authStore.syncEnabled.first()
    }

    /**
     * Sign-out happens before taking the lock. The wipe then waits for any running sync to finish,
     * so it cannot run at the same time as one.
     */
    public suspend fun disconnect() {
        traktClient.signOut()
        mutex.withLock {
            clearIfUnlinked()
        }
    }

    /**
     * The items are the outbox entries of a failed push. Pull failures pass an empty list, so only
     * pushes ever count attempts or drop entries.
     */
    internal suspend fun handleFailure(error: SyncError, items: List<WatchQueueEntry>): SyncStatus = when (error) {
            TraktError.Unauthorized -> {
                // An unauthorized reply wipes the profile's Trakt data just as a missing sign-in
                // does.
                clearIfUnlinked()
                SyncStatus.DISCONNECTED
            }
            is TraktError.RateLimited -> {
                // Example: with clock() at 1,000,000 and retryAfterSeconds of 30, calls pause
                // until 1,030,000. With no hint the pause is 300 seconds, ending at 1,300,000.
                pauseUntilMillis = clock() + (error.retryAfterSeconds ?: DEFAULT_RETRY_AFTER_SECONDS) * 1000L
                SyncStatus.THROTTLED
            }
            TraktError.AccountLimit -> SyncStatus.LIMITED
            TraktError.AccountLocked -> SyncStatus.LOCKED
            is TraktError.Network, is TraktError.Timeout -> SyncStatus.OFFLINE
            TraktError.Unknown, is TraktError.Server, is TraktError.Parse -> {
                val keys = items.map { it.contentKey }
                // Attempts are raised in the store, but the filter below reads the in-memory
                // counts. That is why it adds one.
                database.getTraktOutboxDao().incrementAttempts(profileKey, keys)
                // Entries that have failed too often are given up on.
                val droppedKeys = items
                    .filter { it.attempts + 1 >= OUTBOX_MAX_ATTEMPTS }
                    .map { it.contentKey }
                // Example: an entry already at 4 attempts reaches 5 and is deleted. An entry at 3
                // stays with 4 attempts.
                if (droppedKeys.isNotEmpty()) {
                    database.withTransaction {
                        database.getTraktOutboxDao().deleteByKeys(profileKey, droppedKeys)
                    }
                }
                SyncStatus.FAILED
            }
        }

    /**
     * Pushes the outbox to Trakt batch by batch, grouped by action. Returns the
     * status of the first failed push, or null once the outbox is drained.
     */
    private suspend fun flushOutbox(): SyncStatus? {
        // Each successful push deletes its entries from the outbox, so the next loadBatch returns
        // newer ones. A failed push returns from the loop at once.
        while (true) {
            val batch = database.getTraktOutboxDao().loadBatch(profileKey)
            if (batch.isEmpty()) return null

            // Additions and removals go to different Trakt endpoints, so a mixed batch becomes up
            // to two requests.
            for ((action, items) in batch.groupBy { it.action }) {
                pushHistory(action, items)?.let { return it }
            }
            // Example: 200 entries loop again. 150 entries mean nothing more was waiting when the
            // batch was loaded.
            if (batch.size < OUTBOX_BATCH_SIZE) return null
        }
    }

    /**
     * Drops everything this profile holds from Trakt, unless it was never linked and
     * has nothing queued.
     */
    private suspend fun clearIfUnlinked() {
        val linked = database.getKvDao().get(scopedKey("trakt.linked"))
        // Returns early only when both hold: no linked flag is stored and no entries are pending.
        // Either one alone is enough to go on and wipe.
        if (linked == null && database.getTraktOutboxDao().countPending(profileKey) == 0) return
        // Outbox, watched rows and the linked flag are removed together, so a failure leaves
        // either all of them or none.
        database.withTransaction {
            database.getTraktOutboxDao().deleteAll(profileKey)
            database.getWatchedDao().deleteAll(profileKey)
            database.getKvDao().delete(scopedKey("trakt.linked"))
        }
        // Resets the in-memory state as well, clearing any rate-limit pause and the last-synced
        // time.
        pauseUntilMillis = 0L
        lastSyncedState.value = null
    }

    /**
     * Example: profile "kids" maps "trakt.linked" to "p.kids.trakt.linked". The profile "main"
     * keeps the bare key.
     */
    private fun scopedKey(key: String): String =
        if (profileKey != "main") "p.$profileKey.$key" else key

    private suspend fun loadLastSynced() {
        // The flag is set before the read, so a second call skips it even if the read throws.
        if (started) return
        started = true
        // A value already set in memory wins over the persisted one.
        if (lastSyncedState.value != null) return
        val persisted = database.getKvDao().get(scopedKey(KEY_TRAKT_LAST_SYNCED))
        // A stored string that is not a number gives null.
        lastSyncedState.value = persisted?.toLongOrNull()
    }

    /**
     * Pulls the account's last activities and re-pulls watched movies and episodes
     * whose activity marker differs from the one last applied, or whose local state
     * asks for a refresh. Returns a status only when a request fails.
     */
    private suspend fun syncActivities(): SyncStatus? {
        val activities: TraktLastActivities = when (val result = traktClient.call { lastActivities() }) {
            is TraktResult.Success -> result.value
            is TraktResult.Failure -> return handleFailure(result.error, emptyList())
        }
        val staleTypes = database.getWatchedDao().typesNeedingRefresh(profileKey).toSet()
        // A null watchedAt becomes "". On a first sync the stored marker is null, and "" != null,
        // so the pull always runs once.
        val moviesMarker = activities.movies.watchedAt ?: ""
        val episodesMarker = activities.episodes.watchedAt ?: ""

        val storedMoviesMarker = database.getKvDao().get(scopedKey("trakt.activity.movies.paged"))
        // A stale MOVIE type forces a pull even when the marker has not moved.
        if (moviesMarker != storedMoviesMarker || "MOVIE" in staleTypes) {
            val movies = when (val result = traktClient.call { watchedMovies() }) {
                is TraktResult.Success -> result.value
                is TraktResult.Failure -> return handleFailure(result.error, emptyList())
            }
            val now = clock()
            // Movies without a TMDB id are skipped. A missing or unparseable lastWatchedAt falls
            // back to the current clock value.
            val entries = movies.mapNotNull { watched ->
                val tmdbId = watched.movie.ids.tmdb ?: return@mapNotNull null
                val watchedAt = watched.lastWatchedAt?.let {
                    runCatching { Instant.parse(it).toEpochMilliseconds() }.getOrNull()
                }
                // associateBy keeps the last entry when two movies map to the same contentKey.
                WatchedEntry(
                    profileKey = profileKey,
                    contentKey = "tmdb:movie:$tmdbId",
                    type = MediaType.MOVIE,
                    tmdbId = tmdbId,
                    watchedAt = watchedAt ?: now,
                )
            }.associateBy { it.contentKey }
            // The profile's MOVIE rows are reconciled with this pull's result (TraktSyncReconciler).
            database.withTransaction {
                TraktSyncReconciler(this, entries.toMarks(), MediaType.MOVIE)()
            }
            // The marker is saved only after the replace succeeds. A failure before this line
            // makes the next sync pull again.
            database.getKvDao().upsert(KvEntry(scopedKey("trakt.activity.movies.paged"), moviesMarker))
        }

        val storedEpisodesMarker = database.getKvDao().get(scopedKey("trakt.activity.episodes.paged"))
        // Episodes are pulled only when their marker moved or the EPISODE type is stale. Otherwise
        // the step ends with no status.
        if (episodesMarker == storedEpisodesMarker && "EPISODE" !in staleTypes) return null

        val shows: List<TraktWatchedShow> = when (val result = traktClient.call { watchedShows() }) {
            is TraktResult.Success -> result.value
            is TraktResult.Failure -> return handleFailure(result.error, emptyList())
        }
        // These counts feed the log line only. Shows without a TMDB id are counted here but
        // dropped below.
        val episodeCount = shows.sumOf { show -> show.seasons.sumOf { it.episodes.size } }
        val withoutTmdbId = shows.count { it.show.ids.tmdb == null }
        logger.log(
            TAG,
            "watched shows: ${shows.size} shows, $episodeCount episodes, $withoutTmdbId without a TMDB id",
        )
        val now = clock()
        // Shows without a TMDB id add no entries. Each watched episode becomes one row keyed by
        // show, season and episode.
        val entries = shows.flatMap { watched ->
            val showId = watched.show.ids.tmdb ?: return@flatMap emptyList()
            watched.seasons.flatMap { season ->
                season.episodes.map { episode ->
                    val watchedAt = episode.lastWatchedAt?.let {
                        runCatching { Instant.parse(it).toEpochMilliseconds() }.getOrNull()
                    }
                    WatchedEntry(
                        profileKey = profileKey,
                        contentKey = ContentKey.episode(season.number, episode.number, showId),
                        type = MediaType.EPISODE,
                        showTmdbId = showId,
                        season = season.number,
                        episode = episode.number,
                        watchedAt = watchedAt ?: now,
                    )
                }
            }
        }.associateBy { it.contentKey }
        // The profile's EPISODE rows are reconciled with this pull's result (TraktSyncReconciler).
        database.withTransaction {
            TraktSyncReconciler(this, entries.toMarks(), MediaType.EPISODE)()
        }
        // As with movies, the marker is stored only after the rows are replaced.
        database.getKvDao().upsert(KvEntry(scopedKey("trakt.activity.episodes.paged"), episodesMarker))
        return null
    }

    /**
     * All items share one action, because flushOutbox groups them by action before calling.
     */
    private suspend fun pushHistory(action: SyncAction, items: List<WatchQueueEntry>): SyncStatus? {
        // Any item carrying a mediaId becomes a movie entry. A watched time is sent only for
        // additions, as an ISO-8601 instant.
        val movies = items.mapNotNull { item ->
            val id = item.mediaId ?: return@mapNotNull null
            TraktHistoryMovie(
                ids = TraktIds(tmdb = id),
                watchedAt = if (item.action == SyncAction.ADD) {
                    Instant.fromEpochMilliseconds(item.watchedAt).toString()
                } else {
                    null
                },
            )
        }
        // The filter guarantees showId, season and episode are present, which is why the !! below
        // cannot fail. Shows, seasons and episodes are sorted by number, so the same items always
        // build the same body.
        val showGroups = items
            .filter { it.showId != null && it.season != null && it.episode != null }
            .groupBy { it.showId!! }
            .entries
            .sortedBy { it.key }
            .map { (showId, group) ->
                TraktHistoryShow(
                    ids = TraktIds(tmdb = showId),
                    seasons = group
                        .groupBy { it.season!! }
                        .entries
                        .sortedBy { it.key }
                        .map { (season, episodes) ->
                            TraktHistorySeason(
                                number = season,
                                episodes = episodes.sortedBy { it.episode }.map {
                                    TraktHistoryEpisode(
                                        number = it.episode!!,
                                        watchedAt = if (it.action == SyncAction.ADD) {
                                            Instant.fromEpochMilliseconds(it.watchedAt).toString()
                                        } else {
                                            null
                                        },
                                    )
                                },
                            )
                        },
                )
            }
        val body = TraktHistoryItems(movies = movies, shows = showGroups)
        val result = traktClient.call {
            // The same body goes to the add or the remove endpoint, depending on the action.
            if (action == SyncAction.ADD) addToHistory(body) else removeFromHistory(body)
        }
        return when (result) {
            is TraktResult.Success -> {
                val historyResult: TraktHistoryResult = result.value
                val notFound: TraktNotFound = historyResult.notFound
                val notFoundMovieIds = notFound.movies.mapNotNullTo(HashSet()) { it.ids.tmdb }
                val notFoundShowIds = notFound.shows.mapNotNullTo(HashSet()) { it.ids.tmdb }
                // Not-found results are matched back only by movie id or show id. One unknown show
                // therefore marks every item of that show in the batch.
                val notFoundKeys = items
                    .filter {
                        (it.mediaId != null && it.mediaId in notFoundMovieIds) ||
                            (it.showId != null && it.showId in notFoundShowIds)
                    }
                    .mapTo(HashSet()) { it.contentKey }
                val counts: TraktHistoryCounts? =
                    if (action == SyncAction.ADD) historyResult.added else historyResult.deleted
                logger.log(
                    TAG,
                    "${action.name.lowercase()} ${items.size}: trakt ${counts?.movies ?: 0} movies " +
                        "${counts?.episodes ?: 0} episodes, not found ${notFound.movies.size}/" +
                        "${notFound.shows.size}/${notFound.episodes.size}",
                )
                database.withTransaction {
                    // Every pushed item leaves the outbox, including those Trakt did not find. The
                    // not-found ones are instead flagged on the watched rows.
                    database.getTraktOutboxDao().deleteByKeys(profileKey, items.map { it.contentKey })
                    database.getWatchedDao().markNotFound(profileKey, action, notFoundKeys)
                }
                null
            }
            is TraktResult.Failure -> handleFailure(result.error, items)
        }
    }

    private suspend fun runSyncSteps(): SyncStatus {
        // A signed-out client wipes any leftover Trakt data before reporting the disconnect.
        if (!traktClient.isSignedIn()) {
            clearIfUnlinked()
            return SyncStatus.DISCONNECTED
        }
        if (!authStore.syncEnabled.first()) return SyncStatus.DISABLED
        // While a rate-limit pause is active, no remote call is made.
        if (clock() < pauseUntilMillis) return SyncStatus.THROTTLED

        // The linked flag is written before any remote call. This way a later sign-out or
        // unauthorized reply always finds something to clear.
        database.getKvDao().upsert(KvEntry(scopedKey("trakt.linked"), "1"))
        traktClient.refreshToken()

        // Local changes are pushed before the pull, because the pull replaces all watched rows.
        // The second flush sends entries queued while the pull ran.
        flushOutbox()?.let { return it }
        syncActivities()?.let { return it }
        return flushOutbox() ?: SyncStatus.DONE
    }

    public suspend fun fetchNow(): SyncStatus = mutex.withLock {
        // Under the lock, the persisted last-synced time is read on the first run only.
        loadLastSynced()
        val status = runSyncSteps()
        statusState.value = status
        // Only a DONE run records a sync time, both in memory and persisted as a decimal string.
        if (status == SyncStatus.DONE) {
            lastSyncedState.value = clock()
            database.getKvDao().upsert(KvEntry(scopedKey(KEY_TRAKT_LAST_SYNCED), clock().toString()))
        }
        logger.log(TAG, "sync " + status.name.lowercase())
        status
    }

    private companion object {
        const val TAG = "TraktSync"
        const val KEY_TRAKT_LAST_SYNCED = "trakt.last_synced"

        /** Outbox entries are dropped once this many pushes of them have failed. */
        const val OUTBOX_MAX_ATTEMPTS = 5

        /** Size of an outbox batch; a shorter batch means the outbox is drained. */
        const val OUTBOX_BATCH_SIZE = 200

        /** Pause after a rate limit that carries no retry hint. */
        const val DEFAULT_RETRY_AFTER_SECONDS = 300L
    }
}
