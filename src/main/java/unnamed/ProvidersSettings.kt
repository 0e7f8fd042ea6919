/*
 * The model of the TV's provider and guide settings (the Settings tab's providers page, the add and
 * edit forms, a provider's and a guide's page) and of the first-run onboarding, which leads a new
 * install to the same add form. ProvidersContent (ProviderSettingsScreens, out) reads its providers,
 * the ids being refreshed and the guide sources from ProvidersState and GuideSourcesState, which the
 * tree holds nowhere; the add form (Effects.AddProviderScreen, out) reads an AddProviderState that is
 * loading, added (a summary) or failed for one of four reasons, in the order of its messages
 * (onboarding_fail_missing, _login, _unreachable, _empty). Both are written here over the graph:
 * providers are repositories.sources() (media servers apart, as the page lists them under their own
 * heading), guides are the guide table's rows, and the work goes through the companion's service
 * (CompanionService: the phone's manager page does the same through it), so the TV and the phone
 * add, edit, refresh and remove through one implementation.
 * The add form's own check refuses an empty field before anything is stored (the name is
 * optional; Xtream needs server, user name and password, M3U its playlist address). A provider
 * that passes is stored and synced at once: a login the panel refuses (401/403) or a server it
 * can't reach removes it again and says why; an answer the sync could not read into channels (its
 * own failure message) or a pass that brought nothing says the provider sent no channels (the
 * provider stays, as the phone's form keeps it); a good pass shows what it brought.
 */
package unnamed

import com.tordavex.core.data.workspace.MatchingSummary
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProvidersSettings(private val graph: AppContainer) {
    private val service = CompanionService(graph)
    private val sources get() = graph.repositories.sources()

    private val providersState = MutableStateFlow<ProvidersState?>(null)
    private val guidesState = MutableStateFlow(GuideSourcesState(emptyList(), emptySet(), emptyMap()))
    private val addState = MutableStateFlow<AddProviderState>(AddProviderState.Editing)
    private val onboardingState = MutableStateFlow<Boolean?>(null)
    private val summaryState = MutableStateFlow<MatchingSummary?>(null)

    /** The stored providers and the ids being refreshed; null until the first read. */
    val state: StateFlow<ProvidersState?> get() = providersState
    val guides: StateFlow<GuideSourcesState> get() = guidesState
    val adding: StateFlow<AddProviderState> get() = addState

    /**
     * The smart guide's counts the page's smart-guide row reads (ProvidersContent's smartGuide: channels, those with listings,
     * those that need you), null until the first read: the tree's two counts (SortKey 29 every channel, 20 the channels whose
     * match names a guide; the difference is the channels left without one, as PremiumOfferRepository reads them).
     */
    val summary: StateFlow<MatchingSummary?> get() = summaryState

    /**
     * Whether the first-run onboarding is on: decided at the first read (a new install has no source
     * stored, media servers included), null before it; it ends with finishOnboarding.
     */
    val onboarding: StateFlow<Boolean?> get() = onboardingState

    init {
        reload()
    }

    /** Reads the providers and guides again (after a change, and when a page opens). */
    fun reload() {
        graph.scope.launch(Dispatchers.IO) { readAll() }
    }

    private suspend fun readAll() {
        val all = sources.getSources()
        onboardingState.compareAndSet(null, all.isEmpty())
        val providers = all.filter { it.sourceType != ServerType.MEDIA_SERVER }
        val counts = providers.associate { it.sourceId to contentCounts(it.sourceId) }
        val servers = all.filter { it.sourceType == ServerType.MEDIA_SERVER }
        providersState.update { ProvidersState(providers, it?.refreshingIds ?: emptySet(), counts, servers) }
        val rows = service.guides()
        guidesState.update { GuideSourcesState(rows, it.refreshingIds, it.refreshed) }
        summaryState.value = graph.database.readOn { c ->
            val total = SortKey(29.toByte())(c)
            val listed = SortKey(20.toByte())(c)
            MatchingSummary(total, listed, maxOf(total - listed, 0), emptyMap<String, Int>())
        }
    }

    /** The add form's submit: the form's own check, then store and sync (see the header). */
    fun add(type: ServerType, name: String, server: String, username: String, password: String) {
        val missing = if (type == ServerType.M3U) server.isBlank()
        else server.isBlank() || username.isBlank() || password.isBlank()
        if (missing) {
            addState.value = AddProviderState.Failed(AddFailure.MISSING)
            return
        }
        addState.value = AddProviderState.Adding(server.trim())
        graph.scope.launch(Dispatchers.IO) {
            val m3u = type == ServerType.M3U
            val id = sources.createSource(type, name.trim(), server.trim(), if (m3u) null else username.trim(), if (m3u) null else password)
            readAll()
            val result = runCatching { sources.refreshSource(id, true) }.getOrNull()
            val failure = when {
                result == null -> AddFailure.UNREACHABLE
                (result.fatal as? HttpError)?.code in setOf(401, 403) -> AddFailure.LOGIN
                // The answer came but could not be read into channels (the sync's own message).
                !result.ok && result.fatal is MessageError -> AddFailure.EMPTY
                !result.ok -> AddFailure.UNREACHABLE
                result.live + result.movies + result.series == 0 -> AddFailure.EMPTY
                else -> null
            }
            if (failure == AddFailure.LOGIN || failure == AddFailure.UNREACHABLE) {
                service.removeProvider(id)
            }
            readAll()
            addState.value = if (failure == null) AddProviderState.Added(id, result!!.live, result.movies, result.series)
            else AddProviderState.Failed(failure)
        }
    }

    /** A source's live channels, movies and series (the tree's counts: ChannelCountQuery kind 4, DatabaseOperation kinds 2 and 15). */
    private suspend fun contentCounts(sourceId: String): List<Int> = graph.database.readOn { c ->
        listOf(ChannelCountQuery(sourceId, 4)(c), DatabaseOperation(sourceId, 2).invoke(c), DatabaseOperation(sourceId, 15).invoke(c)).map { it as Int }
    }

    /** A new form (the add page opened again, or Cancel). */
    fun resetForm() {
        addState.value = AddProviderState.Editing
    }

    fun finishOnboarding() {
        onboardingState.value = false
        resetForm()
    }

    fun remove(id: String) {
        graph.scope.launch(Dispatchers.IO) {
            service.removeProvider(id)
            readAll()
        }
    }

    /** Syncs the provider again; its id is among refreshingIds until the pass ends. */
    fun refresh(id: String) {
        providersState.update { it?.copy(refreshingIds = it.refreshingIds + id) }
        graph.scope.launch(Dispatchers.IO) {
            runCatching { sources.refreshSource(id, true) }
            providersState.update { it?.copy(refreshingIds = it.refreshingIds - id) }
            readAll()
        }
    }

    /** Adds a guide by its XMLTV address (an http(s) address, else false) and reads it at once. */
    fun addGuide(url: String, name: String): Boolean {
        val address = url.trim()
        if (FormPayload.hostOf(address) == null) return false
        graph.scope.launch(Dispatchers.IO) {
            val before = service.guides().map { it.id }.toSet()
            service.refreshCatalog(GuideForm(address, name.trim()))
            readAll()
            service.guides().firstOrNull { it.id !in before }?.let { refreshGuideNow(it.id) }
        }
        return true
    }

    fun refreshGuide(id: String) {
        graph.scope.launch(Dispatchers.IO) { refreshGuideNow(id) }
    }

    private suspend fun refreshGuideNow(id: String) {
        guidesState.update { it.copy(refreshingIds = it.refreshingIds + id) }
        val ok = runCatching { service.refreshGuide(id) }.getOrDefault(false)
        guidesState.update { it.copy(refreshingIds = it.refreshingIds - id, refreshed = it.refreshed + (id to ok)) }
        readAll()
    }

    fun removeGuide(id: String) {
        graph.scope.launch(Dispatchers.IO) {
            service.removeGuide(id)
            readAll()
        }
    }
}

