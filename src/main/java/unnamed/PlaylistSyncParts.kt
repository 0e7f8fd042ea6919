/*
 * What PlaylistSyncManager (the companion dashboard's manager, CompanionService's twin in the tree)
 * works with and the tree holds nowhere, written from its bodies: the providers' account
 * (DashboardAccount: the graph's sources with the state of an add and the refreshes running), the guides'
 * session (DashboardGuideSession: the guide table's rows with the state of an add), the check that runs an
 * edit of a provider (DashboardCheck), the dashboard's models (DashboardState, DashboardSourceItem,
 * DashboardGuideUi, DashboardPhaseState ...) and the tasks the manager runs on the main thread by code. The
 * account, the session and the checks do their work through the graph's CompanionService on the
 * graph's scope; a task only starts it, and the state flows report it.
 */
package unnamed

import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** A refresh's progress, 0 to 1. */
data class DashboardProgress(@JvmField val fraction: Float)

/** One provider as the account lists it (the fields the graph's sources do not hold stay null). */
data class DashboardSourceInfo(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val type: ServerType,
    @JvmField val status: String?,
    @JvmField val lastRefreshed: Long?,
    @JvmField val lastError: String?,
    @JvmField val lastModified: Long? = null,
    @JvmField val eTag: String? = null,
    @JvmField val direct: Boolean = false,
    @JvmField val xmltv: String? = null,
    @JvmField val deviceGroup: String? = null,
)

/** The state of the last provider added through the dashboard. */
sealed interface DashboardAddStatus
object SyncIdle : DashboardAddStatus
data class SyncRunning(@JvmField val progress: DashboardProgress?) : DashboardAddStatus
data class SyncDone(@JvmField val message: String?) : DashboardAddStatus
data class SyncFailed(@JvmField val reason: FailureReason) : DashboardAddStatus

/** The account's state: the providers, those refreshing (with their progress), and the last add. */
data class DashboardProviders(
    @JvmField val sources: List<DashboardSourceInfo> = emptyList(),
    @JvmField val activeIds: Set<String> = emptySet(),
    @JvmField val progress: Map<String, DashboardProgress> = emptyMap(),
    @JvmField val retryCounts: Map<String, Long> = emptyMap(),
    @JvmField val syncStatus: DashboardAddStatus = SyncIdle,
)

/** Where a guide came from: added by address (USER) or offered by a provider. */
enum class DashboardGuideOrigin { PROVIDER, USER }

/** DashboardGuideOrigin as the dashboard shows it. */
enum class DashboardGuideKind { PROVIDER, USER }

/**
 * One guide as the session lists it: its id (sourceId) and provider (itemId), its origin, name,
 * channels (releaseYear), programmes (rating), when its listings end (duration) and when it was
 * last read (watchedTime; watched once read), its failure (airingSlot), its generation (episodesNumber).
 */
data class DashboardGuide(
    @JvmField val sourceId: String,
    @JvmField val itemId: String?,
    @JvmField val mediaType: DashboardGuideOrigin,
    @JvmField val name: String,
    @JvmField val releaseYear: Int,
    @JvmField val rating: Int,
    @JvmField val duration: Long?,
    @JvmField val posterUrl: String?,
    @JvmField val watched: Boolean,
    @JvmField val watchedTime: Long?,
    @JvmField val airingSlot: FailureReason?,
    @JvmField val nextAirTime: Long?,
    @JvmField val episodesNumber: Int,
)

/** The session's phase of a guide add, by ordinal as the dashboard maps it. */
enum class SessionPhase { IDLE, RUNNING, DONE, INVALID_ADDRESS, TOO_LARGE, NO_SPACE, FAILED }

data class SessionWarning(@JvmField val title: String, @JvmField val message: String, @JvmField val detail: String?)

data class DashboardGuides(
    @JvmField val items: List<DashboardGuide> = emptyList(),
    @JvmField val savedIds: Set<String> = emptySet(),
    @JvmField val phase: SessionPhase = SessionPhase.IDLE,
    @JvmField val progress: DashboardProgress? = null,
    @JvmField val warning: SessionWarning? = null,
)

/** The providers' account: loads the graph's sources once made (ready), then after each change. */
class DashboardAccount(private val service: CompanionService, private val scope: CoroutineScope) {
    val state = MutableStateFlow(DashboardProviders())
    val ready = CompletableDeferred<Unit>()

    init {
        reload()
    }

    fun reload() {
        scope.launch {
            val sources = service.overview().providers.map {
                DashboardSourceInfo(it.sourceId, it.sourceName, it.sourceType, it.syncState, it.lastSyncAt, it.refreshFailure?.name)
            }
            state.update { it.copy(sources = sources) }
            ready.complete(Unit)
        }
    }

    /** Adds a provider (stored at once, then its first refresh); the add's state is syncStatus. */
    fun add(form: ProviderForm) {
        state.update { it.copy(syncStatus = SyncRunning(null)) }
        scope.launch {
            val status = runCatching { service.refreshPlaylist(form) }.fold({ SyncDone(null) }, { SyncFailed(FailureReason.FAILED) })
            state.update { it.copy(syncStatus = status) }
            reload()
        }
    }

