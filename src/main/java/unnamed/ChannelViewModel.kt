/*
 * Drives a guide switcher for one channel by holding a single UI state, exposing it read-only, and
 * rebuilding it from repository results. At creation, and again on every filter change or unlock,
 * loadSummary fetches the channel summary, runs it through the filter, then applies the programme
 * results: the regular one first, then the premium one when premium is on. The selection is an
 * index into the option list, where -1 means nothing is selected. Intents move or reset that
 * index, or relaunch a load in the view model's scope. loadChannel fetches the listing for the
 * selected option and then refreshes the summary.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.tordavex.core.data.workspace.DecisionOutbox
import com.tordavex.core.presentation.model.ChannelSummary

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ChannelIntent as GuideIntent
import unnamed.ChannelLockFilter as CatalogueStore
import unnamed.DecisionResult as ChannelState
import unnamed.GuidePageSet as ProgramResult
import unnamed.MatchStatus as LockStatus
import unnamed.RowRecord as ChannelRecord

internal class ChannelViewModel(
    private val channelId: String,
    private val remoteSource: ProgramRepository,
    private val workspace: DecisionOutbox?,
    private val guideRepository: ContentRepository?,
    private val channelFilter: CatalogueStore?,
    private val clockMs: () -> Long,
    private val settings: GuideRepository,
    private val premiumSupplier: () -> Boolean,
) : BaseViewModel() {

    /** The listing from the last programme load. */
    var loadedListing: ChannelState? = null

    /**
     * Starts with no selection (index -1) and loading true, which only applyResult clears; the
     * premium flag is read once here and refreshed on every applied result.
     */
    @JvmField internal val state: MutableStateFlow<GuideSwitcherUiState> = MutableStateFlow(
        GuideSwitcherUiState(null, null, LockStatus.NONE, emptyList(), -1, true, premiumSupplier(), null, null, false),
    )

    @JvmField val publicState: StateFlow<GuideSwitcherUiState> = state.asStateFlow()

    /**
     * Loads the summary at once, then reloads it on each filter change or unlock for as long as
     * the view model's scope lives.
     */
    init {
        viewModelScope.launch { loadSummary() }
        if (channelFilter != null) {
            viewModelScope.launch { channelFilter.filterChanges.collect { loadSummary() } }
            viewModelScope.launch { channelFilter.unlocks.collect { loadSummary() } }
        }
    }

    suspend fun loadChannel() {
        val current = state.value
        // Does nothing while nothing is selected (index -1) or when the index lies past the
        // options.
        val option = current.options.getOrNull(current.index) ?: return
        val listing = remoteSource.fetchProgram(channelId, toProgramme(option))
        loadedListing = listing
        // Falls back to the channel id when no summary has been loaded.
        val name = current.summary?.name ?: channelId
        state.update {
            it.copy(channel = ChannelRecord(channelId, name, option, listing.items.size))
        }
        loadSummary()
        // The summary is refreshed in every case, but the outbox is flushed only once the listing
        // reports ready.
        if (!listing.ready) return
        workspace?.flush()
    }

    suspend fun loadSummary() {
        // The summary stays null when there is no repository or the episode list comes back null.
        val found: ChannelSummary? = guideRepository?.let { repository ->
            val (first, second) = splitChannelId(channelId)
            repository.fetchEpisodeList(first, second)?.let { facts -> toChannelSummary(facts, false) }
        }
        // The filter may drop the channel, leaving no summary.
        val summary = if (found != null) {
            filterChannels(listOf(found), channelFilter, clockMs()).firstOrNull()
        } else {
            null
        }
        state.update { it.copy(summary = summary) }
        // The premium result, when fetched, is applied after the regular one and so replaces its
        // options and selection.
        applyResult(remoteSource.fetchResult(channelId, false))
        if (premiumSupplier()) {
            applyResult(remoteSource.fetchResult(channelId, true))
        }
    }

    /** ChannelStateAction's reload: the page loaded anew. */
    suspend fun refresh() = loadSummary()

    fun moveSelection(delta: Int) {
        state.update { current ->
            if (current.options.isEmpty()) return@update current
            val count = current.options.size + 1 // +1 for the unselected position at index -1
            // Shifts by one so that -1 maps to slot 0, wraps with a non-negative modulo, then
            // shifts back. With 3 options, index -1 and delta -1 gives ((-1)%4+4)%4-1 = 2, the
            // last item, and index 2 with delta +1 gives -1.
            val next = ((current.index + 1 + delta) % count + count) % count - 1
            current.copy(index = next)
        }
    }

    fun onIntent(intent: GuideIntent) {
        when (intent) {
            GuideIntent.Next -> moveSelection(+1)
            GuideIntent.Previous -> moveSelection(-1)
            GuideIntent.Reset -> state.update { it.copy(index = -1) }
            GuideIntent.Refresh -> viewModelScope.launch { loadChannel() }
            GuideIntent.Save -> viewModelScope.launch { loadSummary() }
            GuideIntent.Dismiss -> viewModelScope.launch { loadSummary() }
        }
    }

    fun applyResult(result: ProgramResult?) {
        val entries = result?.entries ?: emptyMap()
        state.update { current ->
            val items = (result?.items ?: emptyList()).map { item -> toUiItem(item, entries) }
            // Keep the selection on the same entry if it is still listed.
            val selected = current.options.getOrNull(current.index)
            // The selection is kept only for an item with the same id, stream id and start time;
            // if no item matches, indexOfFirst gives -1 and the selection is cleared.
            val index = if (selected == null) {
                -1
            } else {
                items.indexOfFirst { item ->
                    item.id == selected.id && item.streamId == selected.streamId && item.startTime == selected.startTime
                }
            }
            // A null result empties the options and clears current and note, but keeps the
            // previous status.
            current.copy(
                current = result?.selected?.let { value -> toUiItemDefault(value, entries, emptySet(), null) },
                status = result?.status ?: current.status,
                options = items,
                index = index,
                loading = false,
                premium = premiumSupplier(),
                note = result?.channel?.let { value -> parentalNoteFor(value, result.note) },
            )
        }
    }
}

