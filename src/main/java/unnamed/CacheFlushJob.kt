/*
 * Runs an endless loop that waits for work reported by a CacheFlow, performs a FrameTask inside
 * the frame clock, then drains the owner's pending entries and resets its frame signal. The
 * scratch lists and sets are created once per invocation and handed to every FrameTask, so they
 * are reused across frames. Owner state is read and written only while holding owner.lock, and the
 * companion helpers empty scratch collections and move retries out under that same lock.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class CacheFlushJob(private val owner: CacheFlow) : suspend (Chunk, FrameClock) -> Unit {

    override suspend fun invoke(scope: Chunk, frameClock: FrameClock) {
        val pendingItems = ArrayList<Any?>()
        val pendingTouched = ArrayList<Any?>()
        val pendingRemovals = ArrayList<Any?>()
        val staleKeysA = ObjectSet()
        val staleKeysB = ObjectSet()
        val staleKeysC = ObjectSet()
        val activeSet = ObjectSetView(staleKeysC)
        val staleKeysD = ObjectSet()

        while (true) {
            // Entering and leaving the lock at once waits for any current holder to release it
            // before the next pass.
            synchronized(owner.lock) {}

            // Waits until the owner reports pending work.
            if (!owner.hasPendingWork()) {
                suspendCancellableCoroutine<Unit> { continuation ->
                    val toResume = synchronized(owner.lock) {
                        // Rechecks under the lock so work that arrived after the first check
                        // resumes the coroutine right away instead of parking it in
                        // workContinuation.
                        if (owner.hasPendingWork()) {
                            continuation
                        } else {
                            owner.workContinuation = continuation
                            null
                        }
                    }
                    toResume?.resume(Unit)
                }
            }

            // Without frame work the loop goes back to waiting.
            if (!owner.hasFrameWork()) continue

            frameClock.withFrame(
                FrameTask(
                    owner,
                    staleKeysC,
                    staleKeysD,
                    pendingItems,
                    pendingTouched,
                    staleKeysA,
                    pendingRemovals,
                    staleKeysB,
                    activeSet,
                )
            )

            // Snapshots and clears pendingEntries, the entry index and entryOwners in one locked
            // step.
            val released = synchronized(owner.lock) {
                if (owner.pendingEntries.isNotEmpty()) {
                    val copy = EntryLists.copyOf(owner.pendingEntries)
                    owner.pendingEntries.clear()
                    val index = owner.entryIndex
                    index.primary.clear()
                    index.secondary.clear()
                    owner.entryOwners.clear()
                    val result = EntryList(copy.size)
                    val items = copy.items
                    val size = copy.size
                    for (i in 0 until size) {
                        val entry = items[i]
                        // Each entry's state is removed as it is paired, and states left for
                        // entries not in the snapshot are dropped by the clear that follows.
                        val state = owner.entryStates.remove(entry)
                        result.add(Pair(entry, state))
                    }
                    owner.entryStates.clear()
                    result
                } else {
                    EntryListDefaults.EMPTY
                }
            }

            for (i in 0 until released.size) {
                val (reference, state) = released.items[i] as Pair<*, *>
            }

            val signal = owner.frameSignal
            // The counter restarts from zero before listeners are notified.
            signal.counter.set(0)
            signal.listeners.notify(SignalAction(11))
        }
    }

    companion object {
        // Every byte of a metadata group is 0x80 when none of its slots holds an element.
        private const val EMPTY_GROUP_MASK = -0x7f7f7f7f7f7f7f80L

        fun clearAll(
            cacheFlow: CacheFlow,
            pendingItems: MutableList<Any?>,
            pendingTouched: MutableList<Any?>,
            pendingRemovals: MutableList<Any?>,
            staleKeysA: ObjectSet,
            staleKeysB: ObjectSet,
            staleKeysC: ObjectSet,
            staleKeysD: ObjectSet,
        ) {
            // Everything runs under one lock; every element handed in here must be a Retry or the
            // cast throws.
            synchronized(cacheFlow.lock) {
                pendingItems.clear()
                pendingTouched.clear()
                // Retries in pendingRemovals, staleKeysA and staleKeysD are closed and removed
                // from the cache, those in staleKeysB are only marked stale, and the other
                // collections are just emptied.
                for (retry in pendingRemovals) {
                    (retry as Retry).close()
                    cacheFlow.remove(retry)
                }
                pendingRemovals.clear()
                staleKeysA.forEachElement {
                    val retry = it as Retry
                    retry.close()
                    cacheFlow.remove(retry)
                }
                staleKeysA.clear()
                staleKeysB.forEachElement { (it as Retry).markStale() }
                staleKeysB.clear()
                staleKeysC.clear()
                staleKeysD.forEachElement {
                    val retry = it as Retry
                    retry.close()
                    cacheFlow.remove(retry)
                }
                staleKeysD.clear()
            }
        }

        fun drainPendingRetries(out: MutableList<Any?>, cache: CacheFlow) {
            // The output list is emptied before locking, and retries are copied and cleared under
            // the same lock, so the owner's list ends empty.
            out.clear()
            synchronized(cache.lock) {
                for (item in cache.retries) {
                    out.add(item)
                }
                cache.retries.clear()
            }
        }

        // Visits every occupied slot of the set, eight metadata bytes per group.
        private inline fun ObjectSet.forEachElement(action: (Any?) -> Unit) {
            val elements = elements
            val metadata = metadata
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var i = 0
                while (true) {
                    var slot = metadata[i]
                    // A group is skipped as a whole unless at least one of its metadata bytes
                    // marks an element.
                    if ((slot.inv() shl 7) and slot and EMPTY_GROUP_MASK != EMPTY_GROUP_MASK) {
                        // count is 8 for every group before lastIndex and 7 for the group at
                        // lastIndex, after which the loop stops.
                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                        for (j in 0 until count) {
                            // A byte below 128, its top bit clear, is an occupied slot; slot j of
                            // group i holds element (i shl 3) + j, e.g. group 2 slot 3 is element
                            // 19.
                            if (slot and 0xffL < 128L) {
                                action(elements[(i shl 3) + j])
                            }
                            slot = slot shr 8
                        }
                        if (count != 8) {
                            break
                        }
                    }
                    if (i == lastIndex) {
                        break
                    }
                    i++
                }
            }
        }
    }
}
