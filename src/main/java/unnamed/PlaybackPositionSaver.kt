/*
 * One suspend-block class carries two unrelated jobs, selected by variant. Variant 0 computes a
 * motion target for the position, then runs the AnimationRunner with step and completion handlers
 * and suspends until the run ends. Variant 1 looks up a packed size for a key on the source's
 * dispatcher and converts it with the UnitConverter. If the converted size differs from the
 * previous one and the ImageState still shows the same request key and converter, it submits an
 * updated request and records the size. The generic slots argument and first to fourth hold
 * different types in each variant, so every cast must match the constructor that filled them.
 */
package unnamed

// Holds two suspend blocks; the variant picks which one runs.
class PlaybackPositionSaver : SuspendLambdaBase, SuspendFunction2 {
    /**
     * Marks that the single suspension point has been passed; a resumed run only rethrows a
     * failure, and variant 1 then takes the result as the looked-up size.
     */
    var resumed: Boolean = false
    val variant: Byte
    /**
     * In variant 0 this field is empty until create copies the scope into it; in variant 1 it
     * holds the SizeSource, and the scope from invoke is not kept.
     */
    var argument: Any?
    val first: Any?
    val position: Long
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(
        source: SizeSource,
        key: String,
        position: Long,
        previous: PackedSize?,
        state: ImageState,
        converter: UnitConverter,
        completion: CoroutineContinuation?,
    ) : super(2, completion) {
        this.variant = 1
        this.argument = source
        this.first = key
        this.position = position
        this.second = previous
        this.third = state
        this.fourth = converter
    }

    constructor(
        runner: AnimationRunner,
        controller: MotionController,
        spec: MotionSpec,
        position: Long,
        callback: FrameCallback,
        completion: CoroutineContinuation?,
    ) : super(2, completion) {
        this.variant = 0
        this.argument = null
        this.first = runner
        this.second = controller
        this.third = spec
        this.position = position
        this.fourth = callback
    }

    /**
     * Variant 0 expects a ScopeHandle and variant 1 a TaskScope as the first argument; any other
     * type makes the cast throw.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val done = UnitValue.INSTANCE
        return when (this.variant.toInt()) {
            0 -> {
                val scope = p1 as ScopeHandle
                (create(p2 as CoroutineContinuation, scope) as PlaybackPositionSaver).invokeSuspend(done)
            }
            else -> {
                val scope = p1 as TaskScope
                (create(p2 as CoroutineContinuation, scope) as PlaybackPositionSaver).invokeSuspend(done)
            }
        }
    }

    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        return when (this.variant.toInt()) {
            0 -> {
                // The scope arrives as value and is stored in argument, so invokeSuspend can hand
                // it to the StepHandler.
                val saver = PlaybackPositionSaver(this.first as AnimationRunner, this.second as MotionController, this.third as MotionSpec, this.position, this.fourth as FrameCallback, completion)
                saver.argument = value
                saver
            }
            else -> {
                // In this variant the value argument is ignored; the copy reuses the SizeSource
                // held in argument.
                val source = this.argument as SizeSource
                val key = this.first as String
                val previous = this.second as PackedSize?
                val state = this.third as ImageState
                val converter = this.fourth as UnitConverter
                PlaybackPositionSaver(source, key, this.position, previous, state, converter, completion)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        val done = UnitValue.INSTANCE
        var outcome: Any? = null
        when (this.variant.toInt()) {
            0 -> {
                val spec = this.third as MotionSpec
                val controller = this.second as MotionController
                val runner = this.first as AnimationRunner
                val resumed = this.resumed
                if (resumed) {
                    if (!resumed) {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val scope = this.argument as ScopeHandle
                    // The target must be set on the runner before run starts, because the step and
                    // completion handlers are built around the same runner.
                    runner.target = controller.computeTarget(spec, this.position)
                    val callback = this.fourth as FrameCallback
                    val step = StepHandler(controller, runner, callback, scope)
                    val completionHandler = CompletionHandler(controller, runner, spec, 4.toByte())
                    // resumed is set before run is called, so a suspended run resumes into the
                    // branch that only checks for failure.
                    this.resumed = true
                    if (runner.run(step, completionHandler, this) === suspended) {
                        return suspended
                    }
                }
                outcome = done
                return outcome
            }
            else -> {
                val converter = this.fourth as UnitConverter
                val key = this.first as String
                val state = this.third as ImageState
                val resumed = this.resumed
                val loaded: Any?
                if (resumed) {
                    if (!resumed) {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultSupport.throwOnFailure(result)
                    loaded = result
                } else {
                    ResultSupport.throwOnFailure(result)
                    val source = this.argument as SizeSource
                    this.resumed = true
                    val sourceImpl = source as SizeSourceImpl
                    // A lookup happens only for a non-empty key and a specified position;
                    // otherwise loaded is null and no state below changes.
                    loaded = if (key.length != 0 && !PackedSize.isUnspecified(this.position)) {
                        val task = SizeLookupTask(this.position, null, sourceImpl, key)
                        // The lookup runs in withContext on sourceImpl.dispatcher; if it suspends,
                        // its size comes back later as result.
                        CoroutineBuilders.withContext(sourceImpl.dispatcher, DispatchingBlock(9.toByte(), null, sourceImpl, task, false), this)
                    } else {
                        null
                    }
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                val size = loaded as PackedSize?
                if (size != null) {
                    // For example, packed = (100 shl 32) or 50 splits into 100 and 50, and each
                    // half is converted separately.
                    val packed = size.packedValue
                    // Convert both packed halves (upper and lower 32 bits) and pack them again.
                    val converted = SizeMath.pack(converter.convert((packed shr 32).toInt()), converter.convert((packed and 0xffffffffL).toInt()))
                    // The update is skipped when the converted size equals the previous one, when
                    // the state's current request key no longer equals this key, or when the state
                    // holds a different converter instance (an identity check).
                    if (!PackedSize.sameAs(converted, this.second as PackedSize?) && CommonUtils.areEqual(state.current().request.key, key) && converter === state.converter) {
                        state.sizeUpdates.submit(ImageState.withSize(state.current().request, converted))
                        // lastSize keeps the value just submitted, boxed as a PackedSize.
                        state.lastSize = PackedSize(converted)
                    }
                }
                outcome = done
                return outcome
            }
        }
    }
}
