/*
 * The matching workspace's published snapshot as WorkspaceRepository writes it: its WorkspaceUiState
 * is the screen's MatchWorkspaceUiState (27 fields) under the repository's own field names, its
 * ChannelItem the screen's WorkspaceRowItem, and its progress families the screen model's
 * interfaces (EpgState a ProposalList, MatchProgress a ProgressState, ProviderRefresh a
 * RefreshState, GuideFetch a SuggestionState, BatchSummary a BatchState, ChannelQueryResult a
 * BulkState). Fields by position: guides = sources, startKey = selected source, premium = enabled,
 * section = status filter, counts / categoryCounts = status counts overall / in the selected
 * source, categories = the sources as CategoryItems (the provider names have no place there), rows = channels, notice = last match, batch = last action,
 * proposals = EPG state, pendingUploads = pending count, feedSetup = match progress, home = stats,
 * checkOne / checkRow = selected channel id / item, refresh = provider refresh, moreSuggestions =
 * guide fetch, moved = channel ages, bulk = query result, undoable = recent ids.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

typealias ChannelStatus = EventType
typealias WorkspaceUiState = MatchWorkspaceUiState
typealias ChannelItem = WorkspaceRowItem
typealias GuideLoadUpdate = GuideLoadState

/** WorkspaceRepository's view model scope (lifecycle's viewModelScope). */
object WorkspaceScopes {
    fun getScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}

/** The workspace's snapshot from the repository's 27 values (see the header for where each goes). */
@Suppress("FunctionName")
fun WorkspaceUiState(
    sources: List<SourceItem>, selectedSourceId: String?, enabled: Boolean, loading: Boolean, loadStep: LoadStep?,
    statusFilter: ChannelStatus, statusCounts: Map<ChannelStatus, Int>, sourceStatusCounts: Map<ChannelStatus, Int>,
    providerNames: List<String>, selectedCategoryKey: String?, channels: List<ChannelItem>, focusedKey: String?,
    lastMatch: RowRecord?, lastAction: BatchSummary?, search: ActiveItem?, epgState: EpgState, pendingCount: Int,
    matchProgress: MatchProgress, stats: WorkspaceStats, selectedChannelId: String?, selectedChannel: ChannelItem?,
    helpSeen: Boolean, providerRefresh: ProviderRefresh, guideFetch: GuideFetch, channelAges: List<ChannelAgeItem>?,
    queryResult: ChannelQueryResult?, recentIds: Set<String>,
): MatchWorkspaceUiState = MatchWorkspaceUiState(
    sources, selectedSourceId, enabled, loading, loadStep, statusFilter, statusCounts, sourceStatusCounts, sourceCategories(sources),
    selectedCategoryKey ?: selectedSourceId, channels, focusedKey, lastMatch, lastAction, search, epgState, pendingCount, matchProgress,
    stats.toSettings(), selectedChannelId, selectedChannel, helpSeen, providerRefresh, guideFetch, channelAges, queryResult,
    recentIds,
)

@Suppress("UNCHECKED_CAST")
val MatchWorkspaceUiState.sources: List<SourceItem> get() = guides as List<SourceItem>
val MatchWorkspaceUiState.selectedSourceId: String? get() = startKey
val MatchWorkspaceUiState.statusFilter: ChannelStatus get() = section
val MatchWorkspaceUiState.selectedChannelId: String? get() = checkOne
val MatchWorkspaceUiState.matchProgress: ProgressState get() = feedSetup
val MatchWorkspaceUiState.providerRefresh: RefreshState get() = refresh
val MatchWorkspaceUiState.guideFetch: SuggestionState get() = moreSuggestions

/**
 * The snapshot with the named values changed (the rest kept). A snapshot that gets its channel
 * list is no longer loading: the first full rebuild ends the initial load.
 */
