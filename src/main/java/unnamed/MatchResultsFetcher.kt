/*
 * Splits a playlist folder into match jobs of at most 5000 choices per folder key. Each job is
 * created, polled to completion by awaitJob and its results are tagged with the job id. The first
 * create failure, poll failure or FAILED job stops the run and returns the results gathered so
 * far. A shared processed counter and per-job progress callbacks report overall progress.
 */
package unnamed

import com.tordavex.core.api.MatchChoice
import com.tordavex.core.api.MatchJobCreated
import com.tordavex.core.api.MatchJobStatus
import com.tordavex.core.api.MatchResultDto
import com.tordavex.core.api.MatchFeedbackRequest
import com.tordavex.core.api.MatchJobRequest
import com.tordavex.core.api.MatchJobState
import com.tordavex.core.api.MatchPriority
import kotlin.jvm.internal.Ref.IntRef as ih5
import unnamed.KeySelector as ItemClick
import unnamed.ApiFailure as SendFailed
import unnamed.ApiSuccess as SendResult
import unnamed.ExceptionError as NetworkError
import unnamed.JobPollDelay as ComposeUtils
import unnamed.JobsFailed as FailureResult

class MatchResultsFetcher(
	private val api: DeviceSessionManager
) {
	// Polls the job until it completes or fails; the delay doubles per retried transient error
	suspend fun awaitJob(jobId: String, progress: ActionCallback3): MatchResponse {
		var attempt = 0

		// attempt is still 0 here, so the first poll always waits 1500 ms.
		val firstDelay = (1500L shl attempt)
		ComposeUtils.delayUntil(firstDelay)

		var response: MatchResponse = api.execute(SyncLambda(this, jobId, null, 17))

		while (true) {
			when (response) {
				is SendFailed -> {
					val e = response.error
					// Only network errors and HTTP 5xx responses are retried. Any other error is
					// returned at once.
					val retry: Boolean =
						e is NetworkError ||
							(e is HttpStatusError && e.code >= 500)
					if (!retry) return response
					// The fourth consecutive failure pushes attempt to 4 and returns. So there are
					// at most three retries, with delays of 3000, 6000 and 12000 ms.
					attempt++
					if (attempt > 3) return response
				}
				is SendResult -> {
					val status = response.value as MatchJobStatus

					progress.call(ColumnIndex.clamp(status.done, 0, status.total))

					if (status.state == MatchJobState.COMPLETED || status.state == MatchJobState.FAILED) return response
					// A successful poll resets the backoff, so the next wait is 1500 ms again.
					attempt = 0
				}
			}

			val delayMs = 1500L shl attempt

			ComposeUtils.delayUntil(delayMs)
			response = api.execute(SyncLambda(this, jobId, null, 17))
		}
	}

	suspend fun fetchGrouped(list: ArrayList<Pair2>) {
		val grouped = list.groupBy({ it.first as String }, { it.second as MatchChoice })

		for ((folderId, batch) in grouped) {
			// Entries with an empty folder id are skipped entirely.
			if (folderId.isEmpty()) continue
			val chunks = ListUtils.chunked(batch, 5000)
			for (chunk in chunks) {
				// Each chunk of at most 5000 is sent separately, and the response is ignored.
				api.execute(ChunkLambda(this, folderId, chunk, null))
			}
		}
	}

	suspend fun fetchResults(
		title: String,
		playlistFolder: ArrayList<MatchChoice>,
		items: List<MatchChoice>,
		priority: MatchPriority,
		groupBy: ItemClick,
		progress: ActionCallback3
	): Any {
		// This first-40 subset of items is passed unchanged to every create call.
		val chunks = ListUtils.take(items, 40)

		val groupedFolder = playlistFolder.groupBy { groupBy.call(it) }
		val pendingJobs = ArrayList<Pair2>()
		for ((folderId, folderBatch) in groupedFolder) {
			val batches = ListUtils.chunked(folderBatch, 5000)
			// The key from groupBy.call must be a String, or this cast fails.
			for (batch in batches) pendingJobs.add(Pair2(folderId as String, batch))
		}

		val jobIds = ArrayList<String>(pendingJobs.size)
		val allResults = ArrayList<Any>(playlistFolder.size)
		val processed = ih5()
		var index = 0

		for (job in pendingJobs) {
			val folderId = job.first as String
			val batch = job.second as List<MatchChoice>

			// Reports overall progress for this job to the caller's callback
			val jobProgress = JobProgressCallback(1, index, progress, processed, playlistFolder, pendingJobs)
			// Called before the job is created, so progress shows the job starting. index gives
			// each job its position.
			jobProgress.call(0)
			index++

			val createResponse = api.execute(CreateLambda(this, title, batch, priority, chunks, folderId, null))
			if (createResponse is SendFailed) return FailureResult(FailureKind.from(createResponse.error), allResults)

			val created = (createResponse as SendResult).value as MatchJobCreated
			val jobId = created.jobId

			val jobResponse = awaitJob(jobId, jobProgress)
			if (jobResponse is SendFailed) return FailureResult(FailureKind.from(jobResponse.error), allResults)

			val status = (jobResponse as SendResult).value as MatchJobStatus
			// A job that ends in FAILED maps to TransientFailure with no cause.
			if (status.state == MatchJobState.FAILED) return FailureResult(TransientFailure(null), allResults)

			jobIds.add(jobId)

			val raw = status.results as List<MatchResultDto>
			for (item in raw) allResults.add(ResultItem(jobId, item))

			// Counted only after results are stored, so the second callback reflects completed
			// choices.
			processed.t += batch.size
			jobProgress.call(0)
		}

		return JobsDone(jobIds, allResults)
	}
}

