/*
 * Runs one of five view-model jobs chosen by mode. They build and collect the combined guide flow,
 * collect repository status, toggle the sort mode, and reload the guide window. The last one
 * reruns that reload, debounced, whenever the channel list changes.
 */
package unnamed

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import com.tordavex.core.database.VersoDatabase
import unnamed.CombinedFlow as DerivedFlow
import unnamed.CombinedFlowN as CombinedFlow
import unnamed.GuideInputFlow as MappedFlow
import unnamed.GuideInputFlow as SourceFlow
import unnamed.GuideInputFlow as TransformFlow
import unnamed.GuideInputFlow as WrappedFlow

/**
 * Several coroutine bodies sharing one class; [mode] selects which one runs.
 */
class FavoriteSyncJob(
    private val owner: ChannelGuideViewModel,
    private val mode: Byte,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(p1: Any?) {
        when (mode.toInt()) {
            0 -> {
                val source = owner.source
                val settings = owner.settings
                val selection = DerivedFlow(
                    sourceFlow(settings, source),
                    source.state.selection,
                    SelectionCombiner(3, null),
                    0
                )
                val channels = MappedFlow(owner.epgRepository.channelChanges(), 0)
                val programs = WrappedFlow(latestOf(source.guide.updates(), SourceLoader(null, source, 0)), 1)
                val inputs = arrayOf(selection, channels, programs, owner.filters)
                dedupe(CombinedFlow(inputs, GuideCombiner(5, null), 5))
                    .collectLatest(GuideCollector(owner, null, 2))
            }
            1 -> {
                dedupe(SourceFlow(owner.epgRepository.status, 2))
                    .collect(GuideStateCollector(owner, 1))
            }
            2 -> {
                // Toggles between the favourites group and the previously chosen one.
                val sortMode = if (owner.channelSortMode == "__fav__") owner.previousSortMode else "__fav__"
                owner.selectSortMode(sortMode)
            }
            3 -> {
                // Cached items are dropped before the fetch for the window that starts at
                // windowStart.
                owner.pageCache.items.clear()
                owner.fetchGuideWindow(owner.windowStart, owner.pageSize)
            }
            else -> {
                TransformFlow(owner.epgRepository.database.channelDao().observeAll(), 1)
                    .debounce(500L)
                    .collectLatest(FavoriteSyncJob(owner, 3))
            }
        }
    }
}

// The tree's reads under the names this file uses (FavoriteSyncJobParts.kt holds the rest).
private fun VersoDatabase.channelDao() = getChannelDao()
private fun ChannelDao.observeAll() = db.invalidationTracker.createFlow("channel")
private val RecentCache<*, *>.items get() = entries