fun MatchWorkspaceUiState.copy(
    sources: List<SourceItem>? = null,
    selectedSourceId: String? = startKey,
    enabled: Boolean = premium,
    statusFilter: ChannelStatus = section,
    statusCounts: Map<ChannelStatus, Int>? = null,
    sourceStatusCounts: Map<ChannelStatus, Int>? = null,
    providerNames: List<String>? = null,
    channels: List<ChannelItem>? = null,
    lastMatch: RowRecord? = notice,
    lastAction: BatchSummary? = batch as BatchSummary?,
    epgState: EpgState = proposals as EpgState,
    pendingCount: Int = pendingUploads,
    matchProgress: MatchProgress = feedSetup as MatchProgress,
    stats: WorkspaceStats? = null,
    selectedChannel: ChannelItem? = checkRow,
    providerRefresh: ProviderRefresh = refresh as ProviderRefresh,
    guideFetch: GuideFetch = moreSuggestions as GuideFetch,
    channelAges: List<ChannelAgeItem>? = moved as List<ChannelAgeItem>?,
    queryResult: ChannelQueryResult? = bulk as ChannelQueryResult?,
    recentIds: Set<String>? = null,
    selectedChannelId: String? = checkOne,
): MatchWorkspaceUiState = MatchWorkspaceUiState(
    sources ?: guides, selectedSourceId, enabled, if (channels != null) false else loading, loadStep, statusFilter,
    statusCounts ?: counts, sourceStatusCounts ?: categoryCounts, sources?.let { sourceCategories(it) } ?: categories, selectedSourceId,
    channels ?: rows, focusedKey, lastMatch, lastAction, search, epgState, pendingCount, matchProgress,
    stats?.toSettings() ?: home, selectedChannelId, selectedChannel, helpSeen, providerRefresh, guideFetch, channelAges, queryResult,
    recentIds ?: undoable,
)

/**
 * The screen's categories: the workspace's sources as CategoryItems (id, name), the selected source the
 * selected category (its picker hands back ChooseCategory, which selects a source; its tabs count the
 * selected source's channels). The providers' names the repository hands the snapshot have no place on
 * the screen (its provider shares are the stats' ProviderStats), so the categories stay the sources.
 */
private fun sourceCategories(sources: List<SourceItem>): List<CategoryItem> = sources.map { CategoryItem(it.id, it.name) }

/** A source row of the workspace: its counts, its guide load and its labels' names. */
data class SourceItem(
    val id: String,
    val name: String,
    val channelCount: Int,
    val guideUrlCount: Int,
    val hidden: Boolean,
    val group: String,
    val loadState: GuideLoadState,
    val unmatchedCount: Int,
    val labels: List<String>,
    val extra: String?,
)

/** A source's guide load. */
sealed interface GuideLoadState {
    data object NotLoaded : GuideLoadState
    data object Disabled : GuideLoadState
    data class Loaded(val newCount: Int, val updatedCount: Int) : GuideLoadState
    data class Failed(val reason: FailureReason, val retryAfter: Long?) : GuideLoadState
    /** A load under way (SwitchAction's page state): how far it is. */
    data class Running(val progress: RunningProgress) : GuideLoadState
}

/** The workspace's EPG state for the open source (one instance per state). */
enum class EpgState : ProposalList { IDLE, LOADING, LOADED, UNAVAILABLE, FAILED }

/** The matcher's progress. */
sealed interface MatchProgress : ProgressState {
    data object Idle : MatchProgress
    data object Disabled : MatchProgress
    data class Running(val done: Int, val total: Int, val matched: Int) : MatchProgress
    data class Done(val matched: Int, val updated: Int) : MatchProgress
    data class Failed(val reason: FailureReason, val retryAfter: Long?) : MatchProgress
}

/** The all-guides fetch. */
sealed interface GuideFetch : SuggestionState {
    data object Idle : GuideFetch
    data object Disabled : GuideFetch
    data class Running(val done: Int, val total: Int, val fetched: Int, val sourceName: String?) : GuideFetch
    data class Done(val fetched: Int) : GuideFetch
    data class Failed(val reason: FailureReason, val retryAfter: Long?) : GuideFetch
}

/** The providers' refresh. */
sealed interface ProviderRefresh : RefreshState {
    data object Idle : ProviderRefresh
    data object Done : ProviderRefresh
    data class Running(val index: Int, val total: Int, val name: String) : ProviderRefresh
    data class Failed(val name: String) : ProviderRefresh
}

/** The last batch of changes: how many, how many other channels they touched, and the source ("*" all). */
data class BatchSummary(val count: Int, val affected: Int, val sourceId: String?) : BatchState

/** A search's results. */
data class ChannelQueryResult(val query: ChannelQuery, val items: List<ChannelItem>) : BulkState

/** A channel with its age label and whole days. */
data class ChannelAgeItem(val item: ChannelItem, val label: String, val detail: String?, val days: Int)

