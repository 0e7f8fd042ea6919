/*
 * Wraps calls to a backend HTTP API so that every outcome comes back as an ApiResult instead of a
 * thrown exception. Each method runs the same three stages: send the request, send non-2xx
 * statuses to mapErrorResponse, then decode the body. A transport failure becomes NetworkError, a
 * bad status becomes the mapped error, and a 2xx body that cannot be decoded becomes HttpError
 * with its status code. Coroutine cancellation is rethrown, not wrapped, and calls share no state
 * beyond the injected HttpClient.
 */
package unnamed

import com.tordavex.core.api.DevicesResponse
import com.tordavex.core.api.EntitlementResponse
import com.tordavex.core.api.FeedLinksRequest
import com.tordavex.core.api.FeedLinksResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import java.util.concurrent.CancellationException

class BackendApiClient(
    val baseUrl: String,
    val httpClient: HttpClient,
) {

    // Paths drop their leading slash so they resolve relative to the client's base URL.
    suspend fun getDevices(token: String): ApiResult<DevicesResponse> {
        // Only the send is inside this try, so an exception here means no response arrived and is
        // reported as NetworkError rather than as an HTTP error.
        val response = try {
            httpClient.get("/v1/devices".removePrefix("/")) {
                addBearerAuth(token)
            }
        } catch (error: CancellationException) {
            // This catch must come before the Throwable catch; otherwise a cancelled coroutine
            // would be reported as a NetworkError and its caller would carry on as if the request
            // had simply failed.
            throw error
        } catch (error: Throwable) {
            return ApiResult.Failure(NetworkError(error))
        }

        // The status is checked before decoding, so an error body such as a 401 reply is never
        // parsed as DevicesResponse.
        if (!response.status.isSuccess()) {
            return ApiResult.Failure(mapErrorResponse(response))
        }

        // A 2xx reply whose body fails to decode still fails: for example, a 200 with malformed
        // JSON yields HttpError(200, cause).
        return try {
            ApiResult.Success(response.body<DevicesResponse>())
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            ApiResult.Failure(HttpError(response.status.value, error))
        }
    }

    /**
     * Uses the same send, status check and decode sequence as getDevices, decoding an
     * EntitlementResponse.
     */
    suspend fun getEntitlements(token: String): ApiResult<EntitlementResponse> {
        val response = try {
            httpClient.get("/v1/entitlements".removePrefix("/")) {
                addBearerAuth(token)
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            return ApiResult.Failure(NetworkError(error))
        }

        if (!response.status.isSuccess()) {
            return ApiResult.Failure(mapErrorResponse(response))
        }

        return try {
            ApiResult.Success(response.body<EntitlementResponse>())
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            ApiResult.Failure(HttpError(response.status.value, error))
        }
    }

    /**
     * Sends the request as a JSON body with the bearer token, and a null request is handed to
     * setBody unchanged.
     */
    suspend fun fetchFeedLinks(token: String, request: FeedLinksRequest?): ApiResult<FeedLinksResponse> {
        val response = try {
            httpClient.post("/v1/match/feed-links".removePrefix("/")) {
                addBearerAuth(token)
                contentType(ContentType.Application.Json)
                setBody(request)
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            return ApiResult.Failure(NetworkError(error))
        }

        if (!response.status.isSuccess()) {
            return ApiResult.Failure(mapErrorResponse(response))
        }

        return try {
            ApiResult.Success(response.body<FeedLinksResponse>())
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            ApiResult.Failure(HttpError(response.status.value, error))
        }
    }

    /**
     * Returns Success(true) on any 2xx status and never reads the response body.
     */
    suspend fun deleteGuide(token: String, guideId: String): ApiResult<Boolean> {
        val response = try {
            httpClient.delete("/v1/guides/$guideId".removePrefix("/")) {
                addBearerAuth(token)
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            return ApiResult.Failure(NetworkError(error))
        }

        if (response.status.isSuccess()) {
            return ApiResult.Success(true)
        }

        // A guide that no longer exists yields false instead of an error.
        val error = mapErrorResponse(response)
        // This relies on mapErrorResponse returning ApiError.HttpStatusError, so any other mapped
        // type, or a status such as 403, falls through to Failure.
        if (error is ApiError.HttpStatusError && error.statusCode == 404) {
            return ApiResult.Success(false)
        }

        return ApiResult.Failure(error)
    }

    /**
     * Fetches the key set without a token and returns the raw body text undecoded, leaving parsing
     * to the caller.
     */
    suspend fun getJwks(): ApiResult<String> {
        val response = try {
            httpClient.get("/.well-known/jwks.json".removePrefix("/"))
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            return ApiResult.Failure(NetworkError(error))
        }

        if (!response.status.isSuccess()) {
            return ApiResult.Failure(mapErrorResponse(response))
        }

        return try {
            ApiResult.Success(response.body<String>())
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            ApiResult.Failure(HttpError(response.status.value, error))
        }
    }
}
