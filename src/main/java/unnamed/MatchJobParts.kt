/*
 * What the backend match jobs (MatchResultsFetcher) and the smart guide's store
 * (SmartGuideRepository) lean on and the tree holds nowhere: how a run of jobs failed (JobsFailed,
 * the fetcher's FailureResult: the failure's kind and the results gathered so far), the kinds of
 * failure read from the backend's answer, one result tagged with its job, a job's progress reported
 * as the run's overall count, the poll's wait, the reasons the smart guide's AI step may be limited,
 * and the attempt store's entry (the kv table's row).
 */
package unnamed

import com.tordavex.core.api.MatchResultDto
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref.IntRef

/** Why a run of match jobs stopped early. */
sealed interface FailureKind {
    companion object {
        /** No answer, a 5xx or a 429 may pass on a later try; any other refusal will not. */
        fun from(error: ApiError): FailureKind = when (error) {
            is ExceptionError -> TransientFailure(error.cause)
            is HttpStatusError -> if (error.code >= 500 || error.code == 429) TransientFailure(null) else RefusedFailure(error.code)
            is HttpError -> RefusedFailure(error.code)
            else -> TransientFailure(null)
        }
    }
}

/** A failure that may pass: no answer, a server error, a job the backend gave up on (no cause). */
class TransientFailure(val cause: Throwable?) : FailureKind

/** The backend refused the request with this HTTP status. */
class RefusedFailure(val code: Int) : FailureKind

/** A run that stopped at its first failure, with the results of the jobs done before it. */
class JobsFailed(val kind: FailureKind, val results: List<Any>) : JobOutcome

/** One match result and the job that gave it. */
data class ResultItem(val jobId: String, val result: MatchResultDto)

/**
 * One job's progress passed on as the run's: the choices of the jobs done before it ([processed])
 * plus the number this job has done, out of all the run's choices.
 */
class JobProgressCallback(
    private val kind: Int,
    val index: Int,
    private val progress: ActionCallback3,
    private val processed: IntRef,
    private val all: List<*>,
    private val jobs: List<*>,
) : ActionCallback3 {
    override fun invoke(done: Any?): Any? = progress.invoke(processed.element + (done as Int))
}

/** A run's folder key of an item (MatchResultsFetcher's ItemClick, not the tree's ItemClick). */
typealias KeySelector = ActionCallback3

/** The wait between two polls of a match job. */
object JobPollDelay {
    suspend fun delayUntil(millis: Long) = delay(millis)
}

/** Why the smart guide's AI step was limited for a run (counted in the run's aiUnavailable). */
enum class LimitReason { UNAVAILABLE, QUOTA, BUDGET }

/** An attempt-store entry: a kv row. */
typealias AttemptKey = SettingWrite
