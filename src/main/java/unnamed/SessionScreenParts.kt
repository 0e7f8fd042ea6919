/*
 * What the sync session's view model (StateUpdater, ShutdownCoroutine; ShutdownOwner there) names and
 * the tree holds nowhere, written from those two files: its screen state (the phase, busy, the last
 * sync time, the selection, the two fade flags and syncing; the bit of each field in the lowered
 * copy's mask follows that order), the phases (idle, running with its progress, failed, completed,
 * cancelled), the session's events (a failure or a progress), the sync it drives (runSync, syncAll,
 * its status flows) and the fade animators whose visibility it keeps.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/** A session's phase. */
sealed interface Phase

/** No sync running (the phase a sync leaves behind; ShutdownCoroutine's ErrorState()). */
class IdlePhase : Phase

/** A sync running, with its progress. */
class ActivePhase(@JvmField val progress: Any?, @JvmField val message: String?, @JvmField val total: Long?) : Phase {
    /** The lowered default-arguments constructor: bit 1 leaves the message out, bit 2 the total. */
    constructor(progress: Any?, message: String?, total: Long?, mask: Int) :
        this(progress, if (mask and 2 != 0) null else message, if (mask and 4 != 0) null else total)
}

/** The sync failed with [error]. */
class ErrorPhase(@JvmField val error: Any?) : Phase

object CompletedPhase : Phase

object CancelledPhase : Phase

/** What the session reports while a sync runs. */
sealed interface PhaseEvent

class ErrorEvent(@JvmField val value: Any?) : PhaseEvent

class PhaseProgress(@JvmField val value: Any?) : PhaseEvent

/** What the sync's status selects. */
class SelectionInfo

/** The session screen's state. */
data class ScreenState(
    @JvmField val phase: Phase? = null,
    @JvmField val busy: Boolean = false,
    @JvmField val lastSync: Long? = null,
    @JvmField val selection: SelectionInfo? = null,
    @JvmField val fadeIn: Boolean = false,
    @JvmField val fadeOut: Boolean = false,
    @JvmField val syncing: Boolean = false,
) {
    companion object {
        /** The lowered copy: a set bit of [mask] keeps the field of [state], a clear bit takes the argument (bit 0 phase ... bit 6 syncing). */
        @JvmStatic
        fun copy(
            state: ScreenState, phase: Phase?, busy: Boolean, lastSync: Long?, selection: SelectionInfo?,
            fadeIn: Boolean, fadeOut: Boolean, syncing: Boolean, mask: Int,
        ): ScreenState = ScreenState(
            if (mask and 1 != 0) state.phase else phase,
            if (mask and 2 != 0) state.busy else busy,
            if (mask and 4 != 0) state.lastSync else lastSync,
            if (mask and 8 != 0) state.selection else selection,
            if (mask and 16 != 0) state.fadeIn else fadeIn,
            if (mask and 32 != 0) state.fadeOut else fadeOut,
            if (mask and 64 != 0) state.syncing else syncing,
        )
    }
}

/** The sync the session drives: one run, a run of everything, the last sync's time and its status's selection. */
interface SessionSync {
    val statusFlow: Flow<Long?>
    val status: SessionSyncStatus
    suspend fun runSync()
    suspend fun syncAll()
}

class SessionSyncStatus(@JvmField val upstream: Flow<SelectionInfo?>)

/** A fade whose visibility the screen keeps. */
class FadeAnimator(private val visible: Flow<Boolean>) {
    /** Hands each visibility to [block] until the fade's flow ends. */
    suspend fun withBlock(block: FlowCollector<Boolean>) = visible.collect(block)
}

class SessionAnimators(@JvmField val fadeIn: FadeAnimator, @JvmField val fadeOut: FadeAnimator)

/** The session screen's view model: its state, the session's events, its sync and its fades. */
class SessionViewModel(
    @JvmField val state: MutableStateFlow<ScreenState>,
    val flows: Pair<Flow<PhaseEvent>, Any?>,
    val syncManager: SessionSync,
    val animators: SessionAnimators,
) {
    val uiState: MutableStateFlow<ScreenState> get() = state
}

/** A suspending body run as one job. */
abstract class SuspendLambda {
    abstract suspend fun run()
}