/**
 * The providers page's state: the stored providers (no media servers), the ids being refreshed,
 * each provider's live channel, movie and series counts, and the stored media servers (the page's
 * second list, ProvidersContent's, each opening the same provider page).
 */
data class ProvidersState(
    @JvmField val providers: List<SourceSummary>,
    @JvmField val refreshingIds: Set<String>,
    @JvmField val counts: Map<String, List<Int>>,
    @JvmField val servers: List<SourceSummary> = emptyList(),
) {
    /**
     * One provider as its page (SettingsScreens.showAccountDetails) reads it. Its last failure is
     * the refresh's stored one: an HTTP answer by its status, otherwise a refresh stopped in the part
     * it was reading (the playlist is the live part of an M3U source).
     */
    fun account(id: String): SourceAccount? {
        val s = (providers + servers).firstOrNull { it.sourceId == id } ?: return null
        val failure = s.lastFailure?.let { f ->
            val status = Regex("code=(\\d+)").find(f.message)?.groupValues?.get(1)?.toInt()
            val scope = when (f.phase) {
                SyncPhase.ACCOUNT -> SyncScope.ACCOUNT
                SyncPhase.LIVE, SyncPhase.PLAYLIST -> SyncScope.LIVE
                SyncPhase.MOVIES -> SyncScope.MOVIES
                SyncPhase.SERIES -> SyncScope.SERIES
                else -> null
            }
            SourceFailure(scope, if (status != null) HttpStatus(status) else StoppedReason())
        }
        return SourceAccount(s.sourceId, s.sourceName, s.sourceType, s.accountStatus, s.trial, s.accountCreatedAtSec, s.expiresAtSec,
            s.maxConnections, s.activeConnections, s.syncState, failure, s.lastSyncAt, s.paused)
    }

    /** Its counts, and none of the media-server switches (a provider offers none of them here). */
    fun stats(id: String): SourceStats {
        val c = counts[id] ?: listOf(0, 0, 0)
        return SourceStats(c[0], c[1], c[2], null, emptyList(), null, false, null, null, null)
    }
}

/**
 * The guides: every row of the guide table (a provider's own guide and those added by address), the
 * ids being read and, per guide read since the app started, whether its last read worked.
 */
data class GuideSourcesState(
    @JvmField val sources: List<GuideEntity>,
    @JvmField val refreshingIds: Set<String>,
    @JvmField val refreshed: Map<String, Boolean>,
)

/** Why an add failed, in the order of the form's messages. */
enum class AddFailure { MISSING, LOGIN, UNREACHABLE, EMPTY }

/** The add form's state: being filled in, adding (the address being read), added, or failed. */
sealed class AddProviderState {
    object Editing : AddProviderState()

    class Adding(@JvmField val address: String) : AddProviderState()

    class Added(@JvmField val id: String, @JvmField val live: Int, @JvmField val movies: Int, @JvmField val series: Int) : AddProviderState()

    class Failed(@JvmField val reason: AddFailure) : AddProviderState()
}
