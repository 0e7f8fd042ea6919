/*
 * MetadataRepository's static names as the series-details loaders (SeriesDetailsLoader,
 * TvDetailsUpdater) read them: toMetadata / extractShowInfo is the TV record's TMDB summary,
 * mergeMetadata is buildDetails in the callers' argument order (source, key, title, year, poster,
 * provider info, TMDB id, summary), and SeriesPresence is where else the user's sources hold the series.
 */
package unnamed

import com.tordavex.core.api.TvDetails
import com.tordavex.core.database.VersoDatabase

fun MetadataRepository.Companion.toMetadata(details: TvDetails): TmdbSummary = toSummary(details)

fun MetadataRepository.Companion.extractShowInfo(details: TvDetails): TmdbSummary = toSummary(details)

fun MetadataRepository.Companion.mergeMetadata(
    sourceId: String,
    remoteKey: String,
    title: String,
    year: Int?,
    poster: String?,
    info: MovieResponse?,
    tmdbId: Long?,
    tmdb: TmdbSummary?,
): MediaDetails = buildDetails(remoteKey, sourceId, title, year, poster, info, tmdbId, tmdb)

/**
 * The series' presence: the same series (same TMDB id) stored by the user's other sources, as content
 * keys "sourceId|remoteKey" in row order; none for a series without a TMDB id.
 */
class SeriesPresence(private val database: VersoDatabase) {
    suspend fun load(sourceId: String, remoteKey: String): List<String> {
        val tmdbId = database.getSeriesDao().find(sourceId, remoteKey)?.tmdbId ?: return emptyList()
        return database.readOn { connection ->
            connection.prepare("SELECT source_id, remote_key FROM series WHERE tmdb_id = ? AND source_id <> ? ORDER BY id").use {
                it.bindLong(1, tmdbId)
                it.bindText(2, sourceId)
                buildList { while (it.step()) add(it.getText(0) + "|" + it.getText(1)) }
            }
        }
    }
}
