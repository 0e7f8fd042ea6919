/*
 * Shows a grid of media for one media type, loaded either page by page or in full and then
 * filtered locally. At startup the first server is picked and its categories are fetched. select()
 * then resets the paging state and starts either incremental loading through loadMore and
 * loadPage, or a full fetch through loadAll whose rows rebuildUiState filters, sorts and groups.
 * Refresh events re-run select on the current state, and the optional session streams watched keys
 * into hiddenIds and progress values into progress. Until the first category load sets uiState,
 * every action and refresh is ignored.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.tordavex.core.presentation.model.MediaCard
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import com.tordavex.core.database.VersoDatabase
import unnamed.BrowseSession as SeriesRepository
import unnamed.MediaType2 as MediaType
import unnamed.BrowseServerKind as ServerKind

/**
 * Opt-in is needed for the experimental mapLatest operator used when reading favorites.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class MediaBrowseViewModel(
    val repository: SourceRepository,
    val api: ContentRepository,
    val mediaType: MediaType,
    val session: SeriesRepository?,
    collector: RefreshEvents,
    val genre: String? = null,
    val subgenre: String? = null,
) : BaseViewModel() {

    /**
     * Id of the server whose content is loaded; while it is null, loadMore and loadCategories
     * return without doing anything.
     */
    var currentKey: String? = null
    /**
     * Compared by NextServer so that moving to the server already shown does not reload it.
     */
    var selectedServerId: String? = null
    /**
     * Position of the next page in paged mode; null means the end was reached, so loadMore stops,
     * and select resets it to PageCursor.EMPTY.
     */
    var cursor: PageCursor? = null
    /**
     * The running loadMore or loadAll coroutine; select cancels it, and LoadMore starts a new one
     * only when this one is no longer active.
     */
    var loadJob: Job? = null
    var prefetchJob: Job? = null
    /**
     * Every row from loadAll; null in paged mode and while a full load is running, which makes
     * rebuildUiState and the filter actions do nothing.
     */
    var items: List<GridRow>? = null
    val uiState = MutableStateFlow<BrowseUiState?>(null)
    val _uiState: StateFlow<BrowseUiState?> = uiState.asStateFlow()
    val loadingState = MutableStateFlow(false)
    val _loading: StateFlow<Boolean> = loadingState.asStateFlow()
    /**
     * Holds a server id when NextServer reaches a SERVER entry other than the first, and null
     * otherwise.
     */
    val activeServer = MutableStateFlow<String?>(null)
    var servers: List<MediaServer> = emptyList()
    /**
     * Card id to progress value from the session; entries are merged in and never removed, and
     * favorites cards read from it.
     */
    val progress = HashMap<String, Int>()
    /** Card key to its unwatched episode count, as MediaCardUpdater last counted it. */
    val ratings = HashMap<String, Int>()
    /**
     * Last filter choice; rebuildUiState adjusts it to what the loaded rows allow before using it.
     */
    var filters = FilterState(
        sort = SortOrder.TITLE,
        onlyUnwatched = false,
        hideWatched = false,
        decade = null,
        decadeOptions = emptyList(),
        isMovieFilter = true,
        hasUnwatched = false,
        sections = emptyList(),
    )
    /**
     * Watched keys from the session; when onlyUnwatched is set, cards whose key is in this set are
     * excluded.
     */
    var hiddenIds: Set<String> = emptySet()

    init {
        viewModelScope.launch {
            servers = repository.servers(mediaType)
            val server = servers.firstOrNull()
            currentKey = server?.id
            selectedServerId = server?.id
            loadCategories(false, null, genre)
        }
        viewModelScope.launch {
            // Each change reloads the current category from scratch; before the first category
            // load, uiState is null and nothing happens.
            collector.changes.collect { uiState.value?.let { select(it) } }
        }
        if (session != null) {
            viewModelScope.launch {
                session.watchedKeys().collect {
                    hiddenIds = it
                    // Re-filters the fully loaded rows so the onlyUnwatched filter follows the new
                    // set.
                    rebuildUiState()
                }
            }
            viewModelScope.launch {
                session.progress().collect { progress.putAll(it) }
            }
        }
    }

    /**
     * Needs both items and uiState, so it does nothing in paged mode. It first adjusts the
     * filters: onlyUnwatched is kept only for movies, hideWatched only if some row is flagged
     * unwatched, and the decade only if some row falls in it. Then it filters, sorts and
     * publishes.
     */
    fun rebuildUiState() {
        val source = items ?: return
        val state = uiState.value ?: return
        val watchedIds = hiddenIds
        val isMovie = mediaType == MediaType.MOVIE
        // Integer division floors the year to its decade, for example 1987 / 10 * 10 = 1980; rows
        // without a year add no option.
        val decades = source.mapNotNull { it.year?.let { y -> y / 10 * 10 } }.distinct().sorted()
        val hasWatched = source.any { it.unwatched }
        val updated = filters.copy(
            onlyUnwatched = filters.onlyUnwatched && isMovie,
            hideWatched = filters.hideWatched && hasWatched,
            decade = filters.decade?.takeIf { it in decades },
            decadeOptions = decades,
            isMovieFilter = isMovie,
            hasUnwatched = hasWatched
        )
        filters = updated
        val sort = updated.sort
        // All active conditions must hold; with decade 1990, a row from 1994 stays, while rows
        // from 1989 or with no year are dropped.
        val filtered = source.filter { row ->
            (!updated.onlyUnwatched || row.card.key !in watchedIds) && (!updated.hideWatched || row.unwatched) && (updated.decade == null || row.year?.let { y -> y / 10 * 10 } == updated.decade)
        }
        // order is the position the row was loaded at, so TITLE keeps the server's order and the
        // other sorts use it to break ties. NEWEST is descending by added, and YEAR and RATING are
        // descending.
        val sorted = when (sort) {
            SortOrder.TITLE -> filtered.sortedBy { it.order }
            SortOrder.NEWEST -> filtered.sortedWith(
                compareByDescending<GridRow> { it.added }.thenBy { it.order }
            )
            SortOrder.YEAR -> filtered.sortedWith(
                compareByDescending<GridRow> { it.year }.thenBy { it.order }
            )
            SortOrder.RATING -> filtered.sortedWith(
                compareByDescending<GridRow> { it.rating }.thenBy { it.order }
            )
        }
        val cards = sorted.map { it.card }
        // First card per leading letter; a leading article is skipped, anything outside A-Z goes under '#'.
        val sections = if (sort != SortOrder.TITLE) emptyList() else {
            // The linked map keeps letters in first-seen order and putIfAbsent keeps the first
            // card; "The Matrix" files under M, and "2012" under '#'.
            cards.fold(linkedMapOf<Char, String>()) { map, card ->
                val words = card.title.trim().split(' ')
                val title = if (words.size > 1 && words.first().lowercase() in titleArticles) {
                    words.drop(1).joinToString(" ")
                } else card.title.trim()
                val sectionKey = title.firstOrNull { it.isLetterOrDigit() }?.uppercaseChar()
                    ?.takeIf { it in 'A'..'Z' } ?: '#'
                map.also { it.putIfAbsent(sectionKey, card.id) }
            }.map { (key, first) ->
                Section(
                    key,
                    first
                )
            }
        }
        // hasMore is false because every row is already present; the sections live only in the
        // published copy, not in the filters field.
        uiState.value = state.copy(items = cards, hasMore = false, filters = filters.copy(sections = sections))
    }

    /**
     * Without a session this does nothing; otherwise it cancels the previous prefetch so only the
     * latest batch is fetched.
     */
    fun prefetchPages(cards: List<MediaCard>) {
        val source = session ?: return
        prefetchJob?.cancel()
        prefetchJob = viewModelScope.launch { source.prefetch(cards) }
    }

    /**
     * Appends the next page to the state read before the request; a null next cursor ends paging
     * and sets hasMore to false.
     */
    suspend fun loadMore() {
        val key = currentKey ?: return
        val state = uiState.value ?: return
        val from = cursor ?: return
        val (cards, next) = loadPage(key, state.category, from)
        cursor = next
        uiState.value = state.copy(items = state.items + cards, hasMore = next != null)
        if (state.category == FavoritesCategory) {
            prefetchPages(cards)
        }
    }

    fun onAction(action: BrowseAction) {
        val state = uiState.value ?: return
        when (action) {
            is SelectCategory -> {
                if (action.category != state.category) {
                    select(state.copy(category = action.category))
                }
            }
            ToggleCategoryMode -> {
                viewModelScope.launch { loadCategories(!state.showGenres, state.category, null) }
            }
            LoadMore -> {
                // Only one loadMore runs at a time, so repeated requests while a page is loading
                // are dropped.
                if (state.hasMore) {
                    val job = loadJob
                    if (job == null || !job.isActive) {
                        loadJob = viewModelScope.launch { loadMore() }
                    }
                }
            }
            NextServer -> {
                if (servers.size > 1) {
                    // If currentKey is not in the list, indexOfFirst gives -1 and the modulo wraps
                    // to the first server; with 3 servers, index 2 wraps to 0.
                    val index = servers.indexOfFirst { it.id == currentKey }
                    val next = servers[(index + 1) % servers.size]
                    // Any server but the first one is only announced, not switched to directly.
                    if (next.kind == ServerKind.SERVER && next != servers.first()) {
                        // Returns without changing currentKey or loading anything.
                        activeServer.value = next.id
                        return
                    }
                    activeServer.value = null
                    if (next.id != selectedServerId) {
                        viewModelScope.launch {
                            // currentKey is updated inside the coroutine, just before
                            // loadCategories reads it.
                            currentKey = next.id
                            selectedServerId = next.id
                            loadCategories(state.showGenres, null, null)
                        }
                    }
                }
            }
            CycleSort -> {
                val current = filters
                val entries = SortOrder.entries
                // Steps through the SortOrder entries and wraps from the last entry back to the
                // first.
                val updated = current.copy(sort = entries[(current.sort.ordinal + 1) % entries.size])
                // With no full row list (paged mode), the new sort is discarded and filters stays
                // as it was.
                if (items != null) {
                    filters = updated
                    rebuildUiState()
                }
            }
            ToggleHideWatched -> {
                val current = filters
                // Flips onlyUnwatched, which rebuildUiState clears again unless the media type is
                // MOVIE.
                val updated = current.copy(onlyUnwatched = !current.onlyUnwatched)
                if (items != null) {
                    filters = updated
                    rebuildUiState()
                }
            }
            ToggleUhdOnly -> {
                val current = filters
                // Flips hideWatched, which keeps only rows whose unwatched flag is set.
                val updated = current.copy(hideWatched = !current.hideWatched)
                if (items != null) {
                    filters = updated
                    rebuildUiState()
                }
            }
            CycleDecade -> {
                val current = filters
                val options = current.decadeOptions
                // With options [1980, 1990], presses go null to 1980 to 1990 to null; getOrNull
                // past the end clears the filter.
                val index = current.decade?.let { options.indexOf(it) } ?: -1
                val updated = current.copy(
                    decade = if (index == -1) options.firstOrNull() else options.getOrNull(index + 1)
                )
                if (items != null) {
                    filters = updated
                    rebuildUiState()
                }
            }
        }
    }

    /**
     * Recent and Favorites come back in one batch with a null cursor and ignore from; other
     * categories are paged by genre or folder.
     */
    suspend fun loadPage(key: String, category: BrowseCategory, from: PageCursor): Pair<List<MediaCard>, PageCursor?> {
        if (category == RecentCategory) {
            val cards = if (mediaType == MediaType.SERIES) {
                api.recentSeries(PAGE_SIZE, key).map { it.toSeriesCard() }
            } else {
                api.recentMovies(PAGE_SIZE, key).map { it.toMovieCard() }
            }
            return cards to null
        }
        if (category == FavoritesCategory) {
            // first() takes one snapshot of the favorites flow rather than following it.
            val entries = session?.let { source ->
                source.favorites.observe().mapLatest { source.toEntries(it) }.first()
            }
            val cards = ArrayList<MediaCard>()
            for (entry in entries ?: emptyList()) {
                // Favorites are looked up in the local series table and always become series
                // cards; entries with no match are skipped.
                val card = api.database.seriesDao().find(entry.sourceKey, entry.itemKey)?.let { item ->
                    val base = item.toSeriesCard()
                    withProgress(base, progress[base.id])
                }
                if (card != null) {
                    cards.add(card)
                }
            }
            return cards to null
        }
        val selectedGenre = (category as? GenreCategory)?.genre
        val folderId = (category as? FolderCategory)?.id
        val (cards, next) = if (mediaType == MediaType.SERIES) {
            val page = if (folderId != null) {
                api.seriesInFolder(key, folderId, from, PAGE_SIZE)
            } else {
                api.seriesPage(key, selectedGenre, from, PAGE_SIZE)
            }
            page.first.map { it.toSeriesCard() } to page.second
        } else {
            val page = if (folderId != null) {
                api.moviesInFolder(key, folderId, from, PAGE_SIZE)
            } else {
                api.moviesPage(key, selectedGenre, from, PAGE_SIZE)
            }
            page.first.map { it.toMovieCard() } to page.second
        }
        // A short page or an unchanged cursor means there is nothing more to load.
        val nextCursor = if (cards.size >= PAGE_SIZE && next != from) next else null
        return cards to nextCursor
    }

    /**
     * Cancels pending work and clears paging state before loading the category in state. The
     * full-load path is taken only for a SERVER-kind server with a key and a category other than
     * Recent or Favorites; otherwise the state carries null filters and pages load incrementally.
     */
    fun select(state: BrowseUiState) {
        loadJob?.cancel()
        prefetchJob?.cancel()
        cursor = PageCursor.EMPTY
        items = null
        val key = currentKey
        val category = state.category
        if (state.selectedServer?.kind == ServerKind.SERVER && category != RecentCategory && category != FavoritesCategory && key != null) {
            // hasMore stays true until loadAll finishes; rebuildUiState then publishes the rows
            // with hasMore false.
            uiState.value = state.copy(items = emptyList(), hasMore = true, filters = filters)
            loadJob = viewModelScope.launch {
                items = loadAll(key, category)
                rebuildUiState()
            }
            return
        }
        uiState.value = state.copy(items = emptyList(), hasMore = true, filters = null)
        loadJob = viewModelScope.launch { loadMore() }
    }

    // Pages through the whole category so it can be filtered and sorted locally.
    suspend fun loadAll(key: String, category: BrowseCategory): List<GridRow> {
        val rows = ArrayList<GridRow>()
        val selectedGenre = (category as? GenreCategory)?.genre
        val folderId = (category as? FolderCategory)?.id
        // Starts from the empty cursor and follows the returned cursor page by page.
        var from: PageCursor? = PageCursor.EMPTY
        while (true) {
            val (count, next) = if (mediaType == MediaType.SERIES) {
                val page = if (folderId != null) {
                    api.seriesInFolder(key, folderId, from, FULL_PAGE_SIZE)
                } else {
                    api.seriesPage(key, selectedGenre, from, FULL_PAGE_SIZE)
                }
                for (item in page.first) {
                    // rows.size before the add gives a running 0-based position across pages,
                    // which the sorts use as the original order.
                    rows.add(
                        GridRow(
                            card = item.toSeriesCard(),
                            order = rows.size,
                            year = item.year,
                            added = item.addedAt,
                            rating = item.rating,
                            unwatched = parseStreamInfo(item.mediaInfo).qualities.contains(VideoQuality.UHD)
                        )
                    )
                }
                page.first.size to page.second
            } else {
                val page = if (folderId != null) {
                    api.moviesInFolder(key, folderId, from, FULL_PAGE_SIZE)
                } else {
                    api.moviesPage(key, selectedGenre, from, FULL_PAGE_SIZE)
                }
                for (item in page.first) {
                    rows.add(
                        GridRow(
                            card = item.toMovieCard(),
                            order = rows.size,
                            year = item.year,
                            added = item.addedAt,
                            rating = item.rating,
                            unwatched = parseStreamInfo(item.mediaInfo).qualities.contains(VideoQuality.UHD)
                        )
                    )
                }
                page.first.size to page.second
            }
            // A short page or an unchanged cursor ends the loop; 1200 items take requests of 500,
            // 500 and 200.
            if (count < FULL_PAGE_SIZE || next == from) {
                return rows
            }
            from = next
        }
    }

    /**
     * Builds the category list as Recent, then Favorites if any exist, then All, then genres or
     * folders. The selection is the given category if it is still listed, otherwise the folder
     * matching folderId, otherwise Recent.
     */
    suspend fun loadCategories(showGenres: Boolean, category: BrowseCategory?, folderId: String?) {
        val key = currentKey ?: return
        val extra: List<BrowseCategory> = if (showGenres) {
            api.genres(mediaType, key).map { GenreCategory(it) }
        } else {
            api.folders(mediaType, key).map { FolderCategory(it.id, it.name) }
        }
        val favorites = session?.let { source ->
            source.favorites.observe().mapLatest { source.toEntries(it) }.first()
        }
        // Favorites is offered only when the session exists and has at least one entry.
        val favoritesCategory = if ((favorites ?: emptyList()).isNotEmpty()) FavoritesCategory else null
        val categories = listOfNotNull<BrowseCategory>(RecentCategory, favoritesCategory, AllCategory) + extra
        val requested = if (folderId != null) {
            categories.firstOrNull { it is FolderCategory && it.id == folderId }
        } else null
        val selected = category?.takeIf { it in categories } ?: requested ?: RecentCategory
        // Null if key matches no known server; select then takes the paged path.
        val server = servers.firstOrNull { it.id == key }
        select(
            BrowseUiState(
                showGenres = showGenres,
                categories = categories,
                category = selected,
                items = emptyList(),
                servers = servers,
                selectedServer = server,
            )
        )
    }

    private companion object {
        /**
         * PAGE_SIZE sets the incremental page size, while FULL_PAGE_SIZE sets the size of each
         * request in loadAll.
         */
        const val PAGE_SIZE = 60
        const val FULL_PAGE_SIZE = 500
    }
}

// The tree's rows under the names this file uses (BrowseParts.kt holds the rest).
private val MediaCard.id get() = key
private fun MovieEntity.toMovieCard() = toMediaCard(this)
private fun SeriesEntity.toSeriesCard() = toMediaCard(this)
private val SeriesEntity.addedAt get() = lastModified
private val MovieEntity.mediaInfo get() = rawTitle
private val SeriesEntity.mediaInfo get() = rawTitle
private fun VersoDatabase.seriesDao() = getSeriesDao()
