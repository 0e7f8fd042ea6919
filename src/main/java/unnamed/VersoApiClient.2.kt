/*
 * Wraps five authenticated REST calls in suspend functions that report ordinary failures as an
 * ApiResponse instead of throwing. Each method builds a relative path and sends it through the
 * shared httpClient with the token as a Bearer header. It then sorts the outcome three ways: a
 * send error becomes ExceptionError, a 2xx body that fails to decode becomes HttpError with the
 * status code, and a non-2xx response goes to mapErrorResponse.
 */
package unnamed

import com.tordavex.core.api.GuideDirectoryInfo
import com.tordavex.core.api.GuideDirectoryUpload
import com.tordavex.core.api.TvDetails
import com.tordavex.core.api.UnlinkDeviceRequest
import com.tordavex.core.api.VaultInfo
import com.tordavex.core.api.VaultRotationsResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import java.util.concurrent.CancellationException

class VersoApiClient(
    val baseUrl: String,
    val httpClient: HttpClient
) {
    suspend fun getTvDetails(token: String, tmdbId: Long, lang: String?): ApiResponse<TvDetails> {
        val path = "/v1/meta/tv/${tmdbId}".removeSuffix("/")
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
        val path = "/v1/devices/${deviceId}/unlink".removeSuffix("/")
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
        // "/v1/guides/", which is sent as "/v1/guides".
        val path = "/v1/guides/$guideId".removeSuffix("/")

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
        val path = "/v2/vault".removeSuffix("/")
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
        val path = "/v2/vault/rotations".removeSuffix("/")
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

}
