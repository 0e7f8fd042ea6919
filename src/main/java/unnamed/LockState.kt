/*
 * ParentalControl's state: whether a parental PIN is set (enabled), whether it has been entered
 * in this session (unlocked), the locked keys ("TYPE|name", see ParentalControl.lockKey), and
 * until when PIN entry is blocked after repeated wrong PINs (null when it is not).
 */
package unnamed

data class LockState(
    val enabled: Boolean,
    val unlocked: Boolean,
    val lockedKeys: Set<String>,
    val blockedUntil: Long?,
)