    /** Refreshes one provider in the background; it is active until the refresh is launched. */
    fun refresh(id: String) {
        state.update { it.copy(activeIds = it.activeIds + id) }
        scope.launch {
            service.refreshProvider(id)
            state.update { it.copy(activeIds = it.activeIds - id) }
            reload()
        }
    }

    fun remove(id: String) {
        scope.launch {
            service.removeProvider(id)
            reload()
        }
    }

    /** The dashboard's dismiss: the last add's state goes back to idle. */
    fun dismiss() {
        state.update { it.copy(syncStatus = SyncIdle) }
    }
}

/** The guides' session: the guide table's rows, loaded once made (ready) and after each change. */
class DashboardGuideSession(private val service: CompanionService, private val scope: CoroutineScope) {
    val state = MutableStateFlow(DashboardGuides())
    val ready = CompletableDeferred<Unit>()

    init {
        reload()
    }

    fun reload() {
        scope.launch {
            val items = service.guides().map { guide ->
                DashboardGuide(
                    guide.id, guide.sourceId, DashboardGuideOrigin.entries.firstOrNull { it.name == guide.kind } ?: DashboardGuideOrigin.PROVIDER,
                    guide.name, guide.channelCount, guide.programmeCount, guide.lastProgrammeMs, null, guide.lastFetchAt != null,
                    guide.lastFetchAt, FailureReason.fromName(guide.syncMessage), guide.lastProgrammeMs, guide.currentGen,
                )
            }
            state.update { it.copy(items = items) }
            ready.complete(Unit)
        }
    }

    /** Adds a guide by address; the add's state is the phase. */
    fun add(form: GuideForm) {
        state.update { it.copy(phase = SessionPhase.RUNNING) }
        scope.launch {
            val valid = FormPayload.hostOf(form.url) != null
            val ok = valid && runCatching { service.refreshCatalog(form) }.isSuccess
            state.update { it.copy(phase = if (ok) SessionPhase.DONE else if (valid) SessionPhase.FAILED else SessionPhase.INVALID_ADDRESS) }
            reload()
        }
    }

    fun refresh(id: String) {
        scope.launch {
            val ok = service.refreshGuide(id)
            if (!ok) state.update { it.copy(phase = SessionPhase.FAILED) }
            reload()
        }
    }

    fun remove(id: String) {
        scope.launch {
            service.removeGuide(id)
            reload()
        }
    }

    fun dismiss() {
        state.update { it.copy(phase = SessionPhase.IDLE) }
    }
}

/** Where an edit's check stands. */
sealed interface DashboardCheckResult
object CheckStarting : DashboardCheckResult
object CheckRunning : DashboardCheckResult
object CheckSucceeded : DashboardCheckResult
data class CheckFailed(@JvmField val reason: FailureReason) : DashboardCheckResult

data class DashboardCheckState(@JvmField val result: DashboardCheckResult)

/** The new details an edit of a provider saves (the blank ones already filled from the stored ones). */
data class SourceCredentials(@JvmField val url: String, @JvmField val user: String?, @JvmField val pass: String, @JvmField val connection: String)

/**
 * The check of one provider's edit: ready once the provider is found, then it saves the details it
 * is given through the graph's source update, whose status check refuses a bad login.
 */
class DashboardCheck(private val service: CompanionService, private val scope: CoroutineScope, private val sourceId: String) {
    val state = MutableStateFlow(DashboardCheckState(CheckStarting))
    val ready = CompletableDeferred<Boolean>()

    init {
        scope.launch { ready.complete(service.findProvider(sourceId) != null) }
    }

    fun apply(credentials: SourceCredentials) {
        state.value = DashboardCheckState(CheckRunning)
        scope.launch {
            val ok = service.saveCredentials(sourceId, ProviderEdit(credentials.connection, credentials.url, credentials.user.orEmpty(), credentials.pass))
            state.value = DashboardCheckState(if (ok) CheckSucceeded else CheckFailed(FailureReason.FAILED))
        }
    }
}

/** The dashboard's phase of one piece of work. */
enum class DashboardPhase { IDLE, RUNNING, DONE, FAILED }

data class DashboardPhaseState(
    @JvmField val phase: DashboardPhase,
    @JvmField val percent: Int? = null,
    @JvmField val errorMessage: String? = null,
    @JvmField val airingSlot: FailureReason? = null,
) {
    companion object {
        @JvmField
        val IDLE = DashboardPhaseState(DashboardPhase.IDLE)
    }
}

enum class DashboardSourceKind { M3U, XTREAM }

data class DashboardSourceItem(
    val id: String, val name: String, val type: DashboardSourceKind, val group: String?, val isSelected: Boolean, val percent: Int?,
    val isFailed: Boolean, val lastRefreshed: Long?, val lastModified: Long?, val eTag: String?, val direct: Boolean,
    val xmltv: String?, val deviceGroup: String?, val lastError: String?, val retryAfterMs: Int, val live: Long, val movie: Long, val series: Long,
)

