/*
 * Coroutine body that saves one boolean setting through the holder's store and then writes the
 * same value into the holder's UI state. mode picks the variant: 0 calls setFlag on toggleStore
 * with the item id and the current title, and 1 calls updateFlag on flagStore. Both variants read
 * enabled from settings. started records that the store call was issued, so a resumed call goes
 * straight to the state write. When the store reference is null, the store call is skipped but the
 * UI state is still updated.
 */
package unnamed

import kotlin.Result
import kotlinx.coroutines.CoroutineScope as LaunchScope

/** The settings value's declared type (ShutdownConsumer or ShutdownConsumer2, by mode). */
private typealias ValueSupplier = Any

/** kotlin's Continuation, as the compiled lambda names it. */
private typealias CoroutineContinuation = kotlin.coroutines.Continuation<Any?>

class StateFlowUpdater(
	val holder:GuideOwner,
	val settings:ValueSupplier,
	continuation:CoroutineContinuation?,
	val mode:Byte,
):SuspendLambdaBase(2, continuation), BinaryFunction {
	var started:Boolean = false
	
	override fun invoke(scope:Any?, completion:Any?):Any? {
		val launchScope = scope as LaunchScope
		val continuation = completion as CoroutineContinuation
		return (create(continuation, launchScope) as StateFlowUpdater).invokeSuspend(Result.success(UnitValue.INSTANCE))
	}
	
	override fun create(completion:CoroutineContinuation, value:Any?):CoroutineContinuation {
		// The copy keeps mode but not started, so each invocation starts from the beginning.
		if(mode.toInt() == 0){
			return StateFlowUpdater(holder, settings, completion, 0)
		}
		return StateFlowUpdater(holder, settings, completion, 1)
	}
	
	override fun invokeSuspend(result:Result<Any?>):Any? {
		if(mode.toInt() == 0){
			if(started){
				if(!started){
					CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
					return null
				}
				ResultChecks.throwOnFailure(result)
			}else{
				ResultChecks.throwOnFailure(result)
				val resetRef = holder.toggleStore
				if(resetRef != null){
					val values = holder.itemId
					// titleSource must currently hold a String, or the cast throws before anything
					// is stored.
					val categoryId = holder.titleSource.current() as String
					val const = (settings as ShutdownConsumer).enabled
					started = true
					if(resetRef.setFlag(values, categoryId, const, this) === SuspendMarker.COROUTINE_SUSPENDED){
						return SuspendMarker.COROUTINE_SUSPENDED
					}
				}
			}
			// Retry until the state update is applied atomically
			while(true){
				val bookmarkRef = holder.uiState
				val value = bookmarkRef.value
				// compareAndSet fails if another writer changed uiState after it was read; the
				// loop then rebuilds the copy from the newer value, so that writer's change is
				// kept.
				if(bookmarkRef.compareAndSet(value, DetailUiState.copyWith(
						value as DetailUiState,
						null,
						0,
						0,
						0,
						null,
						null,
						(settings as ShutdownConsumer).enabled,
						null,
						false,
						null,
						null,
						1983,
					)))
					break
			}
			return UnitValue.INSTANCE
		}else{
			if(started){
				if(!started){
					CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
					return null
				}
				ResultChecks.throwOnFailure(result)
			}else{
				ResultChecks.throwOnFailure(result)
				val storeRef = holder.flagStore
				if(storeRef != null){
					val values = holder.itemId
					val const = (settings as ShutdownConsumer2).enabled
					started = true
					if(storeRef.updateFlag(this, values, const) === SuspendMarker.COROUTINE_SUSPENDED){
						return SuspendMarker.COROUTINE_SUSPENDED
					}
				}
			}
			// Retry until the state update is applied atomically
			while(true){
				val bookmarkRef = holder.uiState
				val value = bookmarkRef.value
				// This variant passes enabled through a different copyWith argument than mode 0
				// does, and it passes a different trailing number.
				if(bookmarkRef.compareAndSet(value, DetailUiState.copyWith(
						value as DetailUiState,
						null,
						0,
						0,
						0,
						null,
						null,
						null,
						null,
						false,
						(settings as ShutdownConsumer2).enabled,
						null,
						1535,
					)))
					break
			}
			return UnitValue.INSTANCE
		}
	}
}
