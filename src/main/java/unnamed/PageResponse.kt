/*
 * The answer of one media-server call (MediaServerClient, ItemsApi): PageSuccess with the decoded
 * value, or a failure result holding one PageFailure. The failures are the kinds the callers tell
 * apart: no answer (NetworkFailure), a timeout, a timeout to an address of the home network (kept
 * apart by probeServer), an endpoint the server does not have, a refused sign-in, an address that
 * is no media server, Quick Connect unavailable, and any other HTTP status. Callers that declare
 * a plain PageResponse use the non-generic base; ItemsApi uses the typed PageResult.
 */
package unnamed

sealed interface PageResponse

sealed interface PageResult<out T> : PageResponse

data class PageSuccess<out T>(val value: T) : PageResult<T>

/** MediaServerClient's FailureResult (unnamed/FailureResult.java is another class: a library copy). */
data class PageFailureResult(val failure: PageFailure) : PageResult<Nothing>, AttemptOutcome<Nothing> {
    /** EmbyConnectClient's name for the failure. */
    val error: PageFailure get() = failure
}

/** ItemsApi's name for the same failure result. */
typealias FailureResult2 = PageFailureResult

sealed interface PageFailure {
    companion object {
        /**
         * The failure after which EmbyConnectClient tries the next base address (srv, then
         * srv/emby): the path is not served there.
         */
        val RETRYABLE: PageFailure get() = NotSupportedFailure
    }
}

/** The request could not be sent, or its reply not read or decoded. */
data object NetworkFailure : PageFailure, FailureCause

/** No reply in time. */
data object TimeoutFailure : PageFailure

/** No reply in time from an address of a private (home) network. */
data object HomeTimeoutFailure : PageFailure

/** The server has no such endpoint (404, 405, 501). */
data object NotSupportedFailure : PageFailure

/** The server refused the user, password or token (401, 403; 400 on a sign-in). */
data object InvalidCredentialsFailure : PageFailure

/** The address answered, but not as a media server's sign-in. */
data object ServerNotFoundFailure : PageFailure

/** The server offers no Quick Connect. */
data object NoQuickConnectFailure : PageFailure

/** Any other HTTP status. */
data class HttpStatusFailure(val status: Int) : PageFailure
