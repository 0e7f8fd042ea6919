/*
 * Records watch-mark changes as rows in a database outbox and later sends them to each media
 * server. invokeWithParams turns each rating key into one outbox row per source that holds the
 * item. It then signals the conflated channel. syncIfStale, under syncMutex, first sends the due
 * outbox rows through syncWatchStates and then asks the worker for a mark sync. That sync is full
 * at most once per SYNC_INTERVAL_MS for each server key. lastSyncTimes is the only in-memory
 * state, and in the code shown it is read and written only while the mutex is held.
 */
package unnamed

import com.tordavex.core.database.VersoDatabase
import com.tordavex.core.data.mediaserver.MediaServerUserRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.serverOutboxDao as getTraktOutboxDao
import unnamed.CurrentProfile as ProfileSource
import unnamed.CurrentProfile as ServerKeyProvider
import unnamed.MediaSourceIds as AccountQueries
import unnamed.LogSink as Logger2
import unnamed.MarkKey as SyncFlagsParser
import unnamed.outboxRow as MarkChange

class ServerWatchSync2(
    private val database: VersoDatabase,
    private val mediaServers: MediaServerUserRepository,
    private val serverSettings: ProfileSource,
    private val serverKeyProvider: ServerKeyProvider,
    private val sourceIdFetcher: AccountQueries,
    val syncWorker: ServerWatchSync,
    private val remoteResolver: ViewCountRepository,
    val logger: Logger2,
) : SyncStore {

    companion object {
        private const val TAG = "ServerWatchSync"

        /**
         * Six hours in milliseconds: 6 * 60 * 60 * 1000 = 21,600,000.
         */
        private const val SYNC_INTERVAL_MS = 6 * 60 * 60 * 1000L

        private const val MAX_ATTEMPTS = 10
    }

    /**
     * CONFLATED keeps at most one pending Unit, so many enqueues before a read collapse into one
     * wake-up, and trySend never suspends.
     */
    val syncChannel = Channel<Unit>(
        capacity = Channel.CONFLATED,
    )
    private val syncMutex = Mutex()
    /**
     * Keyed by server key, this holds the time of the last successful full sync; a missing entry
     * counts as 0.
     */
    private val lastSyncTimes = HashMap<String, Long>()

    // Any failure while syncing counts as "not synced".
    suspend fun syncItem(sourceId: String, itemKey: String, flag: Boolean): Boolean {
        // A source outside the current account list returns false without contacting the worker.
        if (!sourceIdFetcher().contains(sourceId)) return false
        return runCatching {
            syncWorker.syncItem(serverKeyProvider.get(), sourceId, itemKey, flag)
        }.getOrDefault(false)
    }

    override suspend fun invokeWithParams(
        serverId: String,
        ratingKeys: List<String>,
        kind: ContentKind,
        action: SyncAction,
        markedAt: Long,
    ) {
        val sourceIds = sourceIdFetcher()
        if (sourceIds.isEmpty()) return

        // Each key can expand to several sources, one MarkChange per source, and a key matching no
        // source adds nothing. A movie or series id is looked up through the merge-key DAO.
        // Otherwise a key such as "src:abc:123" targets source "abc", but only if "abc" is in
        // sourceIds.
        val markChanges = ratingKeys.flatMap { key ->
            val ef = SyncFlagsParser.parse(key)
            val movieId = ef.movieId
            val showId = ef.seriesId
            val affectedServerIds = when {
                movieId != null ->
                    database.getMergeKeyDao().getDistinctMovieSourceIds(
                        tmdbId = movieId.toLong(),
                        sourceIds = sourceIds,
                    )
                showId != null ->
                    database.getMergeKeyDao().getDistinctSeriesSourceIds(
                        tmdbId = showId.toLong(),
                        sourceIds = sourceIds,
                    )
                else -> {
                    val parts = key.split(":")
                    val sid = parts.getOrNull(1)
                    if (key.startsWith("src:") && sid != null && sourceIds.contains(sid)) {
                        val type = ef.kind ?: kind
                        // If the parser gives no kind, the requested kind is used, so only a
                        // parsed kind that differs from the request drops the key.
                        if (type == kind) listOf(sid) else emptyList()
                    } else {
                        emptyList()
                    }
                }
            }
            affectedServerIds.map { id ->
                MarkChange(
                    profileId = serverId,
                    key = key,
                    sourceId = id,
                    action = action,
                    kind = ef.kind ?: kind,
                    userUpdatedAt = markedAt,
                    updatedAt = markedAt,
                    attempts = 0,
                )
            }
        }
        // When no change applies, nothing is written and no signal is sent.
        if (markChanges.isEmpty()) return
        database.getTraktOutboxDao().upsertWatchlistAll(markChanges)
        syncChannel.trySend(Unit)
    }

    private suspend fun syncWatchStates(serverKey: String, sourceIds: List<String>) {
        // These are sources that timed out in this pass; their later rows are skipped and stay in
        // the outbox unchanged for the next pass.
        val staleServers = HashSet<String>()
        database.getTraktOutboxDao().getDueWatchlist(
            profileId = serverKey,
        ).forEach { row ->
            if (row.sourceId in staleServers) return@forEach
            val ms = mediaServers.resolveUserConfig(row.sourceId, serverKey)
            // With no user config for the source, the row is removed without being sent, so it
            // cannot block the queue forever.
            if (ms == null) {
                database.getTraktOutboxDao().trimAttemptsAndBacking(
                    key = row.key,
                    sourceId = row.sourceId,
                    action = row.action,
                    updatedAt = row.updatedAt,
                    profileId = serverKey,
                )
                return@forEach
            }
            val msIds = sourceIds
            // Rows for sources that are no longer listed stay in the outbox untouched.
            if (row.sourceId !in msIds) return@forEach

            // The attempt is bounded at 1,500 ms, and a row with attempts other than 0 passes true
            // as the keepalive flag.
            val result = HomeAddressFallbackHandler.backUpHome(
                userConfig = ms,
                timeoutMs = 1_500,
            ) { client -> client.setKeepalive(row, row.attempts != 0, shouldRetry = false) }

            val status = when (result) {
                is AttemptOutcome.Ok -> {
                    database.getTraktOutboxDao().trimAttemptsAndBacking(
                        key = row.key,
                        sourceId = row.sourceId,
                        action = row.action,
                        updatedAt = row.updatedAt,
                        profileId = serverKey,
                    )
                    "sent ${result.value} item(s)"
                }
                is FailureResult2 -> {
                    val err = result.error
                    // A timeout does not count as an attempt.
                    if (err is HomeTimeoutFailure) {
                        staleServers.add(row.sourceId)
                        "failed, $err"
                    } else if (row.attempts + 1 >= MAX_ATTEMPTS) {
                        database.getTraktOutboxDao().trimAttemptsAndBacking(
                            key = row.key,
                            sourceId = row.sourceId,
                            action = row.action,
                            updatedAt = row.updatedAt,
                            profileId = serverKey,
                        )
                        "failed, $err"
                    } else {
                        database.getTraktOutboxDao().markAttemptFailure(
                            key = row.key,
                            sourceId = row.sourceId,
                            profileId = serverKey,
                        )
                        "failed, $err"
                    }
                }
            }
            logger.log(TAG, "${row.action} ${row.kind}: $status")
        }
    }

    /**
     * The mutex keeps overlapping calls from draining the outbox twice or racing on lastSyncTimes.
     */
    suspend fun syncIfStale(now: Long) = syncMutex.withLock {
        val key = serverKeyProvider.get()
        val sourceIds = sourceIdFetcher()

        if (sourceIds.isEmpty()) return@withLock

        syncWatchStates(key, sourceIds)
        val lastSync = lastSyncTimes[key] ?: 0L
        // With no entry, lastSync is 0, so the first call for a key is always full.
        val full = (now - lastSync) >= SYNC_INTERVAL_MS

        val didSync = syncWorker.syncMarks(key, sourceIds, full)
        // The timestamp only moves after a full sync the worker reports as done, so a failed full
        // sync is tried again on the next call.
        if (didSync && full) {
            lastSyncTimes[key] = now
        }
    }

    override suspend fun invokeSimple(id: String, kind: String): Boolean =
        remoteResolver.hasWatchedEpisode(id, kind)

    /**
     * Sends one queued mark on a session of its server (PendingChangeUploadTask, ChannelSyncTask.kt): every item its
     * key stands for is marked played (ADD, at the mark's time) or unplayed (REMOVE); an item the server doesn't
     * have is skipped, any other failure stops the send. Ok holds how many items were marked.
     */
    private suspend fun StreamCandidate.setKeepalive(row: MarkChange, retried: Boolean, shouldRetry: Boolean): AttemptOutcome<Int> =
        PendingChangeUploadTask(this@ServerWatchSync2, row)(this)
}

// The tree's names for what the outbox sender calls: the merge-key lookups by TMDB id, an outbox
// row, the worker's pulls (one item list, or every source) and the per-source flag store.
private fun VersoDatabase.getMergeKeyDao() = MediaLookupDao(this)
private val MarkChange.userUpdatedAt: Long get() = watchedAt
private suspend fun ServerWatchSync.syncItem(profileId: String, sourceId: String, itemIds: String, full: Boolean) = syncMarks(profileId, sourceId, itemIds, full)
private suspend fun ServerWatchSync.syncMarks(profileId: String, sourceIds: List<String>, full: Boolean) = syncSources(profileId, sourceIds, full)
private suspend fun ViewCountRepository.hasWatchedEpisode(id: String, kind: String) = hasEntry(id, kind)
