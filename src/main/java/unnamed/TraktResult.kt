/*
 * The outcome of one call to the Trakt API (FrameOwner): Success with the decoded body, or Failure
 * with a TraktError. TraktAuthManager hands the same results out of requestWithAuth (it reads the
 * failure as `reason`, the sync code as `error`). TraktError says why a call failed: the token was
 * refused (Unauthorized; TraktAuthManager also answers it when no account is stored, and retries
 * once with a fresh token on it), too many calls (RateLimited, with Retry-After seconds), the
 * account's list limit or a locked account, no connection (Network), a body that could not be
 * read (Parse, with the status), a server error (Server), or any other status (Unknown).
 * fromStatus follows the status codes the Trakt API documents (401, 420, 423, 429, 5xx); the tree
 * holds no mapping of its own. Timeout is named by TraktSyncManager; nothing in the tree makes one.
 * toTraktError carries a failed backend call (the Trakt token refresh goes through the app's
 * backend) over into the same terms. TokenPair is the Trakt client id and access token a call is
 * signed with; ScrobbleAction names the scrobble endpoint (scrobble/start, /pause, /stop).
 */
package unnamed

sealed interface TraktResult<out T> {
    data class Success<out T>(val value: T) : TraktResult<T>

    data class Failure(val error: TraktError) : TraktResult<Nothing> {
        /** TraktAuthManager's name for [error]. */
        val reason: TraktError get() = error
    }
}

sealed interface TraktError {
    data object Unauthorized : TraktError
    data class RateLimited(val retryAfterSeconds: Long?) : TraktError
    data object AccountLimit : TraktError
    data object AccountLocked : TraktError
    data class Network(val cause: Throwable) : TraktError
    data class Timeout(val cause: Throwable) : TraktError
    data class Parse(val status: Int, val cause: Throwable?) : TraktError
    data class Server(val status: Int) : TraktError
    data object Unknown : TraktError

    companion object {
        /** The failure for a non-2xx [status]; [retryAfter] is the Retry-After header in seconds. */
        fun fromStatus(status: Int, retryAfter: Long?): TraktError = when {
            status == 401 -> Unauthorized
            status == 420 -> AccountLimit
            status == 423 -> AccountLocked
            status == 429 -> RateLimited(retryAfter)
            status in 500..599 -> Server(status)
            else -> Unknown
        }
    }
}

/** A failed backend call in Trakt terms: no response, an unreadable body, or a refused status. */
fun toTraktError(error: ApiError): TraktError = when (error) {
    is ExceptionError -> TraktError.Network(error.cause)
    is HttpError -> TraktError.Parse(error.code, error.cause)
    is HttpStatusError -> TraktError.fromStatus(error.code, error.retryAfter)
}

data class TokenPair(val clientId: String, val accessToken: String)

enum class ScrobbleAction(val path: String) {
    START("start"),
    PAUSE("pause"),
    STOP("stop"),
}
