/*
 * Adapts a repository to the (String, Int) loader signature, choosing movie or series queries by
 * variant.
 */
package unnamed

import com.tordavex.core.database.VersoDatabase

class SettingWriteAction(
    private val variant: Byte,
    private val repository: LineupRepository
) : suspend (String, Int) -> Any? {

    override suspend operator fun invoke(query: String, limit: Int): Any? {
        val db = repository.db
        // Variant 0 runs the movie query and any other value runs the series query; both pass
        // Long.MAX_VALUE for the two bounds.
        return when (variant.toInt()) {
            0 -> MovieQueries.fetchSince(db.movieQueries(), query, Long.MAX_VALUE, Long.MAX_VALUE, limit)
            else -> SeriesQueryRepository.fetchSeriesBatch(db.seriesQueries(), query, Long.MAX_VALUE, Long.MAX_VALUE, limit)
        }
    }
}

private fun VersoDatabase.movieQueries() = MovieQueries(this)

private fun VersoDatabase.seriesQueries() = SeriesQueryRepository(this)
