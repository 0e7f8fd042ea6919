/*
 * The pieces ContentRepository reads through, written from its calls and comments: the page
 * cursor, its collaborators' contracts (the content filter, the favourite listener, the profile
 * id, the all-sources index that serves the playlist id "*", LineupIndex over LineupRepository),
 * the page loader and key selectors of its genre pages and newest titles, and its query objects.
 * The query objects run statements the tree shows (the favourite, recent-channel and channel
 * lookups of CachedQueryCall and DatabaseOperation, the two channel counts of GuideQueryTask); the
 * channel pages follow the movie and series pages of CategoryPageQuery on the channel table, and
 * the variant links read vod_variant.
 */
package unnamed

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.tordavex.core.data.vod.VodGenre

/**
 * A keyset position: the id and sort value of the last row read. The next page starts strictly
 * after it in (sort, id) order.
 */
data class PageCursor(@JvmField val id: Long, @JvmField val position: Int) {
    companion object {
        /** Before every row: any (sort, id) lies after it, so the first page starts at the top. */
        @JvmField
        val START = PageCursor(Long.MIN_VALUE, Int.MIN_VALUE)
    }
}

/**
 * What ContentRepository filters with (its `clock`): per media type a filter, or null when
 * nothing of that type is hidden; `state` is the source's state holder, when it has one.
 */
interface ContentFilters {
    val state: Any?

    suspend fun filterFor(type: MediaType2): ContentFilter?
}

/** Hides categories (by id, with the title when the caller has it) and the items filed in them. */
interface ContentFilter {
    fun hidesCategory(sourceId: String, categoryId: String, title: String?): Boolean

    fun hidesItem(sourceId: String, categoryId: String?): Boolean

    /** Whether the filter is on, when it says so itself; null leaves it to the default (ServerSelector kind 0). */
    val enabled: Boolean? get() = null
}

/**
 * The filter source's state holder (ContentRepository.fallback, which calls it StateSource; other
 * files use that name for another shape, so it stands here under its own name).
 */
interface FilterStateHolder

/**
 * Built once when the filter source has no state of its own (ContentRepository's FallbackValue, a
 * name other files use for a flow); the tree shows only its arguments.
 */
class DefaultFilterState(@JvmField val first: Int, @JvmField val second: Int) : FilterStateHolder

/**
 * Told of each favourite change: the new row, or null for a removal. The tree's listener is the
 * profile sync (DispatchLambda 2 turns the same values into a sync key through
 * MatchKeyBuilder.buildFavourite), which is not in the build.
 */
fun interface SessionStore {
    fun onFavoriteChanged(profileKey: String, itemType: String, sourceId: String, remoteKey: String, favourite: FavouriteEntity?)
}

/** A content row of another source that the all-sources index links to a title. */
interface ContentRef {
    val id: Long
}

/** A category of the all-sources live index. */
interface IndexedCategory {
    val id: String
}

/** The all-sources live index: its categories, its channels and each channel's (source, category). */
interface LiveIndex {
    val categories: List<IndexedCategory>
    val channels: List<ChannelEntity>
    val keys: List<Pair<String, String?>>

    fun channelsIn(categoryId: String): List<ChannelEntity>
}

/** The genres the all-sources index holds for a media type. */
interface GenreShelves {
    suspend fun forType(type: MediaType2): List<VodGenre>
}

/**
 * The all-sources index ContentRepository serves the playlist id "*" from (its `api`, which it
 * calls ApiClient; other files use that name for an HTTP client, so it stands here under its own
 * name). Only the members ContentRepository calls; LineupIndex serves them from LineupRepository.
 */
interface AllSourcesIndex {
    val genres: GenreShelves
    /** The merged lineup's revision (a new value when a rebuild changes it; ChannelSyncJob loads the source shown again). */
    val state: kotlinx.coroutines.flow.StateFlow<Long>

    suspend fun syncedRefs(type: MediaType2, key: String): List<ContentRef>
    suspend fun channelPage(categoryId: String?, cursor: PageCursor, limit: Int): Pair<List<ChannelEntity>, PageCursor>
    suspend fun seriesPage(categoryId: String, cursor: PageCursor, limit: Int): Pair<List<SeriesEntity>, PageCursor>
    suspend fun moviePage(categoryId: String, cursor: PageCursor, limit: Int): Pair<List<MovieEntity>, PageCursor>
    suspend fun liveIndex(): LiveIndex
    suspend fun countChannels(type: MediaType2, categoryId: String?): Int
    suspend fun categories(type: MediaType2): List<CacheRow>
    suspend fun lookup(type: MediaType2, items: List<*>, flag: Boolean): Any
    suspend fun recentChannels(limit: Int, profileKey: String): List<ChannelEntity>
    suspend fun <T> collectLatest(limit: Int, loader: IndexPageLoader, key: IndexSelector, order: IndexSelector, tie: Any): List<T>
}

