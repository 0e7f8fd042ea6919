/*
 * Wraps the Trakt HTTP API for history sync, scrobbling, watched lists, last activities and user
 * settings. Every call goes through execute, which builds an authenticated request from AuthInfo
 * and turns transport, status and decode problems into ResultFailure values, returning the
 * response headers alongside. Writes are serialized by rateLimited, which holds the mutex and
 * spaces them at least minInterval apart using lastRequest. Paged reads loop in allPages, which
 * takes the page count from the first response's headers.
 */
package unnamed

import com.tordavex.core.api.TraktHistoryItems
import com.tordavex.core.api.TraktHistoryResult
import com.tordavex.core.api.TraktLastActivities
import com.tordavex.core.api.TraktScrobbleRequest
import com.tordavex.core.api.TraktScrobbleResponse
import com.tordavex.core.api.TraktUserSettings
import com.tordavex.core.api.TraktWatchedMovie
import com.tordavex.core.api.TraktWatchedShow
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeSource
import unnamed.ScrobbleAction as ItemClick
import unnamed.TokenPair as AuthInfo
import unnamed.TraktError.Network as NetworkError
import unnamed.TraktError.Parse as DecodeError
import unnamed.TraktResult as ApiResult
import unnamed.TraktResult.Failure as ResultFailure
import unnamed.TraktResult.Success as ResultSuccess

class FrameOwner(vb: DependencyFactory) {

    /**
     * Stays null until the first rate-limited call finishes, and is only read or written while the
     * mutex is held.
     */
    var lastRequest: TimeSource.Monotonic.ValueTimeMark? = null

    val userAgent = "Verso"

    val timeSource = TimeSource.Monotonic

    val minInterval = 1.seconds

    /**
     * trimEnd keeps execute's "$baseUrl/$path" from producing a double slash if the base ever ends
     * with one.
     * The setting verso.trakt.url (a system property) points the client at another address, e.g.
     * a stand-in on this machine.
     */
    val baseUrl = (System.getProperty("verso.trakt.url") ?: "https://api.trakt.tv").trimEnd('/')

    /**
     * The client is created on the first client() call rather than at construction.
     */
    val clientLazy = lazy { vb.create() }

    val mutex = Mutex()

    // ── Sync API ──────────────────────────────────────────────────

    suspend fun addToHistory(
        credentials: AuthInfo,
        items: TraktHistoryItems,
    ): ApiResult<TraktHistoryResult> {
        return rateLimited {
            execute<TraktHistoryResult>(credentials, HttpMethod.Post, "sync/history") {
                contentType(ContentType.Application.Json)
                setBody(items)
            }.first
        }
    }

    suspend fun removeFromHistory(
        credentials: AuthInfo,
        items: TraktHistoryItems,
    ): ApiResult<TraktHistoryResult> {
        return rateLimited {
            execute<TraktHistoryResult>(credentials, HttpMethod.Post, "sync/history/remove") {
                contentType(ContentType.Application.Json)
                setBody(items)
            }.first
        }
    }

    suspend fun scrobble(
        credentials: AuthInfo,
        action: ItemClick,
        request: TraktScrobbleRequest,
    ): ApiResult<TraktScrobbleResponse> {
        val path = "scrobble/" + action.path
        return rateLimited {
            execute<TraktScrobbleResponse>(credentials, HttpMethod.Post, path) {
                contentType(ContentType.Application.Json)
                setBody(request)
            }.first
        }
    }

    // ── Watched endpoints ─────────────────────────────────────────

    suspend fun getWatchedMovies(credentials: AuthInfo): ApiResult<List<TraktWatchedMovie>> {
        // Movies are fetched 250 per page; shows use 100 per page with extended=progress.
        return allPages<TraktWatchedMovie>(credentials, "sync/watched/movies", 250)
    }

    suspend fun getWatchedShows(credentials: AuthInfo): ApiResult<List<TraktWatchedShow>> {
        return allPages<TraktWatchedShow>(credentials, "sync/watched/shows", 100, "progress")
    }

    // ── Misc ──────────────────────────────────────────────────────

    suspend fun getLastActivities(credentials: AuthInfo): ApiResult<TraktLastActivities> {
        // Reads skip rateLimited, so they are never delayed and can run while a write holds the
        // mutex.
        return execute<TraktLastActivities>(credentials, HttpMethod.Get, "sync/last_activities").first
    }

