/*
 * Starts one of two long-running collections for a ReaderViewModel. Mode 0 collects the source's
 * events and mode 1 collects changes of the playback state, each into a ReaderEventCollector
 * tagged 1 or 2. Mode 0 returns Unit when its collection ends; mode 1 never produces a normal
 * result.
 */
package unnamed

import com.tordavex.core.data.sports.SportsScheduleRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineScope as LaunchScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop
import unnamed.Failures as ExceptionUtils
import unnamed.vs0 as CoroutineContinuation

class ServiceLauncher(
	val owner: ReaderViewModel,
	continuation: CoroutineContinuation?,
	val mode: Byte,
) : SuspendLambdaBase(2, continuation), BinaryFunction {
	var started: Boolean = false

	override fun invoke(scope: Any?, completion: Any?): Any? {
		val launchScope = scope as LaunchScope
		val continuation = completion as CoroutineContinuation
		if (mode.toInt() == 0) {
			return (create(continuation, launchScope) as ServiceLauncher).invokeSuspend(UnitValue.INSTANCE)
		}
		// The collection in this mode never completes normally
		(create(continuation, launchScope) as ServiceLauncher).invokeSuspend(UnitValue.INSTANCE)
		// In mode 1 the body's return value is dropped, and this path always reports suspension to
		// the caller.
		return SuspendMarker.COROUTINE_SUSPENDED
	}

	override fun create(completion: CoroutineContinuation, value: Any?): CoroutineContinuation {
		if (mode.toInt() == 0) {
			return ServiceLauncher(owner, completion, 0)
		}
		return ServiceLauncher(owner, completion, 1)
	}

	public override fun invokeSuspend(resumed: kotlin.Result<Any?>): Any? { val result: Any? = resumed.getOrThrow()
		if(mode.toInt() == 0){
			if (started){
				if (!started) {
					CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
					return null
				}
				ResultChecks.throwOnFailure(result)
			} else {
				ResultChecks.throwOnFailure(result)
				val flow = owner.source.events
				val collector = ReaderEventCollector(owner, 1)
				started = true

				if(flow.collect(collector, this) === SuspendMarker.COROUTINE_SUSPENDED){
					return SuspendMarker.COROUTINE_SUSPENDED
				}
			}
			return UnitValue.INSTANCE
		} else {
			if (started) {
				if (started) {
					// In mode 1, being resumed at all is an error, and that error is thrown from
					// the delivered result.
					throw ExceptionUtils.unexpectedCompletion(result)
				}
				CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
				return null
			} else {
				ResultChecks.throwOnFailure(result)
				val mutableStateFlow = owner.playback.state
				val collector = ReaderEventCollector(owner, 2)
				started = true
				// The return value of collect is ignored, and the body reports suspension whatever
				// it returns.
				mutableStateFlow.changes.collect(collector, this)
				return SuspendMarker.COROUTINE_SUSPENDED
			}
		}
	}
}

/** The lambda's own start hands its first value in as a success (the override takes kotlin.Result). */
private fun ServiceLauncher.invokeSuspend(value: Any?): Any? = invokeSuspend(kotlin.Result.success(value))

/** The settings' values after the one the first load read (each reloads the day shown). */
private val SportsSettings.events get() = settings.drop(1)
/** Mode 1's source: the sports schedule, whose refresh tick is the state collected. */
private val ReaderViewModel.playback: SportsScheduleRepository get() = repository
private val SportsScheduleRepository.state: StateFlow<Long> get() = refreshTickFlow
/** The ticks after the current one (each a background refresh of the week that ended). */
private val StateFlow<Long>.changes get() = drop(1)

/** The lambda as the block a coroutine runs (ReaderViewModel's init collections). */
@Suppress("UNCHECKED_CAST")
internal val ServiceLauncher.block: suspend CoroutineScope.() -> Unit get() = this as suspend CoroutineScope.() -> Unit
