/*
 * What MediaBrowseViewModel (the Movies and Series grids) leans on and the tree holds nowhere: its
 * UI state, categories, actions, filters and servers, the session of the current profile it reads
 * watched keys, progress and favourites from (BrowseSession), the refresh events it reloads on,
 * the grid rows with named fields, and the content pages it reads by category, genre and folder.
 */
package unnamed

import com.tordavex.core.data.vod.VodGenre
import com.tordavex.core.database.VersoDatabase
import com.tordavex.core.presentation.model.MediaCard
import com.tordavex.core.presentation.model.MediaKind
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * A category of the grid (MovieCategory): the newest titles, the favourites, every title, a genre shelf
 * or a provider folder (FolderRef, a KeyedItem). The grid's category rows (HeaderRowContent) name them
 * RecentlyAddedCategory, FavouritesCategory, AllMoviesCategory; the view model by the shorter names.
 */
typealias BrowseCategory = MovieCategory

object RecentlyAddedCategory : MovieCategory
object FavouritesCategory : MovieCategory
object AllMoviesCategory : MovieCategory
typealias RecentCategory = RecentlyAddedCategory
typealias FavoritesCategory = FavouritesCategory
typealias AllCategory = AllMoviesCategory
data class GenreCategory(@JvmField val genre: VodGenre) : MovieCategory
typealias FolderCategory = FolderRef

fun FolderCategory(id: Long, name: String): FolderRef = FolderRef(id.toString(), name)

/** The folder's category row id (its remote id field holds it). */
val FolderRef.id: String get() = remoteId

/** What the grid offers to sort by. */
enum class SortOrder { TITLE, NEWEST, YEAR, RATING }

/** A letter of the A-Z index and the first card under it. */
data class Section(@JvmField val key: Char, @JvmField val firstId: String)

/** The grid's filter choices and what the loaded rows allow. */
data class FilterState(
    @JvmField val sort: SortOrder,
    @JvmField val onlyUnwatched: Boolean,
    @JvmField val hideWatched: Boolean,
    @JvmField val decade: Int?,
    @JvmField val decadeOptions: List<Int>,
    @JvmField val isMovieFilter: Boolean,
    @JvmField val hasUnwatched: Boolean,
    @JvmField val sections: List<Section>,
)

/** A place titles come from: a provider source or a media server. */
enum class BrowseServerKind { SOURCE, SERVER }

data class MediaServer(@JvmField val id: String, @JvmField val name: String, @JvmField val kind: BrowseServerKind)

data class BrowseUiState(
    @JvmField val showGenres: Boolean,
    @JvmField val categories: List<BrowseCategory>,
    @JvmField val category: BrowseCategory,
    @JvmField val items: List<MediaCard>,
    @JvmField val servers: List<MediaServer>,
    @JvmField val selectedServer: MediaServer?,
    @JvmField val hasMore: Boolean = true,
    @JvmField val filters: FilterState? = null,
)

sealed interface BrowseAction
data class SelectCategory(@JvmField val category: BrowseCategory) : BrowseAction
object ToggleCategoryMode : BrowseAction
object LoadMore : BrowseAction
object NextServer : BrowseAction
object CycleSort : BrowseAction
object ToggleHideWatched : BrowseAction
object ToggleUhdOnly : BrowseAction
object CycleDecade : BrowseAction

/** Signals that the content changed (a sync finished): the grid reloads its category. */
class RefreshEvents(@JvmField val changes: Flow<Any?>)

/** Articles the A-Z index skips at the start of a title. */
@JvmField val titleArticles: Set<String> = setOf("the", "a", "an")

/** A grid row with the fields the grid sorts and filters by (GridRow's uhd is the row's unwatched flag there). */
fun GridRow(card: MediaCard, order: Int, year: Int?, added: Long?, rating: Double?, unwatched: Boolean): GridRow =
    GridRow(card, order, year, rating, added, unwatched)

val GridRow.unwatched: Boolean get() = uhd

/** The qualities a title's raw name announces. */
data class StreamQualities(@JvmField val qualities: Set<VideoQuality>)

private val uhdMarks = Regex("(?i)\\b(4k|uhd|2160p?)\\b")

fun parseStreamInfo(text: String?): StreamQualities =
    StreamQualities(if (text != null && uhdMarks.containsMatchIn(text)) setOf(VideoQuality.UHD) else emptySet())

/** The card with the session's progress (percent) on it. */
fun withProgress(card: MediaCard, percent: Int?): MediaCard =
    if (percent == null) card else MediaCard(card.key, card.kind, card.title, card.artwork, percent / 100f, card.remainingMin,
        card.season, card.episode, card.episodeTitle, card.quality, card.contentKey, card.newCount, card.favourite, card.unwatched)

/** A favourite title: its source and remote key. */
data class FavouriteRef(@JvmField val sourceKey: String, @JvmField val itemKey: String)

/**
 * The current profile's viewing state for the grid: the keys it finished, its progress by key (in
 * percent), its favourite series (the favourite table's SERIES rows), each read from the database
 * when collected.
 */
class BrowseSession(@JvmField val db: VersoDatabase, @JvmField val profiles: ProfileSelector) {
    private val history = HomeProgress(db, profiles)

    fun watchedKeys(): Flow<Set<String>> = flow { emit(history.recentProgress().filter { it.completed }.map { it.contentKey }.toSet()) }

