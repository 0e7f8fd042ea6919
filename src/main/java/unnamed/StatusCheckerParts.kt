/*
 * What StatusChecker (a server account's status check, written as compiled state machines) calls and
 * the tree holds nowhere, written from its bodies and comments: its HTTP client (HttpFetcher: the
 * text of a URL as a pair of text and error, a request whose answer a handler judges, and the
 * switch for the optional probe before the full fetch), the timed tasks it runs (FetchStatusTask,
 * the probe StatusProbe) and what they answer (StatusPayload), the monotonic time marks, and its
 * names for the state machine's pieces (frames in FetchStatusContinuation.java and its three
 * siblings). SourceStatusClient, the source repository's check client, runs through it.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.time.Duration
import kotlin.time.Duration.Companion.nanoseconds
import kotlinx.coroutines.CoroutineScope

/** A continuation passed by hand to StatusChecker's state machines. */
typealias StatusContinuation = Continuation<Any?>

/** A failed request's error as StatusChecker reads it (an ApiError, or null). */
typealias RequestError = Any

/** A value read when needed: the check's clock (millis) and the probe switch (Boolean). */
fun interface CheckerValue {
    fun now(): Any?
}

/** What a timed status task came back with: the status, or null for a good account. */
data class StatusPayload(@JvmField val value: AccountStatus?)

/** An answer, judged by the request's handler (validate: true is a good server). */
data class FetchOk(@JvmField val value: Any?) : FetchOutcome

/** Where the full fetch leaves the account it read (fetchWithRetry's holder). */
class StatusAccountHolder {
    @JvmField var value: Any? = null
}

/** StatusChecker's name for the status of a failed request: the request's error. */
object StatusErrors {
    @JvmStatic
    fun fromError(error: Any?): AccountStatus = RequestFailedStatus(error)
}

// Kotlin objects as StatusChecker names them (Java's INSTANCE field).
val TimedOutStatus.INSTANCE: TimedOutStatus get() = this
val InvalidStatus.INSTANCE: InvalidStatus get() = this
val MalformedStatus.INSTANCE: MalformedStatus get() = this

/** The account's expiry in seconds since the epoch. */
val AccountInfo.expiry: Long? get() = expDate

object MonotonicClock {
    @JvmStatic
    fun markNow(): Long = System.nanoTime()
}

object TimeMarks {
    @JvmStatic
    fun elapsedSince(mark: Long): Duration = (System.nanoTime() - mark).nanoseconds
}

object StatusDurations {
    @JvmStatic
    fun inWholeMillis(duration: Duration): Long = duration.inWholeMilliseconds
}

/**
 * The request a validate sends (kind 6: a GET with the check's headers as given); the tree holds
 * its kind only.
 */
class RequestLambda(@JvmField val kind: Int) : (Map<String, String>) -> Map<String, String> {
    override fun invoke(headers: Map<String, String>): Map<String, String> = headers
}

/** validate's judge of an answer (kind 2): any answer the server gives is a server there. */
class ResponseLambda(@JvmField val kind: Int, continuation: Continuation<*>?, @JvmField val op: Int) : (String) -> Any? {
    override fun invoke(body: String): Any? = true
}

/**
 * StatusChecker's HTTP client over the source sync's downloader: fetch answers ValuePair(text,
 * null) or ValuePair(null, error); send answers FetchOk(handler(text)) or Failed(error).
 * preflightCheck says whether fetchWithRetry probes the address first (off unless told).
 * The renamer gave the player's track fetcher the same name (BoundFunctionRef, FetchTrack): made
 * with a scope and a loader, pendingId is a track asked for before the stream played; when it
 * plays, a FetchTrack hands the id to the loader in scope, once, and the pending id is cleared.
 */
