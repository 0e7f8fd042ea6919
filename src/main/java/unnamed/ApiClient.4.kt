/*
 * Sends JSON requests to the auth, device and vault recovery endpoints through one shared Ktor
 * client, and turns every outcome into an ApiResponse instead of throwing. Each public method
 * takes the same path: build the request, turn any send failure into SendFailed carrying a Network
 * error, then pass the HttpResponse to parseResponse. parseResponse decides by status code whether
 * to decode the typed body or to call mapErrorResponse, which reads an optional error code from
 * the body. Coroutine cancellation is always rethrown, so a cancelled call is never reported as a
 * failure.
 */
package unnamed

import com.tordavex.core.api.AuthTokens
import com.tordavex.core.api.RefreshRequest
import com.tordavex.core.api.RegisterDeviceRequest
import com.tordavex.core.api.RegisterDeviceResponse
import com.tordavex.core.api.VaultInfo
import com.tordavex.core.api.VaultRecovery
import com.tordavex.core.api.VaultRecoveryRedeemRequest
import com.tordavex.core.api.VaultRecoveryRedeemResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import java.util.concurrent.CancellationException

/**
 * HTTP client for the API endpoints.
 *
 * @param baseUrl API base URL
 * @param httpClient Ktor [HttpClient] instance
 */
class ApiClient(
    private val baseUrl: String,
    private val httpClient: HttpClient,
) {
    // ================================================================
    // Auth & Token Management
    // ================================================================

    /**
     * Refresh the access token using a refresh token.
     *
     * POST /v1/auth/refresh
     */
    suspend fun refreshTokens(
        refreshToken: String,
        appVersion: String,
        platform: String,
    ): ApiResponse<AuthTokens> {
        // No bearer token is attached here; the refresh token, app version and platform travel in
        // the JSON body.
        val result =
            runCatching {
                // Stripping the leading slash leaves a relative path, so it is not rooted at the
                // host.
                httpClient.request("/v1/auth/refresh".removePrefix("/")) {
                    method = HttpMethod.Post
                    contentType(ContentType.Application.Json)
                    setBody(
                        RefreshRequest(
                            refreshToken = refreshToken,
                            appVersion = appVersion,
                            platform = platform,
                        ),
                    )
                }
            }.getOrElse {
                // Rethrowing keeps cancellation of the calling coroutine from being turned into a
                // network error result.
                if (it is CancellationException) throw it
                // Any other throwable from sending, such as a connection or timeout failure, comes
                // before any status exists, so it becomes a Network error with no HTTP code.
                return ApiResponse.SendFailed(ApiError.Network(it))
            }
        return result.parseResponse<AuthTokens>()
    }

    // ================================================================
    // Device Management
    // ================================================================

    /**
     * Register this device with the backend.
     *
     * POST /v1/devices/register
     */
    suspend fun registerDevice(request: RegisterDeviceRequest): ApiResponse<RegisterDeviceResponse> {
        val result =
            runCatching {
                // Unlike the vault calls, registration sends no Authorization header.
                httpClient.request("/v1/devices/register".removePrefix("/")) {
                    method = HttpMethod.Post
                    contentType(ContentType.Application.Json)
                    setBody(request)
                }
            }.getOrElse {
                if (it is CancellationException) throw it
                return ApiResponse.SendFailed(ApiError.Network(it))
            }
        return result.parseResponse<RegisterDeviceResponse>()
    }

    // ================================================================
    // Vault Recovery
    // ================================================================

    /**
     * Store an encrypted vault recovery blob.
     *
     * PUT /v2/vault/recovery
     *
     * @param accessToken Bearer token
     * @param recovery Recovery blob
     * @return [ApiResponse] with [VaultInfo], [ApiResponse.SendFailed], or HTTP error
     */
    suspend fun createRecovery(
        accessToken: String,
        recovery: VaultRecovery,
    ): ApiResponse<VaultInfo> {
        val result =
            runCatching {
                httpClient.request("/v2/vault/recovery".removePrefix("/")) {
                    method = HttpMethod.Put
                    // bearerAuth adds an "Authorization: Bearer <token>" header; the caller must
                    // supply a current access token.
                    bearerAuth(accessToken)
                    contentType(ContentType.Application.Json)
                    setBody(recovery)
                }
            }.getOrElse {
                if (it is CancellationException) throw it
                return ApiResponse.SendFailed(ApiError.Network(it))
            }
        return result.parseResponse<VaultInfo>()
    }

    /**
     * Redeem a vault recovery token.
     *
     * POST /v2/vault/recovery/redeem
     *
     * @param accessToken Bearer token
     * @param recoveryToken Recovery token
     * @return [ApiResponse] with [VaultRecoveryRedeemResponse], [ApiResponse.SendFailed], or HTTP error
     */
    suspend fun redeemRecovery(
        accessToken: String,
        recoveryToken: String,
    ): ApiResponse<VaultRecoveryRedeemResponse> {
        val result =
            runCatching {
                httpClient.request("/v2/vault/recovery/redeem".removePrefix("/")) {
                    method = HttpMethod.Post
                    bearerAuth(accessToken)
                    contentType(ContentType.Application.Json)
                    // Only the raw token string is wrapped in a request object before
                    // serialization.
                    setBody(VaultRecoveryRedeemRequest(recoveryToken))
                }
            }.getOrElse {
                if (it is CancellationException) throw it
                return ApiResponse.SendFailed(ApiError.Network(it))
            }
        return result.parseResponse<VaultRecoveryRedeemResponse>()
    }

    // ================================================================
    // Internal Helpers
    // ================================================================

    private suspend inline fun <reified T : Any> HttpResponse.parseResponse(): ApiResponse<T> {
        // Any status outside 200–299 skips body decoding of T entirely and goes through the error
        // mapping.
        if (!status.isSuccess()) return ApiResponse.SendFailed(mapErrorResponse())
        return runCatching {
            // A decoded success is wrapped in SendSkipped, the variant callers receive for every
            // successful call in this class.
            ApiResponse.SendSkipped(body<T>())
        }.getOrElse {
            if (it is CancellationException) throw it
            // A 2xx reply whose body cannot be decoded as T is still a failure; for example, a 200
            // with malformed JSON yields Http(200, cause).
            ApiResponse.SendFailed(ApiError.Http(status.value, it))
        }
    }

    private suspend fun HttpResponse.mapErrorResponse(): ApiError {
        // If the error body is missing or is not an ErrorResponse, the decoding exception is
        // swallowed and errorCode is null.
        val errorCode = runCatching { body<ErrorResponse>().code }.getOrNull()
        return when (status) {
            HttpStatusCode.Unauthorized -> {
                ApiError.Unauthorized(errorCode, status.value)
            }

            HttpStatusCode.PaymentRequired -> {
                ApiError.PaymentRequired(errorCode, status.value)
            }

            HttpStatusCode.TooManyRequests -> {
                ApiError.TooManyRequests(errorCode, status.value)
            }

            // 404, 409 and 410 all become NotFound, and the real status is kept in the second
            // argument; for example, a 409 yields NotFound(code, 409).
            HttpStatusCode.NotFound, HttpStatusCode.Conflict, HttpStatusCode.Gone -> {
                ApiError.NotFound(errorCode, status.value)
            }

            HttpStatusCode.BadRequest -> {
                ApiError.BadRequest(errorCode, status.value)
            }

            else -> {
                // Unlisted statuses such as 500 or 403 yield Http(status, null), and any errorCode
                // read above is dropped.
                ApiError.Http(status.value, null)
            }
        }
    }
}
