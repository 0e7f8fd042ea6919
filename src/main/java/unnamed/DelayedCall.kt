/*
 * A one-argument suspend lambda that asks the PlaybackViewModel for positionState of the given key
 * once and completes with Unit. The invoked flag turns a resumption into a plain Unit return.
 */
package unnamed

class DelayedCall(
    val owner: PlaybackViewModel,
    val key: String?,
    vs: Continuation2?,
    val mode: Byte,
) : SuspendLambda(1, vs), Action {
    var invoked = false
    override fun invoke(p1: Any?): Any? = when (this.mode) { else -> (create(p1 as Continuation2?) as DelayedCall).invokeSuspend(UnitMarker.INSTANCE) }
    override fun create(vs: Continuation2?): Continuation2 = when (mode.toInt()) {
        // Modes 0 to 4 are copied as given; any other mode becomes 5.
        0, 1, 2, 3, 4 -> DelayedCall(owner, key, vs, mode)
        else -> DelayedCall(owner, key, vs, 5)
    }
    override fun invokeSuspend(result: Any?): Any? {
        if (invoked) {
            ResultUtils.throwOnFailure(result)
            return UnitMarker.INSTANCE
        }
        ResultUtils.throwOnFailure(result)
        invoked = true
        if (owner.positionState(key, this) == CoroutineMarker.COROUTINE_SUSPENDED) return CoroutineMarker.COROUTINE_SUSPENDED
        return UnitMarker.INSTANCE
    }
}
