/*
 * A suspend lambda that waits SlotPool.DEFAULT_DELAY, writes predicate to the target, then records
 * it on the handler as lastPrimary when kind is 0 or as lastSecondary otherwise. phase drives the
 * steps: 0 starts the delay, 1 resumes after it and 2 resumes after the write.
 */
package unnamed

class SuspendWriter(
    val target: WriteTarget,
    val predicate: WritePayload?,
    val handler: WriteHandler,
    vs: Continuation2?,
    val kind: Byte,
) : SuspendLambda(2, vs), Action2 {
    var phase: Byte = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as ScopeHandle?
        val vs = p2 as Continuation2?
        return (create(vs, scope) as SuspendWriter).invokeSuspend(UnitMarker.INSTANCE)
    }

    override fun create(vs: Continuation2?, p1: Any?): Continuation2 =
        SuspendWriter(target, predicate, handler, vs, if (kind.toInt() == 0) 0 else 1)

    override fun invokeSuspend(result: Any?): Any? {
        when (phase.toInt()) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                val delay = SlotPool.DEFAULT_DELAY
                phase = 1
                if (Delays.delayUntil(delay, this) === CoroutineMarker.COROUTINE_SUSPENDED) return CoroutineMarker.COROUTINE_SUSPENDED
            }
            1 -> ResultUtils.throwOnFailure(result)
            2 -> {
                ResultUtils.throwOnFailure(result)
                // This is reached only when the write suspended, so it repeats the recording of
                // the non-suspended path and both paths update the handler.
                if (kind.toInt() == 0) handler.lastPrimary = predicate else handler.lastSecondary = predicate
                return UnitMarker.INSTANCE
            }
            else -> {
                Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // phase is set to 2 before writing so that a resumption from target.write goes straight to
        // recording.
        phase = 2
        if (target.write(predicate, this) === CoroutineMarker.COROUTINE_SUSPENDED) return CoroutineMarker.COROUTINE_SUSPENDED
        if (kind.toInt() == 0) handler.lastPrimary = predicate else handler.lastSecondary = predicate
        return UnitMarker.INSTANCE
    }
}
