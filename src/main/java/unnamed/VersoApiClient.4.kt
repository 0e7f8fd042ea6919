/*
 * Wraps five HTTP endpoints (partner links, one partner link's status, vault pull, vault push and
 * pairing redemption) behind suspend functions. Each one turns transport and decode failures into
 * Err values and lets only coroutine cancellation escape. Every method runs the same three steps.
 * It sends the request with a bearer token, rejects non-success statuses, then decodes the body
 * into the expected response type. The class keeps no mutable state, so calls can run concurrently
 * and in any order. All requests go through the shared httpClient.
 */
package unnamed

import com.tordavex.core.api.PairingRedeemRequest
import com.tordavex.core.api.PairingRedeemResponse
import com.tordavex.core.api.PartnerLinkResponse
import com.tordavex.core.api.PartnerLinkStatus
import com.tordavex.core.api.VaultPullResponse
import com.tordavex.core.api.VaultPushRequest
import com.tordavex.core.api.VaultPushResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import java.util.concurrent.CancellationException

// Typed Ktor client for the API. Each method maps the response to a Result<T, VersoError>:
// transport failures become NetworkError, non-success statuses are mapped by toVersoError,
// and body decoding failures become HttpError with the status code.

class VersoApiClient(
    @JvmField val baseUrl: String,
    @JvmField val httpClient: HttpClient,
) {

    // ---------------------------------------------------------------------------
    // Partner links
    // ---------------------------------------------------------------------------

    suspend fun getPartnerLinks(
        accessToken: String,
        appId: String,
    ): Result<PartnerLinkResponse, VersoError> {
        // removePrefix turns "/v1/partners/links" into "v1/partners/links" before it is set as the
        // request URL. This call is a POST that sends no body, only the token and the
        // X-Verso-Distribution header carrying appId.
        val response = try {
            httpClient.post {
                url("/v1/partners/links".removePrefix("/"))
                bearerAuth(accessToken)
                header("X-Verso-Distribution", appId)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it keeps propagating through the coroutine; without this
            // clause the Throwable catch below would swallow a cancel and report it as
            // NetworkError.
            throw e
        } catch (e: Throwable) {
            return Result.Err(VersoError.NetworkError(e))
        }
        // The status is checked before decoding, so an error body is never parsed as
        // PartnerLinkResponse; for example, a 401 response returns here through toVersoError.
        if (!response.status.isSuccess()) {
            return Result.Err(toVersoError(response))
        }
        return try {
            Result.Ok(response.body<PartnerLinkResponse>())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // This is reached only for a success status whose body fails to decode; for example, a
            // 200 response with malformed JSON yields HttpError(200, e).
            Result.Err(VersoError.HttpError(response.status.value, e))
        }
    }

    // ---------------------------------------------------------------------------
    // Partner link status
    // ---------------------------------------------------------------------------

    suspend fun getPartnerLinkStatus(
        accessToken: String,
        partnerId: String,
        appId: String,
    ): Result<PartnerLinkStatus, VersoError> {
        // partnerId passes through encodePathSegment before it is interpolated as the last path
        // segment, while appId travels in a header rather than in the path.
        val path = "/v1/partners/links/${partnerId.encodePathSegment()}"
        val response = try {
            httpClient.get {
                url(path.removePrefix("/"))
                bearerAuth(accessToken)
                header("X-Verso-Distribution", appId)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return Result.Err(VersoError.NetworkError(e))
        }
        if (!response.status.isSuccess()) {
            return Result.Err(toVersoError(response))
        }
        return try {
            Result.Ok(response.body<PartnerLinkStatus>())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.Err(VersoError.HttpError(response.status.value, e))
        }
    }

    // ---------------------------------------------------------------------------
    // Vault pull
    // ---------------------------------------------------------------------------

    suspend fun getVaultChanges(
        accessToken: String,
        since: String?,
    ): Result<VaultPullResponse, VersoError> {
        val response = try {
            httpClient.get {
                url("/v2/vault/changes".removePrefix("/"))
                bearerAuth(accessToken)
                // When since is null, no since query parameter is added at all, so the request
                // carries no such key instead of an empty value.
                if (since != null) {
                    parameter("since", since)
                }
            }
        } catch (e: CancellationException) {
            // This uses the same cancellation rule as every method here: it must come before the
            // Throwable catch, because catch clauses are tried in order.
            throw e
        } catch (e: Throwable) {
            return Result.Err(VersoError.NetworkError(e))
        }
        if (!response.status.isSuccess()) {
            return Result.Err(toVersoError(response))
        }
        return try {
            Result.Ok(response.body<VaultPullResponse>())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.Err(VersoError.HttpError(response.status.value, e))
        }
    }

    // ---------------------------------------------------------------------------
    // Vault push
    // ---------------------------------------------------------------------------

    suspend fun pushVaultChanges(
        accessToken: String,
        records: ArrayList<VaultSecretRecord>,
    ): Result<VaultPushResponse, VersoError> {
        // The path is the same one getVaultChanges uses, so only the HTTP method (POST here, GET
        // there) separates a push from a pull.
        val response = try {
            httpClient.post {
                url("/v2/vault/changes".removePrefix("/"))
                bearerAuth(accessToken)
                // The JSON content type is declared before setBody, so the records list, wrapped
                // in VaultPushRequest, goes out as a JSON body.
                contentType(ContentType.Application.Json)
                setBody(VaultPushRequest(records))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return Result.Err(VersoError.NetworkError(e))
        }
        if (!response.status.isSuccess()) {
            return Result.Err(toVersoError(response))
        }
        return try {
            Result.Ok(response.body<VaultPushResponse>())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.Err(VersoError.HttpError(response.status.value, e))
        }
    }

    // ---------------------------------------------------------------------------
    // Pairing redeem
    // ---------------------------------------------------------------------------

    suspend fun redeemPairing(
        accessToken: String,
        code: String,
        pubkey: String,
    ): Result<PairingRedeemResponse, VersoError> {
        // code and pubkey are sent together in a single PairingRedeemRequest JSON body, and the
        // response is decoded only after a success status, as in every other method.
        val response = try {
            httpClient.post {
                url("/v1/pairing/redeem".removePrefix("/"))
                bearerAuth(accessToken)
                contentType(ContentType.Application.Json)
                setBody(PairingRedeemRequest(code, pubkey))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return Result.Err(VersoError.NetworkError(e))
        }
        if (!response.status.isSuccess()) {
            return Result.Err(toVersoError(response))
        }
        return try {
            Result.Ok(response.body<PairingRedeemResponse>())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.Err(VersoError.HttpError(response.status.value, e))
        }
    }

}
