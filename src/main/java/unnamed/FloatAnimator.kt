/*
 * Steps currentValue toward zero one frame at a time through the coroutine's frame clock, running
 * the given action after every frame. The animating flag permits one run at a time, and the
 * finally block resets the shared timing state even when the run is cancelled or fails.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.math.abs

class FloatAnimator(transformer: Transformer2) {
    companion object {
        val ZERO = FloatVector(0.0f)
    }

    val scope = transformer.transform(MediaGuideUtils.DEFAULT)

    var animating = false
    var currentValue = 0f

    var startTime = Long.MIN_VALUE
    var animatedValue = ZERO

    suspend fun animateToZero(animation: ClickAction, action: Action) {
        if (animating) StateChecks.reportIllegal("animateToZero called while previous animation is running")

        val dragScope = coroutineContext[CoreHelpers]
        // With no time-scale element in the context the scale defaults to 1; a scale of 0 ends the
        // loop after one frame.
        val value = dragScope?.timeScale() ?: 1.0f
        animating = true

        try {
            // One frame per pass until the value is close to zero; a scale of 0 allows a single pass.
            while (!(abs(currentValue) < 0.01f)) {
                FrameClocks.of(coroutineContext).awaitFrame(AnimationStep(this, value, animation))
                action.perform()
                if (value == 0f) break
            }

            // Anything still left is handled in one more frame.
            if (abs(currentValue) != 0f) {
                FrameClocks.of(coroutineContext).awaitFrame(CallbackAdapter(this, animation, 11))
                action.perform()
            }
        } finally {
            startTime = Long.MIN_VALUE
            animatedValue = ZERO
            animating = false
        }
    }
}
