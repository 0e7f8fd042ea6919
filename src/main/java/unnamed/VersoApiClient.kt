/*
 * Wraps five backend endpoints as suspend calls that return an ApiResponse instead of throwing:
 * four for Trakt device sign-in and tokens, and one for trending metadata. Every method takes the
 * same path: build a request for a path, tag it with the device id, attach an encoded body where
 * one exists, send it through httpClient, then check the status and decode the body into the
 * expected type. Failures are split by stage: NetworkError while sending, mapError's result for a
 * rejected status, and DecodingError while reading, while coroutine cancellation is always
 * rethrown. The client keeps no state between calls, so the caller decides the order of the device
 * flow.
 *
 * One class: the pieces below were merged here (VersoApiClient, ApiClient and BackendApiClient
 * are the same backend client); each piece keeps its own opening comment.
 */
package unnamed

import com.tordavex.core.api.ApiErrorBody
import com.tordavex.core.api.ApiErrorBody as ErrorResponse
import com.tordavex.core.api.AuthTokens
import com.tordavex.core.api.BroadcastStationsResponse
import com.tordavex.core.api.DevicesResponse
import com.tordavex.core.api.EntitlementResponse
import com.tordavex.core.api.FeedLinksRequest
import com.tordavex.core.api.FeedLinksResponse
import com.tordavex.core.api.GuideDirectoryInfo
import com.tordavex.core.api.GuideDirectoryUpload
import com.tordavex.core.api.MatchDecisionsRequest
import com.tordavex.core.api.MatchFeedbackRequest
import com.tordavex.core.api.MatchFeedbackResponse
import com.tordavex.core.api.MatchJobCreated
import com.tordavex.core.api.MatchJobRequest
import com.tordavex.core.api.MatchJobStatus
import com.tordavex.core.api.MatchProposalsRequest
import com.tordavex.core.api.MatchProposalsResponse
import com.tordavex.core.api.MeResponse
import com.tordavex.core.api.MetaResolveRequest
import com.tordavex.core.api.MetaResolveResponse
import com.tordavex.core.api.MovieDetails
import com.tordavex.core.api.PairingCodeResponse
import com.tordavex.core.api.PairingRedeemRequest
import com.tordavex.core.api.PairingRedeemResponse
import com.tordavex.core.api.PartnerBrandingResponse
import com.tordavex.core.api.PartnerLinkResponse
import com.tordavex.core.api.PartnerLinkStatus
import com.tordavex.core.api.RefreshRequest
import com.tordavex.core.api.RegisterDeviceRequest
import com.tordavex.core.api.RegisterDeviceResponse
import com.tordavex.core.api.SeasonDetails
import com.tordavex.core.api.SportsScheduleResponse
import com.tordavex.core.api.StationCatalogueResponse
import com.tordavex.core.api.TraktDeviceCodeResponse
import com.tordavex.core.api.TraktDeviceTokenRequest
import com.tordavex.core.api.TraktDeviceTokenResponse
import com.tordavex.core.api.TraktRefreshRequest
import com.tordavex.core.api.TraktRevokeRequest
import com.tordavex.core.api.TraktTokens
import com.tordavex.core.api.TrendingResponse
import com.tordavex.core.api.TvDetails
import com.tordavex.core.api.UnlinkDeviceRequest
import com.tordavex.core.api.UnlinkMode as DeviceUnlinkMode
import com.tordavex.core.api.VaultCreateRequest
import com.tordavex.core.api.VaultInfo
import com.tordavex.core.api.VaultKeyAsk
import com.tordavex.core.api.VaultKeyAskResponse
import com.tordavex.core.api.VaultPullResponse
import com.tordavex.core.api.VaultPushRequest
import com.tordavex.core.api.VaultPushResponse
import com.tordavex.core.api.VaultRecord as VaultSecretRecord
import com.tordavex.core.api.VaultRecovery
import com.tordavex.core.api.VaultRecoveryRedeemRequest
import com.tordavex.core.api.VaultRecoveryRedeemResponse
import com.tordavex.core.api.VaultRotationCommit
import com.tordavex.core.api.VaultRotationStart
import com.tordavex.core.api.VaultRotationsResponse
import com.tordavex.core.api.VaultTransferAnswer
import com.tordavex.core.api.VaultTransfersResponse
import com.tordavex.core.api.VpnServersResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpCallValidator
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.encodeURLPathPart
import io.ktor.http.isSuccess
import io.ktor.util.reflect.TypeInfo
import java.util.concurrent.CancellationException
import kotlin.reflect.typeOf

