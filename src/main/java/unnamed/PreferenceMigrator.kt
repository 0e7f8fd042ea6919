/*
 * Single-argument coroutine body whose mode selects one of five suspending jobs. The jobs are: run
 * a worker on the I/O dispatcher, delete migrated SharedPreferences keys, invoke a database task,
 * read the first source summary's id, or fetch content as a map. target is cast to a different
 * type in each mode, so a mode must be paired with the matching target. started marks that the
 * work was issued, and a resumed call returns the delivered result after checking it for failure.
 */
package unnamed

import android.content.SharedPreferences

class PreferenceMigrator(
	val target: Any?,
	continuation: CoroutineContinuation?,
	val mode: Byte,
) : SuspendLambdaBase(1, continuation), UnaryFunction {
	var started: Boolean = false

	override fun invoke(completion: Any?): Any? {
		return (createUnary(completion as CoroutineContinuation) as PreferenceMigrator).invokeSuspend(UnitValue.INSTANCE)
	}

	/**
	 * Any mode value above 3 becomes 4 in the copy, which runs the same else branch.
	 */
	override fun createUnary(completion: CoroutineContinuation): CoroutineContinuation {
		return when (mode.toInt()) {
			0 -> PreferenceMigrator(target, completion, 0)
			1 -> PreferenceMigrator(target, completion, 1)
			2 -> PreferenceMigrator(target, completion, 2)
			3 -> PreferenceMigrator(target, completion, 3)
			else -> PreferenceMigrator(target, completion, 4)
		}
	}

	override fun invokeSuspend(acc: Any?): Any? {
		when (mode.toInt()) {
			0 -> {
				if (started){
					if (started) {
						ResultChecks.throwOnFailure(acc)
						return acc
					} else {
						CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
				} else {
					ResultChecks.throwOnFailure(acc)
					val ref = target as AppContainer
					val context = ref.appContext
					started = true

					val dispatcherRef = AppDispatchers.primary
					val const = SuspendWorker(context, null, 7)

					// The worker's outcome, or the suspension marker, is returned directly; on
					// resume the same value arrives as acc.
					return DecoderUtils.executeSuspending(IoDispatcher.instance, const, this)
				}
			}

			1 -> {
				if (started){
					if (!started) {
						CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
					ResultChecks.throwOnFailure(acc)
					return UnitValue.INSTANCE
				} else {
					ResultChecks.throwOnFailure(acc)
					val values = target as PreferencesHasKeysChecker
					started = true
					val edit = (values.preferences.value as SharedPreferences).edit()
					val set = values.keys
					// A null key set clears every entry, not only the migrated keys.
					if (set == null) {
						edit.clear()
					} else {
						for (key in set) {
							edit.remove(key as String)
						}
					}

					// commit writes synchronously and reports success. Only on success is the
					// preferences file deleted when nothing is left, and the key set emptied.
					if (edit.commit()) {
						if ((values.preferences.value as SharedPreferences).all.isEmpty()) {
							values.context.deleteSharedPreferences(values.preferencesName)
						}

						set?.clear()
						return UnitValue.INSTANCE
					} else {
						// A failed commit leaves the key set untouched and raises an I/O error.
						throwIoException("Unable to delete migrated keys from SharedPreferences.")
						return null
					}
				}
			}

			2 -> {
				if (started){
					if (started) {
						ResultChecks.throwOnFailure(acc)
						return acc
					} else {
						CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
				} else {
					ResultChecks.throwOnFailure(acc)
					val it = target as DatabaseTaskCoroutine
					val const = this
					started = true

					return it.invoke(const)
				}
			}

			3 -> {
				val value: Any?
				if (started){
					if (!started) {
						CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
					ResultChecks.throwOnFailure(acc)
					value = acc
				} else {
					ResultChecks.throwOnFailure(acc)
					val flow = (target as SourceRepository).observeSummary()
					started = true
					value = UiHelpers.awaitFirstOrNull(flow, this)
					if (value === SuspendMarker.COROUTINE_SUSPENDED) {
						return value
					}
				}
				// A null summary gives a null result instead of throwing.
				val it = value as SourceSummary?
				return if (it != null) it.sourceId else null
			}

			else -> {
				if (started){
					if (started) {
						ResultChecks.throwOnFailure(acc)
						return acc
					} else {
						CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
				} else {
					ResultChecks.throwOnFailure(acc)
					val c = (target as PlaybackViewModel).contentRepository
					started = true

					// The fetch result, or the suspension marker, is returned as is.
					return c.fetchAsMap(this)
				}
			}
		}
	}
}
