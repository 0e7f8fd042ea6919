/*
 * The parental PIN screen's state, actions and rows (PinViewModel's PinState, PinAction, PinMode,
 * PinError, LockedItem; the tree holds none of them). PinState here is ParentalPinState because the
 * shell's PIN state (ShellTabStates.kt) already holds that name; PinViewModel imports it under its own.
 * A new PIN is typed twice (NEW, then REPEAT); UNLOCK asks for the set PIN. The errors are in the order
 * the PIN pad's message table reads them (wrong, differ, too short, blocked).
 */
package unnamed

import unnamed.MediaType2 as ChannelType

/** What the PIN pad asks for: a new PIN, the new PIN again, or the set PIN to unlock. */
enum class PinMode { NEW, REPEAT, UNLOCK }

/** Why an entered PIN was not taken. */
enum class PinError { PIN_WRONG, PIN_DIFFER, PIN_TOO_SHORT, PIN_BLOCKED }

/** One blocked category (its name under its content type), and whether its lock is on. */
data class LockedItem(val type: ChannelType, val key: String, val suspended: Boolean)

/**
 * The screen's state: the mode (null after a reset request, until Unlock or Clear), the digits typed,
 * the last refusal, the locked rows, whether a confirm is running, and the time left of a reset request.
 */
data class ParentalPinState(
    val mode: PinMode? = PinMode.NEW,
    val pin: String = "",
    val error: PinError? = null,
    val lockedItems: List<LockedItem> = emptyList(),
    val submitting: Boolean = false,
    val resetRemainingMs: Long? = null,
) : ParentalState

/** What the PIN screen reports. */
sealed class PinAction {
    /** Ask for the set PIN. */
    object Unlock : PinAction()

    /** Start a new PIN from the first entry. */
    object Clear : PinAction()

    /** Leave: the session's unlock ends. */
    object Dismiss : PinAction()

    /** Confirm the digits typed. */
    object Submit : PinAction()

    /** The PIN is forgotten: ask for a reset. */
    object Forgot : PinAction()

    /** The digits now in the field. */
    data class Digits(val value: String) : PinAction()

    /** Turns a category's lock on ([suspend]) or off. */
    data class Suspended(val type: ChannelType, val key: String, val suspend: Boolean) : PinAction()

    companion object {
        /**
         * The event a settings row sends as it opens the PIN page (ActionDispatcher2 kind 6): a new
         * PIN from the first entry.
         */
        @JvmField
        val INSTANCE: PinAction = Clear
    }
}