data class DashboardGuideUi(
    val sourceId: String, val itemId: String?, val mediaType: DashboardGuideKind, val name: String, val releaseYear: Int, val rating: Int,
    val duration: Long?, val posterUrl: String?, val inCollection: Boolean, val watched: Boolean, val watchedTime: Long?,
    val airingSlot: FailureReason?, val nextAirTime: Long?, val episodesNumber: Int,
)

data class DashboardWarningUi(val title: String, val message: String, val detail: String?)

data class DashboardState(
    val sources: List<DashboardSourceItem>, val collection: List<DashboardGuideUi>, val searchPhase: DashboardPhaseState, val inspectResult: DashboardPhaseState,
    val import: DashboardPhaseState, val batteryLevel: Boolean, val warning: DashboardWarningUi?,
)

/** A provider's counts, kept until its refresh stamp changes. */
data class DashboardStats(val stamp: Long?, val group: String?, val live: Long, val movies: Long, val series: Long)

/** A provider as the manager reads it: its address, login, host (group) and type. */
data class DashboardSource(val url: String, val username: String?, val password: String?, val group: String?, val type: ServerType)

/** What the dashboard's dismiss is for: the providers' add, the edit's check, the guides' add. */
enum class SyncCommand { PROVIDERS, CHECK, GUIDES }

/** The manager's lock (the kind R8 left is unused). */
class ParcelHolder(@JvmField val kind: Int) {
    @JvmField
    val reentrantLock = ReentrantLock()
}

/** The manager's own work by code: 0 forgets the edit's check, 1 makes the account, 2 the session, 3 the listings' end. */
class ManagerTask(private val manager: PlaylistSyncManager, private val code: Int) : () -> Any? {
    override fun invoke(): Any? = when (code) {
        0 -> manager.forgetCheck()
        1 -> DashboardAccount(manager.service, manager.graph.scope)
        2 -> DashboardGuideSession(manager.service, manager.graph.scope)
        // The first guide's listings to run out (checkExpiry asks only when a guide has channels).
        3 -> manager.cachedGuides()?.mapNotNull { it.duration }?.minOrNull()
        else -> throw IllegalArgumentException("ManagerTask code $code")
    }
}

/** The session's work by code: 1 reloads, 0 dismisses the add's state. */
class DashboardSessionTask(private val session: DashboardGuideSession, private val code: Int) : () -> Any? {
    override fun invoke(): Any? = if (code == 1) session.reload() else session.dismiss()
}

/** A guide's work by code: 0 refreshes it, 1 removes it. */
class SessionItemTask(private val session: DashboardGuideSession, private val id: String, private val code: Int) : () -> Any? {
    override fun invoke(): Any? = if (code == 0) session.refresh(id) else session.remove(id)
}

/** A provider's work by code: 0 removes it, 1 refreshes it. */
class AccountItemTask(private val account: DashboardAccount, private val id: String, private val code: Int) : () -> Any? {
    override fun invoke(): Any? = if (code == 0) account.remove(id) else account.refresh(id)
}

/** The account's work by code: 11 dismisses the add's state. */
class AccountTask(private val account: DashboardAccount, private val code: Int) : () -> Any? {
    override fun invoke(): Any? = account.dismiss()
}

/** A provider added from the dashboard's form (code 23), as the type the form names. */
class TripleTask(private val account: DashboardAccount, private val type: PlaylistType, private val form: ProviderForm, private val code: Int) : () -> Any? {
    override fun invoke(): Any? =
        account.add(ProviderForm(if (type == PlaylistType.M3U) ServerType.M3U else ServerType.XTREAM, form.name, form.server, form.username, form.password))
}

/** Two-part work by code: 18 adds a guide, 19 starts a provider's check, 20 saves the check's details. */
class PairTask(private val target: Any, private val value: Any, private val code: Int) : () -> Any? {
    override fun invoke(): Any? = when (code) {
        18 -> (target as DashboardGuideSession).add(value as GuideForm)
        19 -> (target as PlaylistSyncManager).let { DashboardCheck(it.service, it.graph.scope, value as String) }
        20 -> (target as DashboardCheck).apply(value as SourceCredentials)
        else -> throw IllegalArgumentException("PairTask code $code")
    }
}

/** Waits until the account (kind 1) or the session (kind 0) has loaded. */
class ReadyWait(private val target: Any, continuation: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        if (kind == 1) (target as DashboardAccount).ready.await() else (target as DashboardGuideSession).ready.await()
}

/** Waits until the check (kind 2) has found its provider; null (the wait's end) when it did not. */
class CheckWait(private val check: DashboardCheck, continuation: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = if (check.ready.await()) true else CompletableDeferred<Any?>().await()
}

/** A provider's details as the dashboard's edit page shows them. */
data class DashboardProvider(val name: String, val type: DashboardSourceKind, val address: String?, val user: String?)
