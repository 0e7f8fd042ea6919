/*
 * Records per-user marks for content ids, derives each mark's sync state from flags parsed out of
 * the id text, then asks the sync engine to push the affected ids and, for updates and additions,
 * queues an outbox operation through the request service. Each mutation gets the user id from the
 * id generator. It asks the gate's fetchValue before allowing PENDING, and calls onValue after
 * creating or storing marks that need syncing. Observers run their query again whenever the user
 * id emits, and flatMapLatest drops the previous user's query.
 */
package unnamed

import unnamed.writeTransaction as withTransaction
import com.tordavex.core.database.VersoDatabase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.StateFlow
import unnamed.MarkKey as SyncFlagsParser
import unnamed.PlaybackSyncDefaults as PlatformAdapter
import unnamed.ProfileSelector as LocalIdGenerator
import unnamed.SyncAction as OutboxOp
import unnamed.SyncStore as RequestService

class PlaybackSyncManager(
    val database: VersoDatabase,
    private val clock: () -> Long,
    syncLock: DefaultPendingUpdateGate,
    private val remoteSync: SyncEngine,
    val idGenerator: LocalIdGenerator,
) {
    /**
     * Only fetchValue and onValue are called on the gate, through the PendingUpdateGate type.
     */
    private val syncLock: PendingUpdateGate = syncLock

    /**
     * Mutable, so updateItems and addPlayback use whichever service it holds when they are called.
     */
    var store: RequestService = PlatformAdapter.KIND_EIGHTEEN

    /**
     * addPlayback compares this value with the content id without locking, and an equal value
     * forces isSyncable to false.
     */
    @Volatile
    var lastUserId: String? = null

    suspend fun updateItems(
        items: List<String>,
        kind: ContentKind,
        add: Boolean,
    ) {
        // Duplicates collapse, so ["a","a","b"] creates two marks; an empty list returns before
        // any gate, clock or remote call.
        val syncIds = items.distinct()
        if (syncIds.isEmpty()) return
        val sessionId = idGenerator.currentUserId()

        // The gate is asked once for the whole batch, so every mark gets the same PENDING-or-NONE
        // choice and the same updatedAt.
        val isSyncable = syncLock.fetchValue(sessionId)
        val updatedAt = clock()
        val entities = database.withTransaction {
            DownloadStateSync(add, this, syncIds, sessionId, updatedAt, isSyncable, kind).run()
        }
        // The batch answers the outbox entries it queued, so onValue runs when marks were left
        // PENDING.
        if (entities.isNotEmpty()) {
            syncLock.onValue(sessionId)
        }

        remoteSync.pushChanges(sessionId, syncIds)
        store.invokeWithParams(sessionId, syncIds, kind, if (add) OutboxOp.ADD else OutboxOp.REMOVE, updatedAt)
    }

    suspend fun fetchItemIds(
        userId: String,
        items: List<String>,
        add: Boolean,
    ): List<String> {
        if (items.isEmpty()) return emptyList()
        // With add false the gate is never asked and createItem can only yield NONE or UNSYNCABLE.
        val isSyncable = add && syncLock.fetchValue(userId)

        val entities = database.withTransaction {
            items.map { id -> createItem(userId, id, ContentKind.NONE, 0L, MarkSource.PLAYBACK, isSyncable) }
        }
        if (entities.any { it.state == SyncState.PENDING }) {
            syncLock.onValue(userId)
        }

        if (entities.isNotEmpty()) {
            remoteSync.pushChanges(userId, entities.map { it.flagsText })
        }
        // flagsText is the content id passed as tails, so this returns items unchanged, duplicates
        // included.
        return entities.map { it.flagsText }
    }

    suspend fun addPlayback(
        kind: ContentKind,
        id: String,
        flags: String?,
    ) {
        val sessionId = idGenerator.currentUserId()

        // Items already recorded for this user are left untouched.
        if (database.getWatchProgressDao().findMark(id, sessionId) != null) return

        // Null flags count as syncable without asking the store.
        val canSync = if (flags == null) true else store.canSync(flags, sessionId)
        // Short-circuits, so the gate is not asked when the id matches lastUserId or the store
        // refused.
        val isSyncable = if (lastUserId == id || !canSync) false else syncLock.fetchValue(sessionId)
        val now = clock()

        val created = createItem(sessionId, id, kind, now, MarkSource.PLAYBACK, isSyncable)
        // A store refusal overrides createItem, giving UNSYNCABLE even when the flags carry a
        // timestamp.
        val entity = if (!canSync) created.copy(state = SyncState.UNSYNCABLE) else created
        database.withTransaction {
            database.getWatchProgressDao().upsert(entity)
        }
        if (entity.state == SyncState.PENDING) {
            syncLock.onValue(sessionId)
        }

        remoteSync.pushChanges(sessionId, listOf(id))
        store.invokeWithParams(sessionId, listOf(id), kind, OutboxOp.ADD, now)
    }

    suspend fun removeItem(
        kind: ContentKind,
        id: String,
    ) {
        val now = clock()
        val sessionId = idGenerator.currentUserId()

        database.withTransaction {
            database.getWatchProgressDao().delete(id, sessionId, kind, now)
        }
        remoteSync.pushChanges(sessionId, listOf(id))
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeItems(ids: Collection<String>): Flow<Map<String, RemoteMark>> {
        // Empty input emits one empty map and never observes the user id.
        if (ids.isEmpty()) return flowOf(emptyMap())
        val uniqueIds = ids.toSet().toList()
        return idGenerator.observeUserId()
            .flatMapLatest { userId -> database.getWatchProgressDao().observe(userId, uniqueIds) }
            .map { marks -> marks.associateBy { it.flagsText } }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeAll(): Flow<List<RemoteMark>> {
        return idGenerator.observeUserId()
            .flatMapLatest { userId -> database.getWatchProgressDao().observeAll(userId) }
    }

    suspend fun removeIfUnsynced(id: String) {
        val userId = idGenerator.currentUserId()
        val mark = database.getWatchProgressDao().findMark(id, userId)
        // Only NONE marks are promoted; missing, PENDING and UNSYNCABLE marks are left as they
        // are.
        if (mark == null || mark.state != SyncState.NONE) return

        // Only items carrying a timestamp or remote id can be synced.
        val syncFlags = SyncFlagsParser.parse(id)
        if (syncFlags.timestamp == null && syncFlags.remoteId == null) return

        // With the gate closed the mark stays NONE and can be retried later.
        if (!syncLock.fetchValue(userId)) return
        database.withTransaction {
            database.getWatchProgressDao().upsert(mark.copy(state = SyncState.PENDING))
        }
        syncLock.onValue(userId)
    }

    suspend fun applyItems(userId: String, ids: ArrayList<String>): List<String> {
        if (ids.isEmpty()) return emptyList()
        val changed = database.withTransaction {
            // Keeps, in input order, only the ids that already have a mark for this user.
            ids.filter { id -> database.getWatchProgressDao().findMark(id, userId) != null }
        }
        if (changed.isNotEmpty()) {
            remoteSync.pushChanges(userId, changed)
        }
        return changed
    }

    companion object {
        @JvmStatic
        fun createItem(
            id: String,
            tails: String,
            fallbackKind: ContentKind,
            updatedAt: Long,
            source: MarkSource,
            isSyncable: Boolean,
        ): RemoteMark {
            // Callers pass the user id as id and the content id as tails.
            val syncFlags = SyncFlagsParser.parse(tails)
            val lastSecond = syncFlags.timestamp
            // A timestamp or remote id makes a mark syncable, for example timestamp present and
            // isSyncable false gives NONE, while flags with neither give UNSYNCABLE regardless of
            // isSyncable.
            val state = when {
                lastSecond != null || syncFlags.remoteId != null ->
                    if (isSyncable) SyncState.PENDING else SyncState.NONE
                else -> SyncState.UNSYNCABLE
            }
            return RemoteMark(
                id = id,
                flagsText = tails,
                kind = syncFlags.kind ?: fallbackKind,
                timestamp = lastSecond,
                remoteId = syncFlags.remoteId,
                remoteKey = syncFlags.remoteKey,
                position = syncFlags.position,
                updatedAt = updatedAt,
                source = source,
                state = state,
            )
        }
    }
}

// The names this file calls under, over the tables and classes in the build (PlaybackSyncParts.kt
// holds the classes it names that the tree holds nowhere). A mark's id is its profile, flagsText its
// content key; the key's parts (SyncFlagsParser = MarkKey) are its movie TMDB id (timestamp), show
// TMDB id (remoteId), season (remoteKey) and episode (position). The marks are the `watched` rows;
// a mark stored PENDING is queued in `trakt_outbox` for the profile's Trakt sync; a removed mark
// leaves the outbox, and one Trakt holds (PUSHED, SYNCED) is queued as a removal at its removal time.

/** The constructor under the manager's names (`named` only sets its JVM signature apart from the constructor's). */
private fun RemoteMark(
    id: String, flagsText: String, kind: ContentKind, timestamp: Long?, remoteId: Long?, remoteKey: Int?, position: Int?,
    updatedAt: Long, source: MarkSource, state: SyncState, named: Unit = Unit,
): RemoteMark = RemoteMark(profileKey = id, contentKey = flagsText, kind = kind, movieTmdb = timestamp, showTmdb = remoteId,
    season = remoteKey, episode = position, watchedAt = updatedAt, origin = source, trakt = state)

private val RemoteMark.state: SyncState get() = trakt
private val RemoteMark.flagsText: String get() = contentKey
private fun RemoteMark.copy(state: SyncState): RemoteMark = copy(trakt = state)

private val SyncFlagsParser.timestamp: Long? get() = movieTmdbId
private val SyncFlagsParser.remoteId: Long? get() = seriesTmdbId
private val SyncFlagsParser.remoteKey: Int? get() = season
private val SyncFlagsParser.position: Int? get() = episode

private fun LocalIdGenerator.currentUserId(): String = currentProfileId()
private fun LocalIdGenerator.observeUserId(): StateFlow<String> = profileIdState

private suspend fun SyncEngine.pushChanges(profileId: String, keys: List<String>) = fetchKeysFor(profileId, keys)
private suspend fun RequestService.canSync(sourceId: String, profileId: String): Boolean = invokeSimple(sourceId, profileId)

private suspend fun WatchProgressDao.findMark(contentKey: String, profileKey: String): RemoteMark? =
    WatchedDao(db).getWatchedByKey(contentKey, profileKey) as RemoteMark?

private suspend fun WatchProgressDao.upsert(mark: RemoteMark) {
    db.writeOn { c ->
        c.prepare("INSERT OR REPLACE INTO watched (profile_key, content_key, kind, movie_tmdb, show_tmdb, season, episode, watched_at, origin, trakt) " +
            "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)").use { s ->
            s.bindText(1, mark.profileKey); s.bindText(2, mark.contentKey); s.bindText(3, mark.kind.name)
            s.bindLongOrNull(4, mark.movieTmdb); s.bindLongOrNull(5, mark.showTmdb)
            s.bindLongOrNull(6, mark.season?.toLong()); s.bindLongOrNull(7, mark.episode?.toLong())
            s.bindLong(8, mark.watchedAt); s.bindText(9, mark.origin.name); s.bindText(10, mark.trakt.name)
            s.step()
        }
    }
    if (mark.trakt == SyncState.PENDING) queueForTrakt(mark, OutboxOp.ADD, mark.watchedAt)
}

private suspend fun WatchProgressDao.delete(contentKey: String, profileKey: String, kind: ContentKind, now: Long) {
    val held = findMark(contentKey, profileKey)?.trakt
    WatchedDao(db).removeMarks(profileKey, listOf(contentKey))
    TraktOutboxRepository(db).deleteByKeys(profileKey, listOf(contentKey))
    if (held == SyncState.PUSHED || held == SyncState.SYNCED) {
        val key = SyncFlagsParser.parse(contentKey)
        queueForTrakt(RemoteMark(profileKey, contentKey, kind, key.movieTmdbId, key.seriesTmdbId, key.season, key.episode, now, MarkSource.PLAYBACK, SyncState.PENDING), OutboxOp.REMOVE, now)
    }
}

/** Queues a mark's change in the profile's Trakt outbox (TraktOutboxRepository's insert, `clearOutbox` by the renamer). */
private suspend fun WatchProgressDao.queueForTrakt(mark: RemoteMark, op: OutboxOp, queuedAt: Long) {
    TraktOutboxRepository(db).clearOutbox(listOf(WatchQueueEntry(mark.profileKey, mark.contentKey, op, mark.kind, mark.movieTmdb, mark.showTmdb,
        mark.season, mark.episode, mark.watchedAt, queuedAt, 0)))
}

private fun WatchProgressDao.observe(profileKey: String, contentKeys: List<String>): Flow<List<RemoteMark>> =
    db.invalidationTracker.createFlow("watched").map {
        @Suppress("UNCHECKED_CAST")
        (WatchedDao(db).getWatchedItems(contentKeys, profileKey) as List<RemoteMark>)
    }

private fun WatchProgressDao.observeAll(profileKey: String): Flow<List<RemoteMark>> =
    db.invalidationTracker.createFlow("watched").map { WatchedDao(db).getMarks(profileKey) }
