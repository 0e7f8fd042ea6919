/*
 * The pieces DependencyProvider builds its dependencies from, under the names its lines give them.
 * BaseAction is the orchestrator's clock (one object, read as the workspace's ItemType, the station
 * repository's Clock and CallRateTracker's and DeviceLinker's Function0). The workspace's fifth
 * dependency is the combined flow of the profile session's two values (the active profile and its
 * kids flag), shared, held by the workspace and never read. WorkspaceConfig is the workspace's
 * ListItem as the orchestrator hands it out; WorkspaceLoadTask refreshes one guide provider through
 * the workspace's guide refresh. LocalDataStore is the provider bag's two small values (kind 22 the
 * station feeds' "every source" flag, kind 23 the active profile's id), AccountQueries' kind 6 the
 * station repository's preferred edition. EventRepository (case 28) holds what it is built with.
 */
package unnamed

import com.tordavex.core.database.VersoDatabase
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

/** The orchestrator's clock (ChannelList.baseAction): the wall clock in epoch milliseconds, under each shape its readers take. */
class BaseAction : ItemType, Clock, () -> Any? {
    override fun get(): Long = System.currentTimeMillis()
    override fun now(): Long = get()
    override fun invoke(): Any? = get()
}

/** A store's value flow (ProfileSelector.valueFlow, ProfileRepository.valueFlow). */
class ValueFlow(flow: Flow<Any?>) : Flow<Any?> by flow

/** DependencyProvider case 1's combiner (arity 3: the two values and the continuation): the two values as a pair. */
class FlowCombiner(arity: Int, continuation: Continuation<*>?, val kind: Byte) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(first: Any?, second: Any?): Any? = Pair(first, second)
}

/** kotlinx's combine of two flows through [combiner]. */
class CombinedFlow(first: Flow<Any?>, second: Flow<Any?>, combiner: suspend (Any?, Any?) -> Any?, kind: Int) :
    Flow<Any?> by combine(first, second, { a, b -> combiner(a, b) })

/** A flow without repeated values (UiHelpers.wrapWithSharedFlow: kotlinx's distinctUntilChanged), as the workspace holds it (its FontBounds). */
class SharedFlowHandle(flow: Flow<Any?>) : FontBounds, Flow<Any?> by flow.distinctUntilChanged()

/** The workspace's database, guide refresh and decision outbox, as the orchestrator hands them out (ChannelList.workspaceConfig). */
class WorkspaceConfig(
    database: VersoDatabase,
    epgClient: RefreshRepository?,
    workspaceStore: com.tordavex.core.data.workspace.DecisionOutbox,
) : ListItem(database, epgClient, workspaceStore)

/** The type of WorkspaceRepository's companion, as DependencyProvider names it. */
open class WorkspaceRepositoryCompanion

/** The workspace's provider refresh (kind 4): one guide refreshed through the workspace's guide refresh; true when it worked. */
class WorkspaceLoadTask(val host: ChannelList, continuation: Continuation<*>?, val kind: Byte) : ParseContext {
    override suspend fun refresh(providerId: String): Boolean =
        host.workspaceConfig.value?.epgClient?.refresh(providerId) { }?.success ?: false
}

/** A coroutine scope over the given context (ScopeFactory.createScope). */
interface AppScope : CoroutineScope

object ScopeFactory {
    @JvmStatic
    fun createScope(context: CoroutineContext): AppScope = object : AppScope {
        override val coroutineContext: CoroutineContext = if (context[Job] != null) context else context + Job()
    }
}

object JobFactory {
    @JvmStatic
    fun newJob(): Job = Job()
}

/** The server-name source of the VPN's server filter (ChannelList.serverNameAction): the name, or null for none. */
fun interface ServerNameAction {
    fun execute(): Any?
}

/** The VPN server filter of one server name (DependencyProvider case 20): null keeps every server, else the servers of that id, city or country. */
class NamedServerFilter(@JvmField val name: String?) : ServerFilter {
    override fun accepts(server: ServerInfo): Boolean =
        name == null || server.id == name || server.city.equals(name, true) || server.country.equals(name, true)
}

/**
 * Case 28's repository: the database, the orchestrator's event relay and the Trakt sign-in's load
 * (AccountQueries kind 2), held; no file reads a member of it.
 */
class EventRepository(
    @JvmField val database: VersoDatabase,
    @JvmField val events: EventRelay,
    @JvmField val traktLoad: AccountQueries,
)
