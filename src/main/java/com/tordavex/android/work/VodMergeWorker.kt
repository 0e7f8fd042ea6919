/*
 * Runs the VOD merge in the background and maps its status to a WorkManager result. It waits up to
 * the shared readiness timeout for the provider, and retries while the app graph reports busy.
 * Done, partial and skipped merges all count as success.
 */
package com.tordavex.android.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.MergeStatus
import unnamed.WorkerPlatform as PlatformAdapter
import unnamed.WorkerAppProvider as ProviderFactory
import unnamed.VodMerger
import unnamed.isBusy

internal class VodMergeWorker(
    context: Context,
    parameters: WorkerParameters,
    private val vodMerger: VodMerger,
    private val appProvider: ProviderFactory,
    private val dispatcher: PlatformAdapter = PlatformAdapter.Default
) : CoroutineWorker(context, parameters) {
    override suspend fun doWork(): ListenableWorker.Result {
        withTimeoutOrNull(SourceSyncWorker.sourceIdTimeout) { appProvider.awaitReady() }
        if (appProvider.app.graph.isBusy) return ListenableWorker.Result.retry()

        return try {
            when (vodMerger.merge()) {
                MergeStatus.DONE,
                MergeStatus.PARTIAL,
                MergeStatus.SKIPPED -> ListenableWorker.Result.success()
                MergeStatus.FAILED -> ListenableWorker.Result.retry()
            }
        } catch (c: CancellationException) {
            throw c
        } catch (t: Exception) {
            // runAttemptCount is zero-based, so runs 0 to 3 retry and the fifth run (count 4)
            // fails.
            if (runAttemptCount + 1 < 5) ListenableWorker.Result.retry()
            else ListenableWorker.Result.failure()
        }
    }

    companion object
}
