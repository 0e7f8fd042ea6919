/*
 * A two-argument suspend lambda. When invoked with a scope and a continuation, it creates a fresh
 * copy that runs a CollectorFlow, built from the store, the replay and prefetch flags and the
 * listener, through CoroutineErrors.run in the given context.
 */
package unnamed

class SessionRunner(
    val context: ExecutionContext?,
    val store: IoDispatcher?,
    val replay: Boolean,
    val prefetch: Boolean,
    val listener: Action?,
    vs: Continuation2?,
) : SuspendLambda(2, vs), Action2 {
    var consumed = false

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as ScopeHandle?
        return (create(p2 as Continuation2?, scope) as SessionRunner).invokeSuspend(UnitMarker.INSTANCE)
    }

    override fun create(vs: Continuation2?, p1: Any?): Continuation2 =
        SessionRunner(context, store, replay, prefetch, listener, vs)

    override fun invokeSuspend(p1: Any?): Any? {
        if (consumed) {
            ResultUtils.throwOnFailure(p1)
            return p1
        }
        ResultUtils.throwOnFailure(p1)
        val block = CollectorFlow(store, replay, prefetch, listener, null)
        // Set before the call so that a resumption after suspension takes the first branch and
        // returns the delivered result instead of starting again.
        consumed = true
        val result = CoroutineErrors.run(context, block, this)
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        if (result === suspended) return suspended
        return result
    }
}
