/*
 * Keeps the queue as one JSON-encoded list in a single key-value row, so every change reads the
 * whole list, edits it and writes it back. recordDecision and supersede make these edits under
 * decisionMutex. flush holds sendMutex for its whole run. It reads a snapshot of the queue, groups
 * it, resolves one remote target per group and pushes the group in chunks. After each chunk it
 * calls removeSent, which reloads the row and deletes only the ids it sent.
 */
package com.tordavex.core.data.workspace

import com.tordavex.core.api.MatchDecision
import com.tordavex.core.database.VersoDatabase
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.KSerializer
import unnamed.call
import unnamed.pushDecisions
import kotlinx.serialization.json.Json
import unnamed.DecisionMapper
import unnamed.DeviceSessionManager
import unnamed.FlushResult
import unnamed.HttpError
import unnamed.SettingWrite as KeyValueEntry
import unnamed.NetworkError
import unnamed.Offline
import unnamed.OutcomeError
import unnamed.OutcomeSuccess
import unnamed.RemoteSender
import unnamed.ServerFailure
import unnamed.TargetResolved
import unnamed.TargetUnresolved
import unnamed.TimeoutFailure

/**
 * A DURABLE store-and-forward queue for hand-set match decisions.
 *
 * Every local decision lands in the queue — persisted — before we try to
 * send it. It leaves once its push confirms or is rejected for good;
 * retryable failures keep it queued for the next flush.
 *
 * Sends are grouped by `(guideId, lineupCluster, feed)` and processed
 * sequentially.
 */
