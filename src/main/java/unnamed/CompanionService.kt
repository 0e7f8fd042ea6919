/*
 * The phone companion's service (ProviderApi.service, ApiRouteHandler's service): what the manager
 * page asks of the TV, done through the app's own repositories. Providers are the graph's sources
 * (AppContainer.repositories.sources(): added, edited, refreshed, removed); guides are rows of the
 * `guide` table through its DAO (a guide added by address is a USER guide, its address sealed by
 * the graph's key store, like the guides a source's sync offers). Adding a provider stores it at
 * once and then runs its first refresh on the graph's scope; the manager page follows that work
 * through the three tasks (addProvider, editProvider, addGuide) that overview() reports and
 * runCommand dismisses. The VPN part is the companion's VPN handler, VpnStatusRepository over the
 * graph's VPN (ChannelList.vpn): status() its deleteStatus (premium, state, provider, country), a
 * setup its setStatus (a provider's sign-in or pasted configuration through VpnAccountManager). The
 * media-server hand-off waits for the TV's add screen (MediaServerHandoff).
 */
package unnamed

import androidx.room.useReaderConnection
import androidx.room.useWriterConnection
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CompanionService(private val graph: AppContainer) {
    private val sources get() = graph.repositories.sources()
    private val tasks = ConcurrentHashMap<ProviderTask, CompanionTaskState>()

    /** ProviderApi reaches the hand-off as service.repository.pairing.producer. */
    val repository: CompanionService get() = this
    val pairing: CompanionService get() = this
    val producer: Any = MediaServerHandoff()

    val vpn = CompanionVpn(VpnStatusRepository(graph.orchestrator, 0))

    fun task(kind: ProviderTask): CompanionTaskState = tasks[kind] ?: CompanionTaskState.IDLE

    suspend fun overview(): CompanionOverview {
        val providers = sources.getSources().filter { it.sourceType != ServerType.MEDIA_SERVER }
        val counts = providers.associate { it.sourceId to contentCounts(it.sourceId) }
        return CompanionOverview(providers, counts, guides(), ProviderTask.values().associateWith { task(it) })
    }

    /** A source's live channels, movies and series, as the page shows them on its card. */
    private suspend fun contentCounts(sourceId: String): List<Long> = graph.database.useReaderConnection { c ->
        listOf("channel", "movie", "series").map { table ->
            c.usePrepared("SELECT COUNT(*) FROM `$table` WHERE source_id = ?") { it.bindText(1, sourceId); it.step(); it.getLong(0) }
        }
    }

    /** Stores the provider, then runs its first refresh in the background. */
    suspend fun refreshPlaylist(form: ProviderForm) {
        tasks[ProviderTask.ADD_PROVIDER] = CompanionTaskState("RUNNING")
        val id = try {
            sources.createSource(form.type, form.name, form.server, form.username, form.password)
        } catch (e: Exception) {
            tasks[ProviderTask.ADD_PROVIDER] = CompanionTaskState("FAILED", "FAILED")
            throw e
        }
        refreshInBackground(id, ProviderTask.ADD_PROVIDER)
    }

    private fun refreshInBackground(id: String, task: ProviderTask?) {
        graph.scope.launch(Dispatchers.IO) {
            val ok = runCatching { sources.refreshSource(id, true).ok }.getOrDefault(false)
            if (task != null) tasks[task] = if (ok) CompanionTaskState("DONE") else CompanionTaskState("FAILED", "FAILED")
        }
    }

    /** Stores a guide added by address (kind USER). */
    suspend fun refreshCatalog(form: GuideForm) {
        val name = form.name.ifEmpty { FormPayload.hostOf(form.url) ?: form.url }
        graph.database.getGuideDao().insert(GuideEntity(System.currentTimeMillis(), "user:" + UUID.randomUUID(), "USER", null,
            graph.catalogueStore.encrypt(form.url), name))
        tasks[ProviderTask.ADD_GUIDE] = CompanionTaskState("DONE")
    }

    suspend fun removeProvider(id: String): Boolean {
        if (sources.findSource(id) == null) return false
        sources.deleteSource(id)
        // A source's own guide goes with it (the catalogue's cleanup leaves the guide table alone).
        graph.database.useWriterConnection { c ->
            c.usePrepared("DELETE FROM guide WHERE source_id = ? AND kind <> 'USER'") { it.bindText(1, id); it.step() }
        }
        return true
    }

    suspend fun refreshProvider(id: String): Boolean {
        if (sources.findSource(id) == null) return false
        refreshInBackground(id, null)
        return true
    }

    suspend fun findProvider(id: String): ProviderSummary? =
        sources.findSource(id)?.let { ProviderSummary(it.name, it.type, it.host, it.username) }

    /**
     * Saves an edit: a blank address or password keeps the current one (the page's "Keep
     * current"). False for an unknown source or a login the check refused.
     */
    suspend fun saveCredentials(id: String, details: ProviderEdit): Boolean {
        val current = sources.findSource(id) ?: return false
        tasks[ProviderTask.EDIT_PROVIDER] = CompanionTaskState("RUNNING")
        val result = try {
            sources.updateSource(id, details.name, details.address.ifEmpty { current.server },
                details.username.ifEmpty { current.username }, details.password.ifEmpty { null })
        } catch (e: Exception) {
            tasks[ProviderTask.EDIT_PROVIDER] = CompanionTaskState("FAILED", "FAILED")
            throw e
        }
        val ok = result !is SourceUpdateFailed
        tasks[ProviderTask.EDIT_PROVIDER] = if (ok) CompanionTaskState("DONE") else CompanionTaskState("FAILED", "FAILED")
        return ok
    }

    /** Only guides added by address can be removed; a source's own guide goes with its source. */
    suspend fun removeGuide(id: String): Boolean {
        if (guides().none { it.id == id && it.kind == "USER" }) return false
        graph.database.useWriterConnection { c ->
            c.usePrepared("DELETE FROM guide WHERE id = ? AND kind = 'USER'") { it.bindText(1, id); it.step() }
        }
        return true
    }

    /** A guide's refresh (the graph's guide refresh): its XMLTV read into the guide tables; false for an unknown guide or a failed read. */
    suspend fun refreshGuide(id: String): Boolean {
        if (guides().none { it.id == id }) return false
        return graph.repositories.guideRefresh.refresh(id) {}.success
    }

    /** The dismiss button: a finished task goes back to IDLE. */
    suspend fun runCommand(task: ProviderTask) {
        tasks.remove(task)
    }

    /** The phone's VPN setup. */
    suspend fun getProfile(report: ProblemReport): ProblemResult = vpn.setup(report)

    suspend fun guides(): List<GuideEntity> = graph.database.useReaderConnection { c ->
        c.usePrepared("SELECT id, kind, source_id, url_enc, name, created_at, last_fetch_at, current_gen, channel_count, programme_count, last_programme_ms, sync_state, sync_message FROM guide ORDER BY created_at") { st ->
            val out = ArrayList<GuideEntity>()
            while (st.step()) {
                out += GuideEntity(
                    st.getText(0), st.getText(1), if (st.isNull(2)) null else st.getText(2), if (st.isNull(3)) null else st.getText(3),
                    st.getText(4), st.getLong(5), if (st.isNull(6)) null else st.getLong(6), st.getLong(7).toInt(), st.getLong(8).toInt(),
                    st.getLong(9).toInt(), if (st.isNull(10)) null else st.getLong(10), st.getText(11), if (st.isNull(12)) null else st.getText(12),
                )
            }
            out
        }
    }
}

