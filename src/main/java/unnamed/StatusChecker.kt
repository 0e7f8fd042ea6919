/*
 * Checks a server account's status over HttpFetcher, with each method written as a suspend state
 * machine whose continuation label records where it resumes. fetchStatus runs a single timed
 * status task. fetchWithRetry adds an optional probe before a full fetch and reports both timings.
 * validate sends a request and maps the response to a status or null, and resolveAccount parses
 * the account reply and judges expiry against the clock. Saved continuation fields carry values
 * across suspension, and a label outside the known states fails with an illegal-state error.
 */
package unnamed

import unnamed.CheckerValue as Clock2
import unnamed.Checks as Preconditions
import unnamed.Failed as FetchError
import unnamed.ResultSupport as ResultUtils
import unnamed.ServerType as ServerRequest
import unnamed.StatusContinuation as SuspendContinuation
import unnamed.StatusErrors as AppRepository
import unnamed.StatusAccountHolder as ValueHolder
import unnamed.StatusDurations as Durations
import unnamed.StatusProbe as SuspendBlock

class StatusChecker(val client: HttpFetcher, val clock: Clock2) {
    companion object {
        @JvmStatic
        fun isJsonLike(value: String): Boolean {
            val trimmed = StringUtils.trim(value).toString()
            return trimmed.isEmpty() || StringMatcher.startsWith(trimmed, "{", false) || StringMatcher.startsWith(trimmed, "[", false)
        }
    }