/** The index's page loader handed to collectLatest: kind 0 movies, 1 series (LineupIndex searches each source by it). */
class IndexPageLoader(@JvmField val api: AllSourcesIndex, @JvmField val category: String?, @JvmField val kind: Int)

/** A field of a row, as collectLatest reads its rows. */
interface Selector {
    fun select(row: Any?): Any?
}

/**
 * The fields collectLatest orders and tells titles apart by: kinds 22 and 28 the sort key of a
 * series and a movie (newest first: the date negated; an undated title after every dated one),
 * 23 and 29 their source, 24 a series' identity (its TMDB id and name key).
 */
class IndexSelector(@JvmField val kind: Int) : Selector {
    override fun select(row: Any?): Any? = when (kind) {
        22 -> (row as SeriesEntity).lastModified?.let { -it } ?: Long.MAX_VALUE
        28 -> (row as MovieEntity).addedAt?.let { -it } ?: Long.MAX_VALUE
        23 -> (row as SeriesEntity).sourceId
        29 -> (row as MovieEntity).sourceId
        else -> (row as SeriesEntity).let { identityOf(it.id, it.contentHash, it.title, it.year, it.tmdbId) }
    }
}

/** A movie's identity for collectLatest (its TMDB id and name key). */
class EntryKeySelector(@JvmField val kind: Int) : Selector {
    override fun select(row: Any?): Any? = (row as MovieEntity).let { identityOf(it.id, it.contentHash, it.title, it.year, it.tmdbId) }
}

/** A title's identity: its TMDB id and the name key the VOD merge groups titles by (MergeKey). */
private fun identityOf(id: Long, contentHash: Long, title: String, year: Int?, tmdbId: Long?) =
    IdentityKeys(tmdbId?.takeIf { it > 0 }, MergeKey.from(VodKeyRow(id, contentHash, title, year, tmdbId)).secondaryKey)

/**
 * The (source, category) key the filter tests: kind 10 for a movie, 11 for a series (a title
 * without a category gives an empty category id, as the key is a pair of strings).
 */
fun PairSelector(kind: Int): (Any?) -> Pair<String, String> = { row ->
    when (kind) {
        10 -> (row as MovieEntity).let { Pair(it.sourceId, it.categoryRemoteId.orEmpty()) }
        else -> (row as SeriesEntity).let { Pair(it.sourceId, it.categoryRemoteId.orEmpty()) }
    }
}

/**
 * One genre page of a source (kind 0 movies, 1 series) after the cursor: the genre's shelf rows
 * without variants, through the DAOs' genre pages. The shelf pages by vod_genre's own sort, which
 * the returned rows do not carry (CategoryPageQuery says so), and the tree does not show how the
 * next cursor was built: the loader hands back the cursor it was given, which the paging loop
 * reads as no progress, so one page is served.
 */
@Suppress("UNCHECKED_CAST")
fun <T> GenrePageLoader(
    sourceId: String,
    repository: ContentRepository,
    genre: VodGenre,
    limit: Int,
    unused: Any?,
    kind: Int,
): suspend (PageCursor) -> Pair<List<T>, PageCursor> = { cursor ->
    val rows = if (kind == 1) {
        repository.database.getSeriesDao().genrePage(sourceId, genre.name, cursor.position, cursor.id, limit)
    } else {
        repository.database.getMovieDao().genrePage(sourceId, genre.name, cursor.position, cursor.id, limit)
    }
    Pair(rows as List<T>, cursor)
}

/** Channel rows of a `SELECT * FROM channel` statement, columns found by name (as CachedQueryCall 2). */
internal fun SQLiteStatement.channelRows(): List<ChannelEntity> {
    fun col(name: String) = getColumnIndexOrThrow(this, name)
    val id = col("id"); val sourceId = col("source_id"); val remoteKey = col("remote_key")
    val category = col("category_remote_id"); val name = col("name"); val number = col("number")
    val logo = col("logo_url"); val tvgId = col("tvg_id"); val tvgName = col("tvg_name")
    val shift = col("tvg_shift_min"); val streamId = col("stream_id"); val url = col("url_enc")
    val headers = col("headers_json"); val drm = col("drm_json"); val catchupType = col("catchup_type")
    val catchupDays = col("catchup_days"); val catchupSource = col("catchup_source")
    val radio = col("is_radio"); val sort = col("sort"); val hash = col("content_hash")
    fun text(i: Int) = if (isNull(i)) null else getText(i)
    val out = ArrayList<ChannelEntity>()
    while (step()) {
        out += ChannelEntity(
            getLong(id), getText(sourceId), getText(remoteKey), text(category), getText(name),
            if (isNull(number)) null else getLong(number).toInt(), text(logo), text(tvgId), text(tvgName),
            getLong(shift).toInt(), text(streamId), text(url), text(headers), text(drm), text(catchupType),
            getLong(catchupDays).toInt(), text(catchupSource), getLong(radio) != 0L, getLong(sort).toInt(),
            getLong(hash),
        )
    }
    return out
}

