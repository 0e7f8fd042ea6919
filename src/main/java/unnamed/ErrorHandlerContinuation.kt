/*
 * A three-argument suspend lambda that takes a collector, a throwable and a continuation. invoke
 * builds a fresh copy carrying the handler list and runs it. The first run unwraps the error,
 * records it in result and passes it with the collector to ChannelResolver.notifyHandlers. A
 * resumed run returns the recorded throwable.
 */
package unnamed

class ErrorHandlerContinuation(
    val handlers: List<*>?,
    vs: Continuation2?,
    val step: Byte,
) : SuspendLambda(3, vs), Action3 {
    var collector: EmitCollector? = null
    var error: Throwable? = null
    var result: Throwable? = null
    var started: Boolean = false

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val collector = p1 as EmitCollector?
        val error = p2 as Throwable?
        val vs = p3 as Continuation2?
        val next = ErrorHandlerContinuation(handlers, vs, if (step.toInt() == 0) 0 else 1)
        next.collector = collector
        next.error = error
        return next.invokeSuspend(UnitMarker.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        if (started) {
            val stored = this.result
            ResultUtils.throwOnFailure(result)
            return stored
        }
        val collector = this.collector
        val error = this.error
        ResultUtils.throwOnFailure(result)
        val unwrapped = ThrowableUtils.unwrap(error)
        // The inputs are cleared before handlers run, so this instance no longer holds the
        // collector or the original error.
        this.collector = null
        this.error = null
        this.result = unwrapped
        started = true
        if (ChannelResolver.notifyHandlers(handlers, unwrapped, collector, this) === SuspendMarker.COROUTINE_SUSPENDED) {
            return SuspendMarker.COROUTINE_SUSPENDED
        }
        return unwrapped
    }
}
