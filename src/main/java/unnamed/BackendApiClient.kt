/*
 * Wraps a Ktor HttpClient to call four backend endpoints and turns every outcome into an
 * ApiResponse instead of throwing. Each method builds a request relative to the default base URL,
 * attaches the bearer token and sends it. A transport exception becomes NetworkError, a
 * non-success status goes through mapErrorResponse, and a success whose body cannot be decoded
 * becomes HttpError carrying the status code. Coroutine cancellation is always rethrown, and the
 * only shared state is the client configured once at construction.
 */
package unnamed

import com.tordavex.core.api.MatchDecisionsRequest
import com.tordavex.core.api.MatchFeedbackRequest
import com.tordavex.core.api.MatchFeedbackResponse
import com.tordavex.core.api.MetaResolveRequest
import com.tordavex.core.api.MetaResolveResponse
import com.tordavex.core.api.SeasonDetails
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import java.util.concurrent.CancellationException

/**
 * Ktor-based API client. Request paths are resolved against the base URL
 * through the client's default request.
 */
class BackendApiClient(
    baseUrl: String,
    client: HttpClient
) {
    companion object

    /**
     * Trailing slashes are stripped here, but the defaultRequest lambda below refers to the
     * constructor parameter of the same name, which shadows this property inside initializers.
     */
    private val baseUrl: String = baseUrl.trimEnd('/')

    /**
     * config builds a separate client from the given one's settings plus these additions, so the
     * caller's client is left unchanged.
     */
    private val httpClient: HttpClient = client.config {
        install(bs0.e) {
            // With this off, non-2xx responses are returned to the status check in each method
            // rather than thrown, so they reach mapErrorResponse instead of being reported as
            // NetworkError.
            expectSuccess = false
        }
        defaultRequest {
            url(baseUrl)
        }
    }

    /**
     * POST /v1/meta/resolve
     */
    suspend fun resolveMeta(authorization: kotlin.String, request: MetaResolveRequest?): ApiResponse<MetaResolveResponse> {
        val localVarResponse = try {
            httpClient.request { 
                // Dropping the leading slash makes the path relative, so it resolves against the
                // default base URL instead of starting again from the host root.
                url("/v1/meta/resolve".removePrefix("/")) 
                method = HttpMethod.Post
                bearerAuth(authorization)
                contentType(ContentType.Application.Json)
                setBody(request)
            }
        } catch (e: CancellationException) {
            // Rethrown before the Throwable catch so a cancelled coroutine stops, rather than
            // being reported as a network failure.
            throw e
        } catch (e: Throwable) {
            return ApiFailure(NetworkError(e))
        }
        return when {
            // A 2xx status whose body cannot be decoded still fails: for example, a 200 with
            // malformed JSON becomes HttpError(200, cause).
            localVarResponse.status.isSuccess() -> try {
                ApiSuccess(localVarResponse.body<MetaResolveResponse>())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ApiFailure(HttpError(localVarResponse.status.value, e))
            }
            else -> ApiFailure(localVarResponse.mapErrorResponse())
        }
    }

    /**
     * GET /v1/meta/tv/{tvId}/season/{season}
     */
    suspend fun getSeasonDetails(season: kotlin.Int, tvId: kotlin.Long, authorization: kotlin.String, lang: kotlin.String?): ApiResponse<SeasonDetails> {
        // For example, tvId 1399 and season 2 give "/v1/meta/tv/1399/season/2", which is then made
        // relative like the fixed paths.
        val path = "/v1/meta/tv/$tvId/season/$season"
        val localVarResponse = try {
            httpClient.request { 
                url(path.removePrefix("/")) 
                method = HttpMethod.Get
                bearerAuth(authorization)
                // The language is sent as a request header named lang, not as a query parameter.
                header("lang", lang)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return ApiFailure(NetworkError(e))
        }
        return when {
            localVarResponse.status.isSuccess() -> try {
                ApiSuccess(localVarResponse.body<SeasonDetails>())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ApiFailure(HttpError(localVarResponse.status.value, e))
            }
            else -> ApiFailure(localVarResponse.mapErrorResponse())
        }
    }

    /**
     * POST /v1/match/decisions
     */
    suspend fun postMatchDecisions(authorization: kotlin.String, request: MatchDecisionsRequest?): ApiResponse<MatchFeedbackResponse> {
        // Same request and result flow as resolveMeta, posting a MatchDecisionsRequest as JSON.
        val localVarResponse = try {
            httpClient.request { 
                url("/v1/match/decisions".removePrefix("/")) 
                method = HttpMethod.Post
                bearerAuth(authorization)
                contentType(ContentType.Application.Json)
                setBody(request)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return ApiFailure(NetworkError(e))
        }
        return when {
            localVarResponse.status.isSuccess() -> try {
                // Decisions are decoded into the same MatchFeedbackResponse type that
                // postMatchFeedback returns.
                ApiSuccess(localVarResponse.body<MatchFeedbackResponse>())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ApiFailure(HttpError(localVarResponse.status.value, e))
            }
            else -> ApiFailure(localVarResponse.mapErrorResponse())
        }
    }

    /**
     * POST /v1/match/feedback
     */
    suspend fun postMatchFeedback(authorization: kotlin.String, request: MatchFeedbackRequest?): ApiResponse<MatchFeedbackResponse> {
        // Same pattern again: the error branches produce NetworkError, HttpError or the mapped
        // error response exactly as in the other calls.
        val localVarResponse = try {
            httpClient.request { 
                url("/v1/match/feedback".removePrefix("/")) 
                method = HttpMethod.Post
                bearerAuth(authorization)
                contentType(ContentType.Application.Json)
                setBody(request)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return ApiFailure(NetworkError(e))
        }
        return when {
            localVarResponse.status.isSuccess() -> try {
                ApiSuccess(localVarResponse.body<MatchFeedbackResponse>())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ApiFailure(HttpError(localVarResponse.status.value, e))
            }
            else -> ApiFailure(localVarResponse.mapErrorResponse())
        }
    }
}
