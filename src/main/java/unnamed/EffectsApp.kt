/*
 * The app's own members of the Effects bag, under the class name their callers use. Effects.kt stays
 * out of the build: R8 merged library bodies into it (compose-ui's beyond-bounds layout search over
 * Modifier.Node's internal kind sets and LayoutNode.nodes, ktor's file-channel writer, text-input edit
 * commands, coroutine dispatch internals), so the members other files call on it live here, each as
 * the bag's body does it. Callers name them otherwise: selectThemeColor and accentColor are its
 * secondaryTextColor, rememberDialogState is LaunchedEffect keyed by one value (the Compose mapping's
 * reading; zu2.j).
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

object Effects {
    /** Secondary text that stays readable on a focused (light) surface: a dark grey while highlighted, the secondary text colour otherwise. */
    @JvmStatic
    fun selectThemeColor(highlighted: Boolean): Long =
        if (highlighted) Color(0xFF48484A).value.toLong() else ColorTheme.secondaryText

    /** The same colour choice as selectThemeColor (the bag's secondaryTextColor), under the sports rows' name. */
    @JvmStatic
    fun accentColor(focused: Boolean): Long = selectThemeColor(focused)

    /** LaunchedEffect(key) running the effect: started when it enters composition and again when the key changes. */
    @JvmStatic
    fun rememberDialogState(effect: SuspendFunction2, composer: Composer, key: Any?) {
        zu2.j(effect, composer, key)
    }
}
