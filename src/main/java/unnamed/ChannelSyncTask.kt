/*
 * Holds suspend tasks that run as functions: one stores a batch of channel rows with their
 * programme details and sport tags, one turns typed digits into a channel change, one repeats
 * server sync turns on remote changes or a timer, one uploads a pending change item by item, and
 * one runs a sync block into a session result. Each task takes its collaborators through its
 * constructor and does all its work in invoke.
 */
package unnamed

import com.tordavex.core.data.sync.SyncProgress
import com.tordavex.core.mediaserver.DefaultMediaServer
import com.tordavex.core.presentation.model.ChannelSummary
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class ChannelSyncTask(
    private val refreshRepository: RefreshRepository,
    private val channels: ArrayList<EpgProgrammeEntity>,
    private val programmes: ArrayList<Programme2>,
    private val feed: FeedDetail,
    private val offset: Int
) {
    suspend operator fun invoke() {


        val feedChannelDao = refreshRepository.appDatabase.feedChannelDao()
        // rows holds the inserted keys in channel order, and both passes below index it by
        // position, so programmes must line up one to one with channels.
        var rows = feedChannelDao.insertChannels(channels)

        var epgDetails = ArrayList<EpgProgrammeDetailEntity>()
        for ((index, extra) in programmes.withIndex()) {
            // A programme with neither subtitle nor summary gets no detail row, but the index
            // still advances, so later rows keep their matching channel key.
            if (extra.subtitle == null && extra.summary == null) continue
            epgDetails.add(EpgProgrammeDetailEntity(rows[index], extra.subtitle, extra.summary))
        }
        if (epgDetails.isNotEmpty()) {
            val dao = refreshRepository.appDatabase.feedChannelDao()
            dao.insertDetails(epgDetails)
        }


        var epgSports = ArrayList<EpgSportEntity>()
        // Only programmes that resolve to a sport id get a tag row, which carries the feed id and
        // offset.
        channels.forEachIndexed { index, epg ->
            val cat = SportMatchResolver.resolveSportId(
                epg.title, epg.subTitle, epg.category, epg.categories, epg.isLive
            )
            if (cat != null) {
                epgSports.add(
                    EpgSportEntity(
                        channelId = rows[index],
                        oem = feed.id,
                        deviceId = offset,
                        programmeKey = epg.programmeKey,
                        sportId = cat
                    )
                )
            }
        }
       // When nothing resolved, the sport DAO is never touched.
       var s= epgSports.isEmpty()
       if (s)
       return
        val sportDao=refreshRepository.appDatabase.epgSportDao()
        sportDao.insertSports(epgSports)
    }
}

class ChannelNumberJumpTask(
    private val viewModel: LiveTvViewModel,
    private val input: String
) {
    suspend operator fun invoke() {
        // Waits 1.5 seconds, then clears the shown input before acting on the digits, and input
        // that is not a number only clears it.
        delay(1500L)
        viewModel.uiState.update { it.copy(channelNumberInput = null) }
        val number = input.toIntOrNull() ?: return
        // 0 goes back to the previously watched channel
        if (number == 0) {
            val previous = viewModel.previousChannelId
            if (previous != null) {
                viewModel.launchAction { viewModel.recallChannel(previous) }
            }
            return
        }
        // Loads summaries in channel order and stops at the first channel whose number matches, so
        // input "12" tunes the first channel numbered 12, and no match does nothing.
        val match = viewModel.channelIds.firstOrNull { id ->
            val summary: ChannelSummary? = viewModel.loadChannelSummary(id)
            summary != null && summary.number == number
        }
        if (match != null) {
            viewModel.launchAction { viewModel.tuneChannel(match) }
        }
    }
}

class ServerWatchLoop(
    private val startSignal: StartSignal,
    private val shouldSync: () -> Boolean,
    private val syncManager: ServerSyncManager,
    private val intervalMs: () -> Long
) {
    suspend operator fun invoke() {
        startSignal.await()
        // The first turn runs as soon as the start signal fires, with no wait.
        var firstTurn = true
        while (true) {
            if (!firstTurn) {
                // waits up to 15 minutes for a remote change before the next turn
                val change = withTimeoutOrNull(900000L) { syncManager.awaitRemoteChange() }
                // A remote change always leads to a turn after a 3 second pause, while a timeout
                // leads to one only when shouldSync returns true.
                if (change != null) {
                    delay(3000L)
                } else if (!shouldSync()) {
                    continue
                }
            }
            firstTurn = false
            // A failed turn is logged by exception class name only, and the loop keeps going.
            runCatching { syncManager.runTurn(intervalMs()) }.exceptionOrNull()?.let { e ->
                syncManager.logger.log("ServerWatchSync", "turn failed: " + e::class.simpleName)
            }
        }
    }
}

class PendingChangeUploadTask(
    private val syncManager: ServerSyncManager,
    private val change: PendingChange
) {
    suspend operator fun invoke(account: ServerAccount): OperationResult {
        val ids = syncManager.changeResolver.resolveItemIds(account, change.itemType, change.itemKey)
        var applied = 0
        for (id in ids) {
            // The server is read again for each item and cast to DefaultMediaServer, and ADD maps
            // to true while any other action maps to false.
            val server = syncManager.serverProvider.current()
            val result = (server as DefaultMediaServer).api.value
                .applyChange(account, id, change.action == ChangeAction.ADD, change.timestamp)
            when (result) {
                is OperationSuccess -> applied++
                // items missing on the server are skipped, any other failure stops the upload
                is OperationFailure -> if (result.error != NotFoundError) return result
            }
        }
        // applied counts only successes, so 3 ids with one not found give 2.
        return OperationSuccess(applied)
    }
}

class SyncRunTask(
    private val session: SyncSession,
    private val block: suspend (Int, (SyncProgress) -> Unit) -> Any?,
    private val requestId: Int,
    private val coordinator: SyncCoordinator,
    private val key: String
) {
    suspend operator fun invoke() {
        try {
            try {
                // The block gets the request id and session emit as its progress callback, and its
                // return value or any thrown error settles session result.
                session.result.complete(block(requestId, session::emit))
            } catch (e: Throwable) {
                session.result.completeExceptionally(e)
            }
        } finally {
            // Release runs under NonCancellable, so the coordinator frees the key even when this
            // task is cancelled.
            withContext(NonCancellable) { coordinator.release(key, session) }
        }
    }
}
