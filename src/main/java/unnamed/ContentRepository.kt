/*
 * Serves channel, movie and series lists, counts, categories and favorites. Every query goes to
 * the Room database through runDbQuery or a DAO when a concrete playlist id is given, and to the
 * ApiClient index when the id is "*". The filter for each media type comes from clock.filterFor
 * and is applied after loading: category-level checks short-circuit to empty results, and
 * item-level checks drop rows. Paged readers return a PageCursor built from the last row's id and
 * sortIndex. collectPagedItems and loadPagedChannels keep pulling pages until enough visible items
 * are gathered.
 */
package unnamed

import com.tordavex.core.database.VersoDatabase
import androidx.room.util.performSuspending as runDbQuery
import unnamed.AllSourcesIndex as ApiClient
import com.tordavex.core.data.vod.VodGenre as GenreCategory
import kotlin.Function0 as CacheStore
import unnamed.CacheRow as CategoryEntity
import unnamed.CachedQueryCall as KeyPairQuery
import unnamed.DefaultFilterState as FallbackValue
import unnamed.CategoryPageQuery as PageQuery
import unnamed.ContentFilters as Clock2
import unnamed.DatabaseOperation as PlaylistQuery
import unnamed.FavouriteEntity as FavoriteEntity
import unnamed.GenreRepository as SettingsSource
import unnamed.ProfileSelector as DeviceIdProvider
import unnamed.SyncDatabaseOperation as ContentTitleQuery
import unnamed.FilterStateHolder as StateSource

/**
 * Reads channels, movies and series from the local database or the in-memory index and
 * applies the content filter of each media type. A playlist id of "*" stands for all playlists.
 */