    suspend fun getUserSettings(credentials: AuthInfo): ApiResult<TraktUserSettings> {
        return execute<TraktUserSettings>(credentials, HttpMethod.Get, "users/settings").first
    }

    // ── Rate limiting ─────────────────────────────────────────────

    // Waits until at least minInterval has passed since the last rate-limited request.
    private suspend fun waitRateLimit() {
        // With no earlier rate-limited request there is nothing to wait for.
        val mark = lastRequest ?: return
        // Example: if the last request finished 300 ms ago, the wait is 1 s minus 0.3 s, so 700
        // ms; if it finished 1.2 s ago the difference is negative, takeIf yields null and no delay
        // happens.
        val wait = (minInterval - mark.elapsedNow()).takeIf { it.isPositive() } ?: return
        delay(wait)
    }

    // Runs the call under the mutex after the rate-limit wait and records when it finished.
    private suspend inline fun <T> rateLimited(call: () -> ApiResult<T>): ApiResult<T> =
        mutex.withLock {
            waitRateLimit()
            try {
                call()
            } finally {
                // In finally, the time is stamped even when the call throws, so the next wait is
                // measured from the end of this call, not its start.
                lastRequest = timeSource.markNow()
            }
        }

    // ── HTTP execution ────────────────────────────────────────────

    fun client(): HttpClient = clientLazy.value

    private suspend inline fun <reified T> execute(
        credentials: AuthInfo,
        method: HttpMethod,
        path: String,
        block: HttpRequestBuilder.() -> Unit = {},
    ): Pair<ApiResult<T>, Headers> {
        val response = try {
            client().request("$baseUrl/$path") {
                this.method = method
                header("trakt-api-version", "2")
                header("trakt-api-key", credentials.clientId)
                header("User-Agent", userAgent)
                bearerAuth(credentials.accessToken)
                block()
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so coroutine cancellation propagates instead of being
            // reported as a NetworkError by the Throwable branch below.
            throw e
        } catch (e: Throwable) {
            // No response exists here, so empty headers are returned.
            return ResultFailure(NetworkError(e)) to Headers.Empty
        }
        if (!response.isSuccessful()) {
            // Retry-After counts only when it is a whole number of seconds; any other form becomes
            // null.
            val retryAfter = response.headers["Retry-After"]?.toLongOrNull()
            return ResultFailure(TraktError.fromStatus(response.status.value, retryAfter)) to response.headers
        }
        val result: ApiResult<T> = try {
            ResultSuccess(response.body<T>())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // The status code is kept so a body that fails to decode can be told apart from a
            // failed request.
            ResultFailure(DecodeError(response.status.value, e))
        }
        return result to response.headers
    }

    private suspend inline fun <reified T> allPages(
        credentials: AuthInfo,
        path: String,
        limit: Int,
        extended: String? = null,
    ): ApiResult<List<T>> {
        val results = mutableListOf<T>()
        var page = 1
        // Starting at 1 makes the loop run at least once; page 1's header then sets the real
        // count, e.g. "3" fetches pages 1 to 3 and appends them in order.
        var pageCount = 1
        while (page <= pageCount) {
            val (result, headers) = execute<List<T>>(credentials, HttpMethod.Get, path) {
                parameter("page", page)
                parameter("limit", limit)
                if (extended != null) {
                    parameter("extended", extended)
                }
            }
            // Any failed page returns that failure at once, discarding the pages already
            // collected.
            when (result) {
                is ResultSuccess -> {
                    results.addAll(result.value)
                    if (page == 1) {
                        // A missing or non-numeric page count header is treated as a single page.
                        pageCount = headers["X-Pagination-Page-Count"]?.toIntOrNull() ?: 1
                    }
                    page++
                }
                is ResultFailure -> return result
            }
        }
        return ResultSuccess(results)
    }

    /**
     * Any 2xx status counts as success.
     */
    private fun HttpResponse.isSuccessful(): Boolean =
        status.isSuccess()
}

// The factory's case builds the HTTP client (DependencyFactory is a Function0).
private fun DependencyFactory.create(): HttpClient = invoke() as HttpClient