    fun progress(): Flow<Map<String, Int>> = flow {
        emit(history.recentProgress().filter { it.durationMs > 0 }.associate { it.contentKey to (it.positionMs * 100 / it.durationMs).toInt() })
    }

    /** Reads each card's stored progress ahead of the grid showing it. */
    suspend fun prefetch(cards: List<MediaCard>) {
        val keys = cards.map { it.key }.toSet()
        history.recentProgress().filter { it.contentKey in keys }
    }

    /** The profile whose favourites are listed. */
    val favorites = FavouriteOwner(profiles)

    suspend fun toEntries(profile: String): List<FavouriteRef> =
        db.getFavouritesDao().forProfile(profile, "SERIES").map { FavouriteRef(it.sourceId, it.remoteKey) }
}

/** The sources titles can be browsed in, media servers marked as such, in the source list's order. */
suspend fun SourceRepository.servers(type: MediaType2): List<MediaServer> = getSources().map {
    MediaServer(it.sourceId, it.sourceName, if (it.sourceType == ServerType.MEDIA_SERVER) BrowseServerKind.SERVER else BrowseServerKind.SOURCE)
}

val PageCursor.Companion.EMPTY: PageCursor get() = PageCursor.START

suspend fun ContentRepository.recentMovies(limit: Int, sourceId: String) = fetchMovieFiltered(limit, sourceId)
suspend fun ContentRepository.recentSeries(limit: Int, sourceId: String) = fetchSeriesFiltered(limit, sourceId)
suspend fun ContentRepository.genres(type: MediaType2, sourceId: String): List<VodGenre> = fetchNamedItems(type, sourceId)
suspend fun ContentRepository.folders(type: MediaType2, sourceId: String) = fetchCategories(type, sourceId)

/** A genre shelf's page, or (no genre) a page of all the source's movies. */
@Suppress("UNCHECKED_CAST")
suspend fun ContentRepository.moviesPage(sourceId: String, genre: VodGenre?, from: PageCursor?, limit: Int): Pair<List<MovieEntity>, PageCursor> =
    if (genre != null) fetchMovies(sourceId, genre, from ?: PageCursor.START, limit) as Pair<List<MovieEntity>, PageCursor>
    else allPage(this, "movie", sourceId, from ?: PageCursor.START, limit)

@Suppress("UNCHECKED_CAST")
suspend fun ContentRepository.seriesPage(sourceId: String, genre: VodGenre?, from: PageCursor?, limit: Int): Pair<List<SeriesEntity>, PageCursor> =
    if (genre != null) fetchSeries(sourceId, genre, from ?: PageCursor.START, limit) as Pair<List<SeriesEntity>, PageCursor>
    else allPage(this, "series", sourceId, from ?: PageCursor.START, limit)

/** A folder's page: [folderId] is the category row's id. */
suspend fun ContentRepository.moviesInFolder(sourceId: String, folderId: String, from: PageCursor?, limit: Int) =
    loadPagedMovies(sourceId, folderRemoteId(this, sourceId, folderId), from ?: PageCursor.START, limit)

suspend fun ContentRepository.seriesInFolder(sourceId: String, folderId: String, from: PageCursor?, limit: Int) =
    loadPagedSeries(sourceId, folderRemoteId(this, sourceId, folderId), from ?: PageCursor.START, limit)

private suspend fun folderRemoteId(repository: ContentRepository, sourceId: String, folderId: String): String =
    (repository.fetchCategories(MediaType2.MOVIE, sourceId) + repository.fetchCategories(MediaType2.SERIES, sourceId))
        .firstOrNull { it.id.toString() == folderId }?.remoteId ?: folderId

@Suppress("UNCHECKED_CAST")
private suspend fun <T> allPage(repository: ContentRepository, table: String, sourceId: String, from: PageCursor, limit: Int): Pair<List<T>, PageCursor> {
    val rows = repository.database.getMovieDao().db.readOn { connection ->
        val keys = connection.prepare("SELECT id FROM $table WHERE source_id = ? AND (sort > ? OR (sort = ? AND id > ?)) ORDER BY sort, id LIMIT ?").use { st ->
            st.bindText(1, sourceId)
            st.bindLong(2, from.position.toLong())
            st.bindLong(3, from.position.toLong())
            st.bindLong(4, from.id)
            st.bindLong(5, limit.toLong())
            val ids = ArrayList<Long>()
            while (st.step()) ids += st.getLong(0)
            ids
        }
        ItemQuery("SELECT * FROM $table WHERE id IN (${keys.joinToString(",") { "?" }}) ORDER BY sort, id", ArrayList<Any>(keys), if (table == "movie") 0 else 1)
            .invoke(connection) as List<Any>
    }
    val last = rows.lastOrNull() ?: return Pair(emptyList(), from)
    val next = when (last) {
        is MovieEntity -> PageCursor(last.id, last.sort)
        is SeriesEntity -> PageCursor(last.id, last.sort)
        else -> from
    }
    return Pair(rows as List<T>, next)
}

/** The profile whose favourites the grid lists, read when collected. */
class FavouriteOwner(@JvmField val profiles: ProfileSelector) {
    fun observe(): Flow<String> = flow { emit(profiles.currentProfileId()) }
}
