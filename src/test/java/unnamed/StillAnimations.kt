package unnamed

import androidx.compose.runtime.Recomposer
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.awaitCancellation

/**
 * A parent composition for a test's ComposeView, the window's own recomposer over [lifecycle] but
 * with infinite animations (the spinners) waiting instead of asking for frames, so a test can advance
 * the looper's clock past them; the other effects run as usual. It ends with the view's window.
 */
object StillAnimations {
    @JvmStatic
    @OptIn(InternalComposeUiApi::class)
    fun attach(view: ComposeView, lifecycle: Lifecycle): Recomposer {
        val still = object : InfiniteAnimationPolicy {
            override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
        }
        val recomposer = view.createLifecycleAwareWindowRecomposer(still, lifecycle)
        view.setParentCompositionContext(recomposer)
        return recomposer
    }
}
