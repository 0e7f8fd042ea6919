/*
 * Wraps an authenticated HTTP API so that each endpoint method returns an ApiResponse instead of
 * throwing. Every public method hands a method, a path and a bearer token to safeCall, and some
 * also add a query parameter, a header or a JSON body. safeCall then sorts the outcome into a
 * transport failure, an error status, a decoding failure or a decoded success. Only coroutine
 * cancellation escapes as an exception.
 */
package unnamed

import com.tordavex.core.api.MatchJobStatus
import com.tordavex.core.api.MatchProposalsRequest
import com.tordavex.core.api.MatchProposalsResponse
import com.tordavex.core.api.MeResponse
import com.tordavex.core.api.MovieDetails
import com.tordavex.core.api.PartnerBrandingResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.encodeURLPathPart
import io.ktor.http.isSuccess
import java.util.concurrent.CancellationException

class ApiClient(
    private val baseUrl: String,
    private val httpClient: HttpClient,
) {
    suspend fun getMe(
        token: String,
    ): ApiResponse<MeResponse> = safeCall(HttpMethod.Get, "/v1/me", token)

    suspend fun getMovieDetails(
        token: String,
        tmdbId: Long,
        lang: String,
    ): ApiResponse<MovieDetails> = safeCall(HttpMethod.Get, "/v1/meta/movie/$tmdbId", token) {
        parameter("lang", lang)
    }

    /**
     * The chain id is path-encoded, so characters such as a slash stay inside one path segment.
     */
    suspend fun getPartnerBranding(
        token: String,
        chainId: String,
        distribution: String,
    ): ApiResponse<PartnerBrandingResponse> =
        safeCall(HttpMethod.Get, "/v1/partners/${chainId.encodeURLPathPart()}", token) {
            header("X-Verso-Distribution", distribution)
        }

    suspend fun postMatchProposals(
        token: String,
        request: MatchProposalsRequest,
    ): ApiResponse<MatchProposalsResponse> = safeCall(HttpMethod.Post, "/v1/match/proposals", token) {
        // The JSON content type tells the client's content negotiation which serializer to use for
        // the request object.
        contentType(ContentType.Application.Json)
        setBody(request)
    }

    suspend fun getMatchJob(
        token: String,
        jobId: String,
    ): ApiResponse<MatchJobStatus> = safeCall(HttpMethod.Get, "/v1/match/jobs/$jobId", token)

    // Paths are resolved relative to the client's default request URL.
    private suspend inline fun <reified T> safeCall(
        method: HttpMethod,
        path: String,
        token: String,
        configure: HttpRequestBuilder.() -> Unit = {},
    ): ApiResponse<T> {
        val response = try {
            // The leading slash is dropped so the path is added to the default URL's path rather
            // than replacing it; for example, /v1/me becomes v1/me.
            httpClient.request(path.removePrefix("/")) {
                this.method = method
                bearerAuth(token)
                // configure runs last, so endpoint settings are applied after the method and
                // bearer token.
                configure()
            }
        } catch (cause: CancellationException) {
            // Cancellation is rethrown before the general catch, so a cancelled coroutine stops
            // instead of being reported as a network error.
            throw cause
        } catch (cause: Throwable) {
            return ApiResponse.Failure(ApiError.Network(cause))
        }

        // Any non-2xx status, such as 404, goes to parseError, and the body is never decoded as T.
        if (!response.status.isSuccess()) {
            return ApiResponse.Failure(parseError(response))
        }

        return try {
            ApiResponse.Success(response.body<T>())
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: Throwable) {
            // A successful status whose body cannot be read as T keeps its status code, such as
            // 200, alongside the cause.
            ApiResponse.Failure(ApiError.Decoding(response.status.value, cause))
        }
    }
}