// The names above the tree holds nowhere, file-private: a list entry (a folder or job id and its
// choice), the poll's answer, the run's processed counter, the R8 lambdas' calls (`call` = invoke),
// and the three match-job calls run through the device session with its token (SyncLambda polls
// GET /v1/match/jobs/{id}, ChunkLambda posts a job's choices to /v1/match/feedback, CreateLambda
// posts a job of items, with the examples and the folder key as its feed, to /v1/match/jobs).

private typealias Pair2 = Pair<Any?, Any?>

private typealias MatchResponse = ApiResponse<*>

private var ih5.t: Int
	get() = element
	set(value) { element = value }

private fun ActionCallback3.call(value: Any?): Any? = invoke(value)

private fun interface MatchCall {
	suspend fun run(session: DeviceSessionManager, token: String): ApiResponse<*>
}

private suspend fun DeviceSessionManager.execute(call: MatchCall): MatchResponse = withAuthRetry { token -> call.run(this, token) }

private fun SyncLambda(fetcher: MatchResultsFetcher, jobId: String, continuation: Any?, kind: Int) =
	MatchCall { session, token -> session.api.getMatchJob(token, jobId) }

private fun ChunkLambda(fetcher: MatchResultsFetcher, jobId: String, choices: List<MatchChoice>, continuation: Any?) =
	MatchCall { session, token -> session.api.postMatchFeedback(token, MatchFeedbackRequest(jobId, ArrayList(choices))) }

private fun CreateLambda(
	fetcher: MatchResultsFetcher,
	guideFingerprint: String,
	items: List<MatchChoice>,
	priority: MatchPriority,
	examples: List<MatchChoice>,
	feed: String,
	continuation: Any?,
) = MatchCall { session, token ->
	session.api.createMatchJob(token, MatchJobRequest(guideFingerprint, ArrayList(items), priority, ArrayList(examples), feed))
}

/** SmartGuideRepository's call: its (job id, choice) pairs as the fetcher's list. */
suspend fun MatchResultsFetcher.fetchGrouped(list: List<Pair<String, MatchChoice>>) = fetchGrouped(ArrayList<Pair2>(list))
