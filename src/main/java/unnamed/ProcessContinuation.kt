/*
 * Runs one of two suspend actions, fixed by the constructor that built it. The task form waits for
 * the task, then sends a StartEvent and an EndEvent to the sink in that order. The step form calls
 * the host's optional beforeStep hook before it runs the step.
 */
package unnamed

class ProcessContinuation2 private constructor(
    private val kind: Byte,
    private val host: Any?,
    private val input: Long,
    private val receiver: Any?,
    private val argument: Any?,
) {

    constructor(host: SequenceHost, input: Long, runner: StepRunner, step: StepArgs) :
        this(1, host, input, runner, step)

    constructor(task: AwaitableTask, input: Long, sink: EventSink) :
        this(0, null, input, task, sink)

    suspend operator fun invoke() {
        when (kind.toInt()) {
            0 -> {
                val sink = argument as EventSink
                (receiver as AwaitableTask).await()
                val start = StartEvent()
                val end = EndEvent()
                sink.emit(start)
                sink.emit(end)
            }
            else -> {
                (host as SequenceHost).beforeStep?.invoke()
                (receiver as StepRunner).run(argument as StepArgs)
            }
        }
    }
}
