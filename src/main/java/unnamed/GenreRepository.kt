/*
 * Rebuilds per-source movie and series genre data, and skips the rebuild while a stored cache key
 * still matches the source's revision and the current profile. updateGenreCache and
 * refreshGenreEntry compare that key under a shared mutex. refreshGenres maps category folders to
 * genres by name and places titles outside those folders on shelves by their own genre text. It
 * then loads quality copies and writes everything in one database transaction before logging
 * counts. Calling refreshGenres directly bypasses the mutex and the key.
 */
package unnamed

import com.tordavex.core.database.VersoDatabase
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.writeTransaction as withTransaction
import com.tordavex.core.data.vod.VodGenre as GenreCategory
import unnamed.LogSink as Logger
import unnamed.MediaType2 as MediaType

class GenreRepository(
    internal val database: VersoDatabase,
    private val logger: Logger,
    private val clock: () -> Long,
    private val profileId: () -> String? = { null },
) {

    // Kotlin's Mutex is not reentrant, so no code holding it may call updateGenreCache.
    private val mutex = Mutex()

    suspend fun refreshAllGenres() {
        // Sources are refreshed one after another, and each one takes the lock separately.
        val sources = database.getSourceDao().getAllChannelIds()
        for (source in sources) {
            updateGenreCache(source.id)
        }
    }

    suspend fun updateGenreCache(sourceId: String) {
        mutex.withLock {
            // If the source row is missing, the call returns without touching the key.
            val current = database.getSourceDao().getChannelIdRow(sourceId)
                ?: return
            val currentTag = cacheKeyFor(current.revision)
            val marker = vodGenresKey(sourceId)

            val storedTag = database.getKvDao().get(marker)
            // A key that was never written reads as null, so it always triggers a rebuild. The key
            // is written only after refreshGenres returns, so a failed rebuild is retried on the
            // next call.
            if (storedTag != currentTag) {
                refreshGenres(sourceId)
                database.getKvDao().put(
                    SettingWrite(marker, currentTag)
                )
            }
        }
    }

    // If the stored key still matches the previous revision, only the key moves on to the
    // current revision; otherwise the genres are rebuilt.
    suspend fun refreshGenreEntry(sourceId: String, previousRevision: Long?) {
        // The block yields the row to rebuild. In the matching case the whole function returns
        // from inside the lock.
        val stale = mutex.withLock {
            val current = database.getSourceDao().getChannelIdRow(sourceId)
                ?: return
            val marker = vodGenresKey(sourceId)
            val matches = database.getKvDao()
                .get(marker) == cacheKeyFor(previousRevision)
            if (matches) {
                database.getKvDao().put(
                    SettingWrite(marker, cacheKeyFor(current.revision))
                )
                return
            }
            current
        }
        // This runs after the lock is released, because taking it again inside would deadlock. It
        // re-reads the key, so if another caller has already caught up, nothing is rebuilt.
        updateGenreCache(stale.id)
    }

    // For example, revision 12 and profile p1 give "12:6:p1". A null revision with no profile
    // gives "null:6:". Switching profiles changes the key and forces a rebuild.
    private fun cacheKeyFor(revision: Long?): String =
        "$revision:6:${profileId().orEmpty()}"

    suspend fun refreshGenres(sourceId: String) {
        val start = clock()

        val movieGenres = mapTitleGenres(MediaType.MOVIE, sourceId)
        val seriesGenres = mapTitleGenres(MediaType.SERIES, sourceId)

        // Titles in folders already mapped to a genre are kept off the shelves.
        val seriesClaims = seriesGenres.values.flatten().toSet()
        val seriesShelves = collectShelfPlaces(MediaType.SERIES, sourceId, seriesClaims)

        val movieClaims = movieGenres.values.flatten().toSet()
        val movieShelves = collectShelfPlaces(MediaType.MOVIE, sourceId, movieClaims)

        val shelves = seriesShelves + movieShelves

        val profile = profileId()
        val movies = QualityCopies.withLimit(
            database, MediaType.MOVIE, sourceId, GENRE_PAGE, profile
        )
        val series = QualityCopies.withLimit(
            database, MediaType.SERIES, sourceId, GENRE_PAGE, profile
        )

        val pins = database.getVodGenreDao()
        // All writes commit or roll back together. The reads above run outside the transaction.
        database.withTransaction {
            vodGenreSync(
                sourceId, movies, series, pins,
                movieGenres, seriesGenres, shelves,
            )
        }

        val movieGenreCount = movieGenres.size
        val seriesGenreCount = seriesGenres.size
        val shelfCount = shelves.size
        val movieQualityCount = movies.size
        val seriesQualityCount = series.size
        val elapsed = clock() - start

        logger.log(
            tag = "CatalogGenres",
            message = "$sourceId: $movieGenreCount movie and $seriesGenreCount series genres from " +
                    "folders, $shelfCount shelf places from titles' own genres, " +
                    "$movieQualityCount movie and $seriesQualityCount series quality copies " +
                    "in $elapsed ms",
        )
    }

    // Maps each category folder of the given type to a genre by its name.
    private suspend fun mapTitleGenres(
        type: MediaType,
        sourceId: String,
    ): Map<GenreCategory, List<String>> {
        val containers = database.getCategoryDao().getCategoryRecords(sourceId, type.name)
        // Patterns are tried in list order and the first match wins. Folders that match no pattern
        // are dropped.
        val matched = containers.mapNotNull { container ->
            val key = container.name.lowercase()
                .replace(GenreMatcher.prefixPattern, "")
            GenreMatcher.genrePatterns.firstOrNull { (_, regex) ->
                regex.containsMatchIn(key)
            }?.first?.let { genre -> genre to container.id }
        }
        // Several folders can map to one genre, for example KIDS to [id1, id2].
        return matched.groupBy({ it.first }, { it.second })
    }

    // Reads the titles page by page and places every title outside the claimed folders on
    // the shelves of its own genres.
    private suspend fun collectShelfPlaces(
        type: MediaType,
        sourceId: String,
        claimedParents: Set<String>,
    ): List<ShelfPlace> {
        val placed = mutableListOf<ShelfPlace>()
        val pins = database.getVodGenreDao()
        // The cursor is the last id of the previous page.
        var after = 0L
        while (true) {
            val page = if (type == MediaType.SERIES) {
                pins.seriesTitlesAfter(sourceId, after)
            } else {
                pins.movieTitlesAfter(sourceId, after)
            }
            // A title with several genres yields one place per genre.
            page.filter { title -> title.categoryId !in claimedParents }.forEach { title ->
                genresOf(title.genre).forEach { genre ->
                    placed += ShelfPlace(type.name, sourceId, genre.name, title.externalId, title.id)
                }
            }
            // A full final page costs one more query, which comes back empty.
            if (page.size < GENRE_PAGE) break
            after = page.last().id
        }
        return placed
    }

    // Kids alone wins; otherwise the title goes on the shelves of its first distinct genres,
    // up to the budget.
    private fun genresOf(raw: String?): List<GenreCategory> {
        if (raw.isNullOrBlank()) return emptyList()
        // For example, "Comedy/Kids & Drama" gives [KIDS]. Four recognized distinct genres without
        // Kids keep only the first three.
        val parts = raw.lowercase()
            .split(',', '/', '&', '|', ';')
            .mapNotNull { part -> GenreMatcher.genreLookup[part.trim()] }
            .distinct()
        return if (GenreCategory.KIDS in parts) listOf(GenreCategory.KIDS)
               else parts.take(SHELF_BUDGET)
    }

    private companion object {
        const val GENRE_PAGE = 5000
        const val SHELF_BUDGET = 3

        /**
         * The settings key under which the per-source cache tag is stored.
         */
        fun vodGenresKey(sourceId: String): String = "vod_genres:$sourceId"
    }
}

