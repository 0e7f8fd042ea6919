/*
 * What FavoriteSyncJob (ChannelGuideViewModel's jobs) leans on and the tree holds nowhere: the guide
 * source the grid follows (the lineup chosen on the picker over the stored sources, and the guides
 * of GuideWindow), the flows it combines (the channel table's changes, the guides, the backend
 * switches), the combine's pieces (SelectionCombiner, GuideCombiner, GuideCollector) and the guide
 * refresh's running state (GuideStateCollector).
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest

/** The lineup chosen on the guide's picker (a source id or "*"); null until one is chosen. */
class GuideSelection {
    @JvmField val selection = MutableStateFlow<String?>(null)
}

/** The guide source the grid follows: the lineup chosen and the guides (the view model's GuideWindow). */
class GuideSource(@JvmField val state: GuideSelection, @JvmField val guide: GuideWindow)

/** The stored sources, again on each change of the source table. */
fun sourceFlow(settings: SourceRepository, source: GuideSource): Flow<Any?> = settings.observeSourceRows()

/**
 * The lineup shown: the one chosen while it is "*" or still a stored source, else the shell's own
 * (the one stored playlist source, or "*" with several or none; SourceRepository.shownSource).
 */
class SelectionCombiner(private val arity: Int, private val completion: Continuation<*>?) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(rows: Any?, chosen: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val sources = rows as List<SourceSummary>
        val picked = (chosen as String?)?.takeIf { id -> id == "*" || sources.any { it.sourceId == id } }
        return picked ?: sources.filter { it.sourceType != ServerType.MEDIA_SERVER }.singleOrNull()?.sourceId ?: "*"
    }
}

/** A flow of the guide's inputs: kind 0 numbers each change of [upstream] (1, 2, ...), so each one is a new value; the others pass its values on. */
class GuideInputFlow(private val upstream: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        var changes = 0
        upstream.collect { collector.emit(if (kind == 0) ++changes else it) }
    }
}

/** For each value of [flow], [loader]'s answer; a newer value cancels a load still running. */
@OptIn(ExperimentalCoroutinesApi::class)
fun latestOf(flow: Flow<*>, loader: suspend (Any?) -> Any?): Flow<Any?> = flow.mapLatest { loader(it) }

/** The guides (with their channel counts) of the source's GuideWindow, read for each change. */
class SourceLoader(private val completion: Continuation<*>?, private val source: GuideSource, private val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(change: Any?): Any? = source.guide.getSources()
}

/** The combine of several flows (kotlinx's combine over an array) through [combiner]. */
class CombinedFlowN(flows: Array<out Flow<Any?>>, combiner: suspend (Array<Any?>) -> Any?, kind: Int) :
    Flow<Any?> by combine(flows.toList(), { values: Array<Any?> -> combiner(values) })

/** What the guide grid is built from: the lineup shown, the channels' change count, the guides, the backend switches. */
data class GuideGridInputs(@JvmField val lineupId: String, @JvmField val channels: Any?, @JvmField val guides: Any?, @JvmField val filters: Any?)

class GuideCombiner(private val arity: Int, private val completion: Continuation<*>?) : suspend (Array<Any?>) -> Any? {
    override suspend fun invoke(values: Array<Any?>): Any? = GuideGridInputs(values[0] as String, values[1], values[2], values[3])
}

/** A flow without repeated values. */
fun dedupe(flow: Flow<Any?>): Flow<Any?> = flow.distinctUntilChanged()

/** Each new set of inputs: the backend switches taken, then the lineup shown loaded again. */
class GuideCollector(private val owner: ChannelGuideViewModel, private val completion: Continuation<*>?, private val kind: Int) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        val inputs = value as GuideGridInputs
        val (merge, offline) = inputs.filters as Pair<*, *>
        owner.mergeSources = merge as Boolean
        owner.isOffline = offline as Boolean
        owner.reloadLineup(inputs.lineupId)
    }
}

/** Whether a guide refresh runs (GuideWindow.status), shown on the grid's state. */
class GuideStateCollector(private val owner: ChannelGuideViewModel, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        owner.showUpdating(value as Boolean)
    }
}

/** The guide table's and the matches' changes (a guide added, refreshed or matched), the current state first. */
fun GuideWindow.updates(): Flow<Set<String>> = db.invalidationTracker.createFlow("guide", "epg_match")

/** The channel table's changes (a source synced), the current state first. */
fun GuideWindow.channelChanges(): Flow<Set<String>> = db.invalidationTracker.createFlow("channel")

/** Whether any guide is being refreshed (its sync_state RUNNING, as GuideRefresher sets it), again on each change of the guide table. */
val GuideWindow.status: Flow<Boolean>
    get() = db.invalidationTracker.createFlow("guide").map {
        db.getGuideDao().db.readOn { connection ->
            connection.prepare("SELECT COUNT(*) FROM guide WHERE sync_state = ?").use { st ->
                st.bindText(1, "RUNNING")
                st.step() && st.getLong(0) > 0
            }
        }
    }

/** The database of the guide window (FavoriteSyncJob's epgRepository.database). */
val GuideWindow.database get() = db
