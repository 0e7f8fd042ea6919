/*
 * Drives a live TV screen: it keeps one LiveTvUiState in a mutable state flow, exposes it
 * read-only as uiState, and turns each UiAction either into a compare-and-set update of that state
 * or into a suspend block handed to DecoderUtils.launchLazyStateInDefault with the scope from
 * ViewModelScopes.getOrCreateJob. loadCategory is the only place that builds a whole new state;
 * until it runs the state stays null and the copy-based handlers change nothing. Channel lists
 * come from fetchChannelPage, which always passes them through attachProgrammes for programme,
 * favourite and source-count data. The mutable fields are shared between the action handlers and
 * these suspend methods.
 */
package unnamed

import com.tordavex.core.presentation.model.ChannelSummary
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.StateFlow
import com.tordavex.core.database.VersoDatabase
import com.tordavex.core.presentation.model.Programme as ProgramEntry
import unnamed.ChannelEntity as EntityRecord
import unnamed.EpgProgrammeDao as GuideRepository
import unnamed.LiveCategoryStore as PreferencesStore
import unnamed.LiveTvCoroutines as AppHelpers
import unnamed.LiveTvCoroutines as DecoderUtils
import unnamed.LiveTvCoroutines as FlowAsReadOnly
import unnamed.LiveTvCoroutines as ViewModelScopes
import unnamed.LiveTvRows as MediaUtils
import unnamed.MediaType2 as ChannelType
import unnamed.liveTvCategory as ActionLauncher
import unnamed.liveTvNextPage as ResumableTask
import unnamed.liveTvProvider as PlayChannelAction
import unnamed.liveTvSync as ChannelSyncJob
import unnamed.liveTvToggleFavourite as ReloadTask

