/*
 * Extends zc4 with a channel of s27 segments named buffer and two trackers stored as e.u and e.v.
 * isIntersecting takes the history and current position of an event's first change, negates both
 * packed coordinates, and sends the results into buffer as segments. It returns true when any send
 * result was not jc0 or when the inherited d is set. moveToSegment feeds an incoming segment and
 * everything folded from buffer into both trackers, passes an l8 action built from the merged
 * segment to b, and then hands b.k a value built by cz4.d from both trackers.
 */
package unnamed

class RangeSyncController(
    axis: ms5,
    callbacks: zl0,
    source: v51,
) : zc4(axis, callbacks, source) {

    var task: bi6? = null
    val buffer: b00 = wx.d(Int.MAX_VALUE, 6, null)

    fun moveToSegment(axis: ms5, delta: s27, continuation: xs0): Any? {
        val cont = if (continuation is t27 && continuation.y and Int.MIN_VALUE != 0) {
            continuation.y -= Int.MIN_VALUE
            continuation
        } else {
            t27(this, continuation)
        }
        val result = cont.w
        val label = cont.y
        val trackers = this.e
        val suspended = nv0.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                if (label == 2) {
                    p05.x(result)
                    return cd7.a
                }
                StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            p05.x(result)
        } else {
            p05.x(result)
            // merged starts as the incoming delta and is extended with s27.a by whatever buffer
            // still holds, so one action covers all movement that is waiting.
            val merged = kh5()
            merged.t = delta
            val time = delta.b
            // position packs two floats: the high 32 bits go to tracker e.u and the low 32 bits go
            // to tracker e.v, each decoded with intBitsToFloat at the time stored in the segment.
            val position = delta.a
            (trackers.u as uh7).a(java.lang.Float.intBitsToFloat((position shr 32).toInt()), time)
            (trackers.v as uh7).a(java.lang.Float.intBitsToFloat((position and 0xffffffffL).toInt()), time)
            // Draining buffer here folds the segments sent by isIntersecting into this call.
            val queued = mergeAllSegments(buffer)
            if (queued != null) {
                val queuedTime = queued.b
                val queuedPosition = queued.a
                (trackers.u as uh7).a(java.lang.Float.intBitsToFloat((queuedPosition shr 32).toInt()), queuedTime)
                (trackers.v as uh7).a(java.lang.Float.intBitsToFloat((queuedPosition and 0xffffffffL).toInt()), queuedTime)
                merged.t = (merged.t as s27).a(queued)
            }
            val action = l8(this, axis, merged, null, 21.toByte())
            // The label is set to 1 before calling b, so a resume skips adding the samples to the
            // trackers a second time.
            cont.y = 1
            if (this.b(action, cont) === suspended) {
                return suspended
            }
        }
        // The trackers are read only after the action completes, so they include every sample
        // added above.
        val velocity = cz4.d((trackers.u as uh7).c(Float.MAX_VALUE), (trackers.v as uh7).c(Float.MAX_VALUE))
        val boxed = sh7(velocity)
        cont.y = 2
        if (this.b.k(boxed, cont) === suspended) {
            return suspended
        }
        return cd7.a
    }

    fun isIntersecting(event: s05): Boolean {
        // Only the first change of the event is used. An event with no changes sends nothing and
        // returns d.
        val firstChange = ii0.y0(event.a) as z05?
        var sent: Int
        if (firstChange != null) {
            val history = firstChange.b()
            val size = history.size
            var index = 0
            sent = 0
            val channel: wv5 = this.buffer
            val axis = this.a
            while (index < size) {
                val historical = history[index] as ng2
                // Flipping the sign bits negates both packed coordinates.
                val position = historical.d xor -0x7fffffff80000000L
                if (axis.j(axis.f(position)) != 0.0f) {
                    // sent stays 0 only while every send returns jc0. Once any send gives another
                    // result, it stays 1 for the rest of the loop.
                    sent = if (channel.e(s27(position, historical.a, false)) is jc0 && sent == 0) 0 else 1
                }
                index++
            }
            val position = firstChange.l xor -0x7fffffff80000000L
            // When event.f is 12, the current position is sent even if the axis check gives zero,
            // and that flag is stored in the segment.
            val last = event.f == 12
            if (axis.j(axis.f(position)) != 0.0f || last) {
                sent = if (channel.e(s27(position, firstChange.b, last)) !is jc0 || sent != 0) 1 else 0
            }
        } else {
            sent = 0
        }
        return sent != 0 || d
    }

    companion object {
        @JvmStatic
        fun mergeAllSegments(channel: b00): s27? {
            val source = u24(channel, 1.toByte())
            var merged: s27? = null
            val iterator = pu4.l(d(source, null))
            while (iterator.hasNext()) {
                var next = iterator.next() as s27
                if (merged != null) {
                    next = merged.a(next)
                }
                merged = next
            }
            return merged
        }
    }
}
