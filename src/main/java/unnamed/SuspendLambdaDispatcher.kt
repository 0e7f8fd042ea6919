/*
 * Implements a one-argument suspend block whose kind selects one of six bodies. primary, secondary
 * and tertiary are captured values, cast differently for each kind. invoke makes a fresh copy
 * through create and runs it. The resumed flag splits the first entry, which starts the suspending
 * call, from a later resumption, which only finishes.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.flow.MutableStateFlow as ValueFlow
import unnamed.ConnectedState as ChildSelectionInfo
import unnamed.PendingKeyStore as LayoutBounds
import unnamed.ResultChecks.throwOnFailure
import unnamed.SuspendLambdaBase as SuspendBlock
import unnamed.UnaryFunction as ClickAction

class SuspendLambdaDispatcher(
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    completion: Continuation<*>?,
    val kind: Byte
) : SuspendBlock(1, completion), ClickAction {
    /**
     * False on first entry; it is set before the suspending call so that a resumption does not
     * issue the call again.
     */
    var resumed = false

    /**
     * A fresh copy per invocation gives each run its own resumed flag.
     */
    override fun invoke(completion: Any?): Any? =
        (create(completion as Continuation<Any?>) as SuspendLambdaDispatcher).invokeSuspend(Unit)

    override fun create(completion: Continuation<*>): Continuation<Any?> =
        SuspendLambdaDispatcher(primary, secondary, tertiary, completion, kind)

    public override fun invokeSuspend(outcome: kotlin.Result<Any?>): Any? { val result: Any? = outcome.getOrThrow()
        when(kind.toInt()) {
            0 -> {
                // On resumption this rethrows a failure delivered by the callee.
                throwOnFailure(result)
                if (!resumed) {
                    val owner = primary as MediaServerOwner
                    val entry = (secondary as ChildSelectionInfo).entry
                    val credentials = tertiary as ServerCredentials
                    resumed = true
                    // If handleEntry suspends, the later resumption skips this block and returns
                    // Unit.
                    if (owner.handleEntry(entry, credentials.key, credentials.label, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Same as kind 0, except that key and label come from a ChildEntryEvent instead of
            // credentials.
            1 -> {
                throwOnFailure(result)
                if (!resumed) {
                    val owner = primary as MediaServerOwner
                    val entry = (secondary as ChildSelectionInfo).entry
                    val event = tertiary as ChildEntryEvent
                    resumed = true
                    if (owner.handleEntry(entry, event.key, event.label, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            2 -> {
                throwOnFailure(result)
                if (!resumed) {
                    val owner = primary as MediaServerOwner
                    val change = (secondary as ChildChangeEvent).change
                    // The change target may be null and is passed on as is.
                    val target = tertiary as ChangeTarget?
                    resumed = true
                    if (owner.handleChange(change, target, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            3 -> {
                throwOnFailure(result)
                // Unlike kinds 0 to 2, kinds 3 to 5 return the callee's value, and on resumption
                // they return the delivered result instead of Unit.
                if (resumed) {
                    return result
                }
                val pending = (primary as LayoutBounds).pendingKeys as ValueFlow<Set<String?>>
                val key = tertiary as String?
                while (true) {
                    val value = pending.value
                    if (pending.compareAndSet(value, value + key)) break
                }
                val action = secondary as Function1<Any?, Any?>
                resumed = true
                // Whatever the action returns, including COROUTINE_SUSPENDED, goes straight back
                // to the caller.
                return action.invoke(this)
            }
            4 -> {
                throwOnFailure(result)
                if (resumed) {
                    return result
                }
                val fetcher = primary as HttpFetcher
                val request = FetchGuideContinuation(
                    fetcher,
                    secondary as String?,
                    tertiary as Map<String, String>?,
                    null,
                    1
                )
                resumed = true
                // The fetcher runs the request with this block as its continuation, and its result
                // is returned unchanged.
                return fetcher.runRequest(request, this)
            }
            else -> {
                throwOnFailure(result)
                if (resumed) {
                    return result
                }
                val runner = primary as MediaRunner
                val media = secondary as MediaType2?
                val callback = tertiary as BiCallback?
                resumed = true
                return runner.perform(media, callback, this)
            }
        }
    }
}

private fun SuspendLambdaDispatcher.invokeSuspend(value: Any?): Any? = invokeSuspend(kotlin.Result.success(value))