class PlaybackController(
    val settings: SourceRepository,
    val channelRepository: ContentRepository,
    val clock: Clock2,
    val epgSource: GuideRepository?,
    val remoteSource: RemoteSource?,
    val preferences: PreferencesStore?,
) : BaseViewModel() {

    /**
     * Used as the source key by the action handlers; the value "*" switches attachProgrammes and
     * toggleCategoryFavourites into cross-source handling.
     */
    var categoryId: String? = null
    var selectedChannelId: String? = null
    /**
     * Set by loadCategory when the favourites category is shown or the first page came back short;
     * while true, onToggleFavourite launches nothing.
     */
    var isComplete = false
    /**
     * Set to true before ResumableTask is launched, so a repeated action cannot start a second
     * task while this stays true.
     */
    var loadPending = false
    var cursor = PageCursor.START
    /**
     * Holds keys in the joined pipe-pair form of sourceId and streamId, the same form
     * fetchChannelPage builds with joinPipePair and splits with splitPipePair.
     */
    var favouriteIds: Set<String> = emptySet()

    val stateFlow = AppHelpers.wrapNullable<LiveTvUiState?>(null)
    val uiState: StateFlow<LiveTvUiState?> = FlowAsReadOnly.asReadOnly(stateFlow)

    init {
        run { val scope = ViewModelScopes.getOrCreateJob(this); val ctx = EmptyCoroutineContext; val start = CoroutineStart.DEFAULT
            val block: suspend CoroutineScope.() -> Unit = ChannelSyncJob(this, null, 0)
            DecoderUtils.launchLazyStateInDefault(scope, ctx, start, block)
        }
        run { val scope = ViewModelScopes.getOrCreateJob(this); val ctx = EmptyCoroutineContext; val start = CoroutineStart.DEFAULT
            val block: suspend CoroutineScope.() -> Unit = ChannelSyncJob(this, null, 1)
            DecoderUtils.launchLazyStateInDefault(scope, ctx, start, block)
        }
    }

    fun onAction(id: UiAction) {
        when (id) {
            is ChannelSelected -> onSearchTextChanged(id)
            is ReloadRequested -> onReloadRequested(id)
            ToggleFavouriteAction -> onToggleFavourite()
            RefreshAction2 -> refresh()
            is ProgrammeUpdated -> onProgrammeUpdated(id.channelKey)
            NextChannelAction -> onNextProvider()
        }
    }

    /**
     * Retry loop: if another writer changed the value between the read and compareAndSet, it
     * re-reads and copies again; with a null state the copy is null and the value stays null.
     */
    private fun onProgrammeUpdated(channelKey: String) {
        val s = stateFlow
        var old: LiveTvUiState?
        do { old = s.value } while (!s.compareAndSet(old, old?.copy(focusedChannelKey = channelKey)))
    }

    private fun onReloadRequested(action: ReloadRequested) {
        run { val scope = ViewModelScopes.getOrCreateJob(this); val ctx = EmptyCoroutineContext; val start = CoroutineStart.DEFAULT
            val block: suspend CoroutineScope.() -> Unit = ReloadTask(this, action, null, 14)
            DecoderUtils.launchLazyStateInDefault(scope, ctx, start, block)
        }
    }

    /**
     * Example: providers A, B, C with B active gives index 1, so C; with C active (2 + 1) % 3 = 0
     * gives A; with no match indexOfFirst returns -1, so A as well.
     */
    private fun onNextProvider() {
        val state = stateFlow.value ?: return
        val providers = state.providers
        if (providers.size < 2) return
        // Cycle to the provider after the active one (the first one if none matches)
        val idx = providers.indexOfFirst { it.id == state.activeProviderId }
        val next = providers.get((idx + 1) % providers.size).id
        // loadCategory prefers this value over its sourceId argument when it sets the active
        // provider.
        selectedChannelId = next
        val s = stateFlow
        do { val old = s.value; } while (!s.compareAndSet(old, old?.copy(activeProviderId = next)))
        run { val scope = ViewModelScopes.getOrCreateJob(this); val ctx = EmptyCoroutineContext; val start = CoroutineStart.DEFAULT
            val block: suspend CoroutineScope.() -> Unit = PlayChannelAction(this, next, null, 1)
            DecoderUtils.launchLazyStateInDefault(scope, ctx, start, block)
        }
    }

    private fun refresh() {
        run { val scope = ViewModelScopes.getOrCreateJob(this); val ctx = EmptyCoroutineContext; val start = CoroutineStart.DEFAULT
            val block: suspend CoroutineScope.() -> Unit = ChannelSyncJob(this, null, 2)
            DecoderUtils.launchLazyStateInDefault(scope, ctx, start, block)
        }
    }

    /**
     * Returns without launching when there is no categoryId or state, when every page is already
     * loaded, when a load is pending, or when the favourites category is selected.
     */
    private fun onToggleFavourite() {
        val source = categoryId ?: return
        val state = stateFlow.value ?: return
        if (isComplete || loadPending || state.selectedCategoryKey == "__fav__") return
        loadPending = true
        run { val scope = ViewModelScopes.getOrCreateJob(this); val ctx = EmptyCoroutineContext; val start = CoroutineStart.DEFAULT
            val block: suspend CoroutineScope.() -> Unit = ResumableTask(state, this, source, null, 5, false)
            DecoderUtils.launchLazyStateInDefault(scope, ctx, start, block)
        }
    }

    /**
     * With a categoryId, it launches one block with this controller and, if preferences exist, a
     * second with the preferences store; either way it may then launch PlayChannelAction.
     */
    private fun onSearchTextChanged(action: ChannelSelected) {
        val channel = action.categoryKey
        val source = categoryId
        if (source != null) {
            run { val scope = ViewModelScopes.getOrCreateJob(this); val ctx = EmptyCoroutineContext; val start = CoroutineStart.DEFAULT
                val block: suspend CoroutineScope.() -> Unit = ActionLauncher(this, source, channel, null, 21)
                DecoderUtils.launchLazyStateInDefault(scope, ctx, start, block)
            }
            run { val prefs = preferences
                if (prefs != null) { val scope = ViewModelScopes.getOrCreateJob(this); val bg = EmptyCoroutineContext; val start = CoroutineStart.DEFAULT
                    val block: suspend CoroutineScope.() -> Unit = ActionLauncher(prefs, source, action, null, 20)
                    DecoderUtils.launchLazyStateInDefault(scope, bg, start, block)
                }
            }
        }
        val state = stateFlow.value
        // The title is null when there is no state or the key matches no category, and that skips
        // the PlayChannelAction launch.
        val title = state?.categories?.firstOrNull { it.key == channel }?.title
        if (remoteSource != null && title != null && channel != "__all__" && channel != "__fav__") {
            run { val scope = ViewModelScopes.getOrCreateJob(this); val ctx = EmptyCoroutineContext; val start = CoroutineStart.DEFAULT
                val block: suspend CoroutineScope.() -> Unit = PlayChannelAction(this, title, null, 0)
                DecoderUtils.launchLazyStateInDefault(scope, ctx, start, block)
            }
        }
    }

    /**
     * Favourites with sourceKey "*" take up to 200 rows, all marked favourite; favourites for one
     * source look up each stored key and drop rows that are missing or hidden by the live filter;
     * any other key loads one page of 80 from the start. Both favourites paths return
     * PageCursor.START as the cursor.
     */
    suspend fun fetchChannelPage(sourceKey: String, categoryKey: String): Pair<List<ChannelSummary>, PageCursor> {
        var pageCursor = PageCursor.START
        val channels: List<ChannelSummary>
        if (categoryKey == "__fav__") {
            if (sourceKey == "*") {
                channels = channelRepository.fetchFilteredByType(200, sourceKey).map { MediaUtils.toChannelSummary(it, true) }
            } else {
                val filter = channelRepository.source.liveFilter(ChannelType.LIVE)
                channels = favouriteIds.mapNotNull { key ->
                    val pair = MediaUtils.splitPipePair(key)
                    var row: EntityRecord? = channelRepository.queryRecord(pair.first, pair.second)
                    if (row != null && filter != null && filter.isHidden(row.sourceId, row.categoryRemoteId)) {
                        row = null
                    }
                    row?.let { MediaUtils.toChannelSummary(it, true) }
                }
            }
        } else {
            // "__all__" becomes a null category so the repository pages over every category of the
            // source.
            val categoryId = if (categoryKey == "__all__") null else categoryKey
            val page = channelRepository.loadPagedSeries(sourceKey, categoryId, PageCursor.START, 80)
            channels = page.first.map {
                MediaUtils.toChannelSummary(it, MediaUtils.joinPipePair(it.sourceId, it.remoteKey) in this.favouriteIds)
            }
            pageCursor = page.second
        }
        return Pair(attachProgrammes(channels), pageCursor)
    }

    /**
     * Every list gets enrichWithEpg at the current clock time; only when categoryId is "*" are the
     * same channel's records from other sources also consulted.
     */
    suspend fun attachProgrammes(list: List<ChannelSummary>): List<ChannelSummary> {
        val enriched = MediaUtils.enrichWithEpg(list, epgSource, clock.get())
        if (categoryId != "*") return enriched

        // Across all sources: borrow programme data and favourite state from the same channel in other sources
        val ids = enriched.map { it.id }
        val byId = channelRepository.fetchByIds(ChannelType.LIVE, ids, false)
        val categoryKeys = ArrayList<String>()
        // Only channels still lacking a current programme gather keys, and a record whose key
        // equals the channel's own id is skipped.
        for (summary in enriched.filter { it.now == null }) {
            val records = byId.get(summary.id) ?: emptyList()
            for (record in records) {
                if (record.key() != summary.id) categoryKeys += record.key()
            }
        }
        // Skips the guide lookup when there is no guide source or nothing to look up.
        val epgMap = if (epgSource == null || categoryKeys.isEmpty()) emptyMap()
            else epgSource.fetchEpgEntries(categoryKeys, clock.get())

        return enriched.map { summary ->
            val records = byId.get(summary.id) ?: emptyList()
            var epg: Pair<ProgramEntry?, ProgramEntry?>? = null
            // The first record in repository order that has a guide entry wins; channels that
            // already have a current programme keep theirs.
            if (summary.now == null) {
                for (record in records) {
                    epg = epgMap.get(record.key())
                    if (epg != null) break
                }
            }
            // Never below 1, so a channel with no records in byId still counts one source; three
            // records give 3.
            val sourceCount = records.size.coerceAtLeast(1)
            // A channel is a favourite if it already was or any of its records is.
            val favourite = summary.favourite || records.any { it.key() in this.favouriteIds }
            summary.copy(
                now = summary.now ?: epg?.first?.let(MediaUtils::toProgramme),
                next = summary.next ?: epg?.second?.let(MediaUtils::toProgramme),
                favourite = favourite,
                sourceCount = sourceCount
            )
        }
    }

    /**
     * The list always begins with the two built-in entries, favourites counted by
     * favouriteIds.size and all channels by countItems, followed by repository categories whose
     * missing counts become 0.
     */
    suspend fun loadCategory(sourceId: String) {
        val cats = channelRepository.getFilteredItems(ChannelType.LIVE, sourceId)
        val categories = buildList<CategoryItem2> {
            add(CategoryItem2(favouriteIds.size, "__fav__", "Favourites"))
            add(CategoryItem2(channelRepository.countItems(sourceId), "__all__", "All channels"))
            val counts = channelRepository.fetchEpisodeCounts(sourceId)
            for (category in cats) {
                add(CategoryItem2(counts[category.id] ?: 0, category.id, category.name))
            }
        }
        val key = "live.category.$sourceId"
        var storedKey: String? = null
        val prefs = preferences
        if (prefs != null) {
            val store = prefs.database.keyValueDao()
            val profile = prefs.activeProfile.get()
            // Non-default profiles keep their own prefixed key
            val name = if (profile != "main") "p.$profile.$key" else key
            storedKey = store.get(name)
        }
        // A stored key is kept only if it is "__fav__" or names a category with a non-zero count;
        // otherwise the selection falls back to "__all__".
        if (storedKey != null && storedKey != "__fav__") {
            val match = categories.any { it.key == storedKey && it.count > 0 }
            if (!match) storedKey = null
        }
        val selected = storedKey ?: "__all__"
        val page = fetchChannelPage(sourceId, selected)
        val first = page.first
        cursor = page.second
        // A full page of 80 leaves more pages possible; 37 rows, or the favourites view, marks
        // loading as complete.
        isComplete = selected == "__fav__" || first.size < 80
        // An empty page leaves the focused key as an empty string.
        val firstKey = first.firstOrNull()?.id ?: ""
        val now = clock.get()
        val providers = MediaUtils.fetchDeviceList(settings)
        val active = selectedChannelId ?: sourceId
        // A plain assignment, so it replaces whatever the compare-and-set handlers wrote before.
        stateFlow.value = LiveTvUiState(categories, selected, first, firstKey, now, providers, active)
    }

    /**
     * In "*" mode saveChannelPlay is called for every record of the channel that is a favourite;
     * otherwise, or when none match, it is called once for the channel key itself.
     */
    suspend fun toggleCategoryFavourites(channelKey: String) {
        val matches = if (categoryId == "*") {
            val byId = channelRepository.fetchByIds(ChannelType.LIVE, listOf(channelKey), false)
            val records = byId.get(channelKey) ?: emptyList()
            records.filter { it.key() in favouriteIds }.map { it.key() }
        } else {
            emptyList()
        }
        if (matches.isEmpty()) {
            val pair = MediaUtils.splitPipePair(channelKey)
            channelRepository.saveChannelPlay(pair.first, pair.second)
        } else {
            for (key in matches) {
                val pair = MediaUtils.splitPipePair(key)
                channelRepository.saveChannelPlay(pair.first, pair.second)
            }
        }
    }

    private companion object
}

