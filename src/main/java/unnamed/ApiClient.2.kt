/*
 * Wraps a few vault-transfer and VPN-server HTTP endpoints in suspend calls that never throw for
 * ordinary failures, only for coroutine cancellation. Each method sends one request with the
 * caller's bearer token and then sorts the outcome three ways. A thrown transport error becomes
 * ApiFailure(ExceptionError). A 2xx response becomes ApiSuccess holding the decoded body, or
 * ApiFailure(HttpError) if decoding fails. Any other status goes through mapErrorResponse. The
 * methods share no mutable state, so they can be called in any order or concurrently on one
 * instance.
 */
package unnamed

import com.tordavex.core.api.VaultKeyAsk
import com.tordavex.core.api.VaultKeyAskResponse
import com.tordavex.core.api.VaultTransferAnswer
import com.tordavex.core.api.VaultTransfersResponse
import com.tordavex.core.api.VpnServersResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import java.util.concurrent.CancellationException

/**
 * Every method returns Any that holds either ApiSuccess or ApiFailure, so callers must type-check
 * the result before using it.
 */
class ApiClient(
    public val baseUrl: String,
    public val httpClient: HttpClient,
) {

    /**
     * The id is appended as given, so transferId "abc" requests "v2/vault/transfers/abc"; an empty
     * id requests "v2/vault/transfers/".
     */
    public suspend fun getVaultTransfer(token: String, transferId: String): Any {
        val response =
            try {
                // Request paths are sent without their leading slash.
                httpClient.request(("/v2/vault/transfers/" + transferId).removePrefix("/")) {
                    method = HttpMethod.Get
                    bearerAuth(token)
                }
            } catch (ce: CancellationException) {
                throw ce
            } catch (e: Throwable) {
                // No response exists here, so the failure carries only the exception and no status
                // code.
                return ApiFailure(ExceptionError(e))
            }
        return when {
            // isSuccess covers the 200–299 range; a 204 with an empty body still lands here and
            // fails decoding.
            response.status.isSuccess() -> {
                try {
                    val data: VaultTransferAnswer = response.body()
                    ApiSuccess(data)
                } catch (ce: CancellationException) {
                    throw ce
                } catch (e: Throwable) {
                    // A decoding error is paired with the real status code, for example
                    // HttpError(200, e), so callers can tell a bad payload from a network error.
                    ApiFailure(HttpError(response.status.value, e))
                }
            }
            else -> ApiFailure(mapErrorResponse(response))
        }
    }

    /**
     * This fetches the whole collection, using the same path that askVaultKey posts to.
     */
    public suspend fun getVaultTransfers(token: String): Any {
        val response =
            try {
                httpClient.request("/v2/vault/transfers".removePrefix("/")) {
                    method = HttpMethod.Get
                    bearerAuth(token)
                }
            } catch (ce: CancellationException) {
                throw ce
            } catch (e: Throwable) {
                return ApiFailure(ExceptionError(e))
            }
        return when {
            response.status.isSuccess() -> {
                try {
                    val data: VaultTransfersResponse = response.body()
                    ApiSuccess(data)
                } catch (ce: CancellationException) {
                    throw ce
                } catch (e: Throwable) {
                    ApiFailure(HttpError(response.status.value, e))
                }
            }
            else -> ApiFailure(mapErrorResponse(response))
        }
    }

    /**
     * This is the only endpoint under v1; the others use v2.
     */
    public suspend fun getVpnServers(token: String): Any {
        val response =
            try {
                httpClient.request("/v1/vpn/servers".removePrefix("/")) {
                    method = HttpMethod.Get
                    bearerAuth(token)
                }
            } catch (ce: CancellationException) {
                throw ce
            } catch (e: Throwable) {
                return ApiFailure(ExceptionError(e))
            }
        return when {
            response.status.isSuccess() -> {
                try {
                    val data: VpnServersResponse = response.body()
                    ApiSuccess(data)
                } catch (ce: CancellationException) {
                    throw ce
                } catch (e: Throwable) {
                    ApiFailure(HttpError(response.status.value, e))
                }
            }
            else -> ApiFailure(mapErrorResponse(response))
        }
    }

    /**
     * The update is sent as a POST with a JSON body.
     */
    public suspend fun updateVaultTransfer(token: String, transferId: String, body: VaultTransferAnswer): Any {
        val response =
            try {
                httpClient.request(("/v2/vault/transfers/" + transferId).removePrefix("/")) {
                    method = HttpMethod.Post
                    bearerAuth(token)
                    contentType(ContentType.Application.Json)
                    setBody(body)
                }
            } catch (ce: CancellationException) {
                throw ce
            } catch (e: Throwable) {
                return ApiFailure(ExceptionError(e))
            }
        return when {
            // Any 2xx response counts as success and its body is never read, so a payload the
            // server returns is discarded.
            response.status.isSuccess() -> ApiSuccess(Unit)
            else -> ApiFailure(mapErrorResponse(response))
        }
    }

    /**
     * Creating a key request is a POST to the collection path, and the server's reply is decoded
     * as VaultKeyAskResponse.
     */
    public suspend fun askVaultKey(token: String, body: VaultKeyAsk): Any {
        val response =
            try {
                httpClient.request("/v2/vault/transfers".removePrefix("/")) {
                    method = HttpMethod.Post
                    bearerAuth(token)
                    contentType(ContentType.Application.Json)
                    setBody(body)
                }
            } catch (ce: CancellationException) {
                throw ce
            } catch (e: Throwable) {
                return ApiFailure(ExceptionError(e))
            }
        return when {
            response.status.isSuccess() -> {
                try {
                    val data: VaultKeyAskResponse = response.body()
                    ApiSuccess(data)
                } catch (ce: CancellationException) {
                    throw ce
                } catch (e: Throwable) {
                    // As in the other readers, a decoding failure here keeps the HTTP status next
                    // to the exception.
                    ApiFailure(HttpError(response.status.value, e))
                }
            }
            else -> ApiFailure(mapErrorResponse(response))
        }
    }
}
