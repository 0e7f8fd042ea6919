/*
 * A suspend block that splits a fling velocity between a dispatcher and the controller in three
 * steps. It offers the velocity to dispatcher.preFling, flings with what preFling left, then
 * passes the leftover to dispatcher.postFling, and returns the combined result as a
 * PackedVelocity. Each step may suspend. initialDelayMs counts the steps, while localBytes and
 * consumedValue keep the velocities across them. invoke and create both copy the block and unpack
 * the incoming PackedVelocity into localBytes.
 */
package unnamed

class BackoffSequence(
    val controller: FlingController,
    completion: CoroutineContinuation?,
) : SuspendLambdaBase(2, completion), SuspendFunction2 {
    /**
     * Holds the velocity available for the fling while step 2 is pending, and the velocity the
     * fling consumed while step 3 is pending.
     */
    var consumedValue = 0L
    /**
     * Used as the step counter: 1 after preFling is called, 2 after fling, 3 after postFling.
     */
    var initialDelayMs: Byte = 0
    var localBytes = 0L

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val a = (p1 as PackedVelocity).packedValue
        val completion = p2 as CoroutineContinuation
        val backoffSequence = BackoffSequence(this.controller, completion)
        backoffSequence.localBytes = a
        return backoffSequence.invokeSuspend(UnitValue.INSTANCE)
    }

    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        val backoffSequence = BackoffSequence(this.controller, completion)
        backoffSequence.localBytes = (value as PackedVelocity).packedValue
        return backoffSequence
    }

    override fun invokeSuspend(result: Any?): Any? {
        val label = this.initialDelayMs.toInt()
        val controller = this.controller
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        var outcome: Any? = result
        val velocity: Long
        val consumed: Long
        var available = 0L
        // Only states 0 to 3 exist; anything else is a resume without a prior invoke.
        if (label != 0 && label != 1 && label != 2 && label != 3) {
            Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        if (label == 3) {
            consumed = this.consumedValue
            velocity = this.localBytes
            ResultSupport.throwOnFailure(outcome)
        } else {
            if (label == 2) {
                available = this.consumedValue
                velocity = this.localBytes
                ResultSupport.throwOnFailure(outcome)
            } else {
                if (label == 1) {
                    velocity = this.localBytes
                    ResultSupport.throwOnFailure(outcome)
                } else {
                    ResultSupport.throwOnFailure(outcome)
                    velocity = this.localBytes
                    val dispatcher = controller.dispatcher
                    this.localBytes = velocity
                    this.initialDelayMs = 1
                    // The step counter is already 1, so a suspended preFling resumes in the label
                    // 1 branch with velocity restored from localBytes.
                    outcome = dispatcher.preFling(velocity, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // available is PackedVelocity.difference of the original velocity and what
                // preFling returned.
                available = PackedVelocity.difference(velocity, (outcome as PackedVelocity).packedValue)
                this.localBytes = velocity
                this.consumedValue = available
                this.initialDelayMs = 2
                outcome = controller.fling(available, this)
                if (outcome === suspended) {
                    return suspended
                }
            }
            consumed = (outcome as PackedVelocity).packedValue
            val dispatcher = controller.dispatcher
            // remaining is the difference between what was available and what the fling consumed;
            // postFling receives it together with consumed.
            val remaining = PackedVelocity.difference(available, consumed)
            this.localBytes = velocity
            this.consumedValue = consumed
            this.initialDelayMs = 3
            outcome = dispatcher.postFling(remaining, consumed, this)
            if (outcome === suspended) {
                return suspended
            }
        }
        // The result is difference(velocity, difference(consumed, postFling result)), built from
        // all three steps.
        val total = PackedVelocity.difference(velocity, PackedVelocity.difference(consumed, (outcome as PackedVelocity).packedValue))
        return PackedVelocity(total)
    }
}