class ContentRepository(
    val database: VersoDatabase,
    val cacheStore: CacheStore<Long>,
    val api: ApiClient,
    val sessionStore: SessionStore,
    val clock: Clock2,
    val source: SettingsSource,
    val deviceIdProvider: DeviceIdProvider,
) {
    /**
     * Holds clock.state when it is non-null; otherwise a new FallbackValue is created once when
     * the repository is constructed.
     */
    val fallback: StateSource = clock.state as StateSource? ?: FallbackValue(0, 5)

    /**
     * Reads the stored key for this playlist and movie and expects its value to be two integers
     * joined by 'x'. For example, "1920x1080" yields (1920, 1080). A missing row or a null value
     * yields null.
     */
    suspend fun getResolution(playlistId: String, movieId: String): Pair<Int, Int>? {
        val row = database.getKvDao().get("played:movie:${playlistId}:${movieId}") ?: return null
        val value = row ?: return null
        val parts = value.split('x')
        return parts[0].toInt() to parts[1].toInt()
    }

    /**
     * Returns nothing unless at least two playlist rows exist. Otherwise it asks the API for
     * references keyed as playlist and external id joined by '|', so playlist "p1" and id "42"
     * give "p1|42".
     */
    suspend fun syncRecord(type: MediaType2, playlistId: String, externalId: String): List<ContentRef> {
        val playlists = database.getSourceDao().loadAll()
        if (playlists.size < 2) return emptyList()
        val key = "$playlistId|$externalId"
        return api.syncedRefs(type, key)
    }

    suspend fun queryRecord(playlistId: String, streamId: String) = database.getChannelDao().query(playlistId, streamId)

    /**
     * For "*" the whole page comes from the API. Otherwise the query is chosen by whether a
     * category is given, and both queries start after the cursor's position and id.
     */
    suspend fun fetchPage(playlistId: String, categoryId: String?, cursor: PageCursor, limit: Int): Pair<List<ChannelEntity>, PageCursor> {
        if (playlistId == "*") {
            return api.channelPage(categoryId, cursor, limit)
        }
        val page = if (categoryId == null) {
            runDbQuery(database.getChannelDao().db, true, false, ChannelPageQuery(cursor.position, limit, cursor.id, playlistId)) as List<ChannelEntity>
        } else {
            runDbQuery(database.getChannelDao().db, true, false, CategoryChannelPageQuery(cursor.position, limit, cursor.id, playlistId, categoryId)) as List<ChannelEntity>
        }
        // An empty page returns the incoming cursor unchanged, which callers treat as no progress.
        val last = page.lastOrNull()
        return Pair(page, if (last != null) PageCursor(last.id, last.sortIndex) else cursor)
    }

    suspend fun fetchTitle(type: MediaType2, playlistId: String, categoryId: String?): String? {
        // Without a category there is nothing to look up, so the result is null and no query runs.
        if (categoryId == null) return null
        return runDbQuery(database.getContentDao().db, true, false, ContentTitleQuery(playlistId, type.name, categoryId, 0)) as String?
    }

    suspend fun fetchEpisodeCounts(playlistId: String): Map<String, Int> {
        // Builds a map from category id to channel count, either from a grouped database query or
        // by counting each category's channels in the live index.
        val counts: Map<String, Int> = if (playlistId != "*") {
            (runDbQuery(database.getChannelDao().db, true, false, ChannelCountQuery(playlistId, 5)) as Iterable<CategoryCount>)
                .associate { it.categoryId to it.count }
        } else {
            val index = api.liveIndex()
            index.categories.associate { it.id to index.channelsIn(it.id).size }
        }
        val filter = clock.filterFor(MediaType2.LIVE) ?: return counts
        // Hidden categories keep their key but report no channels.
        return counts.mapValues { (categoryId, count) ->
            if (filter.hidesCategory(playlistId, categoryId, null)) 0 else count
        }
    }

    /**
     * categoryId is fixed to null, so the unfiltered total covers every live channel of the
     * playlist. A filter, when present, then reduces that total.
     */
    suspend fun countEntries(playlistId: String): Int {
        val categoryId: String? = null
        val filter = clock.filterFor(MediaType2.LIVE)
        if (filter != null && categoryId != null && filter.hidesCategory(playlistId, categoryId, null)) {
            return 0
        }
        val total: Int = if (playlistId == "*") {
            api.countChannels(MediaType2.LIVE, categoryId)
        } else if (categoryId == null) {
            runDbQuery(database.getChannelDao().db, true, false, ChannelCountQuery(playlistId, 4)) as Int
        } else {
            runDbQuery(database.getChannelDao().db, true, false, KeyPairQuery(playlistId, categoryId, 3)) as Int
        }
        if (filter == null || categoryId != null) return total
        // With all playlists, the count is recomputed from the index by testing each position's
        // (playlist, category) key against the filter. The total computed earlier is not used in
        // that case.
        if (playlistId == "*") {
            val index = api.liveIndex()
            return index.channels.indices.count { position ->
                val key = index.keys[position]
                !filter.hidesItem(key.first, key.second)
            }
        }
        // Subtract the channels of categories that the filter hides.
        val visible = fetchCategories(MediaType2.LIVE, playlistId)
        val all = database.getContentDao().byPlaylist(playlistId, "LIVE")
        // A category is treated as hidden when fetchCategories dropped it, so this relies on
        // fetchCategories applying the same LIVE filter.
        val hidden = all.filter { category -> visible.none { it.id == category.id } }
        var hiddenCount = 0
        for (category in hidden) {
            hiddenCount += runDbQuery(database.getChannelDao().db, true, false, KeyPairQuery(playlistId, category.remoteId, 3)) as Int
        }
        return total - hiddenCount
    }

    /**
     * Categories are kept when the filter does not hide them, and the check receives both the id
     * and the title.
     */
    suspend fun fetchCategories(type: MediaType2, playlistId: String): List<CategoryEntity> {
        val categories = if (playlistId != "*") {
            database.getContentDao().byPlaylist(playlistId, type.name)
        } else {
            api.categories(type)
        }
        val filter = clock.filterFor(type) ?: return categories
        return categories.filter { !filter.hidesCategory(playlistId, it.remoteId, it.name) }
    }

    /**
     * Pages through series of a genre. The loader fetches each page and the selector supplies the
     * (playlist, category) key that the filter tests.
     */
    suspend fun fetchSeries(playlistId: String, genre: GenreCategory, cursor: PageCursor, limit: Int) =
        collectPagedItems<SeriesEntity>(MediaType2.SERIES, cursor, limit, PairSelector(11), GenrePageLoader(playlistId, this, genre, limit, null, 1))

    suspend fun fetchMovies(playlistId: String, genre: GenreCategory, cursor: PageCursor, limit: Int) =
        collectPagedItems<MovieEntity>(MediaType2.MOVIE, cursor, limit, PairSelector(10), GenrePageLoader(playlistId, this, genre, limit, null, 0))

    /**
     * Only the category is checked against the filter here. Individual series in a visible
     * category are returned unfiltered. A hidden category returns an empty page and the same
     * cursor.
     */
    suspend fun loadPagedSeries(playlistId: String, categoryId: String, cursor: PageCursor, limit: Int): Pair<List<SeriesEntity>, PageCursor> {
        val filter = clock.filterFor(MediaType2.SERIES)
        if (filter != null && filter.hidesCategory(playlistId, categoryId, null)) {
            return Pair(emptyList(), cursor)
        }
        if (playlistId == "*") {
            return api.seriesPage(categoryId, cursor, limit)
        }
        val page = runDbQuery(database.getSeriesDao().db, true, false, PageQuery(playlistId, categoryId, cursor.position, cursor.id, limit, 1)) as List<SeriesEntity>
        val last = page.lastOrNull()
        return Pair(page, if (last != null) PageCursor(last.id, last.sortIndex) else cursor)
    }

    /**
     * Without a filter this is one plain fetchPage call. With a filter, a hidden category ends the
     * call at once with an empty list.
     */
    suspend fun loadPagedChannels(playlistId: String, categoryId: String?, cursor: PageCursor, limit: Int): Pair<List<ChannelEntity>, PageCursor> {
        val filter = clock.filterFor(MediaType2.LIVE) ?: return fetchPage(playlistId, categoryId, cursor, limit)
        if (categoryId != null && filter.hidesCategory(playlistId, categoryId, null)) {
            return Pair(emptyList(), cursor)
        }
        var current = cursor
        val result = ArrayList<ChannelEntity>()
        // Keep loading pages until enough visible channels are collected or the source runs dry.
        while (result.size < limit) {
            // Each pass asks for a full limit again. For example, with limit 20, a page of 20 with
            // 5 hidden gives 15, so another page is loaded and the result can exceed 20.
            val (page, next) = fetchPage(playlistId, categoryId, current, limit)
            val visible = ArrayList<ChannelEntity>()
            for (channel in page) {
                if (!filter.hidesItem(channel.playlistId, channel.categoryId)) {
                    visible.add(channel)
                }
            }
            result.addAll(visible)
            // A page shorter than limit means the source is exhausted. An unchanged cursor means
            // no row was returned, and either condition stops the loop.
            val exhausted = page.size < limit || next == current
            current = next
            if (exhausted) break
        }
        return Pair(result, current)
    }

    /**
     * For "*" the genres come from the API index; otherwise the playlist's data is loaded first so
     * the genre query sees it. Known genres are kept in enum order, and NEW is always appended.
     */
    suspend fun fetchNamedItems(type: MediaType2, playlistId: String): List<GenreCategory> {
        if (playlistId == "*") {
            return api.genres.forType(type) + GenreCategory.NEW
        }
        source.ensureLoaded(playlistId)
        val names = (runDbQuery(database.getGenreDao().db, true, false, KeyPairQuery(type.name, playlistId, 27)) as Iterable<String>).toSet()
        return GenreCategory.entries.filter { names.contains(it.name) } + GenreCategory.NEW
    }

    /**
     * Duplicate keys are removed before grouping by playlist. Each playlist's stream ids go to
     * getBatch in chunks of 500, so 1200 ids take three calls of 500, 500 and 200. Keys with no
     * matching row are simply absent from the map.
     */
    suspend fun groupAndFetch(keys: ArrayList<Pair<String, String>>): HashMap<Pair<String, String>, ChannelEntity> {
        val result = HashMap<Pair<String, String>, ChannelEntity>()
        val grouped = keys.toSet().groupBy({ it.first }, { it.second })
        for ((playlistId, streamIds) in grouped) {
            for (chunk in streamIds.chunked(500)) {
                for (channel in database.getChannelDao().getBatch(playlistId, chunk)) {
                    result[Pair(playlistId, channel.streamId)] = channel
                }
            }
        }
        return result
    }

    suspend fun fetchIds(type: MediaType2, id: Long, playlistId: String, externalId: String, includeSynced: Boolean): List<Long> {
        // The linked root id is used when one exists; otherwise the given id is its own root.
        val rootId = runDbQuery(database.getLinkDao().db, true, false, LinkQuery(type.name, id, 6)) as Long? ?: id
        val ids = listOf(rootId) + runDbQuery(database.getLinkDao().db, true, false, LinkQuery(type.name, rootId, 7)) as Iterable<Long>
        val synced: List<Long> = if (!includeSynced) {
            emptyList()
        } else {
            syncRecord(type, playlistId, externalId).map { it.id }
        }
        // distinct keeps the first occurrence, so the root stays first. For example, root 7,
        // linked [8, 9] and synced [9, 10] give [7, 8, 9, 10].
        return (ids + synced).distinct()
    }

    suspend fun fetchMovieIds(playlistId: String, externalId: String, includeSynced: Boolean): List<MovieEntity> {
        val movie = database.getMovieDao().queryRecord(playlistId, externalId) ?: return emptyList()
        val ids = fetchIds(MediaType2.MOVIE, movie.id, playlistId, externalId, includeSynced)
        // Fewer than two ids means only the movie itself was found, so there are no alternatives
        // to return.
        if (ids.size < 2) return emptyList()
        val loaded = ArrayList<MovieEntity>()
        // Rows are loaded in chunks of 900 ids. The result is then rebuilt in id order, and ids
        // with no row are dropped.
        for (chunk in ids.chunked(900)) {
            loaded.addAll(database.getMovieDao().queryByIds(chunk))
        }
        val byId = loaded.associateBy { it.id }
        return ids.mapNotNull { byId[it] }
    }

    suspend fun fetchAsMap() = database.getSourceDao().loadAll().associate { it.id to it.name }

    /**
     * Toggles a channel favorite for the current profile. It returns false after removing an
     * existing favorite and true after adding one, and sessionStore is told of each change, with
     * null for a removal.
     */
    suspend fun saveChannelPlay(playlistId: String, channelId: String): Boolean {
        val favorites = database.getPlaybackRepository()
        val profileId = deviceIdProvider.currentId()
        val exists = runDbQuery(favorites.db, true, false, FavoriteQuery(profileId, "CHANNEL", playlistId, channelId, 1)) as Boolean
        if (exists) {
            favorites.delete("CHANNEL", playlistId, channelId, profileId)
            sessionStore.onFavoriteChanged(profileId, "CHANNEL", playlistId, channelId, null)
            return false
        }
        // The new favorite's position comes from a query over the profile's channel favorites. It
        // is computed before insert, so the new row is not counted in it.
        val position = runDbQuery(favorites.db, true, false, KeyPairQuery(profileId, "CHANNEL", 15)) as Int
        val entry = FavoriteEntity(position, cacheStore.now(), profileId, "CHANNEL", playlistId, channelId)
        favorites.insert(entry)
        sessionStore.onFavoriteChanged(profileId, "CHANNEL", playlistId, channelId, entry)
        return true
    }

    /**
     * This mirrors loadPagedSeries: only the category is checked against the filter, and movies
     * inside a visible category are returned unfiltered.
     */
    suspend fun loadPagedMovies(playlistId: String, categoryId: String, cursor: PageCursor, limit: Int): Pair<List<MovieEntity>, PageCursor> {
        val filter = clock.filterFor(MediaType2.MOVIE)
        if (filter != null && filter.hidesCategory(playlistId, categoryId, null)) {
            return Pair(emptyList(), cursor)
        }
        if (playlistId == "*") {
            return api.moviePage(categoryId, cursor, limit)
        }
        val page = runDbQuery(database.getMovieDao().db, true, false, PageQuery(playlistId, categoryId, cursor.position, cursor.id, limit, 0)) as List<MovieEntity>
        val last = page.lastOrNull()
        return Pair(page, if (last != null) PageCursor(last.id, last.sortIndex) else cursor)
    }

    suspend fun fetchSeriesEpisodes(playlistId: String, externalId: String, includeSynced: Boolean): List<SeriesEntity> {
        val series = database.getSeriesDao().queryRecord(playlistId, externalId) ?: return emptyList()
        val ids = fetchIds(MediaType2.SERIES, series.id, playlistId, externalId, includeSynced)
        if (ids.size < 2) return emptyList()
        val loaded = ArrayList<SeriesEntity>()
        for (chunk in ids.chunked(900)) {
            loaded.addAll(database.getSeriesDao().queryByIds(chunk))
        }
        val byId = loaded.associateBy { it.id }
        return ids.mapNotNull { byId[it] }
    }

    suspend fun fetchSeriesTitle(playlistId: String) =
        runDbQuery(database.getSeriesDao().db, true, false, PlaylistQuery(playlistId, 15))

    suspend fun fetchMovieTitle(playlistId: String) =
        runDbQuery(database.getMovieDao().db, true, false, PlaylistQuery(playlistId, 2))

    suspend fun isBrowseCurated(): Boolean {
        // Any stored value other than the exact string "0" counts as curated.
        return database.getCacheDao().extract("browse_curated") != "0"
    }

    suspend fun fetchMatches(type: MediaType2, items: List<*>, flag: Boolean): Any {
        // With fewer than two playlists this returns an empty map and makes no API call.
        if (database.getSourceDao().loadAll().size < 2) return emptyMap<Any?, Any?>()
        return api.lookup(type, items, flag)
    }

    /**
     * Reads recently played channels for the current device id, then drops those whose (playlist,
     * category) the LIVE filter hides.
     */
    suspend fun fetchFilteredByType(limit: Int, playlistId: String): List<ChannelEntity> {
        val channels = if (playlistId != "*") {
            runDbQuery(database.getChannelDao().db, true, false, RecentChannelsQuery(limit, deviceIdProvider.currentId(), playlistId)) as List<ChannelEntity>
        } else {
            api.recentChannels(limit, deviceIdProvider.currentId())
        }
        val filter = clock.filterFor(MediaType2.LIVE) ?: return channels
        return channels.filter { !filter.hidesItem(it.playlistId, it.categoryId) }
    }

    /**
     * Each playlist is queried separately with the full limit, so three playlists with limit 10
     * can give up to 30 channels.
     */
    suspend fun fetchAllTypes(limit: Int): List<ChannelEntity> {
        val result = ArrayList<ChannelEntity>()
        for (playlist in database.getSourceDao().loadAll()) {
            result.addAll(fetchFilteredByType(limit, playlist.id))
        }
        return result
    }

    /**
     * For "*" every playlist is checked, stopping at the first match, and having no playlists
     * gives false. Any type other than SERIES uses the movie query.
     */
    suspend fun hasAnyMatch(type: MediaType2, playlistId: String): Boolean {
        val playlistIds = if (playlistId != "*") {
            listOf(playlistId)
        } else {
            database.getSourceDao().loadAll().map { it.id }
        }
        if (playlistIds.isEmpty()) return false
        for (id in playlistIds) {
            val found = if (type == MediaType2.SERIES) {
                runDbQuery(database.getSeriesDao().db, true, false, PlaylistQuery(id, 14)) as Boolean
            } else {
                runDbQuery(database.getMovieDao().db, true, false, PlaylistQuery(id, 1)) as Boolean
            }
            if (found) return true
        }
        return false
    }

    suspend fun <T> collectPagedItems(
        type: MediaType2,
        cursor: PageCursor,
        limit: Int,
        keyOf: (T) -> Pair<String, String>,
        loadPage: suspend (PageCursor) -> Pair<List<T>, PageCursor>,
    ): Pair<List<T>, PageCursor> {
        // With no filter for the type, a single unfiltered page is returned as is.
        val filter = clock.filterFor(type) ?: return loadPage(cursor)
        var current = cursor
        val result = ArrayList<T>()
        // Keep loading pages until enough visible items are collected or the source runs dry.
        while (result.size < limit) {
            val (page, next) = loadPage(current)
            val visible = ArrayList<T>()
            for (item in page) {
                val key = keyOf(item)
                if (!filter.hidesItem(key.first, key.second)) {
                    visible.add(item)
                }
            }
            result.addAll(visible)
            val exhausted = page.size < limit || next == current
            current = next
            if (exhausted) break
        }
        return Pair(result, current)
    }

    suspend fun fetchSeriesFiltered(limit: Int, playlistId: String): List<SeriesEntity> {
        val series = if (playlistId != "*") {
            // Both bounds are Long.MAX_VALUE, so the newest rows are read from the top, up to
            // limit.
            database.getSeriesDao().latest(playlistId, Long.MAX_VALUE, Long.MAX_VALUE, limit)
        } else {
            api.collectLatest(limit, IndexPageLoader(api, null, 1), IndexSelector(22), IndexSelector(23), IndexSelector(24))
        }
        val filter = clock.filterFor(MediaType2.SERIES) ?: return series
        return series.filter { !filter.hidesItem(it.playlistId, it.categoryId) }
    }

    suspend fun fetchMovieFiltered(limit: Int, playlistId: String): List<MovieEntity> {
        val movies = if (playlistId != "*") {
            database.getMovieDao().latest(playlistId, Long.MAX_VALUE, Long.MAX_VALUE, limit)
        } else {
            api.collectLatest(limit, IndexPageLoader(api, null, 0), IndexSelector(28), IndexSelector(29), EntryKeySelector(0))
        }
        val filter = clock.filterFor(MediaType2.MOVIE) ?: return movies
        return movies.filter { !filter.hidesItem(it.playlistId, it.categoryId) }
    }

    /**
     * The order is: filtered latest series when hasAnyMatch finds any, otherwise the first page of
     * the NEW genre, and if that page is empty, the filtered latest series again.
     */
    suspend fun fetchSeriesOrDefault(limit: Int, playlistId: String): List<SeriesEntity> {
        if (hasAnyMatch(MediaType2.SERIES, playlistId)) {
            return fetchSeriesFiltered(limit, playlistId)
        }
        val newest = fetchSeries(playlistId, GenreCategory.NEW, PageCursor.START, limit).first
        if (newest.isNotEmpty()) return newest
        return fetchSeriesFiltered(limit, playlistId)
    }

    suspend fun fetchMoviesOrDefault(limit: Int, playlistId: String): List<MovieEntity> {
        if (hasAnyMatch(MediaType2.MOVIE, playlistId)) {
            return fetchMovieFiltered(limit, playlistId)
        }
        // Only the first page of NEW movies is used. Its cursor is discarded.
        val newest = fetchMovies(playlistId, GenreCategory.NEW, PageCursor.START, limit).first
        if (newest.isNotEmpty()) return newest
        return fetchMovieFiltered(limit, playlistId)
    }

    companion object
}

