/*
 * Keeps a reader screen's state in a StateFlow and changes it in response to intents. Simple
 * toggles copy the state directly. Scale and time refreshes rebuild the layout through applyScale,
 * which passes the stored pageList, selectedKeys and annotationMap with the current time to
 * ReaderPages.buildLayout and copies the result back via applyLayout. Loading starts in init and
 * from intents through loadPage, which records the index and replaces any running load job.
 * buildContent turns a BookContent into pages, annotations, slot sizes, selected keys and a layout
 * in one pass.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.tordavex.core.data.sports.SportsScheduleRepository
import kotlinx.coroutines.flow.drop
import unnamed.LogSink as Logger3
import unnamed.SportsSettings as SettingsRepository
import unnamed.SportsSwitch as DependencyProvider
import unnamed.groupAndFetch as fetchContents

/** The sports switch's value (the sports week runs only while it is on). */
private fun DependencyProvider.get(): Boolean = value

/** A source's id and name, the label of its channel entries in a multi-source lineup. */
private val SourceSummary.key: String get() = sourceId
private val SourceSummary.value: String get() = sourceName
private suspend fun SourceRepository.loadSources() = getSources()
/** A channel option's channel: its source id and remote key. */
private val NumberWrapper.key: String get() = sourceId
private val NumberWrapper.value: String get() = remoteKey