/**
 * A source's channels after the (sort, id) cursor, in sort order: CategoryPageQuery's movie and
 * series page on the channel table, without the category test.
 */
fun ChannelPageQuery(afterSort: Int, limit: Int, afterId: Long, sourceId: String): (SQLiteConnection) -> List<ChannelEntity> = { connection ->
    connection.prepare("SELECT * FROM channel WHERE source_id = ?\n           AND (sort > ? OR (sort = ? AND id > ?))\n           ORDER BY sort, id LIMIT ?").use { st ->
        st.bindText(1, sourceId)
        st.bindLong(2, afterSort.toLong())
        st.bindLong(3, afterSort.toLong())
        st.bindLong(4, afterId)
        st.bindLong(5, limit.toLong())
        st.channelRows()
    }
}

/** The same page within one category (CategoryPageQuery's movie and series page on the channel table). */
fun CategoryChannelPageQuery(afterSort: Int, limit: Int, afterId: Long, sourceId: String, categoryId: String): (SQLiteConnection) -> List<ChannelEntity> = { connection ->
    connection.prepare("SELECT * FROM channel WHERE source_id = ? AND category_remote_id = ?\n           AND (sort > ? OR (sort = ? AND id > ?))\n           ORDER BY sort, id LIMIT ?").use { st ->
        st.bindText(1, sourceId)
        st.bindText(2, categoryId)
        st.bindLong(3, afterSort.toLong())
        st.bindLong(4, afterSort.toLong())
        st.bindLong(5, afterId)
        st.bindLong(6, limit.toLong())
        st.channelRows()
    }
}

/**
 * Whether the profile keeps this item as a favourite (kind 1): the profile's favourites of the
 * type (CachedQueryCall 0x10) searched for the source and key.
 */
@Suppress("UNCHECKED_CAST")
fun FavoriteQuery(profileKey: String, itemType: String, sourceId: String, remoteKey: String, kind: Int): (SQLiteConnection) -> Boolean = { connection ->
    (CachedQueryCall(profileKey, itemType, 0x10.toByte()).invoke(connection) as List<FavouriteEntity>)
        .any { it.sourceId == sourceId && it.remoteKey == remoteKey }
}

/**
 * The profile's recently watched channels of one source, newest first, at most limit: the
 * profile's recent rows (DatabaseOperation 11, the newest 100) of that source, each read as its
 * channel row (CachedQueryCall 2); a recent row whose channel is gone is left out.
 */
@Suppress("UNCHECKED_CAST")
fun RecentChannelsQuery(limit: Int, profileKey: String, sourceId: String): (SQLiteConnection) -> List<ChannelEntity> = { connection ->
    (DatabaseOperation(profileKey, 11.toByte()).invoke(connection) as List<RecentChannelEntity>)
        .filter { it.sourceId == sourceId }
        .mapNotNull { CachedQueryCall(it.sourceId, it.remoteKey, 0x02.toByte()).invoke(connection) as ChannelEntity? }
        .take(limit)
}

/**
 * GuideQueryTask's channel counts of a source (that file is not in the build: its cases 23 and 27
 * need UI classes): kind 4 all channels, kind 5 channels per category. The two statements are
 * GuideQueryTask's; point the callers at it once it is in.
 */
fun ChannelCountQuery(sourceId: String, kind: Int): (SQLiteConnection) -> Any = { connection ->
    if (kind == 4) {
        connection.prepare("SELECT COUNT(*) FROM channel WHERE source_id = ?").use { st ->
            st.bindText(1, sourceId)
            if (st.step()) st.getLong(0).toInt() else 0
        }
    } else {
        connection.prepare("SELECT category_remote_id AS category, COUNT(*) AS count FROM channel WHERE source_id = ? AND category_remote_id IS NOT NULL GROUP BY category_remote_id").use { st ->
            st.bindText(1, sourceId)
            val out = ArrayList<CategoryCount>()
            while (st.step()) out += CategoryCount(st.getText(0), st.getLong(1).toInt())
            out
        }
    }
}

/**
 * The variant links of a title over vod_variant (each variant row points at its head, as
 * LineupMergeDao and CategoryPageQuery read it): kind 6 the head of this row (null when it is no
 * variant), kind 7 the variants of a head, by id.
 */
fun LinkQuery(mediaType: String, id: Long, kind: Int): (SQLiteConnection) -> Any? = { connection ->
    val sql = if (kind == 6) "SELECT head_id FROM vod_variant WHERE media_type = ? AND row_id = ?"
    else "SELECT row_id FROM vod_variant WHERE media_type = ? AND head_id = ? ORDER BY row_id"
    connection.prepare(sql).use { st ->
        st.bindText(1, mediaType)
        st.bindLong(2, id)
        if (kind == 6) {
            if (st.step()) st.getLong(0) else null
        } else {
            val ids = ArrayList<Long>()
            while (st.step()) ids += st.getLong(0)
            ids
        }
    }
}
