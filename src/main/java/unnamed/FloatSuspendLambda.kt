/*
 * Implements a two-argument suspending lambda by hand, in two variants chosen by variant. Variant
 * 0 wraps a RemoteSyncer and turns a float scale into the result of the configured offset action.
 * Variant 1 wraps a CollectorSource and passes the stored scale to its resolver. invoke always
 * builds a fresh instance through create and runs its invokeSuspend, and the invoked flag
 * separates the first run from a resumption after suspension.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class FloatSuspendLambda private constructor(
    private val variant: Byte,
    private val arg: Any,
    private var scale: Float,
    completion: Continuation<Any?>?,
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {

    private var invoked = false

    constructor(source: CollectorSource, scale: Float, completion: Continuation<Any?>?) :
        this(1, source, scale, completion)

    constructor(syncer: RemoteSyncer, completion: Continuation<Any?>?) :
        this(0, syncer, 0.0f, completion)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant.toInt()) {
            // Variant 0 takes its scale from the first argument. Variant 1 ignores that argument
            // and keeps the scale given at construction.
            0 -> (create(p2 as Continuation<*>, (p1 as Number).toFloat()) as FloatSuspendLambda).invokeSuspend(Unit)
            else -> (create(p2 as Continuation<*>, p1) as FloatSuspendLambda).invokeSuspend(Unit)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> {
        return when (variant.toInt()) {
            0 -> {
                val inv = FloatSuspendLambda(arg as RemoteSyncer, completion as Continuation<Any?>)
                inv.scale = (value as Number).toFloat()
                inv
            }
            else -> FloatSuspendLambda(arg as CollectorSource, scale, completion as Continuation<Any?>)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(value: Any?): Any? {
        return when (variant.toInt()) {
            0 -> {
                var outcome = value
                if (!invoked) {
                    val scaleValue = scale
                    // checkNotNull throws IllegalStateException when no offset action is
                    // configured.
                    val n = checkNotNull(
                        (arg as RemoteSyncer).owner.config.properties.get(ContextKeys.offsetAction)
                            as Function2<Duration, Continuation<Any?>, Any?>?
                    )
                    val kr = (arg as RemoteSyncer).owner.config.require(CallerContext.activeContext) as ActiveContext
                    // Packs 0 as the upper float and the scale as the lower float.
                    val le = Duration(
                        (0.0f.toRawBits().toLong() shl 32) or
                                (scaleValue.toRawBits().toLong() and 0xFFFFFFFFL),
                    )
                    invoked = true
                    outcome = n.invoke(le, this)
                    // After a suspension, the result arrives as value on the resumed call, where
                    // invoked skips straight to the unpacking.
                    if (outcome === COROUTINE_SUSPENDED) return outcome
                }
                // Only the low 32 bits of the returned Duration are read back as a float, and the
                // upper half is discarded.
                Float.fromBits(((outcome as Duration).packedValue and 0xFFFFFFFFL).toInt())
            }
            else -> {
                if (!invoked) {
                    val v = (arg as CollectorSource).resolver as ChannelResolver
                    val scaleValue = scale
                    invoked = true
                    // When applyValue suspends, the resumed call finds invoked set and just
                    // returns Unit.
                    if (v.applyValue(scaleValue, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
        }
    }
}
