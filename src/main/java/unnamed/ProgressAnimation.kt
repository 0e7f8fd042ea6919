/*
 * The effect that drives the browse screens' loading bars (BrowseScreens.rememberAnimatedProgress):
 * the remembered Animatable runs from 0 to 1 over 1.6 s, again and again, while the bar is shown.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ProgressAnimation(
    private val value: Animatable<Float, AnimationVector1D>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            value.snapTo(0f)
            value.animateTo(1f, tween(1600, 0, LinearEasing))
        }
    }
}
