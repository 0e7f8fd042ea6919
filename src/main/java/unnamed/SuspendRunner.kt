/*
 * Implements a two-argument suspend block with two kinds, chosen by the constructor used. Kind 0
 * hands its captured value and the collector to the owner's resolver. Kind 1 collects the owner's
 * upstream through a ScopedCollector bound to the scope passed to invoke. invoke makes a fresh
 * copy through create and runs it; the resumed flag stops a resumption from starting the work
 * again.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class SuspendRunner : SuspendBlock, BiCallback {
    var resumed = false
    val kind: Byte
    val owner: SuspendOwner
    val collector: ValueSink
    /**
     * For kind 0 this is the captured value. For kind 1 it is the scope given to invoke, and it is
     * cleared before collection starts.
     */
    var value: Any? = null

    constructor(
        owner: SuspendOwner,
        collector: ValueSink,
        value: Any?,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        kind = 0
        this.owner = owner
        this.collector = collector
        this.value = value
    }

    constructor(
        owner: SuspendOwner,
        collector: ValueSink,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        kind = 1
        this.owner = owner
        this.collector = collector
    }

    /**
     * The first argument is the scope; create decides whether it is kept.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(completion as Continuation<Any?>, scope) as SuspendRunner).invokeSuspend(Unit)

    override fun create(completion: Continuation<Any?>?, scope: Any?): Continuation<Any?> =
        when(kind) {
            0.toByte() -> SuspendRunner(owner, collector, this.value, completion)
            else -> SuspendRunner(owner, collector, completion).also { it.value = scope }
        }

    override fun invokeSuspend(result: Any?): Any? {
        when(kind) {
            0.toByte() -> {
                throwOnFailure(result)
                if (!resumed) {
                    val resolver = owner.resolver
                    val current = value
                    resumed = true
                    if (resolver.invoke(collector, current, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            else -> {
                // The scope is read before value is cleared below.
                val scope = value as TaskScope?
                throwOnFailure(result)
                if (!resumed) {
                    // Each run gets a fresh ValueRef, which is shared with the forwarding
                    // collector.
                    val ref = ValueRef()
                    val upstream = owner.upstream
                    val forwarding = ScopedCollector(ref, scope, owner, collector, 0)
                    // Drops this block's reference to the scope once the forwarding collector
                    // holds it.
                    value = null
                    resumed = true
                    // Collects upstream with this block as the continuation.
                    if (suspend<Any?> { upstream.collect(forwarding) }
                            .startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED
                    ) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Reached when collection completes without suspending, or on resumption after it.
                return Unit
            }
        }
    }
}
