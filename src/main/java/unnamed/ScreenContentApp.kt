/*
 * The composable other files call as ScreenContent.Render, under the class name they use. The tree's
 * ScreenContent.java (an R8 bundle of the settings screens' lambdas) stays out of the build: kind 0 is
 * kotlinx-coroutines' BufferedChannel undelivered-element handler, over the library's internal members.
 * It holds no Render; its one caller is KeyedAction's default branch (the restart block of a browse
 * piece that takes only a modifier), which no builder of KeyedAction reaches (they pass kinds 2 to 12),
 * and no file shows what that piece draws: it lays out an empty box with the modifier.
 * The app kind a waiting caller constructs, 14 (HeroSection's follow item, over the profile state, the event and
 * the follow action): "Follow <competition>" (browse_sports_follow), chosen it calls the action with the event and
 * the profile state; the page's action follows the event's competition.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.tordavex.direct.R

class ScreenContent(
    @JvmField val profileState: ProfileState?,
    @JvmField val page: PageItem,
    @JvmField val action: n02,
    @JvmField val kind: Byte,
) : Function3<Any?, Any?, Any?, Any?> {
    init {
        require(kind == 14.toByte()) { "ScreenContent kind $kind: only the app's kind 14 is here" }
    }

    override fun invoke(scope: Any?, c: Any?, changed: Any?): Any? {
        val composer = c as Composer
        if (((changed as Int) and 0x11) != 16 || !composer.skipping) {
            val cell = cell(Modifier.testTag("sports:follow")) { action.k(page, profileState) }
            DesignNodes.open(composer, ComposeOutlines.boxMeasurePolicy(Alignment.TopStart, false), paddingSymmetric(cell, 12.0F, 6.0F, 0))
            TextLabel.Text(qp4.s(R.string.browse_sports_follow, page.c ?: ""),
                TextStyles.label, null, ColorTheme.accent, 1, null, composer, 0, 4 or 32)
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    companion object {
        @JvmStatic
        fun Render(modifier: Modifier, composer: Composer, changed: Int) {
            ComposeOutlines.Box(modifier, composer, changed and 14)
        }
    }
}
