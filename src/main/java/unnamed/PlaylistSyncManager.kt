/*
 * Builds a dashboard snapshot for playlist sources by combining a lazily created account object, a
 * lazily created session object and per-source content counts read from the repository's DAOs.
 * Most other methods reuse the same account and session through getAccount and getSession, and
 * send work to them through runOnDispatcher. Each task is built with an integer code and run on
 * the main dispatcher. loadDashboard reads the current state flows of both objects, plus the check
 * stored by saveCredentials, and maps them into UI models. Per-source statistics are kept in a map
 * guarded by a lock.
 */
package unnamed

import kotlin.concurrent.withLock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import androidx.room.useReaderConnection
import unnamed.AppContainer as ChannelList
import unnamed.DashboardAccount as EventSink
import unnamed.DashboardGuideOrigin as ItemOrigin
import unnamed.DashboardGuideKind as LibraryItemKind
import unnamed.DashboardGuideUi as LibraryItemUi
import unnamed.DashboardGuideSession as LibrarySession
import unnamed.DashboardPhase as Phase
import unnamed.DashboardPhaseState as PhaseState
import unnamed.DashboardProvider as ProviderDetails
import unnamed.DashboardSessionTask as SessionTask
import unnamed.DashboardCheck as SourceCheck
import unnamed.DashboardSourceInfo as SourceInfo
import unnamed.DashboardSourceItem as SourceItem
import unnamed.DashboardSourceKind as SourceKind
import unnamed.DashboardWarningUi as WarningUi
import unnamed.CompanionVpn as RemoteApi
import unnamed.DashboardStats as SourceStats
import unnamed.GuideForm as CatalogRequest
import unnamed.ProblemOutcome as ProfileStatus
import unnamed.ProblemReport as ProfileRequest
import unnamed.ProblemResult as ProfileResult
import unnamed.ProviderEdit as CredentialsInput
import unnamed.ProviderForm as PlaylistRequest
import unnamed.ServerType as RequestKind
import unnamed.ServerType as StreamType
import unnamed.SourceCredentials as Credentials

