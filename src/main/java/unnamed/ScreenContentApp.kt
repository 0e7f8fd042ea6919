/*
 * The composable other files call as ScreenContent.Render, under the class name they use. The tree's
 * ScreenContent.java (an R8 bundle of the settings screens' lambdas) stays out of the build: kind 0 is
 * kotlinx-coroutines' BufferedChannel undelivered-element handler, over the library's internal members.
 * It holds no Render; its one caller is KeyedAction's default branch (the restart block of a browse
 * piece that takes only a modifier), which no builder of KeyedAction reaches (they pass kinds 2 to 12),
 * and no file shows what that piece draws: it lays out an empty box with the modifier.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ScreenContent {
    companion object {
        @JvmStatic
        fun Render(modifier: Modifier, composer: Composer, changed: Int) {
            ComposeOutlines.Box(modifier, composer, changed and 14)
        }
    }
}
