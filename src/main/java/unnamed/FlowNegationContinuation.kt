/*
 * Runs a coroutine body that keeps waiting on the session stored in scope and, for each event the
 * session returns, passes the callback the negation of
 * InputSourceChecker.allEventsFromPointerSource for that event. k builds a fresh instance through
 * r, which stores the session as scope, and then starts it with t. The first call to t sets
 * resumed and makes the first request. Every later event is reported before the next request, so t
 * only leaves by suspending.
 */
package unnamed

class FlowNegationContinuation(
    val callback: mu0,
    completion: vs0?,
) : nk5(2, completion), n02 {
    var resumed = false
    var scope: Any? = null

    override fun k(value: Any?, completion: Any?): Any? {
        val receiver = value as rs6
        (r(completion as vs0, receiver) as FlowNegationContinuation).t(cd7.a)
        return nv0.COROUTINE_SUSPENDED
    }

    override fun r(completion: vs0, value: Any?): vs0 {
        val continuation = FlowNegationContinuation(callback, completion)
        continuation.scope = value
        return continuation
    }

    override fun t(result: Any?): Any? {
        var current = result
        val resumed = this.resumed
        val session: rs6
        if (resumed) {
            if (!resumed) {
                StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            session = this.scope as rs6
            p05.x(current)
        } else {
            p05.x(current)
            session = this.scope as rs6
            this.scope = session
            this.resumed = true
            // The request uses t05.Initial and this instance as continuation. A direct value skips
            // suspension and goes straight into the reporting loop.
            current = session.c(t05.Initial, this)
            if (current === nv0.COROUTINE_SUSPENDED) {
                return current
            }
        }
        // Reports every pointer event until the awaiting call suspends.
        do {
            val changed = !InputSourceChecker.allEventsFromPointerSource(current as s05)
            this.callback.b(changed)
            // scope and resumed are written again before each request so that a later resume
            // through t takes the already-started branch with the session restored.
            this.scope = session
            this.resumed = true
            current = session.c(t05.Initial, this)
        } while (current !== nv0.COROUTINE_SUSPENDED)
        return nv0.COROUTINE_SUSPENDED
    }
}
