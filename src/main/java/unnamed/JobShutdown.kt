/*
 * Delayed long-press timeout for a ShutdownTarget. Every mode waits for durationMillis, read from
 * the view settings when the wait starts, and then calls onTimeout. Modes 0 and 1 also fire
 * haptics when they are enabled and mark their press as handled. They then cancel and clear their
 * job and pending press, mode 0 using the first press fields and mode 1 the second. started marks
 * that the delay was issued, so a resumed call goes straight to the timeout actions.
 */
package unnamed

class JobShutdown(
	val owner: ShutdownTarget,
	continuation: CoroutineContinuation?,
	val mode: Byte,
) : SuspendLambdaBase(2, continuation), BinaryFunction {
	var started:Boolean = false

	override fun invoke(scope: Any?, completion: Any?): Any? {
		val launchScope = scope as LaunchScope
		val continuation = completion as CoroutineContinuation
		return (create(continuation, launchScope) as JobShutdown).invokeSuspend(UnitValue.INSTANCE)
	}

	override fun create(completion: CoroutineContinuation, value: Any?): CoroutineContinuation {
		return when (mode.toInt()) {
			0 -> JobShutdown(owner, completion, 0)
			1 -> JobShutdown(owner, completion, 1)
			else -> JobShutdown(owner, completion, 2)
		}
	}

	override fun invokeSuspend(acc: Any?): Any? {
		when (mode.toInt()) {
			0 -> {
				if (started) {
					if (!started) {
						CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
					ResultChecks.throwOnFailure(acc)
				} else {
					ResultChecks.throwOnFailure(acc)
					// The duration is read once, when the delay begins, so a later settings change
					// does not affect a delay that is already running.
					val clock = (currentValueOf(owner, LocalRegistry.viewSettings) as ClockSource).durationMillis()
					started = true

					if (DelayUtils.delay(clock, this) === SuspendMarker.COROUTINE_SUSPENDED) {
						return SuspendMarker.COROUTINE_SUSPENDED
					}
				}

				owner.onTimeout?.invoke()
				if(owner.hapticsEnabled){
					(currentValueOf(owner, LocalRegistry.haptics) as Alignment3).perform(0)
				}
				// The handled flag is set before the job is cancelled, so it is already true when
				// the cancel call runs.
				owner.pressHandled = true
				owner.pressJob?.cancel(null)
				// The job and pending press are cleared after cancel, so later reads of these
				// fields find no press in progress.
				owner.pressJob = null
				owner.pendingPress = null
				return UnitValue.INSTANCE
			}

			1 -> {
				if(started){
					if (!started) {
						CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
					ResultChecks.throwOnFailure(acc)
				} else {
					ResultChecks.throwOnFailure(acc)
					val clock = (currentValueOf(owner, LocalRegistry.viewSettings) as ClockSource).durationMillis()
					started = true

					if (DelayUtils.delay(clock, this) === SuspendMarker.COROUTINE_SUSPENDED) {
						return SuspendMarker.COROUTINE_SUSPENDED
					}
				}

				owner.onTimeout?.invoke()
				if(owner.hapticsEnabled){
					(currentValueOf(owner, LocalRegistry.haptics) as Alignment3).perform(0)
				}
				// Same steps as mode 0, applied to the second press's fields only; the first press
				// state is left untouched.
				owner.secondPressHandled = true
				owner.secondPressJob?.cancel(null)
				owner.secondPressJob = null
				owner.secondPendingPress = null
				return UnitValue.INSTANCE
			}

			else -> {
				if(started){
					if (!started) {
						CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
					ResultChecks.throwOnFailure(acc)
				} else {
					ResultChecks.throwOnFailure(acc)
					val clock = (currentValueOf(owner, LocalRegistry.viewSettings) as ClockSource).durationMillis()
					started = true

					if (DelayUtils.delay(clock, this) === SuspendMarker.COROUTINE_SUSPENDED) {
						return SuspendMarker.COROUTINE_SUSPENDED
					}
				}

				// Mode 2 and any other value only call onTimeout and leave all press fields and
				// haptics untouched.
				owner.onTimeout?.invoke()
				return UnitValue.INSTANCE
			}
		}
	}
}