// File-private glue: the accessor, DAO and row names this file reads, pointed at the DAOs and row
// fields that exist (the category, vod_genre, kv and favourite tables; a channel's source,
// category and sort). The newest movies and series of a source (`latest`) are MovieQueries'
// fetchSince and its series twin; rows by id (`queryByIds`) are MovieQueries' queryMoviesByIds
// and, for series, an ItemQuery.
private fun VersoDatabase.getContentDao() = getCategoryDao()
private fun VersoDatabase.getLinkDao() = getVodGenreDao()
private fun VersoDatabase.getCacheDao() = getKvDao()
private fun VersoDatabase.getPlaybackRepository() = getFavouritesDao()
private fun VersoDatabase.getGenreDao() = getVodGenreDao()
private suspend fun SourceDao.loadAll() = getAll()
private suspend fun ChannelDao.query(sourceId: String, remoteKey: String) = find(sourceId, remoteKey)

/** The channels of a source with these keys, each read as CachedQueryCall 2 reads one, on one connection. */
private suspend fun ChannelDao.getBatch(sourceId: String, remoteKeys: List<String>): List<ChannelEntity> =
    db.readOn { c -> remoteKeys.mapNotNull { KeyPairQuery(sourceId, it, 0x02.toByte()).invoke(c) as ChannelEntity? } }
