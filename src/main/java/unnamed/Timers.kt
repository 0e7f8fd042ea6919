/*
 * Holds shared dispatcher and channel singletons and a factory that wraps its arguments in a
 * ChannelPayload. It also provides awaitTime, a suspend function that runs a
 * ClassifierContinuation through the given runner at MutationPriority.Default. awaitTime then
 * resolves the classifier value that block produced into a Duration.
 */
package unnamed

object Timers {
    @JvmField
    val unconfinedDispatcher: UnconfinedDispatcher = UnconfinedDispatcher()
    @JvmField
    val defaultDispatcher: DelayedCallbackMarker = DelayedCallbackMarker(1)
    @JvmField
    val lazyChannel: LazyChannel = LazyChannel()

    @JvmStatic
    fun createChannel(tag: CallerContext?, creator: ChannelCreator?, restart: Boolean, cancelled: Boolean): ChannelHandle =
        ChannelPayload(tag, creator, restart, cancelled)

    @JvmStatic
    fun awaitTime(action: PriorityRunner, input: Long, xs: SuspendContinuation?): Any? {
        val continuation: AwaitTimeContinuation
        if (xs is AwaitTimeContinuation && (xs.label and Int.MIN_VALUE) != 0) {
            xs.label -= Int.MIN_VALUE
            continuation = xs
        } else {
            continuation = AwaitTimeContinuation(xs)
        }
        val outcome = continuation.result
        val classifier: IntRef
        val source: PriorityRunner
        when (continuation.label) {
            0 -> {
                ResultUtils.throwOnFailure(outcome)
                classifier = IntRef()
                val block = ClassifierContinuation(action, input, classifier, null)
                continuation.target = action
                continuation.holder = classifier
                continuation.label = 1
                val started = action.runWithPriority(MutationPriority.Default, block, continuation)
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                if (started === suspended) return suspended
                source = action
            }
            1 -> {
                classifier = continuation.holder
                source = continuation.target
                ResultUtils.throwOnFailure(outcome)
            }
            else -> {
                Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Both paths end here: the runner turns the integer left in the IntRef into a raw value,
        // which is wrapped as a Duration.
        return source.resolve(classifier.value).let { Duration(it) }
    }
}
