/*
 * The outcome of one call to the app's backend (VersoApiClient): either ApiSuccess carrying the
 * decoded body, or ApiFailure carrying an ApiError. The client never throws for ordinary failures,
 * so callers branch on these types. An ApiError says at which stage the call failed: ExceptionError
 * while sending (no response), HttpError when a 2xx body could not be decoded (its status code and
 * cause), and HttpStatusError for a non-2xx status with the server's error code and Retry-After
 * seconds when the reply carried them.
 */
package unnamed

import com.tordavex.core.api.ApiErrorCode

sealed interface ApiResponse<out T>

data class ApiSuccess<out T>(val value: T) : ApiResponse<T>

data class ApiFailure(val error: ApiError) : ApiResponse<Nothing>

sealed interface ApiError

/** The request could not be sent or no response arrived. */
data class ExceptionError(val cause: Throwable) : ApiError

/** A response with status [code] whose body could not be read. */
data class HttpError(val code: Int, val cause: Throwable?) : ApiError

/** A non-2xx status [code], with the error code from the body and Retry-After seconds if present. */
data class HttpStatusError(
    val code: Int,
    val errorCode: ApiErrorCode? = null,
    val retryAfter: Long? = null,
) : ApiError {
    /** TraktAuthManager's name for [code]. */
    val statusCode: Int get() = code
}
