/*
 * Buffers guide items and hands them to applyListings in batches.
 */
package unnamed

import java.util.ArrayList
import unnamed.GuideImportSink as RefreshRepository
import unnamed.ImportFeed as ChannelFilters
import unnamed.ImportProgress as ProgressAnimator

// Reports the item to the current filter, buffers it and flushes once 2000 items are buffered.
private suspend fun flushBatch(
    settingsRef: kh5<*>,
    list: ArrayList<Programme2>,
    repository: RefreshRepository,
    counter: ih5,
    animator: ProgressAnimator,
    pendingRef: kh5<*>,
    filters: ChannelFilters,
    i: Int,
    item: Programme2,
) {
    (settingsRef.t as SettingsDefaults).filter?.record(item.key, item.label, item.payload)
    list.add(item)
    // The size is checked after every add, so the call happens when the 2000th item lands, passing
    // index i along.
    if (list.size >= 2000) applyListings(
        list,
        repository,
        counter,
        animator,
        pendingRef,
        filters,
        i,
    )
}

/** flushBatch as the import's programme handler (QueueHandler) runs it. */
internal suspend fun bufferProgramme(
    settingsRef: kh5<*>,
    list: ArrayList<Programme2>,
    repository: RefreshRepository,
    counter: ih5,
    animator: ProgressAnimator,
    pendingRef: kh5<*>,
    filters: ChannelFilters,
    i: Int,
    item: Programme2,
) = flushBatch(settingsRef, list, repository, counter, animator, pendingRef, filters, i, item)