class ReaderViewModel(
    internal val repository: SportsScheduleRepository,
    private val pageFetcher: ContentRepository,
    internal val timeSource: Clock2,
    settingsRepository: SettingsRepository,
    private val preloadSource: SportsFollowsRepository?,
    private val userPreferences: Logger3,
    private val annotationSource: SourceRepository?,
    internal val preferenceFlag: DependencyProvider,
) : BaseViewModel() {

    private val defaultValueSource: ValueSource = DefaultValueSource.DEFAULT

    var pendingFlag: Boolean = false

    internal var book: BookContent? = null
    private var pageIndex = 0
    internal var loadCounter = 0
    private var loadJob: Job? = null

    /**
     * The initial darkMode comes from preferenceFlag.get(), which must return a Boolean or
     * construction fails with a ClassCastException.
     */
    private val _state = MutableStateFlow(ReaderState(darkMode = preferenceFlag.get() as Boolean))
    val uiState: StateFlow<ReaderState> = _state.asStateFlow()
    /** The state the slot load (DaySyncJob) writes. */
    internal val state: MutableStateFlow<ReaderState> get() = _state
    /** Where the slot load logs its timings. */
    internal val logger: Logger3 get() = userPreferences

    internal var pageList: List<PageItem> = emptyList()
    internal var sizeMap: Map<String, Int> = emptyMap()
    internal var selectedKeys: Set<String> = emptySet()
    internal var annotationMap: Map<String, String> = emptyMap()

    /** The settings the day reloads on (ServiceLauncher's source). */
    internal val source: SettingsRepository = settingsRepository

    init {
        loadPage(0, force = false)

        viewModelScope.launch {
            // A new settings value reloads the day shown (ServiceLauncher 0, over source.events).
            ServiceLauncher(this@ReaderViewModel, null, 0).block(this)
        }

        viewModelScope.launch {
            // A background refresh of the week ended: the day shown is rebuilt in place (ServiceLauncher 1).
            ServiceLauncher(this@ReaderViewModel, null, 1).block(this)
        }

        if (preloadSource != null) {
            viewModelScope.launch {
                // A follow added or removed regroups the day at once (followed competitions first).
                preloadSource.follows.drop(1).collect { follows ->
                    if (follows != null && !pendingFlag) {
                        selectedKeys = follows.mapTo(HashSet()) { followName(it.name) }
                        _state.update { applyScale(it) }
                    }
                }
            }
        }
    }

    // Assigned only after the coroutines above have been started.
    private var pendingMap: Map<String, String?> = emptyMap()

    fun dispatchIntent(intent: ReaderIntent) {
        when (intent) {
            is RefreshScaleIntent -> loadPage(intent.index, force = false)
            is SetScaleIntent -> _state.update { applyScale(it.copy(category = intent.category)) }
            ToggleOptionA -> _state.update { it.copy(compact = !it.compact) }
            // Retry reloads the index stored by the last loadPage call, which is 0 after init.
            RetryIntent -> loadPage(pageIndex, force = false)
            ToggleOptionB -> _state.update { it.copy(showHeader = !it.showHeader) }
            ToggleOptionC -> _state.update { it.copy(showFooter = !it.showFooter) }
            ToggleOptionD -> _state.update { it.copy(enabled = !it.enabled) }
            is ActionIntent -> viewModelScope.launch {
                // A follow without a sport is refused by the repository and changes nothing.
                preloadSource?.toggleFollow(intent.item, intent.follow)
            }
            RefreshTimesIntent -> {
                val now = (timeSource.now() as Number).toLong()
                val refreshed = pageList.map { ReaderPages.refreshPage(it, now, sizeMap) }
                // Pages are compared by equality, so the layout is rebuilt and a new state emitted
                // only when refreshing with the new time actually changed a page.
                if (refreshed != pageList) {
                    pageList = refreshed
                    _state.update { applyScale(it) }
                }
                val itemIds = _state.value.itemIds
                // getOrNull turns an out-of-range selectedIndex, such as -1 or one past the end,
                // into null, so nothing is launched.
                val itemId = itemIds.getOrNull(_state.value.selectedIndex)
                if (itemId != null) {
                    viewModelScope.launch {
                        // Asking for the day again starts a background refresh of a stale week, so the
                        // selected event's status and score follow; its end reloads the day.
                        val times = _state.value.times
                        if (times.isNotEmpty()) repository.getScheduleForRange(times[0], times.last() + SPORTS_DAY_MS)
                    }
                }
            }
        }
    }

    private fun loadPage(index: Int, force: Boolean) {
        pageIndex = index
        // Pre-increment gives every call a fresh, strictly larger token: the init call gets 1 and
        // the next call gets 2.
        val token = ++loadCounter
        // The previous job is cancelled before the new one is assigned, so only the newest load
        // stays referenced.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // The slot load: the day's schedule, its rows, the state (only the newest load writes).
            DaySyncJob(this@ReaderViewModel, token, index, force)(this)
        }
    }

    /** The day shown loaded again (ReaderEventCollector); [force] keeps its rows while it loads. */
    internal fun reloadDay(force: Boolean) = loadPage(pageIndex, force)

    /** The state with its layout built again from the stored pages (the slot load, when its layout is not the state's). */
    internal fun rebuildState(state: ReaderState): ReaderState = applyScale(state)

    private fun applyScale(jh: ReaderState): ReaderState {
        return applyLayout(
            jh,
            ReaderPages.buildLayout(pageList, selectedKeys, jh.category, (timeSource.now() as Number).toLong(), annotationMap),
        )
    }

    internal suspend fun buildContent(content: BookContent, category: Category, set: Set<String>?): SyncStateHolderResult {
        // An explicit set wins even when it is empty. Only a null set falls back to the stored
        // keys, and then to an empty set.
        val y = set ?: preloadSource?.loadSelectedKeys() ?: emptySet()

        // Flattens every slot's entries into key-value pairs in slot order, so two slots with 2
        // and 3 entries give five pairs.
        val list = content.slots.flatMap { slot: SlotEntry ->
            slot.entries.map { entry: NumberWrapper -> entry.key to entry.value }
        }

        val z = pageFetcher.fetchContents(list)
        // Sources only apply when there is more than one of them.
        val sources = annotationSource?.loadSources()
            ?.takeIf { it.size > 1 }
            ?.associate { it.key to it.value }
            ?: emptyMap()

        // If two slots share an id, the later slot's size is the one kept.
        val sizes = content.slots.associate { it.id to it.size }
        // The time is read once and used for every page and for the layout, so they all agree on
        // it.
        val l = (timeSource.now() as Number).toLong()
        val pages = content.slots.map { slot ->
            coroutineContext.ensureActive()
            ReaderPages.refreshPage(PageFactory.fromSlot(slot, z, sources), l, sizes)
        }
        val annotations = ReaderPages.collectAnnotations(pages)
        if (preloadSource != null) {
            preloadSource.storePreloads(ReaderPages.collectPreloads(pages, annotations))
        }
        return SyncStateHolderResult(
            pages,
            annotations,
            sizes,
            y,
            ReaderPages.buildLayout(pages, y, category, l, annotations),
        )
    }

    companion object {
        /** The state with the layout the slot load built (DaySyncJob). */
        internal fun withLayout(state: ReaderState, layout: LayoutParams): ReaderState = applyLayout(state, layout)

        /**
         * Only the six layout fields are replaced. Category, darkMode and the toggle flags keep
         * their current values.
         */
        private fun applyLayout(jh: ReaderState, gl1: LayoutParams): ReaderState {
            return jh.copy(
                pages = gl1.pages,
                sessions = gl1.sessions,
                groups = gl1.groups,
                options = gl1.options,
                extras = gl1.extras,
                flags = gl1.flags
            )
        }
    }
}
