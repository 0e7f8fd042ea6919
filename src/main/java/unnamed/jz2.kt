/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: jz2 is androidx.compose.ui.input.key.Key (its Companion getters are mangled by the
 * value class, so Java reaches the key codes here). a is Key.equals-impl0; e and f are the keys that step
 * the channel in PlayerOverlay.handleNumberKey (DirectionUp, DirectionDown: R8 kept the Companion's fields
 * in declaration order, and j..s are Zero..Nine, so e and f lie before Zero) and j0 the one that recalls
 * the last channel (LastChannel, after the number pad's Q..Z).
 */
package unnamed

import androidx.compose.ui.input.key.Key

object jz2 {
    @JvmField val e: Long = Key.DirectionUp.keyCode
    @JvmField val f: Long = Key.DirectionDown.keyCode
    @JvmField val j0: Long = Key.LastChannel.keyCode

    @JvmStatic fun a(key: Long, other: Long): Boolean = key == other
}
