/*
 * Wraps five authenticated calls to a remote service over a Ktor HttpClient and turns each outcome
 * into an ApiResponse instead of throwing. Every method takes the same path: it sends with a
 * bearer token, catches failures while sending, and checks the status. It then either decodes the
 * typed body or hands a non-success response to mapErrorResponse. The methods share no state
 * beyond the injected client, so they need no particular call order.
 */
package unnamed

import com.tordavex.core.api.MatchJobCreated
import com.tordavex.core.api.MatchJobRequest
import com.tordavex.core.api.PairingCodeResponse
import com.tordavex.core.api.VaultCreateRequest
import com.tordavex.core.api.VaultInfo
import com.tordavex.core.api.VaultRotationCommit
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import java.util.concurrent.CancellationException

// Paths are resolved against the client's default request URL, so the leading slash is dropped.
// Failures while sending map to ApiError.Exception, failures while reading the body to ApiError.Decoding.
class VersoApiClient(
    private val baseUrl: String,
    private val httpClient: HttpClient,
) {
    /**
     * Only the status is checked and the body is never read, so this method can't produce a
     * Decoding error and a success carries Unit.
     */
    suspend fun getAccount(token: String): ApiResponse<Unit> {
        val response = try {
            httpClient.get("/v1/account".removePrefix("/")) { bearerAuth(token) }
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Throwable) {
            return ApiResponse.Error(ApiError.Exception(ex))
        }
        // isSuccess accepts any 2xx status, so a 204 with an empty body still counts as success
        // here.
        return if (response.status.isSuccess()) {
            ApiResponse.Success(Unit)
        } else {
            ApiResponse.Error(mapErrorResponse(response))
        }
    }

    /**
     * The post carries no body; the bearer token is the only input sent.
     */
    suspend fun requestPairingCode(token: String): ApiResponse<PairingCodeResponse> {
        val response = try {
            httpClient.post("/v1/pairing".removePrefix("/")) { bearerAuth(token) }
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Throwable) {
            return ApiResponse.Error(ApiError.Exception(ex))
        }
        return if (response.status.isSuccess()) {
            // The body is read only after a 2xx status, and a payload that doesn't fit
            // PairingCodeResponse keeps its status code, so a malformed 200 reply yields
            // Decoding(200, ex).
            try {
                ApiResponse.Success(response.body<PairingCodeResponse>())
            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Throwable) {
                ApiResponse.Error(ApiError.Decoding(response.status.value, ex))
            }
        } else {
            ApiResponse.Error(mapErrorResponse(response))
        }
    }

    /**
     * Uses PUT rather than POST, and setBody serializes request under the declared JSON content
     * type.
     */
    suspend fun createVault(token: String, request: VaultCreateRequest): ApiResponse<VaultInfo> {
        val response = try {
            httpClient.put("/v2/vault".removePrefix("/")) {
                bearerAuth(token)
                contentType(ContentType.Application.Json)
                setBody(request)
            }
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Throwable) {
            return ApiResponse.Error(ApiError.Exception(ex))
        }
        return if (response.status.isSuccess()) {
            try {
                ApiResponse.Success(response.body<VaultInfo>())
            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Throwable) {
                ApiResponse.Error(ApiError.Decoding(response.status.value, ex))
            }
        } else {
            ApiResponse.Error(mapErrorResponse(response))
        }
    }

    /**
     * The parameter order here is epochId then token, unlike the other methods. The bare epochId
     * is wrapped in a VaultRotationCommit so the body is an object, not a plain number.
     */
    suspend fun commitRotation(epochId: Int, token: String): ApiResponse<VaultInfo> {
        val response = try {
            httpClient.post("/v2/vault/rotation/commit".removePrefix("/")) {
                bearerAuth(token)
                contentType(ContentType.Application.Json)
                setBody(VaultRotationCommit(epochId))
            }
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Throwable) {
            return ApiResponse.Error(ApiError.Exception(ex))
        }
        return if (response.status.isSuccess()) {
            try {
                // A successful commit returns the same VaultInfo shape that createVault decodes.
                ApiResponse.Success(response.body<VaultInfo>())
            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Throwable) {
                ApiResponse.Error(ApiError.Decoding(response.status.value, ex))
            }
        } else {
            ApiResponse.Error(mapErrorResponse(response))
        }
    }

    /**
     * Posts request as JSON and returns the MatchJobCreated decoded from a 2xx reply.
     */
    suspend fun createMatchJob(token: String, request: MatchJobRequest): ApiResponse<MatchJobCreated> {
        val response = try {
            httpClient.post("/v1/match/jobs".removePrefix("/")) {
                bearerAuth(token)
                contentType(ContentType.Application.Json)
                setBody(request)
            }
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Throwable) {
            return ApiResponse.Error(ApiError.Exception(ex))
        }
        return if (response.status.isSuccess()) {
            try {
                ApiResponse.Success(response.body<MatchJobCreated>())
            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Throwable) {
                ApiResponse.Error(ApiError.Decoding(response.status.value, ex))
            }
        } else {
            // For a non-2xx status the body is never decoded as MatchJobCreated; the raw response
            // goes to mapErrorResponse, which builds the error.
            ApiResponse.Error(mapErrorResponse(response))
        }
    }

}
