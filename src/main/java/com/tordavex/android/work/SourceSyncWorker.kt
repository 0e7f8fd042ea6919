/*
 * Refreshes sources in the background through the sync repository and turns the outcome into a
 * WorkManager result. An optional source id and startup flag come from the input data. With no id,
 * the worker first waits a bounded time for the provider to be ready. The refresh itself is capped
 * at eight minutes, and failed entries are retried until the attempt count the refresh reports
 * runs out.
 */
package com.tordavex.android.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.WorkerPlatform as PlatformAdapter
import unnamed.WorkerAppProvider as ProviderFactory
import unnamed.SyncRepository

internal class SourceSyncWorker(
    context: Context,
    parameters: WorkerParameters,
    private val syncRepository: SyncRepository,
    private val appProvider: ProviderFactory,
    private val dispatcher: PlatformAdapter = PlatformAdapter.Default
) : CoroutineWorker(context, parameters) {
    override suspend fun doWork(): ListenableWorker.Result {
        val id = inputData.keyValueMap["source_id"] as? String
        if (id == null) {
            withTimeoutOrNull(sourceIdTimeout) { appProvider.awaitReady() }
        }
        val startup = inputData.keyValueMap["startup"] as? Boolean == true

        val result = withTimeoutOrNull(fetchTimeout) { syncRepository.refresh(id, startup) }

        // A null here covers both a refresh that hit the time limit and a result whose failed list
        // is null, and both retry.
        val failed = result?.failed ?: return ListenableWorker.Result.retry()
        if (failed.isEmpty()) return ListenableWorker.Result.success()

        // runAttemptCount starts at zero, so with attempts = 3, runs 0 and 1 retry and run 2 fails
        // with the failed entries as output.
        if (runAttemptCount + 1 < result.attempts) return ListenableWorker.Result.retry()
        val output = workDataOf("failed" to failed.toTypedArray())
        return ListenableWorker.Result.failure(output)
    }

    companion object {
        private val fetchTimeout = 8.minutes
        val sourceIdTimeout = 90.seconds
    }
}