    /**
     * Runs FetchStatusTask under a 20000 ms timeout: label 0 starts it and may suspend, and label
     * 1 resumes with its outcome. A null payload is reported as TimedOutStatus; otherwise the
     * payload's value is returned.
     */
    fun fetchStatus(
        request: ServerRequest?,
        baseUrl: String?, username: String?, password: String?,
        headers: Map<*, *>?,
        xs: SuspendContinuation?,
    ): Any? {
        val continuation: FetchStatusContinuation
        // A set sign bit marks a continuation that is being resumed
        if (xs is FetchStatusContinuation && (xs.label and Int.MIN_VALUE) != 0) {
            // Removing the sign bit leaves the plain label, so the when below dispatches on the
            // real state.
            xs.label -= Int.MIN_VALUE
            continuation = xs
        } else {
            continuation = FetchStatusContinuation(this, xs)
        }
        var outcome = continuation.result
        when (continuation.label) {
            0 -> {
                ResultUtils.throwOnFailure(outcome)
                val task = FetchStatusTask(request, this, baseUrl, username, password, headers, null)
                continuation.label = 1
                outcome = Timeouts.withTimeout(20000L, task, continuation)
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                if (outcome === suspended) return suspended
            }
            1 -> ResultUtils.throwOnFailure(outcome)
            else -> {
                Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val payload = outcome as StatusPayload?
        if (payload == null) return TimedOutStatus.INSTANCE
        return payload.value
    }

    /**
     * Returns early with only the probe timing when the probe gives a non-null status, which
     * includes TimedOutStatus for a null payload. Only a probe whose payload value is null, or no
     * probe at all, leads to the full fetch; that path returns the fetch's timing and status along
     * with the AccountInfo left in the ValueHolder.
     */
    fun fetchWithRetry(
        request: ServerRequest?,
        baseUrl: String?,
        username: String?,
        password: String?,
        headers: Map<*, *>?,
        xs: SuspendContinuation?,
    ): Any? {
        var currentRequest = request
        var currentBaseUrl = baseUrl
        val continuation: FetchWithRetryContinuation
        if (xs is FetchWithRetryContinuation && (xs.label and Int.MIN_VALUE) != 0) {
            xs.label -= Int.MIN_VALUE
            continuation = xs
        } else {
            continuation = FetchWithRetryContinuation(this, xs)
        }
        var outcome = continuation.result
        val timedOut = TimedOutStatus.INSTANCE
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        val fetchStart: Long
        val holder: ValueHolder
        val probe: TimedStatus?
        if (continuation.label == 2) {
            fetchStart = continuation.startMark
            holder = continuation.holder
            probe = continuation.probe
            ResultUtils.throwOnFailure(outcome)
        } else {
            val url: String?
            val requestHeaders: Map<*, *>?
            var probeStart = 0L
            var probed = false
            // Label 1 resumes after the probe and restores the request, base URL, URL and headers
            // saved before it.
            if (continuation.label == 1) {
                probeStart = continuation.startMark
                url = continuation.url
                requestHeaders = continuation.headers
                currentBaseUrl = continuation.baseUrl
                currentRequest = continuation.request
                ResultUtils.throwOnFailure(outcome)
                probed = true
            } else if (continuation.label == 0) {
                ResultUtils.throwOnFailure(outcome)
                // XTREAM requests build the API URL from the base URL and credentials, with a null
                // username or password replaced by an empty string; any other request uses the
                // base URL itself.
                url = if (request == ServerRequest.XTREAM) {
                    ServerConfig(baseUrl, username ?: "", password ?: "").buildApiUrl(null)
                } else {
                    currentBaseUrl
                }
                requestHeaders = headers
                // Optional quick probe before the full request
                if ((client.preflightCheck as Clock2).now() as Boolean) {
                    probeStart = MonotonicClock.markNow()
                    val probeTask = SuspendBlock(this, url, null, 15)
                    continuation.request = request
                    continuation.baseUrl = baseUrl
                    continuation.headers = headers
                    continuation.url = url
                    continuation.startMark = probeStart
                    continuation.label = 1
                    outcome = Timeouts.withTimeout(20000L, probeTask, continuation)
                    if (outcome === suspended) return suspended
                    probed = true
                }
            } else {
                Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            var probeTiming: TimedStatus? = null
            if (probed) {
                val payload = outcome as StatusPayload?
                val status: AccountStatus? = if (payload == null) timedOut else payload.value
                // Elapsed probe time in whole milliseconds; for example, a probe started 350 ms
                // earlier gives TimedStatus(350, status).
                probeTiming = TimedStatus(Durations.inWholeMillis(TimeMarks.elapsedSince(probeStart)), status)
                if (status != null) return StatusCheckResult(probeTiming, null, null)
            }
            fetchStart = MonotonicClock.markNow()
            holder = ValueHolder()
            val task = FetchStatusTask(currentRequest, this, url, requestHeaders, holder, currentBaseUrl, null)
            // These fields are nulled before the full fetch because nothing after label 2 reads
            // them; the probe timing, holder and start mark are kept.
            continuation.request = null
            continuation.baseUrl = null
            continuation.headers = null
            continuation.url = null
            continuation.probe = probeTiming
            continuation.holder = holder
            continuation.startMark = fetchStart
            continuation.label = 2
            outcome = Timeouts.withTimeout(20000L, task, continuation)
            if (outcome === suspended) return suspended
            probe = probeTiming
        }
        val payload = outcome as StatusPayload?
        if (payload == null) {
            return StatusCheckResult(probe, TimedStatus(Durations.inWholeMillis(TimeMarks.elapsedSince(fetchStart)), timedOut), null)
        }
        return StatusCheckResult(
            probe,
            TimedStatus(Durations.inWholeMillis(TimeMarks.elapsedSince(fetchStart)), payload.value),
            holder.value as AccountInfo?,
        )
    }

    /**
     * Sends the URL through client.send and maps the outcome: FetchOk with true returns null,
     * FetchOk with false returns InvalidStatus, and FetchError is converted by
     * AppRepository.fromError. Any other outcome goes to Unreachable.fail.
     */
    fun validate(url: String?, headers: Map<*, *>?, xs: SuspendContinuation?): Any? {
        val continuation: ValidateContinuation
        if (xs is ValidateContinuation && (xs.label and Int.MIN_VALUE) != 0) {
            xs.label -= Int.MIN_VALUE
            continuation = xs
        } else {
            continuation = ValidateContinuation(this, xs)
        }
        var outcome = continuation.result
        when (continuation.label) {
            0 -> {
                ResultUtils.throwOnFailure(outcome)
                val responseHandler = ResponseLambda(2, null, 2)
                continuation.label = 1
                val requestConfig = RequestLambda(6)
                outcome = client.send(url, headers, requestConfig, responseHandler, continuation)
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                if (outcome === suspended) return suspended
            }
            1 -> ResultUtils.throwOnFailure(outcome)
            else -> {
                Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val result = outcome as FetchOutcome?
        if (result is FetchOk) {
            if (result.value as Boolean) return null
            return InvalidStatus.INSTANCE
        }
        if (result is FetchError) {
            val error = result.error
            return AppRepository.fromError(error)
        }
        Unreachable.fail()
        return null
    }

    /**
     * Fetches the API URL built from the base URL and credentials and classifies the reply.
     * Missing text maps the paired error through AppRepository.fromError, and unparseable text
     * becomes MalformedStatus if JSON-like or InvalidStatus otherwise. A parsed account returns
     * ExpiredStatus or null.
     */
    fun resolveAccount(
        baseUrl: String?,
        username: String?,
        password: String?,
        headers: Map<*, *>?,
        xs: SuspendContinuation?,
    ): Any? {
        val continuation: ResolveAccountContinuation
        if (xs is ResolveAccountContinuation && (xs.label and Int.MIN_VALUE) != 0) {
            xs.label -= Int.MIN_VALUE
            continuation = xs
        } else {
            continuation = ResolveAccountContinuation(this, xs)
        }
        var outcome = continuation.result
        when (continuation.label) {
            0 -> {
                ResultUtils.throwOnFailure(outcome)
                val url = ServerConfig(baseUrl, username, password).buildApiUrl(null)
                continuation.label = 1
                outcome = client.fetch(url, headers, continuation)
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                if (outcome === suspended) return suspended
            }
            1 -> ResultUtils.throwOnFailure(outcome)
            else -> {
                Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val pair = outcome as ValuePair
        val text = pair.first as String?
        val err = pair.second as RequestError?
        if (text == null) return AppRepository.fromError(err)
        val info = AccountInfoParser.parseAccount(text)
        if (info == null) {
            if (isJsonLike(text)) return MalformedStatus.INSTANCE
            return InvalidStatus.INSTANCE
        }
        val expiry: Long? = info.expiry
        val status: String? = info.status
        // Any status other than Active, compared without case, is passed on in ExpiredStatus
        // before expiry is checked; for example, "Disabled" yields ExpiredStatus("Disabled",
        // expiry).
        if (status != null && !status.equals("Active", ignoreCase = true)) {
            return ExpiredStatus(status, expiry)
        }
        // expiry is multiplied by 1000 before it is compared with clock.now(), so an expiry of
        // 1700 is compared as 1700000; a null or non-positive expiry never counts as expired here.
        if (expiry != null && expiry > 0L && expiry * 1000L < (clock.now() as Number).toLong()) {
            return ExpiredStatus("Expired", expiry)
        }
        return null
    }
}
