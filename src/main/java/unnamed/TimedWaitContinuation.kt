/*
 * Runs block.j once for a single pointer change. The position field c of the change goes through
 * le4, and block.j is called in blockScope with this instance as its continuation. k makes a clone
 * through r for the given completion and drives it with t. On its first call t sets resumed and
 * starts the block. On a later call t only takes in the result of the resume. param is copied into
 * every clone made by r, so each clone follows the same branch as the instance it came from.
 */
package unnamed

class TimedWaitContinuation(
    val block: o02,
    val blockScope: d55,
    val change: z05,
    completion: vs0?,
    val param: Byte,
) : ms6(2, completion), n02 {
    /**
     * This flag is set before block.j runs, so resuming this instance takes in the result instead
     * of starting the block a second time.
     */
    var resumed = false

    override fun k(value: Any?, completion: Any?): Any? {
        val param = this.param
        val unit = cd7.a
        val scope = value as mv0
        val continuation = completion as vs0
        when (param.toInt()) {
            0 -> return (r(continuation, scope) as TimedWaitContinuation).t(unit)
            else -> return (r(continuation, scope) as TimedWaitContinuation).t(unit)
        }
    }

    override fun r(completion: vs0, value: Any?): vs0 {
        when (param.toInt()) {
            // Each completion gets a new instance that shares block, blockScope and change but
            // starts with resumed false, so the first call to t on it starts the block.
            0 -> return TimedWaitContinuation(block, blockScope, change, completion, 0)
            else -> return TimedWaitContinuation(block, blockScope, change, completion, 1)
        }
    }

    override fun t(result: Any?): Any? {
        val param = this.param
        var outcome: Any? = cd7.a
        val change = this.change
        val blockScope = this.blockScope
        val block = this.block
        val suspended = nv0.COROUTINE_SUSPENDED
        when (param.toInt()) {
            0 -> {
                val resumed = this.resumed
                if (resumed) {
                    if (resumed) {
                        p05.x(result)
                    } else {
                        StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    p05.x(result)
                    val position = change.c
                    val offset = le4(position)
                    this.resumed = true
                    // Only the suspended marker is passed on. Any value block.j returns directly
                    // is replaced by cd7.a in outcome.
                    if (block.j(blockScope, offset, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                val resumed = this.resumed
                if (resumed) {
                    if (resumed) {
                        p05.x(result)
                    } else {
                        StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    p05.x(result)
                    val position = change.c
                    val offset = le4(position)
                    this.resumed = true
                    if (block.j(blockScope, offset, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
