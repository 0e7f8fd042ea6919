/*
 * Drives a live-TV programme guide. It loads a lineup's channels page by page, turns them into
 * rows published through uiState, and fetches programmes only for rows near the visible range. UI
 * events enter through onAction. Lineup loads and page loads share the mutex, and a lineup load
 * resets paging, the row cache, source groups and the in-flight set before it rebuilds state.
 * Programmes cover six hours back to a day ahead, with gaps filled from alternative streams when
 * sources are merged or the lineup is "*".
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.tordavex.core.presentation.model.ChannelSummary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import com.tordavex.core.database.VersoDatabase
import com.tordavex.core.presentation.model.Programme as EpgEntry
import com.tordavex.core.presentation.model.Programme as ProgramEntry
import unnamed.GuideCategoryStore as PreferencesStore
import unnamed.GuideWindow as GuideRepository
import unnamed.MediaType2 as ChannelType
import unnamed.NowClock as Action
import unnamed.RefreshEvents as SyncEngine
import unnamed.SettingWrite as SelectedCategory

class ChannelGuideViewModel(
    private val sourceRepository: SourceRepository,
    private val contentRepo: ContentRepository,
    val epgRepository: GuideRepository,
    private val backendConfig: BackendConfigRepository,
    syncEngine: SyncEngine?,
    private val settingsRepo: PreferencesStore?,
    private val nowMs: Action,
) : BaseViewModel() {

    /**
     * Lineup whose channels are loaded; null until the first SelectLineup, and while null, paging,
     * category selection, refresh and sync reloads all do nothing.
     */
    var lineupId: String? = null
    /**
     * Last lineup whose saved category was read, so that the stored category is restored only when
     * the lineup actually changes.
     */
    var previousLineupId: String? = null
    /**
     * Set once a page comes back short or favourites are loaded; it stops further paging until
     * loadLineup resets it.
     */
    var exhausted = false
    var mergeSources = false
    var windowStart = 0
    var isOffline = false

    private val _uiState = MutableStateFlow<GuideRowState?>(null)
    val uiState: StateFlow<GuideRowState?> = _uiState.asStateFlow()

    var category = "__all__"
    var previousCategory = "__all__"
    private val mutex = Mutex()
    private var channels: List<ChannelSummary> = emptyList()

    /**
     * Cursor for the next contentRepo page, returned by each fetchPage call and reset to EMPTY on
     * every lineup load.
     */
    private var filter = PageCursor.EMPTY

    // Least recently used rows, capped at 256 entries.
    private val recentCache = RecentCache<String, ChannelSlot>()

    // Ids whose programmes are being fetched; replaced on every lineup load.
    private var loadedIds = HashSet<String>()
    @JvmField internal val groupIndex = GroupIndex()
    /**
     * Mapping collected from sourceRepository, passed unchanged into each published GuideRowState.
     */
    private var keyByChannelId: Map<String, String> = emptyMap()

    // Index of the last visible row.
    var windowEnd = 12

    private companion object {}

    /**
     * Each collector only overwrites a field, so the values take effect on the next load or
     * prefetch rather than immediately, except that a finished sync reloads the current lineup.
     */
    init {
        viewModelScope.launch {
            backendConfig.mergeSources.collect { mergeSources = it }
        }
        if (syncEngine != null) {
            viewModelScope.launch {
                syncEngine.syncCompleted.collect { lineupId?.let { loadLineup(it) } }
            }
        }
        viewModelScope.launch {
            backendConfig.offlineMode.collect { isOffline = it }
        }
        viewModelScope.launch {
            sourceRepository.channelKeys.collect { keyByChannelId = it }
        }
    }

    /**
     * Fills in guides for ids that have none. All alternatives of every still-empty id are fetched
     * in a single request, and `programmes` is changed in place.
     */
    private suspend fun fillFromAlternatives(
        programmes: MutableMap<String, List<EpgEntry>>,
        streamIds: List<String>,
        from: Long,
        until: Long,
        alternativesFor: (String) -> List<String>,
    ) {
        val candidates = streamIds
            .filter { !programmes.containsKey(it) }
            .associateWith(alternativesFor)
            .filterValues { it.isNotEmpty() }
        if (candidates.isEmpty()) return

        val fetched = epgRepository.fetchEpgWindow(candidates.values.flatten(), from, until)
        for ((id, alternatives) in candidates) {
            // First alternative that has a guide wins.
            val found = alternatives.firstNotNullOfOrNull { fetched[it] }
            if (found != null) {
                programmes[id] = found
            }
        }
    }

    /**
     * `size` receives the last visible index, not a count. Near the end of the loaded list it
     * loads one more page, then fetches guides for uncached, not-in-flight channels from 10 rows
     * above to 10 rows below the range. For example, start 20, last 32 and 200 channels gives
     * indices 10 to 42.
     */
    private suspend fun prefetchWindow(start: Int, size: Int) {
        // Paging starts once the last visible index is within 10 rows of the end of the list.
        if (size >= channels.size - 10 && !exhausted) {
            mutex.withLock {
                loadNextPage()
            }
            _uiState.update { state -> state?.copy(rows = buildRows(state.rows, emptyMap())) }
        }

        val now = nowMs()
        val missing = channels
            .subList(
                (start - 10).coerceAtLeast(0).coerceAtMost((size + 11).coerceAtMost(channels.size)),
                (size + 11).coerceAtMost(channels.size),
            )
            .filter { channel ->
                !recentCache.entries.containsKey(channel.key) &&
                    channel.key !in loadedIds
            }
        if (missing.isEmpty()) return

        val playbackKeys = missing.map(ChannelSummary::key)
        // The set object is captured so the identity check below can tell whether loadLineup
        // swapped in a new set during the fetch.
        val inFlight = loadedIds
        inFlight.addAll(playbackKeys)
        val loaded = HashMap<String, ChannelSlot>(missing.size)
        try {
            // The window runs from six hours before now to 24 hours after it.
            val programmesByChannel = fetchGuideWindow(
                playbackKeys,
                now - 21_600_000L,
                now + 86_400_000L,
            )
            // A lineup reload replaced the in-flight set meanwhile; the result is stale.
            if (inFlight !== loadedIds) return

            val existingStates = _uiState.value?.rows?.associateBy { it.channel.key } ?: emptyMap()
            for (channel in missing) {
                val programmes = programmesByChannel[channel.key] ?: emptyList()
                // An existing row with an equal channel and equal programmes is kept as the same
                // instance instead of being replaced by a new copy.
                val previous = existingStates[channel.key]
                    ?.takeIf { it.channel == channel && it.programmes == programmes }
                    ?: ChannelSlot(channel = channel, programmes = programmes)
                val entries = recentCache.entries
                // Removing before reinserting refreshes the key's position. When the size passes
                // 256, the first key in iteration order is dropped.
                entries.remove(channel.key)
                entries[channel.key] = previous
                if (entries.size > 256) {
                    entries.remove(entries.keys.first())
                }
                loaded[channel.key] = previous
            }
        } finally {
            // Runs on failure and on the stale early return too, so the keys never stay marked as
            // in flight and can be fetched again later.
            inFlight.removeAll(playbackKeys.toSet())
        }

        _uiState.update { state ->
            state?.copy(rows = buildRows(state.rows, loaded), updatedAtMs = nowMs())
        }
    }

    /**
     * The Favourites count is capped by the 200-item fetch. Any tab with a zero count is dropped,
     * except All, so an empty favourites list or an empty category gets no tab.
     */
    private suspend fun buildCategoryTabs(id: String): List<CategoryItem2> {
        val tabs = buildList<CategoryItem2> {
            add(
                CategoryItem2(
                    count = contentRepo.fetchFilteredByType(200, id).size,
                    key = "__fav__",
                    name = "",
                ),
            )
            add(
                CategoryItem2(
                    count = contentRepo.countItems(id),
                    key = "__all__",
                    name = "",
                ),
            )

            val counts = contentRepo.fetchEpisodeCounts(id)
            for (category in contentRepo.getFilteredItems(ChannelType.LIVE, id)) {
                add(
                    CategoryItem2(
                        count = counts[category.key] ?: 0,
                        key = category.key,
                        name = category.name,
                    ),
                )
            }
        }

        return tabs.filter { it.count > 0 || it.key == "__all__" }
    }

    /**
     * Fetches guides for the given ids and then tries up to two fallbacks in turn: other streams
     * in the same merge group, and for lineup "*", the related streams that contentRepo returns.
     * Entries are converted to ProgramEntry at the end.
     */
    private suspend fun fetchGuideWindow(
        streamIds: List<String>,
        from: Long,
        until: Long,
    ): Map<String, List<ProgramEntry>> {
        val matches = epgRepository.fetchEpgWindow(streamIds, from, until).toMutableMap()
        if (mergeSources) {
            fillFromAlternatives(matches, streamIds, from, until) { id ->
                val groupKey = groupIndex.groupKeyByChannel[id]
                groupKey?.let { groupIndex.groups[it] }.orEmpty()
                    .map { it.channel.key }
                    .filter { it != id }
            }
        }

        // Lineup "*": ids still without a guide are resolved through related streams.
        if (lineupId == "*") {
            // Computed after the merge fallback, so only ids that are still empty cost the extra
            // fetchByIds call.
            val missing = streamIds.filter { !matches.containsKey(it) }
            val proxy = if (missing.isEmpty()) {
                emptyMap()
            } else {
                contentRepo.fetchByIds(ChannelType.LIVE, missing, false)
            }
            fillFromAlternatives(matches, missing, from, until) { id -> proxy[id].orEmpty() }
        }

        return matches.mapValues { (_, programs) -> programs.map { it.toProgramEntry() } }
    }

    /**
     * Callers must hold the mutex, because this method reads and writes the cursor, the exhaustion
     * flag, channels and groupIndex.
     */
    private suspend fun loadNextPage() {
        val id = lineupId
        if (id == null || exhausted) return

        if (category == "__fav__") {
            // Favourites arrive in a single request.
            exhausted = true
            channels = contentRepo.fetchFilteredByType(200, id).map { it.toChannelSummary(true) }
            return
        }

        // A null category asks for every category. A page with fewer than 120 streams is treated
        // as the last page.
        val (streams, nextCursor) = contentRepo.fetchPage(
            id,
            category.takeIf { it != "__all__" },
            filter,
            120,
        )
        exhausted = streams.size < 120
        filter = nextCursor
        channels = if (mergeSources) {
            val groups = groupIndex.groups
            for (stream in streams) {
                val parsed = parseChannelName(stream.name)
                // Streams that agree on provider, base name, region and variant fall into one
                // group, and each group becomes a single row.
                val groupKey = "${stream.providerId}|${parsed.baseName}|${parsed.region}|${parsed.variant}"
                val channel = stream.toChannelSummary(false)
                val tags = parsed.tags
                val quality = when {
                    QualityTag.UHD in tags -> 4
                    QualityTag.FHD in tags -> 3
                    QualityTag.HD in tags -> 2
                    QualityTag.SD in tags -> 0
                    else -> 1
                }
                // Primaries get +10, so any primary outranks any backup. For example, an SD
                // primary scores 10 while a UHD backup scores 4.
                val rank = quality + if (QualityTag.BACKUP in tags) 0 else 10
                groups.getOrPut(groupKey) { ArrayList(2) }.add(RankedChannel(channel, rank))
                groupIndex.groupKeyByChannel[channel.key] = groupKey
            }
            // One row per group: the best ranked stream, primaries ahead of backups.
            groups.values.map { candidates -> candidates.maxBy { it.rank }.channel }
        } else {
            channels + streams.map { it.toChannelSummary(false) }
        }
    }

    fun onAction(action: GuideAction) {
        when (action) {
            is GuideAction.SelectCategory -> {
                viewModelScope.launch { selectCategory(action.category) }
            }
            is GuideAction.ToggleFavorite -> {
                viewModelScope.launch { contentRepo.toggleFavorite(action.channelId) }
            }
            is GuideAction.VisibleRangeChanged -> {
                // The range is stored first so that a lineup reload started later restores and
                // prefetches around it.
                viewModelScope.launch {
                    windowStart = action.first
                    windowEnd = action.last
                    prefetchWindow(action.first, action.last)
                }
            }
            GuideAction.Refresh -> {
                viewModelScope.launch { lineupId?.let { loadLineup(it) } }
            }
            is FocusProgramme -> {
                viewModelScope.launch { describe(action.programmeId) }
            }
            is GuideAction.SelectLineup -> {
                // Compared with the published state, so reselecting the lineup already on screen
                // causes no reload.
                source.state.selection.value = action.id
                if (action.id != _uiState.value?.lineupId) {
                    viewModelScope.launch { loadLineup(action.id) }
                }
            }
        }
    }

    /**
     * Resets paging and caches for the lineup, restores the saved category, builds the tabs, and
     * pages far enough to cover a restored scroll position. It then publishes a new GuideRowState
     * and prefetches the visible window.
     */
    private suspend fun loadLineup(id: String) {
        mutex.withLock {
            lineupId = id
            if (previousLineupId != id) {
                previousLineupId = id
                val store = settingsRepo
                val savedCategory = if (store != null) {
                    store.database.selectedCategoryDao().get(store.keyFor(id))
                } else {
                    null
                }
                // Without a settings store or a saved value, the category already selected carries
                // over to the new lineup.
                category = savedCategory ?: category
                previousCategory = "__all__"
            }

            val tabs = buildCategoryTabs(id)
            val tab = category
            // A category that no longer has a tab, for example Favourites after the last favourite
            // is removed, falls back to All.
            if (tabs.none { it.key == tab }) {
                category = "__all__"
            }

            // The previous rows, grid start and extras are reused only when the lineup and the
            // category are both unchanged.
            val previous = _uiState.value
                ?.takeIf { it.lineupId == id && it.category == category }
            recentCache.entries.clear()
            // A new set makes any prefetch that is still running see a different identity and
            // discard its result.
            loadedIds = HashSet()
            filter = PageCursor.EMPTY
            exhausted = false
            channels = emptyList()
            groupIndex.groups.clear()
            groupIndex.groupKeyByChannel.clear()
            loadNextPage()
            if (previous != null) {
                // Page on until the restored scroll position is covered.
                while (!exhausted && channels.size <= windowEnd + 10) {
                    loadNextPage()
                }
            }

            val previousRows = previous?.rows?.associateBy { it.channel.key } ?: emptyMap()
            val now = nowMs()
            val hasEpg = epgRepository.getSources().any { it.channelCount > 0 }
            // A fresh grid starts one half-hour slot before the current one.
            val windowStartMs = previous?.windowStartMs ?: (now - now % 1_800_000L - 1_800_000L)
            val rows = channels.map { channel ->
                previousRows[channel.key]?.takeIf { it.channel == channel }
                    ?: ChannelSlot(channel = channel, programmes = emptyList())
            }
            val focusedChannel = channels.firstOrNull()
                ?: _uiState.value?.focusedChannel
                ?: return
            val selectedCategory = category
            val sources = sourceRepository.loadSources()
            _uiState.value = GuideRowState(
                now,
                windowStartMs,
                rows,
                focusedChannel,
                previous?.extras ?: emptyMap(),
                !hasEpg,
                tabs,
                selectedCategory,
                sources,
                id,
                keyByChannelId,
                isOffline,
                updating = updating,
            )
            if (previous == null) {
                windowStart = 0
                windowEnd = 12
            }
        }
        // Called after the lock is released, because prefetchWindow may take the same mutex to
        // load a page, and a Mutex is not reentrant.
        prefetchWindow(windowStart, windowEnd)
    }

    /**
     * Rebuilds one row per current channel. The first match wins: an explicit override, a visible
     * row that is still cached, a cached row (refreshed in the cache), a visible row without
     * programmes, and finally a new empty slot. A visible row counts only when its channel is
     * equal.
     */
    private fun buildRows(
        visibleChannels: List<ChannelSlot>?,
        includeFullOverrides: Map<String, ChannelSlot>,
    ): List<ChannelSlot> {
        val currentChannelsByKey = visibleChannels?.associateBy { it.channel.key } ?: emptyMap()
        return channels.map { channel ->
            val key = channel.key
            val visibleRow = currentChannelsByKey[key]?.takeIf { it.channel == channel }
            includeFullOverrides[key]
                ?: visibleRow?.takeIf { recentCache.entries.containsKey(key) }
                ?: recentCache.entries.remove(key)?.also { recentCache.entries[key] = it }
                ?: visibleRow?.takeIf { it.programmes.isEmpty() }
                ?: ChannelSlot(channel = channel, programmes = emptyList())
        }
    }

    /** The focused programme's description (epg_programme), kept in the state's extras by programme id for the header. */
    private suspend fun describe(programmeId: String) {
        if (_uiState.value?.extras?.containsKey(programmeId) == true) return
        val text = epgRepository.describe(programmeId) ?: return
        _uiState.update { state -> state?.copy(extras = state.extras + (programmeId to text)) }
    }

    private suspend fun selectCategory(id: String) {
        val lineupId = lineupId ?: return
        // Does nothing only when the category is both current and on screen, so a pending category
        // can still be applied.
        if (id == category && _uiState.value?.category == id) {
            return
        }

        // The category left for Favourites is remembered, and only on entering Favourites, not on
        // switching between other tabs.
        if (id == "__fav__" && category != "__fav__") {
            previousCategory = category
        }
        category = id
        val store = settingsRepo
        if (store != null) {
            store.database.selectedCategoryDao().upsert(SelectedCategory(store.keyFor(lineupId), id))
        }
        // The lineup is unchanged here, so loadLineup keeps this category and does not read back
        // the stored one.
        loadLineup(lineupId)
    }

    // FavoriteSyncJob's reads: the view model's jobs (started below) under the names they use.
    /** The guide source the grid follows: the lineup chosen on the picker, and the guides. */
    val source = GuideSource(GuideSelection(), epgRepository)
    val settings get() = sourceRepository
    /** The backend switches (merge sources, offline mode) as one value. */
    val filters: Flow<Any?> = combine(backendConfig.mergeSources, backendConfig.offlineMode) { merge, offline -> merge to offline }
    val channelSortMode get() = category
    val previousSortMode get() = previousCategory
    suspend fun selectSortMode(id: String) = selectCategory(id)
    val pageCache get() = recentCache
    /** The last visible row's index, the size prefetchWindow takes. */
    val pageSize get() = windowEnd
    suspend fun fetchGuideWindow(start: Int, size: Int) = prefetchWindow(start, size)
    suspend fun reloadLineup(id: String) = loadLineup(id)
    /** A guide refresh running, kept on each state published. */
    var updating = false
    fun showUpdating(running: Boolean) {
        updating = running
        _uiState.update { it?.copy(updating = running) }
    }

    /** The jobs: 0 the grid loaded again when its inputs change, 1 the refresh state, 4 the window reloaded after channel changes. */
    init {
        for (mode in listOf<Byte>(0, 1, 4)) {
            viewModelScope.launch { FavoriteSyncJob(this@ChannelGuideViewModel, mode).invoke(null) }
        }
    }
}

// The tree's reads under the names this file uses (GuideParts.kt holds the rest).
private val SyncEngine.syncCompleted get() = changes
private val SourceRepository.channelKeys get() = guideChannelKeys(database)
private suspend fun SourceRepository.loadSources() = getSources()
private suspend fun ContentRepository.countItems(sourceId: String) = countEntries(sourceId)
private suspend fun ContentRepository.getFilteredItems(type: ChannelType, sourceId: String) = fetchCategories(type, sourceId)
private val CacheRow.key get() = remoteId
private val ChannelEntity.providerId get() = sourceId
private fun ChannelEntity.toChannelSummary(favourite: Boolean) = toChannelSummary(this, favourite)
private suspend fun ContentRepository.toggleFavorite(channelKey: String) = saveChannelPlay(channelKey.substringBefore('|'), channelKey.substringAfter('|'))
private fun VersoDatabase.selectedCategoryDao() = getKvDao()
private fun EpgEntry.toProgramEntry(): ProgramEntry = this
