/*
 * What VodInfoParser makes of a panel's get_vod_info / get_series_info answer: MovieResponse (the
 * "info" object of a movie or series: text, people, duration, artwork, TMDB id and the stream's
 * video/audio details), CachedRecord (a series: its info and its episodes) and EpisodeInfo (one
 * episode). Fields are in the order VodInfoParser passes them; a series answer without "info" gets
 * a MovieResponse with every field empty.
 */
package unnamed

class MovieResponse @JvmOverloads constructor(
    @JvmField val plot: String? = null,
    @JvmField val director: String? = null,
    @JvmField val cast: List<String>? = null,
    @JvmField val genres: List<String>? = null,
    @JvmField val durationSeconds: Int? = null,
    @JvmField val year: Int? = null,
    @JvmField val rating: Double? = null,
    @JvmField val tmdbId: Long? = null,
    @JvmField val posterUrl: String? = null,
    @JvmField val backdropUrl: String? = null,
    @JvmField val containerExtension: String? = null,
    @JvmField val videoHeight: Int? = null,
    @JvmField val audioCodec: String? = null,
    @JvmField val videoWidth: Int? = null,
    @JvmField val isHdr: Boolean = false,
    @JvmField val isDolbyVision: Boolean = false,
    @JvmField val audioChannels: Int? = null,
    @JvmField val isAtmos: Boolean = false,
)

class CachedRecord(@JvmField val info: MovieResponse, @JvmField val episodes: List<EpisodeInfo>)

class EpisodeInfo(
    @JvmField val season: Int,
    @JvmField val number: Int,
    /** Seconds. */
    @JvmField val duration: Int?,
    /** The provider's episode id (the stream id of its playback URL). */
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val plot: String?,
    @JvmField val imageUrl: String?,
    @JvmField val containerExtension: String?,
    @JvmField val airDate: String?,
    /** "direct_source": a full stream address when the panel gives one. */
    @JvmField val streamUrl: String?,
)