class PlaylistSyncManager(
    private val repository: ChannelList,
    private val networkSource: SettingsSource,
    private val storage: RemoteApi
) {
    /**
     * Every block passed to runOnDispatcher runs on the main thread, so callers may be on any
     * thread.
     */
    private val dispatcher = Dispatchers.Main
    private val lock = ParcelHolder(27)
    /**
     * Keyed by source id; loadStats reads and writes it only while holding lock.reentrantLock.
     */
    private val statsCache = HashMap<String, SourceStats>()

    @Volatile private var cachedSession: LibrarySession? = null
    @Volatile private var cachedAccount: EventSink? = null
    private val accountMutex = Mutex()
    private val sessionMutex = Mutex()
    /**
     * Set only by saveCredentials; pairs a source id with the check started for it, which
     * loadDashboard then reports as inspectResult.
     */
    @Volatile private var selectedItem: Pair<String, SourceCheck>? = null

    /**
     * Clock value of the last refresh requested by loadDashboard; 0 makes the first call always
     * refresh.
     */
    @Volatile private var lastCheckTime: Long = 0L

    /**
     * On first use, creates the account on the main dispatcher and waits up to 5 s for it to
     * become ready. The wait's result is discarded, so the account is cached and returned even
     * when the wait times out.
     */
    suspend fun getAccount(): EventSink {
        cachedAccount?.let { return it }
        return accountMutex.withLock {
            cachedAccount?.let { return it }
            val result = runOnDispatcher(ManagerTask(this, 1)) as EventSink
            withTimeoutOrNull(5000L, ReadyWait(result, null, 1))
            cachedAccount = result
            result
        }
    }

    /**
     * Same lazy pattern as getAccount, but with a 1.5 s readiness wait; the session is cached even
     * if that wait times out.
     */
    suspend fun getSession(): LibrarySession {
        cachedSession?.let { return it }
        return sessionMutex.withLock {
            cachedSession?.let { return it }
            val result = runOnDispatcher(ManagerTask(this, 2)) as LibrarySession
            withTimeoutOrNull(1500L, ReadyWait(result, null, 0))
            cachedSession = result
            result
        }
    }

    suspend fun loadDashboard(): DashboardState {
        val accountState = getAccount()
        val account = accountState.state.value

        val session = getSession()

        // Ask the session to refresh at most once every 15 seconds.
        val now = repository.clock()
        // Strictly greater than: with lastCheckTime 0 and a clock of 20_000 it refreshes, but at
        // exactly 15_000 it does not.
        if (now - lastCheckTime > 15_000L) {
            lastCheckTime = now
            runOnDispatcher(SessionTask(session, 1))
        }

        val searchState = session.state.value

        // Media-server sources are dropped; every other type that is not M3U is shown as XTREAM.
        val items = account.sources
            .filter { it.type != StreamType.MEDIA_SERVER }
            .map { item ->
                val stats = loadStats(item)
                // Percent is fraction×100 truncated and clamped, so 0.427 gives 42 and 1.2 gives
                // 100. A source is selected if it is active or its status is RUNNING, and
                // retryAfterMs is 0 when no retry count exists.
                SourceItem(
                    id = item.id,
                    name = item.name,
                    type = if (item.type == StreamType.M3U) SourceKind.M3U else SourceKind.XTREAM,
                    group = stats.group,
                    isSelected = account.activeIds.contains(item.id) || item.status == "RUNNING",
                    percent = account.progress[item.id]?.let { (it.fraction * 100).toInt().coerceIn(0, 100) },
                    isFailed = item.status == "FAILED",
                    lastRefreshed = item.lastRefreshed,
                    lastModified = item.lastModified,
                    eTag = item.eTag,
                    direct = item.direct,
                    xmltv = item.xmltv,
                    deviceGroup = item.deviceGroup,
                    lastError = item.lastError,
                    retryAfterMs = account.retryCounts[item.id]?.toInt() ?: 0,
                    live = stats.live,
                    movie = stats.movies,
                    series = stats.series,
                )
            }

        // mediaType and airingSlot are converted by enum name, so valueOf throws if a name has no
        // match in the target enum.
        val suggestions = searchState.items.map { suggestion ->
            LibraryItemUi(
                sourceId = suggestion.sourceId,
                itemId = suggestion.itemId,
                mediaType = LibraryItemKind.valueOf(suggestion.mediaType.name),
                name = suggestion.name,
                releaseYear = suggestion.releaseYear,
                rating = suggestion.rating,
                duration = suggestion.duration,
                posterUrl = suggestion.posterUrl,
                inCollection = searchState.savedIds.contains(suggestion.sourceId),
                watched = suggestion.watched,
                watchedTime = suggestion.watchedTime,
                airingSlot = suggestion.airingSlot?.let { FailureReason.valueOf(it.name) },
                nextAirTime = suggestion.nextAirTime,
                episodesNumber = suggestion.episodesNumber,
            )
        }

        // The when over the sync status has no else branch, so each status maps to exactly one
        // phase; only SyncRunning carries a percent, clamped the same way as the source percent.
        val searchPhase = when (val s = account.syncStatus) {
            SyncIdle -> PhaseState.IDLE
            is SyncRunning -> PhaseState(
                phase = Phase.RUNNING,
                percent = s.progress?.let { (it.fraction * 100).toInt().coerceIn(0, 100) }
            )
            is SyncDone -> PhaseState(phase = Phase.DONE, errorMessage = s.message)
            is SyncFailed -> PhaseState(phase = Phase.FAILED, airingSlot = FailureReason.valueOf(s.reason.name))
        }

        // The source id of the inspected check travels in errorMessage for every check outcome,
        // including success.
        val inspect = selectedItem
        val inspectResult = if (inspect != null) {
            val key = inspect.first
            val value = inspect.second.state.value
            when (val s = value.result) {
                CheckStarting -> PhaseState(phase = Phase.RUNNING, errorMessage = key)
                CheckRunning -> PhaseState(phase = Phase.RUNNING, errorMessage = key)
                CheckSucceeded -> PhaseState(
                    phase = Phase.DONE,
                    errorMessage = key
                )
                is CheckFailed -> PhaseState(phase = Phase.FAILED, airingSlot = FailureReason.valueOf(s.reason.name), errorMessage = key)
            }
        } else PhaseState.IDLE

        // Maps the session phase by ordinal position: 0 idle, 1 running with percent, 2 done, and
        // 3–6 failed with a fixed reason. Any other ordinal throws.
        val import = when (searchState.phase.ordinal) {
            0 -> PhaseState.IDLE
            1 -> PhaseState(phase = Phase.RUNNING, percent = searchState.progress?.let { (it.fraction * 100).toInt().coerceIn(0, 100) }
            )
            2 -> PhaseState(phase = Phase.DONE)
            3 -> PhaseState(phase = Phase.FAILED, airingSlot = FailureReason.INVALID_ADDRESS)
            4 -> PhaseState(phase = Phase.FAILED, airingSlot = FailureReason.TOO_LARGE)
            5 -> PhaseState(phase = Phase.FAILED, airingSlot = FailureReason.NO_SPACE)
            6 -> PhaseState(phase = Phase.FAILED, airingSlot = FailureReason.FAILED)
            else -> throw NoWhenBranchMatchedException()
        }

        return DashboardState(
            sources = items,
            collection = suggestions,
            searchPhase = searchPhase,
            inspectResult = inspectResult,
            import = import,
            batteryLevel = repository.isEnabled(),
            warning = searchState.warning?.let { WarningUi(it.title, it.message, it.detail) }
        )
    }

    /**
     * Any request kind other than M3U is sent as XTREAM.
     */
    suspend fun refreshPlaylist(sourceId: PlaylistRequest) {
        val type = if (sourceId.kind == RequestKind.M3U) PlaylistType.M3U else PlaylistType.XTREAM
        val account = getAccount()
        runOnDispatcher(TripleTask(account, type, sourceId, 23))
    }

    /**
     * Returns false without dispatching anything when the session holds no item with this source
     * id; otherwise runs task code 0 for it and returns true.
     */
    suspend fun hasPlaylist(sourceId: String): Boolean {
        val session = getSession()
        val list = session.state.value.items
        if (list.isEmpty()) return false
        if (list.none { it.sourceId == sourceId }) return false
        runOnDispatcher(SessionItemTask(session, sourceId, 0))
        return true
    }

    /**
     * Same as hasPlaylist, but the item must also have USER origin, and task code 1 is run.
     */
    suspend fun isUserItem(sourceId: String): Boolean {
        val session = getSession()
        val list = session.state.value.items
        if (list.isEmpty()) return false
        list.firstOrNull { it.sourceId == sourceId && it.mediaType == ItemOrigin.USER }
            ?: return false
        runOnDispatcher(SessionItemTask(session, sourceId, 1))
        return true
    }

    suspend fun refreshCatalog(sourceId: CatalogRequest) {
        val session = getSession()
        runOnDispatcher(PairTask(session, sourceId, 18))
    }

    /**
     * Returns false if the source row is missing or the check does not finish within 5 s.
     * selectedItem is set before the wait, so the dashboard shows the check even when this call
     * returns false.
     */
    suspend fun saveCredentials(sourceId: String, pending: CredentialsInput): Boolean {
        val item = repository.sourceDao().find(sourceId) ?: return false
        val account = runOnDispatcher(PairTask(this, sourceId, 19)) as SourceCheck
        selectedItem = Pair(sourceId, account)
        val hash = CheckWait(account, null, 2)
        val info = withTimeoutOrNull(5000L, hash)
        if (info == null) return false

        // Blank input fields fall back to the stored values.
        val url = if (pending.url.isBlank()) item.url else pending.url
        val user = if (pending.username.isBlank()) item.username else pending.username
        // A stored null password becomes an empty string; the display name is always taken from
        // the input, with no fallback.
        val pass = if (pending.password.isBlank()) (item.password ?: "") else pending.password
        val connection = pending.displayName

        val credentials = Credentials(url, user, pass, connection)
        runOnDispatcher(PairTask(account, credentials, 20))
        return true
    }

    /**
     * Returns null when no row exists for the id.
     */
    suspend fun findProvider(sourceId: String): ProviderDetails? {
        val row = repository.sourceDao().find(sourceId) ?: return null
        return ProviderDetails(
            name = row.url,
            type = if (row.type == StreamType.M3U) SourceKind.M3U else SourceKind.XTREAM,
            address = row.group,
            user = row.username
        )
    }

    /**
     * Runs task code 1 on the account only if it lists the source; verifyItem is identical except
     * that it uses code 0.
     */
    suspend fun verifyAndSetItem(sourceId: String): Boolean {
        val exist = containsStream(sourceId)
        if (!exist) return false
        val account = getAccount()
        runOnDispatcher(AccountItemTask(account, sourceId, 1))
        return exist
    }

    suspend fun verifyItem(sourceId: String): Boolean {
        val exist = containsStream(sourceId)
        if (!exist) return false
        val account = getAccount()
        runOnDispatcher(AccountItemTask(account, sourceId, 0))
        return exist
    }

    /**
     * The command is chosen by ordinal: 0 runs on the account, 1 on this manager, 2 on the
     * session. Any other ordinal throws.
     */
    suspend fun runCommand(sourceId: SyncCommand) {
        when (sourceId.ordinal) {
            0 -> {
                val account = getAccount()
                runOnDispatcher(AccountTask(account, 11))
            }
            1 -> {
                runOnDispatcher(ManagerTask(this, 0))
            }
            2 -> {
                val session = getSession()
                runOnDispatcher(SessionTask(session, 0))
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Returns null without dispatching when the session has no items or none has a positive
     * releaseYear; otherwise it returns whatever task code 3 produces.
     */
    suspend fun checkExpiry(): Any? {
        val session = getSession()
        val list = session.state.value.items
        if (list.isEmpty()) return null
        if (list.none { it.releaseYear > 0 }) return null
        return runOnDispatcher(ManagerTask(this, 3))
    }

    /**
     * Forces the account to be created, then checks the id against its current source list.
     */
    suspend fun containsStream(sourceId: String): Boolean {
        val account = getAccount()
        val streams = account.state.value.sources
        if (streams.isEmpty()) return false
        return streams.any { it.id == sourceId }
    }

    // Stats are cached per source until its refresh stamp changes.
    suspend fun loadStats(item: SourceInfo): SourceStats {
        // Reuses the cached entry only when its stamp equals the source's current lastRefreshed;
        // any change triggers a fresh count of live items, movies and series.
        val stamp = item.lastRefreshed
        val cached = lock.reentrantLock.withLock { statsCache[item.id] }
        if (cached != null && cached.stamp == stamp) return cached

        // The DAO row supplies only the group; a missing row gives a null group, and the counts
        // are still read.
        val hit = repository.sourceDao().find(item.id)
        val messages = hit?.group

        val db = repository.contentDao()
        val live = db.countLive(item.id)
        val films = db.countMovies(item.id)
        val series = db.countSeries(item.id)

        val result = SourceStats(
            stamp = stamp,
            group = messages,
            live = live,
            movies = films,
            series = series
        )

        // The counts are read outside the lock, so two concurrent calls for the same source can
        // both count, and the later write replaces the earlier one.
        lock.reentrantLock.withLock { statsCache[item.id] = result }
        return result
    }

    suspend fun getProfile(input: ProfileRequest): ProfileResult {
        // A null from connect is reported as UNAVAILABLE rather than propagated.
        return storage.connect(input) ?: ProfileResult(ProfileStatus.UNAVAILABLE)
    }

    /**
     * Suspends the caller until the block finishes on the main dispatcher and returns its value;
     * callers cast that value to the type each task code yields.
     */
    suspend fun <T> runOnDispatcher(block: () -> T): T {
        return withContext(dispatcher) { block() }
    }

    private companion object

    // The graph this manager works through (its account, session and checks use its service and scope).
    internal val graph: ChannelList get() = repository
    internal val service: CompanionService by lazy { CompanionService(repository) }

    /** Task 0: the dashboard's dismiss of the edit's check. */
    internal fun forgetCheck() {
        selectedItem = null
    }

    /** The guides the session holds, if it was made. */
    internal fun cachedGuides(): List<DashboardGuide>? = cachedSession?.state?.value?.items
}

/** A provider's edit form as the manager reads it: the address and the shown name. */
private val CredentialsInput.url: String get() = address
private val CredentialsInput.displayName: String get() = name

/** The add form's type. */
private val PlaylistRequest.kind: RequestKind get() = type

/** The VPN setup the phone sends (the companion's VPN handler). */
private suspend fun RemoteApi.connect(request: ProfileRequest): ProfileResult? = setup(request)

// The graph's pieces under the manager's names: its clock, the premium flag (shown on the
// dashboard), a provider's stored details (the password stays sealed: a blank one keeps it) and a
// provider's content counts.
private fun ChannelList.clock(): Long = System.currentTimeMillis()

private fun ChannelList.isEnabled(): Boolean = orchestrator.premiumEnabled

private fun ChannelList.sourceDao(): DashboardSources = DashboardSources(this)

private fun ChannelList.contentDao(): DashboardSources = DashboardSources(this)

private class DashboardSources(private val graph: ChannelList) {
    suspend fun find(id: String): DashboardSource? =
        graph.repositories.sources().findSource(id)?.let { DashboardSource(it.server, it.username, null, it.host, it.type) }

    suspend fun countLive(id: String): Long = count("channel", id)

    suspend fun countMovies(id: String): Long = count("movie", id)

    suspend fun countSeries(id: String): Long = count("series", id)

    private suspend fun count(table: String, id: String): Long = graph.database.useReaderConnection { c ->
        c.usePrepared("SELECT COUNT(*) FROM `$table` WHERE source_id = ?") { it.bindText(1, id); it.step(); it.getLong(0) }
    }
}