/** A provider's share of the channels. */
data class ProviderStat(val channelCount: Int, val matchedCount: Int, val color: Int, val id: String, val name: String)

/** The workspace's counts. */
data class WorkspaceStats(
    val channelCount: Int = 0,
    val groupCount: Int = 0,
    val matchedCount: Int = 0,
    val noGuideCount: Int = 0,
    val eventCount: Int = 0,
    val needsYouCount: Int = 0,
    val unmatchedCount: Int = 0,
    val sourceMatchedCount: Int = 0,
    val likelyCount: Int = 0,
    val guessCount: Int = 0,
    val noMatchCount: Int = 0,
    val sourceNoGuideCount: Int = 0,
    val hiddenSourceCount: Int = 0,
    val skippedCount: Int = 0,
    val lastRefresh: Long? = null,
    val stale: Boolean = false,
    val eventChannels: Int = 0,
    val loopChannels: Int = 0,
    val radioChannels: Int = 0,
    val separatorCount: Int = 0,
    val providers: List<ProviderStat> = emptyList(),
    val summaryCount: Int = 0,
) {
    /** The screen's per-guide counts (ChannelSettings) from these. */
    fun toSettings(): ChannelSettings = ChannelSettings(
        channelCount, eventCount, likelyCount, matchedCount, guessCount, noMatchCount, noGuideCount, hiddenSourceCount,
        eventChannels, loopChannels, radioChannels, separatorCount,
    )
}

private val regionPrefix = Regex("""^\s*[A-Za-z]{2,4}\s*[:|]\s*""")
private val qualityMarks = Regex("""\s*\b(4K|UHD|FHD|HD|SD|720p|1080p|2160p)\b\s*""", RegexOption.IGNORE_CASE)

/** A channel's name for the list: its region prefix ("UK: ") and quality marks (HD, FHD ...) dropped; the raw name when nothing is left. */
fun cleanChannelName(name: String): String {
    val cleaned = qualityMarks.replace(regionPrefix.replace(name, ""), " ").trim().replace(Regex("""\s+"""), " ")
    return cleaned.ifEmpty { name }
}

/** The logo text of a channel without a logo: the first letters of its clean name's first two words, upper case. */
fun nameInitials(name: String): String =
    cleanChannelName(name).split(Regex("""\s+""")).filter { it.isNotEmpty() }.take(2)
        .joinToString("") { it.first().uppercaseChar().toString() }

/** The logo tile's colour for a channel name: a hue from the clean name's hash (the same name, the same colour). */
fun nameColor(name: String): Long =
    Color.hsl(((cleanChannelName(name).lowercase().hashCode() and 0x7fffffff) % 360).toFloat(), 0.45f, 0.35f).value.toLong()

/**
 * A guide choice as the screen's option: the guide's name from the providers, the hour offset,
 * the confidence from its score, the reason "account" when the guide belongs to a source, and the
 * days of listings left from [now].
 */
fun toProgrammeItem(choice: WorkspaceGuideChoice, names: Map<String, String>, flagged: Set<String>, now: Long?): GuideOptionItem =
    GuideOptionItem(
        choice.guideChannelId, choice.name, choice.offsetMin / 60, OptionOrigin.of(choice.origin), choice.agreed, 0,
        choice.score.toFloat(), choice.now, choice.next, choice.guideId, names[choice.guideId],
        when {
            choice.score >= 0.9 -> SuggestionKind.SURE
            choice.score >= 0.5 -> SuggestionKind.LIKELY
            else -> SuggestionKind.GUESS
        },
        if (choice.guideId in flagged) listOf("account") else emptyList<String>(),
        if (now != null && choice.lastStopMs != null) ((choice.lastStopMs - now) / 86_400_000L).toInt() else null,
        null,
    )

/**
 * What a workspace action does to the workspace (WorkspaceRepository.dispatch): a section chosen
 * shows that status's channels, a screen opened selects the source it names, the first visit runs
 * a light match.
 */
