/*
 * What com.tordavex.android.work.VodMergeWorker is built with, as its code uses it: the VOD merger
 * whose merge() answers one of four statuses, and the graph's busy flag the worker retries on.
 * The merger is AppSupplier kind 2, CodecAdapter kind 13 over FlowSource kind 19 over the graph's
 * ContentMerger: it runs ContentMerger.runMerge() and, unless the answer is the deferred one, runs
 * the app's pending sync (app.syncPending() when app.settings().pendingSince holds a time). No class
 * implementing it is in the build (ContentMerger, CodecAdapter and that app member are not), so
 * ModuleTable builds no VodMergeWorker yet.
 * MergeStatus is ContentMerger's MergeOutcome and CodecAdapter's ConsentStatus under the worker's
 * names: the deferred outcome (a source still running) is the one the worker retries, FAILED; the
 * other three are successes (BUILT = DONE, UP_TO_DATE = PARTIAL, NOT_NEEDED = SKIPPED by meaning;
 * the tree does not show the constants' order).
 * The graph's isBusy: the tree shows nothing that sets it, so the graph is never busy here.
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

/** VodMergeWorker's app.graph.isBusy (retry while busy); nothing in the tree sets it. */
val AppContainer.isBusy: Boolean
    get() = false
