/*
 * Wraps a step around a scope as a three-argument suspending function whose behaviour depends on
 * kind. invoke builds a fresh instance per call, stores the scope in input and starts
 * invokeSuspend, where state tells which suspension a resume belongs to. Kinds 0 and 1 run the
 * scope's proceed and pass any failure to next, rethrowing whatever Throwable it returns. Kind 2
 * first asks next for a replacement and proceeds with it when one comes back.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SafeInvokeCoroutine(
    val kind: Byte,
    completion: ChannelResolver?,
    val next: LambdaFunction,
) : SuspendLambdaBase(3, completion), TernaryFunction {
    var state: Byte = 0
    var input: SafeScope? = null

    /**
     * A new instance per call keeps input and state apart between invocations; the cause argument
     * is not read, and kind and next are copied unchanged.
     */
    override fun invoke(scope: Any?, cause: Any?, continuation: Any?): Any? {
        val uv = scope as SafeScope
        when (kind) {
            0.toByte() -> {
                val coroutine = SafeInvokeCoroutine(0, continuation as ChannelResolver, next)
                coroutine.input = uv
                return coroutine.invokeSuspend(Unit)
            }

            1.toByte() -> {
                val coroutine = SafeInvokeCoroutine(1, continuation as ChannelResolver, next)
                coroutine.input = uv
                return coroutine.invokeSuspend(Unit)
            }

            else -> {
                val coroutine = SafeInvokeCoroutine(2, continuation as ChannelResolver, next)
                coroutine.input = uv
                return coroutine.invokeSuspend(Unit)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val kind = kind
        val next = next
        when (kind) {
            0.toByte() -> {
                val z2 = input
                val y = state
                var t: Any? = null
                // Runs the wrapped call; a failure is handed to the handler together with a snapshot of the source.
                run resume@{
                    val th: Throwable
                    // State 2 resumes after the handler suspended, so its value goes straight to
                    // the rethrow step below; any state other than 0, 1 or 2 is reported as an
                    // invalid resume.
                    if (y.toInt() != 0) {
                        if (y.toInt() != 1) {
                            if (y.toInt() == 2) {
                                ResultChecks.throwOnFailure(result)
                                t = result
                                return@resume
                            }
                            IllegalStateReporter.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        // State 1 resumes after proceed suspended. A successful result ends with
                        // Unit, while a failed one is rethrown by throwOnFailure and caught here,
                        // so a failure that arrives on resume reaches the handler just like one
                        // thrown synchronously.
                        th = try {
                            ResultChecks.throwOnFailure(result)
                            return Unit
                        } catch (e: Throwable) {
                            e
                        }
                    } else {
                        ResultChecks.throwOnFailure(result)
                        th = try {
                            // state is set before proceed so that a resume lands in the state 1
                            // branch; if proceed finishes without suspending, the call returns
                            // Unit and the handler never runs.
                            input = z2
                            state = 1
                            if (z2!!.proceed(this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            return Unit
                        } catch (e: Throwable) {
                            e
                        }
                    }
                    // Reached only on failure. Clearing input and setting state 2 before the call
                    // makes a resume skip straight to the rethrow; the scope's source must be a
                    // SnapshotSource.
                    val handler = next as TernaryFunction
                    val snapshot = (z2!!.source as SnapshotSource).snapshot()
                    input = null
                    state = 2
                    t = handler.invoke(snapshot, th, this)
                    if (t === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // A null outcome means the handler absorbed the failure and the call ends with
                // Unit; any other Throwable is thrown to the caller.
                val th2 = t as Throwable?
                if (th2 != null) {
                    throw th2
                }
                return Unit
            }

            1.toByte() -> {
                val z2 = input
                val y = state
                var t: Any? = null
                // Same as above, but the handler receives the source wrapped.
                run resume@{
                    val th: Throwable
                    if (y.toInt() != 0) {
                        if (y.toInt() != 1) {
                            if (y.toInt() == 2) {
                                ResultChecks.throwOnFailure(result)
                                t = result
                                return@resume
                            }
                            IllegalStateReporter.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        th = try {
                            ResultChecks.throwOnFailure(result)
                            return Unit
                        } catch (e: Throwable) {
                            e
                        }
                    } else {
                        ResultChecks.throwOnFailure(result)
                        th = try {
                            input = z2
                            state = 1
                            if (z2!!.proceed(this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            return Unit
                        } catch (e: Throwable) {
                            e
                        }
                    }
                    val handler = next as TernaryFunction
                    // Unlike kind 0, the handler gets a new SourceWrapper built around the source,
                    // which must be a SourceContext.
                    val context = z2!!.source as SourceContext
                    val defaults = SourceWrappers.DEFAULT
                    val wrapper = SourceWrapper(context)
                    input = null
                    state = 2
                    t = handler.invoke(wrapper, th, this)
                    if (t === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val th2 = t as Throwable?
                if (th2 != null) {
                    throw th2
                }
                return Unit
            }

            else -> {
                val z2 = input
                val y = state
                val t: Any?
                if (y.toInt() != 0) {
                    if (y.toInt() != 1) {
                        if (y.toInt() == 2) {
                            ResultChecks.throwOnFailure(result)
                            return Unit
                        }
                        IllegalStateReporter.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    t = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The handler gets a fresh ResultHolder, the source, the scope's request and
                    // the source attribute stored under RequestTagKey.KEY; state 1 is set first so
                    // a suspended handler resumes at the replacement step.
                    val handler = next as QuinaryFunction
                    val holder = ResultHolder()
                    val source = z2!!.source
                    val request = z2.request()
                    val tag = (z2.source as SourceContext).attributes.get(RequestTagKey.KEY)
                    input = z2
                    state = 1
                    t = handler.invoke(holder, source, request, tag, this)
                    if (t === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // A null result from the handler means there is nothing to pass on.
                val replacement = t as Replacement? ?: return Unit
                // input is dropped here because a state 2 resume only checks the result and no
                // longer needs the scope.
                input = null
                state = 2
                if (z2!!.proceedWith(this, replacement) !== COROUTINE_SUSPENDED) {
                    return Unit
                }
                return COROUTINE_SUSPENDED
            }
        }
    }
}
