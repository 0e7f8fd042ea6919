/*
 * The remote's keys the player screen's key handler (KeyEventHandler) tests, as the key codes of
 * androidx.compose.ui.input.key.Key (a value class: Java reaches its Companion's keys here, as jz2 does
 * for PlayerOverlay). matches is Key.equals-impl0. Which key each name stands for is read from what the
 * handler does with it (the tree keeps only the renamed fields): the channel keys step the zap list, the
 * menu key opens the options panel, the centre/enter keys confirm (the first shows the banner, the next
 * opens the guide switcher), down enters the banner's row of choices and left/right move in the switcher.
 */
package unnamed

import androidx.compose.ui.input.key.Key

object KeyCodes {
    @JvmField val KEY_STEP_UP: Long = Key.ChannelUp.keyCode
    @JvmField val KEY_STEP_DOWN: Long = Key.ChannelDown.keyCode
    @JvmField val KEY_OPEN: Long = Key.Menu.keyCode
    @JvmField val KEY_DIGIT: Long = Key.DirectionCenter.keyCode
    @JvmField val KEY_DIGIT_ALT: Long = Key.Enter.keyCode
    @JvmField val KEY_ACTIVATE: Long = Key.NumPadEnter.keyCode
    @JvmField val KEY_SELECT: Long = Key.DirectionCenter.keyCode
    @JvmField val KEY_TOGGLE: Long = Key.DirectionDown.keyCode
    @JvmField val KEY_BACK: Long = Key.DirectionLeft.keyCode
    @JvmField val KEY_FORWARD: Long = Key.DirectionRight.keyCode

    @JvmStatic fun matches(key: Long, other: Long): Boolean = key == other

    /*
     * The guide's keys (KeyHandler): next/previous step through a channel's programmes, the centre and
     * enter keys pick the programme on now, and a held fast-forward/rewind skips in accelerating steps.
     */
    @JvmField val NEXT_KEY: Long = Key.MediaNext.keyCode
    @JvmField val PREVIOUS_KEY: Long = Key.MediaPrevious.keyCode
    @JvmField val SELECT_KEY: Long = Key.DirectionCenter.keyCode
    @JvmField val CONFIRM_KEY: Long = Key.Enter.keyCode
    @JvmField val ALT_CONFIRM_KEY: Long = Key.NumPadEnter.keyCode
    @JvmField val SKIP_FORWARD_KEY: Long = Key.MediaFastForward.keyCode
    @JvmField val SKIP_BACK_KEY: Long = Key.MediaRewind.keyCode

    /** matches under KeyHandler's name. */
    @JvmStatic fun isSame(key: Long, other: Long): Boolean = matches(key, other)
}
