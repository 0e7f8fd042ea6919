/*
 * The backend's TMDB metadata calls as MetadataRepository runs them: `session.execute { it.movieDetails(id) }`
 * runs one block with the device session's access token (withAuthRetry renews it once when the
 * server answers 401); `it` is a TmdbClient bound to that token, whose calls give the decoded body
 * and stop the block on a failed call, which execute hands back as ApiFailure. Details are asked
 * in the device's language (the tree does not show which language the app sends).
 */
package unnamed

import com.tordavex.core.api.MetaResolveRequest
import com.tordavex.core.api.MetaResolveResponse
import com.tordavex.core.api.MediaType
import com.tordavex.core.api.MovieDetails
import com.tordavex.core.api.SeasonDetails
import com.tordavex.core.api.TvDetails
import java.util.Locale

/** The session's backend client with the bearer token of the current call. */
class TmdbClient(private val client: VersoApiClient, private val token: String) {
    private val lang: String = Locale.getDefault().language

    suspend fun movieDetails(tmdbId: Long): MovieDetails = client.getMovieDetails(token, tmdbId, lang).body()

    suspend fun tvDetails(tmdbId: Long): TvDetails = client.getTvDetails(token, tmdbId, lang).body()

    suspend fun seasonDetails(tvId: Long, season: Int): SeasonDetails =
        client.getSeasonDetails(season, tvId, token, lang).body()

    /** POST /v1/meta/resolve: the TMDB id of a title (null when the backend finds none). */
    suspend fun resolveMeta(kind: MediaType, title: String, year: Int?): MetaResolveResponse =
        client.resolveMeta(token, MetaResolveRequest(kind, title, year)).body()

    private fun <T> ApiResponse<T>.body(): T = when (this) {
        is ApiSuccess -> value
        is ApiFailure -> throw FailedCall(this)
    }

    /** Carries a failed call out of the block to execute. */
    class FailedCall(val failure: ApiFailure) : RuntimeException(failure.error.toString())
}

/** Runs [block] against the backend with this session's token; a failed call comes back as ApiFailure. */
suspend fun <T> DeviceSessionManager.execute(block: suspend (TmdbClient) -> T): ApiResponse<T> =
    withAuthRetry { token ->
        try {
            ApiSuccess(block(TmdbClient(api, token)))
        } catch (e: TmdbClient.FailedCall) {
            e.failure
        }
    }
