/*
 * Wraps five backend endpoints as suspend calls that return an ApiResponse instead of throwing:
 * four for Trakt device sign-in and tokens, and one for trending metadata. Every method takes the
 * same path: build a request for a path, tag it with the device id, attach an encoded body where
 * one exists, send it through httpClient, then check the status and decode the body into the
 * expected type. Failures are split by stage: NetworkError while sending, mapError's result for a
 * rejected status, and DecodingError while reading, while coroutine cancellation is always
 * rethrown. The client keeps no state between calls, so the caller decides the order of the device
 * flow.
 */
package unnamed

import com.tordavex.core.api.TraktDeviceCodeResponse
import com.tordavex.core.api.TraktDeviceTokenRequest
import com.tordavex.core.api.TraktDeviceTokenResponse
import com.tordavex.core.api.TraktRefreshRequest
import com.tordavex.core.api.TraktRevokeRequest
import com.tordavex.core.api.TraktTokens
import com.tordavex.core.api.TrendingResponse
import java.util.concurrent.CancellationException
import kotlin.reflect.typeOf

class VersoApiClient(
    val baseUrl: String,
    val httpClient: gl2,
) {

    /**
     * Sends no body; the request is made only of the path, the hm2.c setting and the device id.
     */
    suspend fun requestDeviceCode(deviceId: String): ApiResponse<TraktDeviceCodeResponse> {
        val response = try {
            val builder = xm2()
            // Paths are resolved relative to the client's base URL.
            hc7.c(builder.a, "/v1/trakt/device/code".removePrefix("/"))
            builder.c(hm2.c)
            nr4.f(builder, deviceId)
            ws2(builder, httpClient).t()
        } catch (e: CancellationException) {
            // Rethrown before the generic catch so that cancelling the calling coroutine stops the
            // call instead of being reported as a NetworkError.
            throw e
        } catch (e: Throwable) {
            // This return leaves the whole method, so any failure while building or sending the
            // request yields NetworkError and the status check below is never reached.
            return ApiResponse.Error(ApiException.NetworkError(e))
        }
        // Any response that zu.B rejects goes to mapError, and its body is never decoded as the
        // success type.
        if (!zu.B(response.c())) {
            return ApiResponse.Error(mapError(response))
        }
        return try {
            // Decoding receives the KClass and, when available, the full KType; if typeOf throws,
            // null is passed and only the class remains to guide it.
            val body = response.w().a(
                za7(
                    TraktDeviceCodeResponse::class,
                    false,
                    try {
                        typeOf<TraktDeviceCodeResponse>()
                    } catch (e: Throwable) {
                        null
                    },
                ),
            )
            // A decoded value of another type, or null, fails this cast, so the exception lands in
            // the catch below and becomes a DecodingError instead of escaping.
            ApiResponse.Success(body as TraktDeviceCodeResponse)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // The error keeps response.c().t from the response that passed the status check,
            // alongside the cause.
            ApiResponse.Error(ApiException.DecodingError(response.c().t, e))
        }
    }

    suspend fun requestDeviceToken(deviceId: String, deviceCode: String): ApiResponse<TraktDeviceTokenResponse> {
        val response = try {
            val builder = xm2()
            // For example, "/v1/trakt/device/token" is passed as "v1/trakt/device/token";
            // removePrefix leaves a path without a leading slash unchanged.
            hc7.c(builder.a, "/v1/trakt/device/token".removePrefix("/"))
            builder.c(hm2.c)
            nr4.f(builder, deviceId)
            val request = TraktDeviceTokenRequest(deviceCode)
            // The body object is stored in builder.d, and builder.b then receives its type info in
            // the same za7 form used for decoding, so request and response bodies are described
            // the same way.
            sa.o0(builder, gs0.a)
            builder.d = request
            builder.b(
                za7(
                    TraktDeviceTokenRequest::class,
                    false,
                    try {
                        typeOf<TraktDeviceTokenRequest>()
                    } catch (e: Throwable) {
                        null
                    },
                ),
            )
            ws2(builder, httpClient).t()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return ApiResponse.Error(ApiException.NetworkError(e))
        }
        if (!zu.B(response.c())) {
            return ApiResponse.Error(mapError(response))
        }
        return try {
            val body = response.w().a(
                za7(
                    TraktDeviceTokenResponse::class,
                    false,
                    try {
                        typeOf<TraktDeviceTokenResponse>()
                    } catch (e: Throwable) {
                        null
                    },
                ),
            )
            ApiResponse.Success(body as TraktDeviceTokenResponse)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ApiResponse.Error(ApiException.DecodingError(response.c().t, e))
        }
    }

    /**
     * Same flow as requestDeviceToken, but with a TraktRefreshRequest body; the result is decoded
     * as TraktTokens.
     */
    suspend fun refreshTraktTokens(deviceId: String, refreshToken: String): ApiResponse<TraktTokens> {
        val response = try {
            val builder = xm2()
            hc7.c(builder.a, "/v1/trakt/refresh".removePrefix("/"))
            builder.c(hm2.c)
            nr4.f(builder, deviceId)
            val request = TraktRefreshRequest(refreshToken)
            sa.o0(builder, gs0.a)
            builder.d = request
            builder.b(
                za7(
                    TraktRefreshRequest::class,
                    false,
                    try {
                        typeOf<TraktRefreshRequest>()
                    } catch (e: Throwable) {
                        null
                    },
                ),
            )
            ws2(builder, httpClient).t()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return ApiResponse.Error(ApiException.NetworkError(e))
        }
        if (!zu.B(response.c())) {
            return ApiResponse.Error(mapError(response))
        }
        return try {
            val body = response.w().a(
                za7(
                    TraktTokens::class,
                    false,
                    try {
                        typeOf<TraktTokens>()
                    } catch (e: Throwable) {
                        null
                    },
                ),
            )
            ApiResponse.Success(body as TraktTokens)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ApiResponse.Error(ApiException.DecodingError(response.c().t, e))
        }
    }

    suspend fun revokeTraktToken(deviceId: String, token: String): ApiResponse<Unit> {
        val response = try {
            val builder = xm2()
            hc7.c(builder.a, "/v1/trakt/revoke".removePrefix("/"))
            builder.c(hm2.c)
            nr4.f(builder, deviceId)
            val request = TraktRevokeRequest(token)
            sa.o0(builder, gs0.a)
            builder.d = request
            builder.b(
                za7(
                    TraktRevokeRequest::class,
                    false,
                    try {
                        typeOf<TraktRevokeRequest>()
                    } catch (e: Throwable) {
                        null
                    },
                ),
            )
            ws2(builder, httpClient).t()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return ApiResponse.Error(ApiException.NetworkError(e))
        }
        // After sending, only the status decides the outcome here: Success carries Unit whatever
        // the body holds, so this method has no DecodingError path.
        if (!zu.B(response.c())) {
            return ApiResponse.Error(mapError(response))
        }
        // The revoke endpoint's body is not read.
        return ApiResponse.Success(Unit)
    }

    suspend fun getTrending(deviceId: String, lang: String): ApiResponse<TrendingResponse> {
        val response = try {
            val builder = xm2()
            hc7.c(builder.a, "/v1/meta/trending".removePrefix("/"))
            // Uses hm2.b rather than the hm2.c of the Trakt calls, and sends no body.
            builder.c(hm2.b)
            nr4.f(builder, deviceId)
            // Unlike the other calls, this adds a second value, lang under the name "lang",
            // through nr4.B; the caller's string is passed as given, an empty one included.
            nr4.B(builder, "lang", lang)
            ws2(builder, httpClient).t()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return ApiResponse.Error(ApiException.NetworkError(e))
        }
        if (!zu.B(response.c())) {
            return ApiResponse.Error(mapError(response))
        }
        return try {
            val body = response.w().a(
                za7(
                    TrendingResponse::class,
                    false,
                    try {
                        typeOf<TrendingResponse>()
                    } catch (e: Throwable) {
                        null
                    },
                ),
            )
            // A TrendingResponse is returned only after a full successful decode; a partly read
            // body never reaches the caller.
            ApiResponse.Success(body as TrendingResponse)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ApiResponse.Error(ApiException.DecodingError(response.c().t, e))
        }
    }
}