// The tree's names for what the switcher reads: a save's outcome
// (ChannelState = the decision store's result: the siblings it updated, whether the outbox took it),
// a channel's guide page (ProgramResult = ProgramRepository's GuidePageSet) and the state's fields
// under the names the view model gives them (summary = the channel, channel = the saved record).
private val ChannelState.items: List<String> get() = others
private val ChannelState.ready: Boolean get() = applied

private suspend fun ProgramRepository.fetchResult(channelId: String, expanded: Boolean): ProgramResult? = loadChannelGuide(channelId, expanded)

private val GuideSwitcherUiState.summary: ChannelSummary? get() = channel
private val GuideSwitcherUiState.status: LockStatus get() = currentStatus

private fun GuideSwitcherUiState.copy(
    summary: ChannelSummary? = this.channel,
    current: GuideOptionItem? = this.current,
    status: LockStatus = this.currentStatus,
    options: List<GuideOptionItem> = this.options,
    index: Int = this.index,
    loading: Boolean = this.loading,
    premium: Boolean = this.premium,
    channel: ChannelRecord? = this.saved,
    note: ProviderNote? = this.note,
    updating: Boolean = this.updating,
): GuideSwitcherUiState = GuideSwitcherUiState(summary, current, status, options, index, loading, premium, channel, note, updating)

/** "sourceId|remoteKey" split at the first bar (CatalogueStore's key rule). */
private fun splitChannelId(channelId: String): Pair<String, String> = unnamed.CatalogueStore.parseKey(channelId)

/** The channel's row. */
private suspend fun ContentRepository.fetchEpisodeList(sourceId: String, remoteKey: String): ChannelEntity? = queryRecord(sourceId, remoteKey)

/** The channels the parental lock leaves shown (all without a filter). */
@Suppress("UNUSED_PARAMETER")
private suspend fun filterChannels(channels: List<ChannelSummary>, filter: CatalogueStore?, now: Long): List<ChannelSummary> =
    if (filter == null) channels else channels.filterNot { filter.hides(it) }

/** The option chosen in the switcher as the repository saves it. */
private fun toProgramme(option: GuideOptionItem): ProgramInfo = GuideOption(
    option.channelId, option.name, option.offsetHours, option.origin, option.people, option.aiModels,
    option.score?.toDouble(), option.now, option.next, option.guideId, null, null,
)

/** A guide option as the switcher shows it, with its guide's name from [guideNames]. */
private fun toUiItemDefault(option: ProgramInfo, guideNames: Map<String, String>, reasons: Set<String>, daysAhead: Int?): GuideOptionItem {
    val score = option.score
    // The backend's bands: 0.9 and up sure, 0.5 and up likely, below a guess.
    val confidence = when {
        score == null -> null
        score >= 0.9 -> SuggestionKind.SURE
        score >= 0.5 -> SuggestionKind.LIKELY
        else -> SuggestionKind.GUESS
    }
    return GuideOptionItem(
        option.channelId, option.channelName, option.offsetHours, option.origin, option.people, option.aiModels,
        score?.toFloat(), option.now, option.next, option.guideId, option.guideId?.let { guideNames[it] }, confidence,
        reasons.toList(), daysAhead, null,
    )
}

private fun toUiItem(option: ProgramInfo, guideNames: Map<String, String>): GuideOptionItem = toUiItemDefault(option, guideNames, emptySet(), null)

/** An item is the same entry when its guide channel, guide and offset are. */
private val GuideOptionItem.id: String? get() = channelId
private val GuideOptionItem.streamId: String? get() = guideId
private val GuideOptionItem.startTime: Int get() = offsetHours

/** The channel's tag as the switcher's note: no listings, suspect (with the channel suggested, when it leads the candidates), or fixed. */
private fun parentalNoteFor(tag: SuspectRecord, suggestionListed: Boolean): ProviderNote = when (tag.status) {
    SuspectStatus.EMPTY -> ProviderNote(ProviderStatus.PROVIDER_EMPTY, null)
    SuspectStatus.SUSPECT -> ProviderNote(ProviderStatus.SUSPECT, if (suggestionListed) tag.detail else null)
    SuspectStatus.FIXED -> ProviderNote(ProviderStatus.FIXED, null)
}