enum class ProviderTask(val key: String) { ADD_PROVIDER("addProvider"), EDIT_PROVIDER("editProvider"), ADD_GUIDE("addGuide") }

/** A task as the manager page shows it: IDLE, RUNNING, DONE or FAILED, with its problem. */
class CompanionTaskState(val state: String, val problem: String? = null) {
    companion object {
        val IDLE = CompanionTaskState("IDLE")
    }
}

class CompanionOverview(val providers: List<SourceSummary>, val counts: Map<String, List<Long>>, val guides: List<GuideEntity>, val tasks: Map<ProviderTask, CompanionTaskState>)

class ProviderSummary(val name: String, val type: ServerType, val host: String?, val username: String?)

/** An edit from the phone: blank address or password keeps the stored one. */
class ProviderEdit(val name: String, val address: String, val username: String, val password: String)

/** A VPN setup from the phone: the provider's key and its token or login. */
class ProblemReport(val provider: String, val text: String, val username: String, val password: String)

enum class ProblemOutcome { DONE, INVALID, REFUSED, DEVICE_LIMIT, OFFLINE, NOT_PREMIUM, UNAVAILABLE }

class ProblemResult(val outcome: ProblemOutcome, val problem: String? = null)

class CompanionVpnStatus(val premium: Boolean, val state: VpnLinkStatus, val provider: String?, val country: String?)