private suspend fun CategoryDao.byPlaylist(sourceId: String, mediaType: String) = getByKind(sourceId, mediaType)
private suspend fun KvDao.extract(key: String) = get(key)
private suspend fun FavouritesDao.insert(favourite: FavoriteEntity) = upsert(favourite)
private suspend fun MovieDao.queryRecord(sourceId: String, remoteKey: String) = find(sourceId, remoteKey)
private suspend fun SeriesDao.queryRecord(sourceId: String, remoteKey: String) = find(sourceId, remoteKey)
private suspend fun MovieDao.queryByIds(ids: List<Long>): List<MovieEntity> = MovieQueries(db).queryMoviesByIds(ids.map { it.toString() })
@Suppress("UNCHECKED_CAST")
private suspend fun SeriesDao.queryByIds(ids: List<Long>): List<SeriesEntity> =
    db.readWith(ItemQuery("SELECT * FROM series WHERE id IN (${ids.joinToString(",") { "?" }})", ArrayList(ids), 1)) as List<SeriesEntity>
private suspend fun MovieDao.latest(sourceId: String, beforeAdded: Long, beforeId: Long, limit: Int): List<MovieEntity> =
    MovieQueries(db).fetchSince(sourceId, beforeAdded, beforeId, limit)
private suspend fun SeriesDao.latest(sourceId: String, beforeModified: Long, beforeId: Long, limit: Int): List<SeriesEntity> =
    SeriesQueryRepository(db).fetchSeriesBatch(sourceId, beforeModified, beforeId, limit)
private fun DeviceIdProvider.currentId() = currentProfileId()
private suspend fun SettingsSource.ensureLoaded(sourceId: String) = updateGenreCache(sourceId)
private val ChannelEntity.playlistId: String get() = sourceId
private val ChannelEntity.categoryId: String? get() = categoryRemoteId
private val ChannelEntity.sortIndex: Int get() = sort
private val MovieEntity.playlistId: String get() = sourceId
private val MovieEntity.categoryId: String? get() = categoryRemoteId
private val MovieEntity.sortIndex: Int get() = sort
private val SeriesEntity.playlistId: String get() = sourceId
private val SeriesEntity.categoryId: String? get() = categoryRemoteId
private val SeriesEntity.sortIndex: Int get() = sort

/** ChannelCountQuery 5 reads only categories that are set (`category_remote_id IS NOT NULL`). */
private val CategoryCount.categoryId: String get() = category!!
