/*
 * Wraps four token-authenticated HTTP endpoints as suspend calls that return an ApiResponse
 * instead of throwing. Each call sends the bearer token and then sorts the outcome into one of
 * three error kinds. A failed request becomes ExceptionError, and a 2xx whose body cannot be
 * decoded becomes HttpError with the status code. Any other status goes through mapErrorResponse
 * and becomes HttpStatusError. Cancellation is rethrown at every level, so cancelling the calling
 * coroutine stops the call rather than showing up as an error.
 */
package unnamed

import com.tordavex.core.api.ApiErrorBody
import com.tordavex.core.api.BroadcastStationsResponse
import com.tordavex.core.api.SportsScheduleResponse
import com.tordavex.core.api.StationCatalogueResponse
import com.tordavex.core.api.VaultRotationStart
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import java.util.concurrent.CancellationException

class ApiClient(
    val baseUrl: String,
    val httpClient: HttpClient
) {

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
                    ApiResponse.Success(response.body<SportsScheduleResponse>())
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    ApiResponse.Error(HttpError(response.status.value, e))
                }
            } else {
                ApiResponse.Error(mapErrorResponse(response))
            }
        } catch (e: CancellationException) {
            // Rethrowing before the Throwable catch stops cancellation from being turned into an
            // ApiResponse.Error.
            throw e
        } catch (e: Throwable) {
            ApiResponse.Error(ExceptionError(e))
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
                ApiResponse.Success(Unit)
            } else {
                ApiResponse.Error(mapErrorResponse(response))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ApiResponse.Error(ExceptionError(e))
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
                    ApiResponse.Success(response.body<StationCatalogueResponse>())
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    ApiResponse.Error(HttpError(response.status.value, e))
                }
            } else {
                ApiResponse.Error(mapErrorResponse(response))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ApiResponse.Error(ExceptionError(e))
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
                    ApiResponse.Success(response.body<BroadcastStationsResponse>())
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    ApiResponse.Error(HttpError(response.status.value, e))
                }
            } else {
                ApiResponse.Error(mapErrorResponse(response))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ApiResponse.Error(ExceptionError(e))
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
    }}
