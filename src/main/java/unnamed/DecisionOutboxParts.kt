/*
 * What the match-decision outbox (com.tordavex.core.data.workspace.DecisionOutbox) leans on and
 * the tree holds nowhere: the remote form of a decision (DecisionMapper), a flush's result, the
 * outcome of one push through the device session (DeviceSessionManager.call/pushDecisions over
 * VersoApiClient.postMatchDecisions, POST /v1/match/decisions), and the remote target a guide's
 * decisions go to (RemoteSender: the guide's fingerprint, the SHA-256 of its address without the
 * query, so installs reading the same guide share one target and no credentials leave the device).
 */
package unnamed

import com.tordavex.core.api.MatchDecision
import com.tordavex.core.api.MatchDecisionsRequest
import com.tordavex.core.data.workspace.PendingDecision
import java.security.MessageDigest

/** A decision's remote form: the same decision with its name and group trimmed; none without a name. */
object DecisionMapper {
    fun map(decision: MatchDecision): MatchDecision? {
        val name = decision.name?.trim().orEmpty()
        if (name.isEmpty()) return null
        return MatchDecision(decision.offsetHours, name, decision.groupTitle?.trim(), decision.channelId, decision.tvgId)
    }
}

enum class FlushResult { SENT, NOTHING_PENDING, RETRY_LATER, DISABLED }

/**
 * One push's outcome: OutcomeSuccess, OutcomeError (an error worth looking at for a retry) or
 * RejectedResult (the backend refused the chunk with a client status: dropped for good).
 */
interface PushOutcome

object OutcomeSuccess : PushOutcome

class OutcomeError(val error: Any) : PushOutcome

/** The request never got an answer (no connection, a reset). */
object NetworkError

/**
 * Runs one backend call and folds its answer into a push outcome: a client status other than 404
 * and 429 as RejectedResult, any other HTTP status as HttpError.
 */
suspend fun DeviceSessionManager.call(block: suspend () -> ApiResponse<*>): PushOutcome =
    when (val response = block()) {
        is ApiSuccess -> OutcomeSuccess
        is ApiFailure -> response.error.let { (it as? HttpStatusError)?.code ?: (it as? HttpError)?.takeIf { e -> e.cause == null }?.code }
            ?.takeIf { it in 400..499 && it != 404 && it != 429 }?.let { RejectedResult(it) } ?: OutcomeError(
            when (val error = response.error) {
                is HttpStatusError -> HttpError(error.code, null)
                is ExceptionError -> NetworkError
                else -> error
            },
        )
    }

/** Posts one chunk of a group's decisions to its target, with the session's token. */
suspend fun DeviceSessionManager.pushDecisions(
    target: RemoteTarget,
    key: Triple<String, Int, String?>,
    chunk: List<PendingDecision>,
): ApiResponse<*> = withAuthRetry { token ->
    api.postMatchDecisions(token, MatchDecisionsRequest(target.remoteId, key.second, ArrayList(chunk.map { it.decision }), key.third))
}

/** Where a guide's decisions go: its fingerprint. */
class RemoteTarget(val remoteId: String)

sealed interface TargetResolution

class TargetResolved(val target: RemoteTarget) : TargetResolution

class TargetUnresolved(val failure: Any) : TargetResolution

/** No connection to the backend. */
object Offline

/** The backend answered with a server error. */
class ServerFailure(val code: Int)

/** A guide that is gone or has no address: its decisions can never be sent. */
object UnknownGuide

/**
 * Resolves a guide's remote target: the fingerprint of its address (a PROVIDER guide's xmltv.php
 * address made from its source, a user guide's stored URL), remembered until forgotten (a 404).
 */
class RemoteSender(private val refresh: RefreshRepository) {
    private val targets = HashMap<String, RemoteTarget>()

    suspend fun resolveTarget(api: DeviceSessionManager, guideId: String): TargetResolution {
        synchronized(targets) { targets[guideId] }?.let { return TargetResolved(it) }
        val guide = refresh.database.getGuideDao().findGuide(guideId) ?: return TargetUnresolved(UnknownGuide)
        val url = refresh.buildXmltvUrl(guide)?.substringBefore('?') ?: return TargetUnresolved(UnknownGuide)
        val digest = MessageDigest.getInstance("SHA-256").digest(url.trim().lowercase().toByteArray())
        val target = RemoteTarget(digest.joinToString("") { "%02x".format(it) })
        synchronized(targets) { targets[guideId] = target }
        return TargetResolved(target)
    }

    fun forgetTarget(remoteId: String) {
        synchronized(targets) { targets.values.removeAll { it.remoteId == remoteId } }
    }
}