// The names this file uses for the database reads and the transaction body, over the app
// database's tables.

/** Every source, for refreshAllGenres. */
private suspend fun SourceDao.getAllChannelIds(): List<SourceEntity> = getAll()

/** The source row whose revision keys the genre cache; null when the source is gone. */
private suspend fun SourceDao.getChannelIdRow(sourceId: String): SourceEntity? = getById(sourceId)

/** A source's revision: the time of its last successful sync (null before the first). */
private val SourceEntity.revision: Long? get() = lastSyncAt

/** A category folder: its remote id (what titles' category_remote_id holds) and its name. */
private class CategoryFolder(val id: String, val name: String)

private suspend fun CategoryDao.getCategoryRecords(sourceId: String, mediaType: String): List<CategoryFolder> =
    getByKind(sourceId, mediaType).map { CategoryFolder(it.remoteId, it.name) }

/** One title of a page: row id, category folder, own genre text and sort position (externalId). */
private class TitleRow(val id: Long, val categoryId: String?, val genre: String?, val externalId: Int)

private suspend fun VodGenreDao.titlesAfter(table: String, sourceId: String, after: Long): List<TitleRow> = db.readOn { conn ->
    // Pages of GENRE_PAGE (5000) rows by id, after the cursor.
    conn.prepare("SELECT id, category_remote_id, genre, sort FROM $table WHERE source_id = ? AND id > ? ORDER BY id LIMIT 5000").use { st ->
        st.bindText(1, sourceId)
        st.bindLong(2, after)
        val rows = ArrayList<TitleRow>()
        while (st.step()) {
            rows += TitleRow(st.getLong(0), if (st.isNull(1)) null else st.getText(1), if (st.isNull(2)) null else st.getText(2), st.getLong(3).toInt())
        }
        rows
    }
}

private suspend fun VodGenreDao.movieTitlesAfter(sourceId: String, after: Long) = titlesAfter("movie", sourceId, after)

private suspend fun VodGenreDao.seriesTitlesAfter(sourceId: String, after: Long) = titlesAfter("series", sourceId, after)

/** The transaction body of refreshGenres (VodGenreSync, the compiled form of that block). */
private suspend fun GenreRepository.vodGenreSync(
    sourceId: String, movies: List<QualityCopy>, series: List<QualityCopy>, dao: VodGenreDao,
    movieGenres: Map<GenreCategory, List<String>>, seriesGenres: Map<GenreCategory, List<String>>, shelves: List<ShelfPlace>,
) = VodGenreSync(this, sourceId, movies, series, dao, movieGenres, seriesGenres, shelves)()