@Suppress("TooManyFunctions")
class DecisionOutbox(
    private val database: VersoDatabase,
    private val api: DeviceSessionManager?,
    private val remoteSender: RemoteSender,
) {
    // Serializes reads and writes of the stored queue (a re-mark while a flush
    // is in flight can never be lost) while sends run OUTSIDE it; flushes
    // themselves never overlap.
    private val decisionMutex = Mutex()
    /**
     * Lock order is sendMutex first, then decisionMutex for short spells inside it, and never the
     * reverse, so a flush cannot deadlock with recordDecision or supersede.
     */
    private val sendMutex = Mutex()

    // Highest id handed out by this instance; guarded by decisionMutex.
    private var lastIssuedId = 0L

    /**
     * Persists the decision into the outbox. Returns `false` — and queues
     * nothing — when cloud sync is off in this build (`api == null`) or the
     * decision has no remote form. A later re-mark supersedes the matching
     * queued entry.
     */
    suspend fun recordDecision(
        guideId: String,
        lineupCluster: Int,
        decision: MatchDecision,
        feed: String,
    ): Boolean {
        if (api == null) return false
        val mapped = DecisionMapper.map(decision) ?: return false
        decisionMutex.withLock {
            val current = loadOutbox()
            // The maximum is taken over the unfiltered list, so the new entry outranks any entry
            // it supersedes, and ids already handed out are never reused. For example, ids 3 and 7
            // give 8, and an empty queue with no id issued yet gives 1.
            val nextId = maxOf(current.maxOfOrNull { it.id } ?: 0L, lastIssuedId) + 1L
            lastIssuedId = nextId
            val entry = PendingDecision(nextId, guideId, lineupCluster, mapped, feed)
            // Re-mark = supersede: entries matching the new one are replaced.
            saveOutbox(current.filterNot { it.matches(entry) } + entry)
        }
        return true
    }

    /**
     * Sends every queued decision grouped by `(guideId, lineupCluster, feed)`,
     * removing entries as their chunk confirms or is rejected for good.
     * Returns [FlushResult.RETRY_LATER] at the first retryable failure,
     * [FlushResult.DISABLED] when sync is off and
     * [FlushResult.NOTHING_PENDING] when the queue is empty.
     */
    suspend fun flush(): FlushResult {
        val sessionApi = api ?: return FlushResult.DISABLED
        return sendMutex.withLock {
            // The lock is released right after the snapshot, so decisions recorded during the
            // sends wait for the next flush. An entry re-marked mid-flush gets a new id, so
            // removeSent does not remove it.
            val pending = decisionMutex.withLock { loadOutbox() }
            if (pending.isEmpty()) return@withLock FlushResult.NOTHING_PENDING
            // The whole Triple is passed to pushDecisions as the grouping key, but only guideId
            // (key.first) is used to resolve the target.
            val byFeed = pending.groupBy { Triple(it.guideId, it.lineupCluster, it.feed) }
            for ((key, entries) in byFeed) {
                when (val resolution = remoteSender.resolveTarget(sessionApi, key.first)) {
                    is TargetResolved -> {
                        val target = resolution.target
                        // A confirmed chunk leaves the queue and a chunk that
                        // failed with a retryable error stays.
                        for (chunk in entries.chunked(WHOLE_FEED_BATCH_CAP)) {
                            val outcome = sessionApi.call { sessionApi.pushDecisions(target, key, chunk) }
                            if (outcome is OutcomeSuccess) {
                                removeSent(chunk)
                                continue
                            }
                            if (outcome is OutcomeError) {
                                val error = outcome.error
                                // Network errors, server errors, 429 and 404 are worth retrying.
                                val retryable = error is NetworkError ||
                                    (error is HttpError && (error.code >= 500 || error.code == 429 || error.code == 404))
                                if (retryable) {
                                    // A 404 is retryable, but it also makes the code call
                                    // forgetTarget with the target's remoteId before giving up on
                                    // this flush.
                                    if ((outcome.error as? HttpError)?.code == 404) {
                                        remoteSender.forgetTarget(target.remoteId)
                                    }
                                    // Returning here ends the whole flush. Later chunks and groups
                                    // are not touched and stay queued.
                                    return@withLock FlushResult.RETRY_LATER
                                }
                            }
                            // Rejected for good: the chunk is dropped.
                            removeSent(chunk)
                        }
                    }
                    is TargetUnresolved -> {
                        val failure = resolution.failure
                        // Only these three failures keep the group. Any other unresolved failure
                        // drops every entry in it.
                        if (failure == Offline || failure is TimeoutFailure || failure is ServerFailure) {
                            return@withLock FlushResult.RETRY_LATER
                        }
                        // The target cannot be resolved for good: drop the whole group.
                        removeSent(entries)
                    }
                }
            }
            // SENT is also returned when some groups or chunks were dropped rather than delivered.
            FlushResult.SENT
        }
    }

    /** Number of pending decisions awaiting confirmation. */
    suspend fun pendingCount(): Int = decisionMutex.withLock { loadOutbox().size }

    /**
     * Drops queued decisions matching the given one WITHOUT queueing a
     * replacement. Returns `true` when an entry was dropped; `false`, dropping
     * nothing, when the decision has no remote form.
     */
    suspend fun supersede(
        guideId: String,
        lineupCluster: Int,
        decision: MatchDecision,
        feed: String,
    ): Boolean {
        // Unlike recordDecision, this does not check api, so queued entries can be dropped even
        // when sync is off.
        val mapped = DecisionMapper.map(decision) ?: return false
        val key = PendingDecision(
            id = 0L,
            guideId = guideId,
            lineupCluster = lineupCluster,
            decision = mapped,
            feed = feed,
        )
        return decisionMutex.withLock {
            val current = loadOutbox()
            val kept = current.filterNot { it.matches(key) }
            saveOutbox(kept)
            // The method reports whether anything was removed by comparing the list sizes before
            // and after filtering.
            current.size != kept.size
        }
    }

    /**
     * This reloads under decisionMutex instead of reusing the flush snapshot, so entries written
     * since the snapshot are kept.
     */
    private suspend fun removeSent(sent: List<PendingDecision>) {
        val sentIds = sent.map { it.id }.toSet()
        decisionMutex.withLock { saveOutbox(loadOutbox().filterNot { it.id in sentIds }) }
    }

    private suspend fun loadOutbox(): List<PendingDecision> {
        val raw = database.keyValueDao().get(KEY) ?: return emptyList()
        // A row that fails to decode counts as an empty queue, and the next save overwrites it.
        return runCatching { Json.decodeFromString(serializer, raw) }.getOrDefault(emptyList())
    }

    private suspend fun saveOutbox(entries: List<PendingDecision>) {
        val dao = database.keyValueDao()
        // The row is deleted rather than stored as an empty list, so loadOutbox takes its null
        // path for an empty queue.
        if (entries.isEmpty()) {
            dao.delete(KEY)
        } else {
            dao.upsert(KeyValueEntry(KEY, Json.encodeToString(serializer, entries)))
        }
    }

    @Suppress("UndocumentedPublicClass")
    companion object {
        /**
         * The whole outbox lives under this one key.
         */
        private const val KEY = "match.decisions.outbox"

        // Largest number of decisions sent in one call.
        @Suppress("MagicNumber")
        private const val WHOLE_FEED_BATCH_CAP = 500
        /**
         * This serializer is used for both encoding and decoding the full list, so the stored row
         * is always a JSON array of PendingDecision.
         */
        private val serializer = ListSerializer(PendingDecision.`$serializer`.INSTANCE as KSerializer<PendingDecision>)
    }
}

// The tree's names for what DecisionOutbox reads (see unnamed/DecisionOutboxParts.kt).
private fun VersoDatabase.keyValueDao(): unnamed.KvDao = getKvDao()

/** PendingDecision's constructor as the outbox calls it, by name. */
@Suppress("FunctionName")
private fun PendingDecision(id: Long, guideId: String, lineupCluster: Int, decision: MatchDecision, feed: String?, byName: Unit = Unit): PendingDecision =
    PendingDecision(id, guideId, lineupCluster, decision, feed)
