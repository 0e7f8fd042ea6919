/*
 * What com.tordavex.android.work.VodMergeWorker is built with, as its code uses it: the VOD merger
 * whose merge() answers one of four statuses, and the graph's busy flag the worker retries on.
 * The merger is AppSupplier kind 2, CodecAdapter kind 13 over FlowSource kind 19 over the graph's
 * ContentMerger: it runs ContentMerger.runMerge() and, unless the answer is the deferred one, runs
 * the app's pending sync (app.syncPending() when app.settings().pendingSince holds a time).
 * ContentMergeTask below is that merger (CodecAdapter, a library merge, stays out; the app member
 * does not exist).
 * MergeStatus is ContentMerger's MergeOutcome and CodecAdapter's ConsentStatus under the worker's
 * names: the deferred outcome (a source still running) is the one the worker retries, FAILED; the
 * other three are successes (BUILT = DONE, UP_TO_DATE = PARTIAL, NOT_NEEDED = SKIPPED by meaning;
 * the tree does not show the constants' order).
 * The graph's isBusy: the tree shows nothing that sets it; read as the playback session's player playing.
 */
package unnamed

interface VodMerger {
    suspend fun merge(): MergeStatus
}

enum class MergeStatus {
    DONE,
    PARTIAL,
    SKIPPED,
    FAILED,
}

/** VodMergeWorker's app.graph.isBusy (retry while busy): while the playback session's player plays (SessionRepository.kt). */
val AppContainer.isBusy: Boolean
    get() = orchestrator.playbackSession().params.playing

/**
 * The VOD merger the worker runs (AppSupplier kind 2): the graph's ContentMerger.runMerge(), its
 * outcome under the worker's names. The app's pending cloud sync that the tree runs after every
 * outcome but the deferred one (app.settings().pendingSince / app.syncPending()) has no member on
 * VersoApp: it waits on the cloud sync (SyncEngine, out).
 */
class ContentMergeTask(private val merger: ContentMerger) : VodMerger {
    override suspend fun merge(): MergeStatus = when (merger.runMerge()) {
        MergeOutcome.BUILT -> MergeStatus.DONE
        MergeOutcome.UP_TO_DATE -> MergeStatus.PARTIAL
        MergeOutcome.NOT_NEEDED -> MergeStatus.SKIPPED
        MergeOutcome.DEFERRED -> MergeStatus.FAILED
    }
}
