/*
 * Bridges a layout measure pass to suspending callers that need the available size. Every measure
 * stores its constraints through updateConstraints, which resumes all waiters once the constraints
 * are non-empty. awaitSizes then maps each max bound to a pixel dimension, or to
 * UndefinedDimension when that axis is unbounded.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class LazySizeLayout : SizeProvider, MeasureModifier {
    private var pendingJobs = mutableListOf<Continuation<Unit>>()
    private var constraints = SizeBounds.Empty

    override suspend fun awaitSizes(): ResolvedSize {
        // Wait until a measure pass supplies usable constraints.
        if (SizeBounds.isEmpty(constraints)) {
            var waiter: Continuation<Unit>? = null
            try {
                suspendCancellableCoroutine<Unit> { continuation ->
                    waiter = continuation
                    pendingJobs.add(continuation)
                }
            } finally {
                // Runs on both resume and cancellation, so a cancelled caller never stays in the
                // list.
                pendingJobs.remove(waiter)
            }
        }
        val current = constraints
        val maxWidth = SizeBounds.maxWidth(current)
        val maxHeight = SizeBounds.maxHeight(current)
        return ResolvedSize(
            if (maxWidth != Int.MAX_VALUE) {
                PixelDimension(maxWidth)
            } else {
                UndefinedDimension
            },
            if (maxHeight != Int.MAX_VALUE) {
                PixelDimension(maxHeight)
            } else {
                UndefinedDimension
            },
        )
    }

    override fun measure(
        source: MeasuringScope,
        measurable: MeasurableChild,
        constraints: Long,
    ): MeasuredLayout {
        updateConstraints(constraints)
        val placeable = measurable.measureIn(constraints)
        val width = placeable.width
        val height = placeable.height
        return source.layout(width, height, emptyMap(), PlacementCall(placeable, 3))
    }

    fun updateConstraints(value: Long) {
        constraints = value
        if (!SizeBounds.isEmpty(value) && pendingJobs.isNotEmpty()) {
            // The list is swapped before resuming, so waiters removing themselves in their finally
            // blocks touch the new list rather than the one being iterated.
            val jobs = pendingJobs
            pendingJobs = mutableListOf()
            jobs.forEach { job -> job.resume(Unit) }
        }
    }
}