/** The phone's VPN states (the manager page's VPN_STATES). */
enum class VpnLinkStatus { NOT_SET_UP, OFF, ON, CONNECTED, DOWN }

class CompanionVpn(private val handler: VpnStatusRepository) {
    /** Null: the graph holds no VPN manager. */
    suspend fun status(): CompanionVpnStatus? = handler.deleteStatus() as CompanionVpnStatus?

    suspend fun setup(report: ProblemReport): ProblemResult = handler.setStatus(report) as ProblemResult
}

/** The companion's reply: a JSON text and its HTTP status. */
class CompanionReply(@JvmField val body: String, @JvmField val status: Int)

/** Writes the overview the manager page polls: providers, guides and the three tasks. */
class OverviewJson(private val overview: CompanionOverview, private val cipher: IdCipher) {
    fun writeTo(json: JsonWriter) {
        json.open('{')
        json.name("providers")
        json.open('[')
        for (p in overview.providers) {
            json.open('{')
            json.field("id", cipher.ids.encode(p.sourceId))
            json.field("name", p.sourceName)
            json.field("type", p.sourceType)
            val counts = overview.counts[p.sourceId].orEmpty()
            json.field("channels", counts.getOrNull(0))
            json.field("movies", counts.getOrNull(1))
            json.field("series", counts.getOrNull(2))
            json.field("refreshing", p.syncState == "RUNNING")
            json.field("failed", p.syncState == "FAILED")
            json.field("lastRefreshMs", p.lastSyncAt)
            json.field("accountStatus", p.accountStatus)
            json.field("expiresAtSec", p.expiresAtSec)
            json.field("createdAtSec", p.accountCreatedAtSec)
            json.field("maxConnections", p.maxConnections)
            json.field("activeConnections", p.activeConnections)
            json.field("trial", p.trial)
            json.close('}')
        }
        json.close(']')
        json.name("guides")
        json.open('[')
        for (g in overview.guides) {
            json.open('{')
            json.field("id", cipher.ids.encode(g.id))
            json.field("name", g.name)
            json.field("kind", g.kind)
            json.field("channels", g.channelCount)
            json.field("programmes", g.programmeCount)
            json.field("refreshing", g.syncState == "RUNNING")
            json.field("failed", g.syncState == "FAILED")
            json.field("updatedAtMs", g.lastFetchAt)
            json.field("lastProgrammeMs", g.lastProgrammeMs)
            json.close('}')
        }
        json.close(']')
        json.name("tasks")
        json.open('{')
        for ((task, state) in overview.tasks) {
            json.name(task.key)
            json.open('{')
            json.field("state", state.state)
            json.field("problem", state.problem)
            json.close('}')
        }
        json.close('}')
        json.close('}')
    }
}

/**
 * "Send to the TV" for a media server: the TV's add screen waits in receive(); a phone's address
 * and login reach the longest-waiting screen. With no screen waiting, submit is refused.
 */
class MediaServerHandoff {
    private val waiting = ArrayDeque<CompletableDeferred<ServerCredentials>>()
    private val count = MutableStateFlow(0)

    fun waitingCount(): StateFlow<Int> = count

    fun submit(credentials: ServerCredentials): Boolean = synchronized(this) {
        val screen = waiting.removeFirstOrNull() ?: return false
        count.value = waiting.size
        screen.complete(credentials)
    }

    suspend fun receive(): ServerCredentials {
        val screen = CompletableDeferred<ServerCredentials>()
        synchronized(this) { waiting.addLast(screen); count.value = waiting.size }
        try {
            return screen.await()
        } finally {
            synchronized(this) { waiting.remove(screen); count.value = waiting.size }
        }
    }
}
