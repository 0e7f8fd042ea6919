/*
 * What the Trakt scrobbler (RemoteSyncer) sends and answers, written from its uses and the request
 * ScrobbleJob case 1 builds: the item being played (a movie by its TMDB id, an episode by its show's
 * TMDB id, season and number; contentId is its watched-mark key, as the watched table keys it), the
 * scrobble request for it at a progress in percent (clamped to 0..100, two decimals), the outcome of
 * a call (ScrobbleResult), and the permission a start asks for a key (ScrobblePermission: whether the
 * profile's marks from that source go to Trakt; PageCacheRegistry's DispatchedTask 21 would be it).
 */
package unnamed

import com.tordavex.core.api.TraktEpisodeNumber
import com.tordavex.core.api.TraktIds
import com.tordavex.core.api.TraktIdsRef
import com.tordavex.core.api.TraktScrobbleRequest

sealed class ScrobbleItem {
    abstract fun contentId(): String

    /** The scrobble request for this item at [progress] percent. */
    fun request(progress: Float): TraktScrobbleRequest {
        val percent = (progress.coerceIn(0.0f, 100.0f) * 100.0f).toInt() / 100.0
        return when (this) {
            is ScrobbleMovie -> TraktScrobbleRequest(TraktIdsRef(TraktIds(29, id)), null, null, percent, 6)
            is ScrobbleEpisode -> TraktScrobbleRequest(null, TraktIdsRef(TraktIds(29, showId)), TraktEpisodeNumber(season, episode), percent, 1)
        }
    }
}

class ScrobbleMovie(@JvmField val id: Long) : ScrobbleItem() {
    override fun contentId(): String = "tmdb:movie:$id"
}

class ScrobbleEpisode(@JvmField val showId: Long, @JvmField val season: Int, @JvmField val episode: Int) : ScrobbleItem() {
    override fun contentId(): String = ContentKey.episode(season, episode, showId)
}

enum class ScrobbleResult { SKIPPED, SENT, FAILED, SCROBBLED }

/** Whether scrobbles of a key (the playing item's source) may go to Trakt for the profile. */
fun interface ScrobblePermission {
    suspend fun isEnabledFor(key: String): Boolean
}