// The tree's reads under the names this file uses (LiveTvParts.kt holds the rest).
private fun Clock2.get(): Long = now()
private val ChannelSummary.id: String get() = key
private fun String.key(): String = this
/** A category tab or a provider of the state's untyped lists. */
private val Any?.key: String? get() = (this as? CategoryItem2)?.key
private val Any?.title: String? get() = (this as? CategoryItem2)?.name
private val Any?.id: String get() = (this as ProviderChoice).id
/** A source's live category: its remote id and name. */
private class LiveCategory(val id: String, val name: String)
private suspend fun ContentRepository.getFilteredItems(type: ChannelType, sourceId: String) =
    fetchCategories(type, sourceId).map { LiveCategory(it.remoteId, it.name) }
private suspend fun ContentRepository.countItems(sourceId: String) = countEntries(sourceId)
private suspend fun ContentRepository.loadPagedSeries(sourceId: String, categoryId: String?, cursor: PageCursor, limit: Int) =
    loadPagedChannels(sourceId, categoryId, cursor, limit)
/** The live content filter: the tree holds no filter store (RepositoryHub's content filters hide nothing). */
private fun GenreRepository.liveFilter(type: ChannelType): ContentFilter? = null
private fun ContentFilter.isHidden(sourceId: String, categoryId: String?) = hidesItem(sourceId, categoryId)
private fun VersoDatabase.keyValueDao() = getKvDao()
private fun ChannelSummary.copy(now: ProgramEntry?, next: ProgramEntry?, favourite: Boolean, sourceCount: Int) =
    ChannelSummary(key, number, name, logoText, brandColor, logoUrl, now, next, favourite, tags, catchUpDays, liveArtwork, sourceCount)
private fun LiveTvUiState.copy(focusedChannelKey: String = playingKey, activeProviderId: String? = this.activeProviderId) =
    LiveTvUiState(categories, selectedCategoryKey, channels, focusedChannelKey, nowMs, providers, activeProviderId)
