/*
 * Loads one page of movies or series for a category. The "*" category is paged through the remote
 * api, narrowed to a category derived from genre when one is given. Other categories are queried
 * from the local database, with a genre-filtered query after a genre cache refresh when genre is
 * set. Each local result comes back with a cursor built from its first row.
 */
package unnamed

class RemoteHistoryFetcher(
    private val categoryId: String,
    private val source: ContentRepository,
    private val genre: Genre?,
    private val limit: Short
) {
    suspend fun fetchMovies(start: PageCursor): Pair2<List<Any>, PageCursor> {
        var nextCursor = start
        // For "*" the api call builds the returned cursor itself.
        if (categoryId == "*") {
            val category = genre?.let { CategoryKey.toCategory(it) }
            return source.api.loadPagedMovies(category, nextCursor, limit)
        }
        if (genre != null) {
            source.genreRepository.updateGenreCache(categoryId)
            val movies: List<Any> = QueryRunner.runSuspending(
                source.database.getStationPinDao().db, true, false,
                CategoryQuery(categoryId, genre.name, nextCursor.position, nextCursor.id, limit, 3)
            )
            // The next cursor takes the first row's id and position: a first row with id "m1" at
            // position 40 gives PageCursor("m1", 40). An empty page keeps start, and a first row
            // that is not a MovieEntry fails the cast.
            nextCursor = (movies.firstOrNull() as MovieEntry?)?.let { PageCursor(it.id, it.position) } ?: nextCursor
            return Pair2(movies, nextCursor)
        }
        val movies: List<Any> = QueryRunner.runSuspending(
            source.database.getVodGenreDao().db, true, false,
            RecordQuery(categoryId, nextCursor.position, nextCursor.id, limit, 1)
        )
        nextCursor = (movies.firstOrNull() as MovieEntry?)?.let { PageCursor(it.id, it.position) } ?: nextCursor
        return Pair2(movies, nextCursor)
    }

    /**
     * Follows the same branches as fetchMovies, but uses the series DAO, different trailing query
     * arguments, and MovieRecord rows for the cursor.
     */
    suspend fun fetchSeries(start: PageCursor): Pair2<List<Any>, PageCursor> {
        var nextCursor = start
        if (categoryId == "*") {
            val category = genre?.let { CategoryKey.toCategory(it) }
            return source.api.loadPagedSeries(category, nextCursor, limit)
        }
        if (genre != null) {
            source.genreRepository.updateGenreCache(categoryId)
            val entries: List<Any> = QueryRunner.runSuspending(
                source.database.getStationPinDao().db, true, false,
                CategoryQuery(categoryId, genre.name, nextCursor.position, nextCursor.id, limit, 2)
            )
            nextCursor = (entries.firstOrNull() as MovieRecord?)?.let { PageCursor(it.id, it.position) } ?: nextCursor
            return Pair2(entries, nextCursor)
        }
        val entries: List<Any> = QueryRunner.runSuspending(
            source.database.getSeriesDao().db, true, false,
            RecordQuery(categoryId, nextCursor.position, nextCursor.id, limit, 2)
        )
        nextCursor = (entries.firstOrNull() as MovieRecord?)?.let { PageCursor(it.id, it.position) } ?: nextCursor
        return Pair2(entries, nextCursor)
    }
}
