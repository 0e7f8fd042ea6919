/*
 * Flow collector that uses a shared BooleanHolder as a latch between two streams. Mode 0 takes
 * counts and emits START downstream when a positive count arrives while the latch is clear. Mode 1
 * takes settings states: Loaded sets the latch, Error leaves it alone, Idle clears it and emits
 * Unit only if it was set, and any other state clears it.
 */
package unnamed

class GatedFlowCollector(
	val gate: BooleanHolder,
	val downstream: ValueCollector,
	val mode: Byte,
) : ValueCollector {
	fun emitDelayed(i: Int, vs: CoroutineContinuation): Any? {
		// Reuse the resumed frame when it carries the resume flag, otherwise start a new one
		val frame: StartEmitFrame
		// Example: a frame resumed with label 1 plus the high bit has the bit removed and
		// continues at label 1.
		if (vs is StartEmitFrame && (vs.label and Int.MIN_VALUE) != 0) {
			vs.label -= Int.MIN_VALUE
			frame = vs
		} else {
			frame = StartEmitFrame(this, vs)
		}
		val result = frame.result
		val label = frame.label
		if (label != 0) {
			if (label == 1) {
				ResultChecks.throwOnFailure(result)
				return UnitValue.INSTANCE
			}
			CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
			return null
		}
		ResultChecks.throwOnFailure(result)

		if (i > 0) {
			val holder = gate
			if (!holder.enabled) {
				// The latch is set before emitting, so further positive counts do not emit START
				// again while it stays set.
				holder.enabled = true
				frame.label = 1
				val emitted = downstream.emit(FlowStartMode.START, frame)
				if (emitted === SuspendMarker.COROUTINE_SUSPENDED) {
					return emitted
				}
			}
		}

		return UnitValue.INSTANCE
	}

	override fun emit(value: Any?, vs: CoroutineContinuation): Any? {
		if(mode.toInt() == 0) return emitDelayed((value as Number).toInt(), vs)
		val state = value as SettingsState
		var outcome: Any? = UnitValue.INSTANCE
		when(state){
			is SettingsStateLoaded -> gate.enabled = true
			is SettingsStateError -> {}
			is SettingsStateIdle -> {
				if(gate.enabled){
					gate.enabled = false
					val emitted = downstream.emit(UnitValue.INSTANCE, vs)
					if (emitted === SuspendMarker.COROUTINE_SUSPENDED) {
						outcome = emitted
					}
				}
			}
			else -> gate.enabled = false
		}
		return outcome
	}
}
