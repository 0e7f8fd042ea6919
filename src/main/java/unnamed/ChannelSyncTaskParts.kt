/*
 * The names ChannelSyncTask.kt's four other task bodies read, as the tree holds them (readings of their
 * hosts): ChannelSyncTask writes a guide's programme batch (GuideRefresher.storeProgrammes' rows: the programmes,
 * their detail rows, the epg_sport rows of those SportMatchResolver names a sport); ServerWatchLoop and
 * PendingChangeUploadTask work on ServerWatchSync2 (its wake-up channel, syncIfStale, the queued marks sent through
 * the media server's items api); SyncRunTask runs one EntryLoader load into its CacheEntry. The R8 names are the
 * renamer's, so a read maps by its place in the row (the detail row's two texts are the description and the icon).
 */
package unnamed

import com.tordavex.core.data.sync.SyncProgress
import com.tordavex.core.mediaserver.MediaServerClient
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.sync.withLock

// ChannelSyncTask: the programme batch write.
val RefreshRepository.appDatabase get() = GuideTables(database)
/** The database's guide tables the batch write goes to. */
class GuideTables(private val database: com.tordavex.core.database.VersoDatabase) {
    fun feedChannelDao() = database.getEpgProgrammeDao()
    fun epgSportDao() = database.getEpgSportDao()
}
/** Inserts the programmes and returns their row ids, in order. */
suspend fun EpgProgrammeDao.insertChannels(programmes: List<EpgProgrammeEntity>): List<Long> =
    db.writeOn { insertAdapter.insertAndReturnIdsList(it, programmes).map { id -> id as Long } }
suspend fun EpgSportDao.insertSports(sports: List<EpgSportEntity>) = insertAll(sports)
/** A programme's epg_sport key: its start. */
val EpgProgrammeEntity.programmeKey: Long get() = startMs
val Programme2.subtitle: String? get() = description
val Programme2.summary: String? get() = iconUrl
/** An epg_sport row under the bag's names: the programme's row id, the guide, its generation, the start, the sport. */
fun EpgSportEntity(channelId: Long, oem: String, deviceId: Int, programmeKey: Long, sportId: Int?): EpgSportEntity =
    EpgSportEntity(channelId, oem, deviceId, programmeKey, requireNotNull(sportId))

// ServerWatchLoop and PendingChangeUploadTask: the server watch sync.
typealias StartSignal = Deferred<Unit>
typealias ServerSyncManager = ServerWatchSync2
suspend fun ServerWatchSync2.awaitRemoteChange() = syncChannel.receive()
suspend fun ServerWatchSync2.runTurn(now: Long) = syncIfStale(now)
val ServerWatchSync2.changeResolver get() = syncWorker
val ServerWatchSync2.serverProvider get() = syncWorker.pageLoader
/** The media server the sync's calls go to. */
suspend fun MediaClientSource.current(): Any = client().base
suspend fun ServerWatchSync.resolveItemIds(account: StreamCandidate, sourceId: String, key: String) = resolveRemoteKeys(account, sourceId, key)
typealias PendingChange = MarkChange
val MarkChange.itemType: String get() = sourceId
val MarkChange.itemKey: String get() = contentKey
val MarkChange.timestamp: Long get() = watchedAt
typealias ChangeAction = SyncAction
typealias ServerAccount = StreamCandidate
typealias OperationResult = AttemptOutcome<Int>
typealias OperationSuccess = AttemptOutcome.Ok<Int>
typealias OperationFailure = PageFailureResult
val PageFailureResult.error: PageFailure get() = failure
val NotFoundError = ServerNotFoundFailure
internal val MediaServerClient.api get() = lazyViews
/** Marks [item] played at [at] (or unplayed): one item sent, or the failure. */
internal suspend fun com.tordavex.core.mediaserver.ItemsApi.applyChange(account: StreamCandidate, item: String, played: Boolean, at: Long): OperationResult =
    when (val sent = markPlayed(account, item, played, at)) {
        is PageFailureResult -> sent
        else -> AttemptOutcome.Ok(1)
    }

// SyncRunTask: one load of the entry loader.
typealias SyncSession = CacheEntry
typealias SyncCoordinator = EntryLoader
/** Hands a progress report to each caller waiting on the entry. */
fun CacheEntry.emit(progress: SyncProgress) {
    for (listener in requests) listener.onProgress(progress.stage, progress.fraction)
}
/** The finished load leaves the loader's map, unless a newer entry took its key. */
suspend fun EntryLoader.release(key: String, entry: CacheEntry) {
    mutex.withLock { if (entries[key] === entry) entries.remove(key) }
}
