/*
 * Merges several flows into one stream of combined snapshots. One launched forwarder per flow
 * feeds indexed values into a shared channel, and this suspend lambda's state machine drains that
 * channel while keeping the latest value of each flow. Once every flow has delivered at least one
 * value, each finished round passes either the values array or a copy from arrayFactory to
 * transform, together with collector. Before every suspension the locals are saved into the
 * fields, and on resume they are reloaded according to the label.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

/**
 * Collects all [flows] concurrently into one channel and, once every flow has produced a value,
 * passes the latest values to [transform] after each round of received updates.
 */
class MergeAwaitAll(
    vs: Continuation,
    @JvmField val collector: FlowCollector,
    @JvmField val arrayFactory: Clock2,
    @JvmField val transform: ChannelResolver,
    @JvmField val flows: Array<Animator>,
) : SuspendLambdaBase(2, vs), SuspendFunction2 {

    /**
     * Holds the coroutine scope given to create until the first run reads it, and is cleared
     * before each suspension.
     */
    @JvmField
    var tempResult: Any? = null
    @JvmField
    var channel: ChannelPayload? = null
    /**
     * Per-flow round marks: entry i equals the current epoch once flow i has delivered during this
     * round.
     */
    @JvmField
    var seen: ByteArray? = null
    /**
     * Resume label: 0 for the first run, 1 while waiting on a receive, 2 or 3 while waiting on
     * transform with the shared or the copied array.
     */
    @JvmField
    var state: Byte = 0
    @JvmField
    var results: Array<Any?>? = null

    @JvmField
    var size: Int = 0
    @JvmField
    var step: Int = 0
    /**
     * Number of flows whose slot still holds the unset marker; transform is not called until this
     * reaches 0.
     */
    @JvmField
    var pending: Int = 0

    /**
     * Builds a fresh instance bound to the scope in p1 and the continuation in p2, then runs it
     * from label 0.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope2?
        return (create(p2 as Continuation, scope) as MergeAwaitAll).invokeSuspend(Unit)
    }

    override fun create(vs: Continuation, o: Any?): Continuation {
        val lambda = MergeAwaitAll(vs, collector, arrayFactory, transform, flows)
        lambda.tempResult = o
        return lambda
    }

    override fun invokeSuspend(o: Any?): Any? {
        val unset = Symbols.UNSET
        val scope = tempResult as CoroutineScope2?
        val label = state
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val updates: ChannelPayload
        val epochs: ByteArray
        val values: Array<Any?>
        var remaining: Int
        val count: Int
        var received: Any?
        var epoch: Int

        // Label 1 resumes after receiveResult suspended: it restores the saved locals and takes
        // the delivered result from the ReceiveResult holder.
        if (label.toInt() == 1) {
            epoch = step
            remaining = pending
            count = size
            epochs = seen!!
            updates = channel!!
            values = results!!
            ResultChecks.throwOnFailure(o)
            received = (o as ReceiveResult).holder
        } else {
            val previousEpoch: Int
            when (label.toInt()) {
                0 -> {
                    ResultChecks.throwOnFailure(o)
                    count = flows.size
                    // With no flows nothing is launched, and the lambda completes at once without
                    // calling transform.
                    if (count == 0) return Unit
                    values = arrayOfNulls(count)
                    // Slots of flows that have not emitted yet hold the unset marker.
                    values.fill(unset, 0, count)
                    val created = ChannelFactory.create(count, 6, null)
                    val active = AtomicInteger(count)
                    for (index in 0 until count) {
                        // Every launch gets the same channel and the same countdown, which starts
                        // at count, plus its own index.
                        CoroutineLauncher.launch(scope, null, null, IndexedFlowForwarder(flows, index, active, created, null), 3)
                    }
                    // The array is zero-filled, so no slot matches the first epoch, which is 1.
                    epochs = ByteArray(count)
                    previousEpoch = 0
                    updates = created
                    remaining = count
                }
                // Labels 2 and 3 resume after transform suspended; the saved step is the round
                // that just finished, so the shared code below moves on to the next one.
                2, 3 -> {
                    previousEpoch = step
                    remaining = pending
                    count = size
                    epochs = seen!!
                    updates = channel!!
                    values = results!!
                    ResultChecks.throwOnFailure(o)
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Epochs wrap as a byte: after 127 the next value is -128.
            epoch = (previousEpoch + 1).toByte().toInt()
            tempResult = null
            results = values
            channel = updates
            seen = epochs
            size = count
            pending = remaining
            step = epoch
            state = 1
            received = updates.receiveResult(this)
            if (received === suspended) return suspended
        }

        while (true) {
            // A result without a value ends the merge, and the lambda returns Unit.
            var item = ReceiveResult.valueOrNull(received) as IndexedItem? ?: break
            // Drains the channel until a flow delivers a second value in the same round.
            while (true) {
                val position = item.index
                val previous = values[position]
                values[position] = item.value
                // The first value from a flow fills an unset slot; for example, with 3 flows
                // remaining falls 3, 2, 1, 0 as each flow emits for the first time.
                if (previous === unset) {
                    remaining--
                }
                // A flow that is already marked in this round ends the round; its newer value has
                // just replaced the older one.
                if (epochs[position].toInt() == epoch) {
                    break
                }
                epochs[position] = epoch.toByte()
                // tryReceive does not suspend, so an empty channel also ends the round.
                item = ReceiveResult.valueOrNull(updates.tryReceive()) as IndexedItem? ?: break
            }
            if (remaining == 0) {
                @Suppress("UNCHECKED_CAST")
                val copy = arrayFactory.invoke() as Array<Any?>?
                val target = collector
                val action = transform
                // When arrayFactory gives no array, transform receives the live values array,
                // which later rounds keep overwriting; otherwise it receives a copy.
                if (copy == null) {
                    tempResult = null
                    results = values
                    channel = updates
                    seen = epochs
                    size = count
                    pending = remaining
                    step = epoch
                    state = 2
                    if (action.invoke(target, values, this) === suspended) return suspended
                } else {
                    values.copyInto(copy)
                    tempResult = null
                    results = values
                    channel = updates
                    seen = epochs
                    size = count
                    pending = remaining
                    step = epoch
                    state = 3
                    if (action.invoke(target, copy, this) === suspended) return suspended
                }
            }
            // Starts the next round and suspends in receiveResult until another item arrives.
            epoch = (epoch + 1).toByte().toInt()
            tempResult = null
            results = values
            channel = updates
            seen = epochs
            size = count
            pending = remaining
            step = epoch
            state = 1
            received = updates.receiveResult(this)
            if (received === suspended) return suspended
        }

        return Unit
    }
}
