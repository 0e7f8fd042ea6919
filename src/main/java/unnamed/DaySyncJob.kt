/*
 * Loads the schedule for one slot of a five-slot time window and publishes it to the reader view
 * model's state. It fetches rows on the repository's dispatcher, builds page content on
 * Dispatchers.Default, then writes the model's fields and swaps the state in a compare-and-set
 * loop. Because day is checked against vm.loadCounter after each suspension, a job overtaken by a
 * newer load stops without writing anything. The other slots of the window go to
 * repository.prefetch once this slot is settled.
 */
package unnamed

import java.util.ArrayList
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.SportsDayWindow as ListUtils

class DaySyncJob(
    val source: ReaderViewModel,
    val day: Int,
    val requestId: Int,
    val refresh: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val vm = source
        val logger = vm.logger
        val repository = vm.repository
        val stateFlow = vm.state

        // With the flag off, state is reset only if no newer load has started since this job was
        // created.
        if (!vm.preferenceFlag.value) {
            if (day == vm.loadCounter) {
                stateFlow.value = ReaderState(false)
            }
            return
        }

        val bounds = ListUtils.buildWindow(
            start = vm.timeSource.value, count = 5, step = vm.viewConfig,
        )
        val times = ListUtils.toList(bounds)
        // Clamped, so requestId 7 reads slot 4 and -1 reads slot 0, while the skip below still
        // compares the raw requestId.
        val windowStart = requestId.coerceIn(0, 4)
        val windowBegin = times[windowStart]
        val otherDays = ArrayList<Int>()
        for (i in times.indices) {
            if (i == requestId) continue
            otherDays.add(i)
        }
        val pairs = ArrayList<Pair<Long, Long>>(otherDays.size)
        for (i in otherDays) {
            pairs.add(times[i] to bounds[i + 1])
        }

        val startTime = TimeSource.Monotonic.markNow()
        val windowEnd = bounds[windowStart + 1]
        val result = withContext(repository.dispatcher) {
            repository.loadSchedule(from = windowBegin, to = windowEnd)
        }

        val elapsed = startTime.elapsedNow()
        if (day != vm.loadCounter) {
            return
        }

        val current = stateFlow.value
        // The same schedule is already shown for this day: nothing to rebuild.
        if (refresh && result === vm.book && current.day == requestId && current.times == times) {
            logger.log(
                "Sports",
                "day $requestId: unchanged (${elapsed.inWholeMilliseconds} ms)",
            )
            repository.prefetch(pairs)
            return
        }

        val planKey = current.planKey
        val selectedKeys = vm.selectedKeys
        // While pendingFlag is set, the current selection is passed in and kept, instead of being
        // replaced by content.selected.
        val pending = if (vm.pendingFlag) {
            selectedKeys
        } else {
            null
        }
        val content = withContext(Dispatchers.Default) {
            vm.buildContent(syncResult = result, selected = planKey, pending = pending)
        }
        if (day != vm.loadCounter) {
            return
        }
        vm.pageList = content.pages
        vm.annotationMap = content.annotations
        vm.sizeMap = content.sizes
        if (!vm.pendingFlag) {
            vm.selectedKeys = content.selected
        }
        vm.book = result

        // The layout built above is reused only while the sport tab (planKey) and the selection are
        // still the ones it was built for; after a failed compareAndSet the state is rebuilt from the
        // newer value.
        while (true) {
            val old = stateFlow.value
            val copied: ReaderState = old.copy(
                day = requestId, times = times, planKey = null, items = result.items,
            )
            val updated = if (copied.planKey === planKey && vm.selectedKeys == content.selected) {
                ReaderViewModel.withLayout(state = copied, layout = content.layout)
            } else {
                vm.rebuildState(copied)
            }
            if (stateFlow.compareAndSet(old, updated)) {
                break
            }
        }
        // The first figure is the fetch time, the second is the time spent after the fetch.
        logger.log(
            "Sports",
            "day $requestId: window ${elapsed.inWholeMilliseconds} ms, rows " +
                "${(startTime.elapsedNow() - elapsed).inWholeMilliseconds} ms",
        )
        repository.prefetch(pairs)
    }
}

/** The window's bounds (DaySyncJob's ListUtils): [count] UTC days from the start of [start]'s day, [step] apart, and the end of the last. */
internal object SportsDayWindow {
    fun buildWindow(start: Long, count: Int, step: Long): List<Long> {
        val first = start - start.mod(step)
        return List(count + 1) { first + it * step }
    }

    /** The slots' starts: every bound but the window's end. */
    fun toList(bounds: List<Long>): List<Long> = bounds.dropLast(1)
}

/** The view model's clock read as the window's start. */
private val Clock2.value: Long get() = now()
/** A slot is a UTC day. */
private val ReaderViewModel.viewConfig: Long get() = SPORTS_DAY_MS
/** The sport tab the state's layout is built for. */
private val ReaderState.planKey: Category get() = category
/** The day's events (each a page's id). */
private val BookContent.items: List<String> get() = slots.map { it.id }

/** The state with the slot loaded: its day, the window's starts, loading over (planKey null: no load pending), its events. */
@Suppress("UNUSED_PARAMETER")
private fun ReaderState.copy(day: Int, times: List<Long>, planKey: Nothing?, items: List<String>): ReaderState =
    copy(day = day, times = times, loading = false, itemIds = items)

/** The day's content under the names the slot load passes: the sport tab and the selection kept while pendingFlag is set. */
private suspend fun ReaderViewModel.buildContent(syncResult: BookContent, selected: Category, pending: Set<String>?): SyncStateHolderResult =
    buildContent(syncResult, selected, pending)