suspend fun WorkspaceAction.perform(workspace: WorkspaceRepository) {
    when (this) {
        is SelectSection -> workspace.applyState { it.copy(statusFilter = section) }
        is OpenScreenAction -> workspace.withSession { workspace.selectSource(it, sourceId) }
        is FirstVisitAction -> workspace.withSession { workspace.runMatching(it, false) }
        // The all-channels screen's actions (ChannelGuideScreens): shown, it reloads the rows; rows shown without
        // their guides get them; a row approved takes its suggestion (one batch, undoable); OK again on it undoes
        // that batch; a category chosen in the picker (the screen's categories are the workspace's sources) selects it.
        is WorkspaceShown -> workspace.withSession { workspace.reload(it) }
        is LoadRowDetails -> workspace.withSession { workspace.loadGuides(it, keys, false) }
        is EntryHandled -> workspace.withSession { session ->
            val channel = session.channel(key)
            if (channel != null) workspace.recordBatch(channel.sourceId, session.approve(key))
        }
        is OpenEntry -> workspace.withSession { session ->
            val batch = workspace.plannedOps.lastOrNull { batch -> batch.changes.any { it.first == key } }
            if (batch != null) {
                workspace.plannedOps.remove(batch)
                workspace.undo(session, batch)
            }
        }
        is ChooseCategory -> workspace.withSession { workspace.selectSource(it, key) }
        // The check screen of one channel (CheckChannelRoute): opened, the channel with all its guide options becomes the
        // selected channel; an option chosen becomes its confirmed match, No guide rejects it (each one undoable change);
        // more listings fetches the guides.
        is CheckChannelShown -> workspace.withSession { session ->
            workspace.loadGuides(session, listOf(key), true)
            workspace.applyState { it.copy(selectedChannelId = key) }
        }
        is ChooseGuideOption -> workspace.withSession { session ->
            session.chooseGuide(key, guideId, guideChannelId, offsetHours * 60)?.let { workspace.applyChange(key, it) }
            workspace.loadGuides(session, listOf(key), true)
            workspace.applyState { it }
        }
        is RejectGuide -> workspace.withSession { session ->
            session.reject(key)?.let { workspace.applyChange(key, it) }
            workspace.loadGuides(session, listOf(key), true)
            workspace.applyState { it }
        }
        is FetchMoreListings -> workspace.withSession { workspace.fetchAllGuides(it) }
    }
}

/** The check screen opened on a channel (its id). */
data class CheckChannelShown(@JvmField val key: String) : WorkspaceAction

/** A guide option chosen on the check screen: the channel (its id), the guide and its channel, the hour offset. */
data class ChooseGuideOption(@JvmField val key: String, @JvmField val guideId: String, @JvmField val guideChannelId: String, @JvmField val offsetHours: Int) :
    WorkspaceAction

/** No guide chosen on the check screen for the channel (its id). */
data class RejectGuide(@JvmField val key: String) : WorkspaceAction

/** More listings asked for on the check screen: every source's guides fetched again. */
object FetchMoreListings : WorkspaceAction

/** The workspace screen opened for one source (ActionCoroutine kind 5 with a screen argument). */
data class OpenScreenAction(val sourceId: String) : WorkspaceAction

/** The workspace's first visit (ActionCoroutine's default kind, once per screen). */
object FirstVisitAction : WorkspaceAction

/** A source page's load progress as SwitchAction reads it: done of total, part of parts. */
class PageProgressEvent(@JvmField val location: Int, @JvmField val fromValue: Int, @JvmField val toValue: Int, @JvmField val extra: Int)

/**
 * The end of a source page's stay on screen (SwitchAction kind 1, the page's DisposableEffect):
 * kind 8 cancels the workspace's guide load for the page's source.
 */
class DeferredCall(private val key: String, private val owner: WorkspaceRepository, private val kind: Byte) :
    androidx.compose.runtime.DisposableEffectResult {
    override fun dispose() {
        if (kind.toInt() == 8) owner.loadJobs.remove(key)?.cancel()
    }
}

/** An event the workspace handles from its suspend blocks (JobCancelLambda): kind 6, its sources changed, reloads it. */
class WorkspaceEvent(val kind: Int)

/** The page entries' options loaded before their rows are built (EpisodeIdBatchLoader): loadGuides over their ids. */
suspend fun WorkspaceRepository.fetchMissing(session: WorkspaceSession, ids: List<Any?>, withUpcoming: Boolean) =
    loadGuides(session, ids.map { it as String }, withUpcoming)

/** A page entry's row (EpisodeIdBatchLoader): the workspace's item for the channel. */
fun WorkspaceRepository.toPageState(channel: WorkspaceChannel): ChannelItem = toItem(channel)
