/*
 * PinViewModel's names for the members of the tree's ParentalControl (a second version of the control
 * is in no file): its state flow is lockState (keys = the locked keys), a category's key is lockKey,
 * suspending and resuming a category lock and unlock its key (setKeyLocked, which refuses while the
 * control is locked), unlock marks the session unlocked after a verified PIN, and requestReset is reset
 * with the time still to wait.
 */
package unnamed

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import unnamed.MediaType2 as ChannelType

val ParentalControl.stateFlow: StateFlow<LockState> get() = lockState

/** The locked keys ("TYPE|name"). */
val LockState.keys: Set<String> get() = lockedKeys

fun ParentalControl.suspendedKey(type: ChannelType, key: String): String = lockKey(type, key)

suspend fun ParentalControl.suspendIfUnlocked(type: ChannelType, key: String) = setKeyLocked(type, key, true)

suspend fun ParentalControl.resume(type: ChannelType, key: String) = setKeyLocked(type, key, false)

/** The session is unlocked (its caller has verified the PIN). */
fun ParentalControl.unlock() = state.update { it.copy(unlocked = true) }

/**
 * Resets the PIN and the locks when the control allows it (reset: unlocked, and the account check
 * confirms): 0 then; otherwise the milliseconds until PIN entry is no longer blocked (0 when it is not).
 */
suspend fun ParentalControl.requestReset(): Long {
    if (reset()) return 0L
    val until = allLocked().blockedUntil ?: return 0L
    return maxOf(0L, until - clock.invoke())
}