class HttpFetcher private constructor(
    private val downloader: SourceDownloader?,
    @JvmField val preflightCheck: CheckerValue,
    @JvmField val scope: CoroutineScope?,
    /** Fetches (selects) the track of the given id on the playing engine. */
    @JvmField val loader: ((Any?) -> Any?)?,
) {
    @JvmOverloads constructor(downloader: SourceDownloader, preflightCheck: CheckerValue = CheckerValue { false }) : this(downloader, preflightCheck, null, null)
    constructor(scope: CoroutineScope, loader: (Any?) -> Any?) : this(null, CheckerValue { false }, scope, loader)

    @JvmField var pendingId: Any? = null

    @Suppress("UNCHECKED_CAST")
    private fun headersOf(headers: Map<*, *>?): Map<String, String> = (headers ?: emptyMap<String, String>()) as Map<String, String>

    fun fetch(url: String?, headers: Map<*, *>?, continuation: StatusContinuation): Any? =
        suspend {
            val (text, error) = downloader!!.fetchText(url!!, headersOf(headers))
            ValuePair(text, error)
        }.startCoroutineUninterceptedOrReturn(continuation)

    fun send(url: String?, headers: Map<*, *>?, config: RequestLambda, handler: ResponseLambda, continuation: StatusContinuation): Any? =
        suspend {
            val (text, error) = downloader!!.fetchText(url!!, config(headersOf(headers)))
            if (text != null) FetchOk(handler(text)) else Failed(error as ApiError)
        }.startCoroutineUninterceptedOrReturn(continuation)
}

/**
 * A status check under fetchStatus's and fetchWithRetry's timeout. Made with the credentials
 * (fetchStatus): an XTREAM server's account (resolveAccount), any other server's address
 * (validate). Made with the account URL and a holder (fetchWithRetry): the same checks at the
 * built URL, the account read left in the holder.
 */
class FetchStatusTask private constructor(
    private val checker: StatusChecker,
    private val request: ServerType?,
    private val url: String?,
    private val username: String?,
    private val password: String?,
    private val headers: Map<*, *>?,
    private val holder: StatusAccountHolder?,
) : suspend (CoroutineScope) -> StatusPayload? {
    constructor(request: ServerType?, checker: StatusChecker, baseUrl: String?, username: String?, password: String?, headers: Map<*, *>?, continuation: Continuation<*>?) :
        this(checker, request, baseUrl, username, password, headers, null)

    constructor(request: ServerType?, checker: StatusChecker, url: String?, headers: Map<*, *>?, holder: StatusAccountHolder, baseUrl: String?, continuation: Continuation<*>?) :
        this(checker, request, url, null, null, headers, holder)

    override suspend fun invoke(scope: CoroutineScope): StatusPayload? {
        if (request != ServerType.XTREAM) return StatusPayload(suspendCoroutineUninterceptedOrReturn { c -> checker.validate(url, headers, c) } as AccountStatus?)
        if (holder == null) {
            return StatusPayload(suspendCoroutineUninterceptedOrReturn { c -> checker.resolveAccount(url, username, password, headers, c) } as AccountStatus?)
        }
        val pair = suspendCoroutineUninterceptedOrReturn { c -> checker.client.fetch(url, headers, c) } as ValuePair
        val text = pair.first as String? ?: return StatusPayload(StatusErrors.fromError(pair.second))
        val info = AccountInfoParser.parseAccount(text)
        holder.value = info
        if (info == null) return StatusPayload(if (StatusChecker.isJsonLike(text)) MalformedStatus else InvalidStatus)
        val status = info.status
        val expiry = info.expiry
        if (status != null && !status.equals("Active", ignoreCase = true)) return StatusPayload(ExpiredStatus(status, expiry))
        if (expiry != null && expiry > 0L && expiry * 1000L < (checker.clock.now() as Number).toLong()) return StatusPayload(ExpiredStatus("Expired", expiry))
        return StatusPayload(null)
    }
}

/** fetchWithRetry's quick probe (kind 15): the address validated with no headers. */
class StatusProbe(private val checker: StatusChecker, private val url: String?, continuation: Continuation<*>?, @JvmField val kind: Int) :
    suspend (CoroutineScope) -> StatusPayload? {
    override suspend fun invoke(scope: CoroutineScope): StatusPayload? =
        StatusPayload(suspendCoroutineUninterceptedOrReturn { c -> checker.validate(url, null, c) } as AccountStatus?)
}