class VersoApiClient(
    baseUrl: String,
    client: HttpClient
) {
    /* VersoApiClient part */

    /**
     * Sends no body; the request is made only of the path, the POST method and the device id.
     */
    suspend fun requestDeviceCode(deviceId: String): ApiResponse<TraktDeviceCodeResponse> {
        val response = try {
            val builder = HttpRequestBuilder()
            // Paths are resolved relative to the client's base URL.
            builder.url("/v1/trakt/device/code".removePrefix("/"))
            builder.method = HttpMethod.Post
            builder.bearerAuth(deviceId)
            HttpStatement(builder, httpClient).execute()
        } catch (e: CancellationException) {
            // Rethrown before the generic catch so that cancelling the calling coroutine stops the
            // call instead of being reported as a NetworkError.
            throw e
        } catch (e: Throwable) {
            // This return leaves the whole method, so any failure while building or sending the
            // request yields NetworkError and the status check below is never reached.
            return ApiFailure(ExceptionError(e))
        }
        // Any response whose status is not a success goes to mapError, and its body is never decoded as the
        // success type.
        if (!response.status.isSuccess()) {
            return ApiFailure(mapErrorResponse(response))
        }
        return try {
            // Decoding receives the KClass and, when available, the full KType; if typeOf throws,
            // null is passed and only the class remains to guide it.
            val body = response.call.body(
                TypeInfo(
                    TraktDeviceCodeResponse::class,
                    try {
                        typeOf<TraktDeviceCodeResponse>()
                    } catch (e: Throwable) {
                        null
                    },
                ),
            )
            // A decoded value of another type, or null, fails this cast, so the exception lands in
            // the catch below and becomes a DecodingError instead of escaping.
            ApiSuccess(body as TraktDeviceCodeResponse)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // The error keeps the status code from the response that passed the status check,
            // alongside the cause.
            ApiFailure(HttpError(response.status.value, e))
        }
    }

    suspend fun requestDeviceToken(deviceId: String, deviceCode: String): ApiResponse<TraktDeviceTokenResponse> {
        val response = try {
            val builder = HttpRequestBuilder()
            // For example, "/v1/trakt/device/token" is passed as "v1/trakt/device/token";
            // removePrefix leaves a path without a leading slash unchanged.
            builder.url("/v1/trakt/device/token".removePrefix("/"))
            builder.method = HttpMethod.Post
            builder.bearerAuth(deviceId)
            val request = TraktDeviceTokenRequest(deviceCode)
            // The body object is handed to setBody together with its type info in
            // the same TypeInfo form used for decoding, so request and response bodies are described
            // the same way.
            builder.contentType(ContentType.Application.Json)
            builder.setBody(request,
                TypeInfo(
                    TraktDeviceTokenRequest::class,
                    try {
                        typeOf<TraktDeviceTokenRequest>()
                    } catch (e: Throwable) {
                        null
                    },
                ),
            )
            HttpStatement(builder, httpClient).execute()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return ApiFailure(ExceptionError(e))
        }
        if (!response.status.isSuccess()) {
            return ApiFailure(mapErrorResponse(response))
        }
        return try {
            val body = response.call.body(
                TypeInfo(
                    TraktDeviceTokenResponse::class,
                    try {
                        typeOf<TraktDeviceTokenResponse>()
                    } catch (e: Throwable) {
                        null
                    },
                ),
            )
            ApiSuccess(body as TraktDeviceTokenResponse)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ApiFailure(HttpError(response.status.value, e))
        }
    }

    /**
     * Same flow as requestDeviceToken, but with a TraktRefreshRequest body; the result is decoded
     * as TraktTokens.
     */
    suspend fun refreshTraktTokens(deviceId: String, refreshToken: String): ApiResponse<TraktTokens> {
        val response = try {
            val builder = HttpRequestBuilder()
            builder.url("/v1/trakt/refresh".removePrefix("/"))
            builder.method = HttpMethod.Post
            builder.bearerAuth(deviceId)
            val request = TraktRefreshRequest(refreshToken)
            builder.contentType(ContentType.Application.Json)
            builder.setBody(request,
                TypeInfo(
                    TraktRefreshRequest::class,
                    try {
                        typeOf<TraktRefreshRequest>()
                    } catch (e: Throwable) {
                        null
                    },
                ),
            )
            HttpStatement(builder, httpClient).execute()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return ApiFailure(ExceptionError(e))
        }
        if (!response.status.isSuccess()) {
            return ApiFailure(mapErrorResponse(response))
        }
        return try {
            val body = response.call.body(
                TypeInfo(
                    TraktTokens::class,
                    try {
                        typeOf<TraktTokens>()
                    } catch (e: Throwable) {
                        null
                    },
                ),
            )
            ApiSuccess(body as TraktTokens)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ApiFailure(HttpError(response.status.value, e))
        }
    }

    suspend fun revokeTraktToken(deviceId: String, token: String): ApiResponse<Unit> {
        val response = try {
            val builder = HttpRequestBuilder()
            builder.url("/v1/trakt/revoke".removePrefix("/"))
            builder.method = HttpMethod.Post
            builder.bearerAuth(deviceId)
            val request = TraktRevokeRequest(token)
            builder.contentType(ContentType.Application.Json)
            builder.setBody(request,
                TypeInfo(
                    TraktRevokeRequest::class,
                    try {
                        typeOf<TraktRevokeRequest>()
                    } catch (e: Throwable) {
                        null
                    },
                ),
            )
            HttpStatement(builder, httpClient).execute()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return ApiFailure(ExceptionError(e))
        }
        // After sending, only the status decides the outcome here: Success carries Unit whatever
        // the body holds, so this method has no DecodingError path.
        if (!response.status.isSuccess()) {
            return ApiFailure(mapErrorResponse(response))
        }
        // The revoke endpoint's body is not read.
        return ApiSuccess(Unit)
    }

    suspend fun getTrending(deviceId: String, lang: String): ApiResponse<TrendingResponse> {
        val response = try {
            val builder = HttpRequestBuilder()
            builder.url("/v1/meta/trending".removePrefix("/"))
            // Uses GET rather than the POST of the Trakt calls, and sends no body.
            builder.method = HttpMethod.Get
            builder.bearerAuth(deviceId)
            // Unlike the other calls, this adds a second value, lang under the name "lang",
            // as a query parameter; the caller's string is passed as given, an empty one included.
            builder.parameter("lang", lang)
            HttpStatement(builder, httpClient).execute()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return ApiFailure(ExceptionError(e))
        }
        if (!response.status.isSuccess()) {
            return ApiFailure(mapErrorResponse(response))
        }
        return try {
            val body = response.call.body(
                TypeInfo(
                    TrendingResponse::class,
                    try {
                        typeOf<TrendingResponse>()
                    } catch (e: Throwable) {
                        null
                    },
                ),
            )
            // A TrendingResponse is returned only after a full successful decode; a partly read
            // body never reaches the caller.
            ApiSuccess(body as TrendingResponse)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ApiFailure(HttpError(response.status.value, e))
        }
    }

    /* VersoApiClient.2 part */
    /*
     * Wraps five authenticated REST calls in suspend functions that report ordinary failures as an
     * ApiResponse instead of throwing. Each method builds a relative path and sends it through the
     * shared httpClient with the token as a Bearer header. It then sorts the outcome three ways: a
     * send error becomes ExceptionError, a 2xx body that fails to decode becomes HttpError with the
     * status code, and a non-2xx response goes to mapErrorResponse.
     */
    suspend fun getTvDetails(token: String, tmdbId: Long, lang: String?): ApiResponse<TvDetails> {
        val path = "/v1/meta/tv/${tmdbId}".removeSuffix("/").removePrefix("/")
        // The try covers only the send, so an error here means there is no response, and the
        // failure carries just the Throwable.
        val response = try {
            httpClient.get(path) {
                bearerAuth(token)
                // A null lang is left out of the query string, because Ktor's parameter appends
                // only non-null values.
                parameter("lang", lang)
            }
        } catch (ce: CancellationException) {
            throw ce
        } catch (t: Throwable) {
            return ApiFailure(ExceptionError(t))
        }

        // isSuccess covers 200..299, so a 2xx reply whose body will not decode as TvDetails ends
        // in HttpError with that status, not in ExceptionError.
        if (response.status.isSuccess()) {
            try {
                return ApiSuccess(response.body<TvDetails>())
            } catch (ce: CancellationException) {
                throw ce
            } catch (t: Throwable) {
                return ApiFailure(HttpError(response.status.value, t))
            }
        }

        // Every non-2xx status ends here, and mapErrorResponse decides how the error is described.
        return ApiFailure(mapErrorResponse(response))
    }

    suspend fun unlinkDevice(
        token: String,
        deviceId: String,
        mode: DeviceUnlinkMode,
    ): ApiResponse<Unit> {
        val path = "/v1/devices/${deviceId}/unlink".removeSuffix("/").removePrefix("/")
        val response = try {
            httpClient.post(path) {
                bearerAuth(token)
                contentType(ContentType.Application.Json)
                // The mode is wrapped in UnlinkDeviceRequest and sent as JSON, matching the
                // declared content type.
                setBody(UnlinkDeviceRequest(mode))
            }
        } catch (ce: CancellationException) {
            throw ce
        } catch (t: Throwable) {
            return ApiFailure(ExceptionError(t))
        }

        if (response.status.isSuccess()) {
            // Any 2xx status counts as done, and the response body is never read.
            return ApiSuccess(Unit)
        }

        return ApiFailure(mapErrorResponse(response))
    }

    suspend fun updateGuideDirectory(
        token: String,
        guideId: String,
        body: GuideDirectoryUpload?,
    ): ApiResponse<GuideDirectoryInfo> {
        // removeSuffix changes the path only when it ends in a slash: a guideId of "" gives
        // "/v1/guides/", which is sent as "v1/guides".
        val path = "/v1/guides/$guideId".removeSuffix("/").removePrefix("/")

        val response = try {
            httpClient.put(path) {
                bearerAuth(token)
                contentType(ContentType.Application.Json)
                // The body is passed on as given, including null.
                setBody(body)
            }
        } catch (ce: CancellationException) {
            throw ce
        } catch (t: Throwable) {
            return ApiFailure(ExceptionError(t))
        }

        if (response.status.isSuccess()) {
            try {
                return ApiSuccess(response.body<GuideDirectoryInfo>())
            } catch (ce: CancellationException) {
                throw ce
            } catch (t: Throwable) {
                return ApiFailure(HttpError(response.status.value, t))
            }
        }

        return ApiFailure(mapErrorResponse(response))
    }

    suspend fun getVaultInfo(token: String): ApiResponse<VaultInfo> {
        val path = "/v2/vault".removeSuffix("/").removePrefix("/")
        val response = try {
            httpClient.get(path) {
                bearerAuth(token)
            }
        } catch (ce: CancellationException) {
            throw ce
        } catch (t: Throwable) {
            return ApiFailure(ExceptionError(t))
        }

        if (response.status.isSuccess()) {
            try {
                return ApiSuccess(response.body<VaultInfo>())
            } catch (ce: CancellationException) {
                throw ce
            } catch (t: Throwable) {
                return ApiFailure(HttpError(response.status.value, t))
            }
        }

        return ApiFailure(mapErrorResponse(response))
    }

    /**
     * Unlike the other methods, the cursor comes before the token; after=5 sends GET
     * /v2/vault/rotations?after=5.
     */
    suspend fun getVaultRotations(after: Int, token: String): ApiResponse<VaultRotationsResponse> {
        val path = "/v2/vault/rotations".removeSuffix("/").removePrefix("/")
        val response = try {
            httpClient.get(path) {
                bearerAuth(token)
                parameter("after", after)
            }
        } catch (ce: CancellationException) {
            throw ce
        } catch (t: Throwable) {
            return ApiFailure(ExceptionError(t))
        }

        if (response.status.isSuccess()) {
            try {
                return ApiSuccess(response.body<VaultRotationsResponse>())
            } catch (ce: CancellationException) {
                throw ce
            } catch (t: Throwable) {
                return ApiFailure(HttpError(response.status.value, t))
            }
        }

        return ApiFailure(mapErrorResponse(response))
    }


    /* VersoApiClient.3 part */
    /*
     * Wraps five authenticated calls to a remote service over a Ktor HttpClient and turns each outcome
     * into an ApiResponse instead of throwing. Every method takes the same path: it sends with a
     * bearer token, catches failures while sending, and checks the status. It then either decodes the
     * typed body or hands a non-success response to mapErrorResponse. The methods share no state
     * beyond the injected client, so they need no particular call order.
     */
    // Paths are resolved against the client's default request URL, so the leading slash is dropped.
    // Failures while sending map to ExceptionError, failures while reading the body to HttpError.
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
            return ApiFailure(ExceptionError(ex))
        }
        // isSuccess accepts any 2xx status, so a 204 with an empty body still counts as success
        // here.
        return if (response.status.isSuccess()) {
            ApiSuccess(Unit)
        } else {
            ApiFailure(mapErrorResponse(response))
        }
    }

    /**
     * Deletes the account of the token's device with its synced data and profiles (the settings' delete dialog,
     * DELETE /v1/account); as getAccount, only the status is checked.
     */
    suspend fun deleteAccount(token: String): ApiResponse<Unit> {
        val response = try {
            httpClient.delete("/v1/account".removePrefix("/")) { bearerAuth(token) }
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Throwable) {
            return ApiFailure(ExceptionError(ex))
        }
        return if (response.status.isSuccess()) ApiSuccess(Unit) else ApiFailure(mapErrorResponse(response))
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
            return ApiFailure(ExceptionError(ex))
        }
        return if (response.status.isSuccess()) {
            // The body is read only after a 2xx status, and a payload that doesn't fit
            // PairingCodeResponse keeps its status code, so a malformed 200 reply yields
            // HttpError(200, ex).
            try {
                ApiSuccess(response.body<PairingCodeResponse>())
            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Throwable) {
                ApiFailure(HttpError(response.status.value, ex))
            }
        } else {
            ApiFailure(mapErrorResponse(response))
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
            return ApiFailure(ExceptionError(ex))
        }
        return if (response.status.isSuccess()) {
            try {
                ApiSuccess(response.body<VaultInfo>())
            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Throwable) {
                ApiFailure(HttpError(response.status.value, ex))
            }
        } else {
            ApiFailure(mapErrorResponse(response))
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
            return ApiFailure(ExceptionError(ex))
        }
        return if (response.status.isSuccess()) {
            try {
                // A successful commit returns the same VaultInfo shape that createVault decodes.
                ApiSuccess(response.body<VaultInfo>())
            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Throwable) {
                ApiFailure(HttpError(response.status.value, ex))
            }
        } else {
            ApiFailure(mapErrorResponse(response))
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
            return ApiFailure(ExceptionError(ex))
        }
        return if (response.status.isSuccess()) {
            try {
                ApiSuccess(response.body<MatchJobCreated>())
            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Throwable) {
                ApiFailure(HttpError(response.status.value, ex))
            }
        } else {
            // For a non-2xx status the body is never decoded as MatchJobCreated; the raw response
            // goes to mapErrorResponse, which builds the error.
            ApiFailure(mapErrorResponse(response))
        }
    }


    /* VersoApiClient.4 part */
    /*
     * Wraps five HTTP endpoints (partner links, one partner link's status, vault pull, vault push and
     * pairing redemption) behind suspend functions. Each one turns transport and decode failures into
     * Err values and lets only coroutine cancellation escape. Every method runs the same three steps.
     * It sends the request with a bearer token, rejects non-success statuses, then decodes the body
     * into the expected response type. The class keeps no mutable state, so calls can run concurrently
     * and in any order. All requests go through the shared httpClient.
     */
    // Typed Ktor client for the API. Each method maps the response to an ApiResponse<T>:
    // transport failures become ExceptionError, non-success statuses are mapped by mapErrorResponse,
    // and body decoding failures become HttpError with the status code.

    // ---------------------------------------------------------------------------
    // Partner links
    // ---------------------------------------------------------------------------

    suspend fun getPartnerLinks(
        accessToken: String,
        appId: String,
    ): ApiResponse<PartnerLinkResponse> {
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
            // ExceptionError.
            throw e
        } catch (e: Throwable) {
            return ApiFailure(ExceptionError(e))
        }
        // The status is checked before decoding, so an error body is never parsed as
        // PartnerLinkResponse; for example, a 401 response returns here through mapErrorResponse.
        if (!response.status.isSuccess()) {
            return ApiFailure(mapErrorResponse(response))
        }
        return try {
            ApiSuccess(response.body<PartnerLinkResponse>())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // This is reached only for a success status whose body fails to decode; for example, a
            // 200 response with malformed JSON yields HttpError(200, e).
            ApiFailure(HttpError(response.status.value, e))
        }
    }

    // ---------------------------------------------------------------------------
    // Partner link status
    // ---------------------------------------------------------------------------

    suspend fun getPartnerLinkStatus(
        accessToken: String,
        partnerId: String,
        appId: String,
    ): ApiResponse<PartnerLinkStatus> {
        // partnerId passes through encodeURLPathPart before it is interpolated as the last path
        // segment, while appId travels in a header rather than in the path.
        val path = "/v1/partners/links/${partnerId.encodeURLPathPart()}"
        val response = try {
            httpClient.get {
                url(path.removePrefix("/"))
                bearerAuth(accessToken)
                header("X-Verso-Distribution", appId)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return ApiFailure(ExceptionError(e))
        }
        if (!response.status.isSuccess()) {
            return ApiFailure(mapErrorResponse(response))
        }
        return try {
            ApiSuccess(response.body<PartnerLinkStatus>())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ApiFailure(HttpError(response.status.value, e))
        }
    }

    // ---------------------------------------------------------------------------
    // Vault pull
    // ---------------------------------------------------------------------------

    suspend fun getVaultChanges(
        accessToken: String,
        since: String?,
    ): ApiResponse<VaultPullResponse> {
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
            return ApiFailure(ExceptionError(e))
        }
        if (!response.status.isSuccess()) {
            return ApiFailure(mapErrorResponse(response))
        }
        return try {
            ApiSuccess(response.body<VaultPullResponse>())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ApiFailure(HttpError(response.status.value, e))
        }
    }

    // ---------------------------------------------------------------------------
    // Vault push
    // ---------------------------------------------------------------------------

    suspend fun pushVaultChanges(
        accessToken: String,
        records: ArrayList<VaultSecretRecord>,
    ): ApiResponse<VaultPushResponse> {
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
            return ApiFailure(ExceptionError(e))
        }
        if (!response.status.isSuccess()) {
            return ApiFailure(mapErrorResponse(response))
        }
        return try {
            ApiSuccess(response.body<VaultPushResponse>())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ApiFailure(HttpError(response.status.value, e))
        }
    }

    // ---------------------------------------------------------------------------
    // Pairing redeem
    // ---------------------------------------------------------------------------

    suspend fun redeemPairing(
        accessToken: String,
        code: String,
        pubkey: String,
    ): ApiResponse<PairingRedeemResponse> {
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
            return ApiFailure(ExceptionError(e))
        }
        if (!response.status.isSuccess()) {
            return ApiFailure(mapErrorResponse(response))
        }
        return try {
            ApiSuccess(response.body<PairingRedeemResponse>())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ApiFailure(HttpError(response.status.value, e))
        }
    }


    /* ApiClient part */
    /*
     * Wraps four token-authenticated HTTP endpoints as suspend calls that return an ApiResponse
     * instead of throwing. Each call sends the bearer token and then sorts the outcome into one of
     * three error kinds. A failed request becomes ExceptionError, and a 2xx whose body cannot be
     * decoded becomes HttpError with the status code. Any other status goes through mapErrorResponse
     * and becomes HttpStatusError. Cancellation is rethrown at every level, so cancelling the calling
     * coroutine stops the call rather than showing up as an error.
     */

    suspend fun fetchSportsSchedule(
        token: String,
        from: String,
        days: Int,
        regions: List<String>
    ): ApiResponse<SportsScheduleResponse> {
        return try {
            val response = httpClient.get {
                url("/v1/sports/schedule".removePrefix("/"))
                bearerAuth(token)

                parameter("from", from)
                parameter("days", days)
                // The regions parameter is sent only when the list has entries, joined by commas:
                // ["US", "CA"] is sent as "US,CA", and an empty list sends no regions parameter.
                if (regions.isNotEmpty()) {
                    parameter("regions", regions.joinToString(","))
                }
            }

            if (response.status.isSuccess()) {
                // Decoding is wrapped on its own, so a 2xx with a malformed body is reported as
                // HttpError carrying the status code, not as a transport failure.
                try {
                    ApiSuccess(response.body<SportsScheduleResponse>())
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    ApiFailure(HttpError(response.status.value, e))
                }
            } else {
                ApiFailure(mapErrorResponse(response))
            }
        } catch (e: CancellationException) {
            // Rethrowing before the Throwable catch stops cancellation from being turned into an
            // ApiFailure.
            throw e
        } catch (e: Throwable) {
            ApiFailure(ExceptionError(e))
        }
    }

    /**
     * The response body is never read, and any 2xx status counts as success.
     */
    suspend fun startVaultRotation(
        token: String,
        rotation: VaultRotationStart
    ): ApiResponse<Unit> {
        return try {
            val response = httpClient.post {
                url("/v2/vault/rotation".removePrefix("/"))
                bearerAuth(token)
                contentType(ContentType.Application.Json)
                // The rotation object is sent as the request body with a JSON content type.
                setBody(rotation)
            }

            if (response.status.isSuccess()) {
                ApiSuccess(Unit)
            } else {
                ApiFailure(mapErrorResponse(response))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ApiFailure(ExceptionError(e))
        }
    }

    /**
     * Follows the same error mapping as fetchSportsSchedule, without query parameters.
     */
    suspend fun fetchStationCatalogue(token: String): ApiResponse<StationCatalogueResponse> {
        return try {
            val response = httpClient.get {
                url("/v1/stations/catalogue".removePrefix("/"))
                bearerAuth(token)
            }

            if (response.status.isSuccess()) {
                try {
                    ApiSuccess(response.body<StationCatalogueResponse>())
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    ApiFailure(HttpError(response.status.value, e))
                }
            } else {
                ApiFailure(mapErrorResponse(response))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ApiFailure(ExceptionError(e))
        }
    }

    /**
     * Requests the markets path and decodes it as BroadcastStationsResponse, with the same error
     * mapping as the other fetches.
     */
    suspend fun fetchBroadcastStations(token: String): ApiResponse<BroadcastStationsResponse> {
        return try {
            val response = httpClient.get {
                url("/v1/stations/markets".removePrefix("/"))
                bearerAuth(token)
            }

            if (response.status.isSuccess()) {
                try {
                    ApiSuccess(response.body<BroadcastStationsResponse>())
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    ApiFailure(HttpError(response.status.value, e))
                }
            } else {
                ApiFailure(mapErrorResponse(response))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ApiFailure(ExceptionError(e))
        }
    }

    // Builds the error for a non-success response from its error body (if readable) and Retry-After header.
    suspend fun mapErrorResponse(response: HttpResponse): HttpStatusError {
        // An unreadable or missing error body gives a null code instead of failing, so the status
        // code is still reported.
        val code = try {
            response.body<ApiErrorBody>().code
        } catch (e: CancellationException) {
            throw e
        } catch (_: Throwable) {
            null
        }
        // Only a whole number of seconds parses: "120" gives 120, while an HTTP-date value or an
        // absent header gives null.
        val retryAfter = response.headers["Retry-After"]?.toLongOrNull()
        return HttpStatusError(response.status.value, code, retryAfter)
    }

    /* ApiClient.2 part */
    /*
     * Wraps a few vault-transfer and VPN-server HTTP endpoints in suspend calls that never throw for
     * ordinary failures, only for coroutine cancellation. Each method sends one request with the
     * caller's bearer token and then sorts the outcome three ways. A thrown transport error becomes
     * ApiFailure(ExceptionError). A 2xx response becomes ApiSuccess holding the decoded body, or
     * ApiFailure(HttpError) if decoding fails. Any other status goes through mapErrorResponse. The
     * methods share no mutable state, so they can be called in any order or concurrently on one
     * instance.
     */
    /**
     * Every method returns an ApiResponse that holds either ApiSuccess or ApiFailure, so callers must type-check
     * the result before using it.
     */

    /**
     * The id is appended as given, so transferId "abc" requests "v2/vault/transfers/abc"; an empty
     * id requests "v2/vault/transfers/".
     */
    public suspend fun getVaultTransfer(token: String, transferId: String): ApiResponse<VaultTransferAnswer> {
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
    public suspend fun getVaultTransfers(token: String): ApiResponse<VaultTransfersResponse> {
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
    public suspend fun getVpnServers(token: String): ApiResponse<VpnServersResponse> {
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
    public suspend fun updateVaultTransfer(token: String, transferId: String, body: VaultTransferAnswer): ApiResponse<Unit> {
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
    public suspend fun askVaultKey(token: String, body: VaultKeyAsk): ApiResponse<VaultKeyAskResponse> {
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

    /* ApiClient.3 part */
    /*
     * Wraps an authenticated HTTP API so that each endpoint method returns an ApiResponse instead of
     * throwing. Every public method hands a method, a path and a bearer token to safeCall, and some
     * also add a query parameter, a header or a JSON body. safeCall then sorts the outcome into a
     * transport failure, an error status, a decoding failure or a decoded success. Only coroutine
     * cancellation escapes as an exception.
     */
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
            return ApiFailure(ExceptionError(cause))
        }

        // Any non-2xx status, such as 404, goes to mapErrorResponse, and the body is never decoded as T.
        if (!response.status.isSuccess()) {
            return ApiFailure(mapErrorResponse(response))
        }

        return try {
            ApiSuccess(response.body<T>())
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: Throwable) {
            // A successful status whose body cannot be read as T keeps its status code, such as
            // 200, alongside the cause.
            ApiFailure(HttpError(response.status.value, cause))
        }
    }

    /* ApiClient.4 part */
    /*
     * Sends JSON requests to the auth, device and vault recovery endpoints through one shared Ktor
     * client, and turns every outcome into an ApiResponse instead of throwing. Each public method
     * takes the same path: build the request, turn any send failure into SendFailed carrying a Network
     * error, then pass the HttpResponse to parseResponse. parseResponse decides by status code whether
     * to decode the typed body or to call mapErrorResponse, which reads an optional error code from
     * the body. Coroutine cancellation is always rethrown, so a cancelled call is never reported as a
     * failure.
     */
    /**
     * HTTP client for the API endpoints.
     *
     * @param baseUrl API base URL
     * @param httpClient Ktor [HttpClient] instance
     */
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
                            refreshToken,
                            appVersion,
                            platform,
                        ),
                    )
                }
            }.getOrElse {
                // Rethrowing keeps cancellation of the calling coroutine from being turned into a
                // network error result.
                if (it is CancellationException) throw it
                // Any other throwable from sending, such as a connection or timeout failure, comes
                // before any status exists, so it becomes an ExceptionError with no HTTP code.
                return ApiFailure(ExceptionError(it))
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
                return ApiFailure(ExceptionError(it))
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
     * @return [ApiResponse] with [VaultInfo], [ApiFailure], or HTTP error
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
                return ApiFailure(ExceptionError(it))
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
     * @return [ApiResponse] with [VaultRecoveryRedeemResponse], [ApiFailure], or HTTP error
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
                return ApiFailure(ExceptionError(it))
            }
        return result.parseResponse<VaultRecoveryRedeemResponse>()
    }

    // ================================================================
    // Internal Helpers
    // ================================================================

    private suspend inline fun <reified T : Any> HttpResponse.parseResponse(): ApiResponse<T> {
        // Any status outside 200–299 skips body decoding of T entirely and goes through the error
        // mapping.
        if (!status.isSuccess()) return ApiFailure(mapErrorResponse())
        return runCatching {
            // A decoded success is wrapped in ApiSuccess, the variant callers receive for every
            // successful call in this class.
            ApiSuccess(body<T>())
        }.getOrElse {
            if (it is CancellationException) throw it
            // A 2xx reply whose body cannot be decoded as T is still a failure; for example, a 200
            // with malformed JSON yields HttpError(200, cause).
            ApiFailure(HttpError(status.value, it))
        }
    }

    @JvmName("mapErrorBody")
    private suspend fun HttpResponse.mapErrorResponse(): ApiError {
        // If the error body is missing or is not an ApiErrorBody, the decoding exception is
        // swallowed and errorCode is null.
        val errorCode = runCatching { body<ErrorResponse>().code }.getOrNull()
        return when (status) {
            HttpStatusCode.Unauthorized -> {
                HttpStatusError(status.value, errorCode)
            }

            HttpStatusCode.PaymentRequired -> {
                HttpStatusError(status.value, errorCode)
            }

            HttpStatusCode.TooManyRequests -> {
                HttpStatusError(status.value, errorCode)
            }

            // 404, 409 and 410 all become NotFound, and the real status is kept in the second
            // argument; for example, a 409 yields HttpStatusError(409, code).
            HttpStatusCode.NotFound, HttpStatusCode.Conflict, HttpStatusCode.Gone -> {
                HttpStatusError(status.value, errorCode)
            }

            HttpStatusCode.BadRequest -> {
                HttpStatusError(status.value, errorCode)
            }

            else -> {
                // Unlisted statuses such as 500 or 403 yield HttpError(status, null), and any errorCode
                // read above is dropped.
                HttpError(status.value, null)
            }
        }
    }

    /* BackendApiClient part */
    /*
     * Wraps a Ktor HttpClient to call four backend endpoints and turns every outcome into an
     * ApiResponse instead of throwing. Each method builds a request relative to the default base URL,
     * attaches the bearer token and sends it. A transport exception becomes NetworkError, a
     * non-success status goes through mapErrorResponse, and a success whose body cannot be decoded
     * becomes HttpError carrying the status code. Coroutine cancellation is always rethrown, and the
     * only shared state is the client configured once at construction.
     */
    /**
     * Ktor-based API client. Request paths are resolved against the base URL
     * through the client's default request.
     */
    companion object

    /**
     * Trailing slashes are stripped here, but the defaultRequest lambda below refers to the
     * constructor parameter of the same name, which shadows this property inside initializers.
     */
    val baseUrl: String = baseUrl.trimEnd('/')

    /**
     * config builds a separate client from the given one's settings plus these additions, so the
     * caller's client is left unchanged.
     */
    private val httpClient: HttpClient = client.config {
        install(HttpCallValidator) {
            // With this off, non-2xx responses are returned to the status check in each method
            // rather than thrown, so they reach mapErrorResponse instead of being reported as
            // NetworkError.
            this@config.expectSuccess = false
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
            return ApiFailure(ExceptionError(e))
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
            return ApiFailure(ExceptionError(e))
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
            return ApiFailure(ExceptionError(e))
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
            return ApiFailure(ExceptionError(e))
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

    /* BackendApiClient.2 part */
    /*
     * Wraps calls to a backend HTTP API so that every outcome comes back as an ApiResponse instead of a
     * thrown exception. Each method runs the same three stages: send the request, send non-2xx
     * statuses to mapErrorResponse, then decode the body. A transport failure becomes ExceptionError, a
     * bad status becomes the mapped error, and a 2xx body that cannot be decoded becomes HttpError
     * with its status code. Coroutine cancellation is rethrown, not wrapped, and calls share no state
     * beyond the injected HttpClient.
     */

    // Paths drop their leading slash so they resolve relative to the client's base URL.
    suspend fun getDevices(token: String): ApiResponse<DevicesResponse> {
        // Only the send is inside this try, so an exception here means no response arrived and is
        // reported as ExceptionError rather than as an HTTP error.
        val response = try {
            httpClient.get("/v1/devices".removePrefix("/")) {
                bearerAuth(token)
            }
        } catch (error: CancellationException) {
            // This catch must come before the Throwable catch; otherwise a cancelled coroutine
            // would be reported as an ExceptionError and its caller would carry on as if the request
            // had simply failed.
            throw error
        } catch (error: Throwable) {
            return ApiFailure(ExceptionError(error))
        }

        // The status is checked before decoding, so an error body such as a 401 reply is never
        // parsed as DevicesResponse.
        if (!response.status.isSuccess()) {
            return ApiFailure(mapErrorResponse(response))
        }

        // A 2xx reply whose body fails to decode still fails: for example, a 200 with malformed
        // JSON yields HttpError(200, cause).
        return try {
            ApiSuccess(response.body<DevicesResponse>())
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            ApiFailure(HttpError(response.status.value, error))
        }
    }

    /**
     * Uses the same send, status check and decode sequence as getDevices, decoding an
     * EntitlementResponse.
     */
    suspend fun getEntitlements(token: String): ApiResponse<EntitlementResponse> {
        val response = try {
            httpClient.get("/v1/entitlements".removePrefix("/")) {
                bearerAuth(token)
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            return ApiFailure(ExceptionError(error))
        }

        if (!response.status.isSuccess()) {
            return ApiFailure(mapErrorResponse(response))
        }

        return try {
            ApiSuccess(response.body<EntitlementResponse>())
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            ApiFailure(HttpError(response.status.value, error))
        }
    }

    /**
     * Sends the request as a JSON body with the bearer token, and a null request is handed to
     * setBody unchanged.
     */
    suspend fun fetchFeedLinks(token: String, request: FeedLinksRequest?): ApiResponse<FeedLinksResponse> {
        val response = try {
            httpClient.post("/v1/match/feed-links".removePrefix("/")) {
                bearerAuth(token)
                contentType(ContentType.Application.Json)
                setBody(request)
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            return ApiFailure(ExceptionError(error))
        }

        if (!response.status.isSuccess()) {
            return ApiFailure(mapErrorResponse(response))
        }

        return try {
            ApiSuccess(response.body<FeedLinksResponse>())
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            ApiFailure(HttpError(response.status.value, error))
        }
    }

    /**
     * Returns Success(true) on any 2xx status and never reads the response body.
     */
    suspend fun deleteGuide(token: String, guideId: String): ApiResponse<Boolean> {
        val response = try {
            httpClient.delete("/v1/guides/$guideId".removePrefix("/")) {
                bearerAuth(token)
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            return ApiFailure(ExceptionError(error))
        }

        if (response.status.isSuccess()) {
            return ApiSuccess(true)
        }

        // A guide that no longer exists yields false instead of an error.
        val error = mapErrorResponse(response)
        // This relies on mapErrorResponse returning HttpStatusError, so any other mapped
        // type, or a status such as 403, falls through to Failure.
        if (error is HttpStatusError && error.code == 404) {
            return ApiSuccess(false)
        }

        return ApiFailure(error)
    }

    /**
     * Fetches the key set without a token and returns the raw body text undecoded, leaving parsing
     * to the caller.
     */
    suspend fun getJwks(): ApiResponse<String> {
        val response = try {
            httpClient.get("/.well-known/jwks.json".removePrefix("/"))
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            return ApiFailure(ExceptionError(error))
        }

        if (!response.status.isSuccess()) {
            return ApiFailure(mapErrorResponse(response))
        }

        return try {
            ApiSuccess(response.body<String>())
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            ApiFailure(HttpError(response.status.value, error))
        }
    }

}
