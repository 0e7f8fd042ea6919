/*
 * Runs one of two suspendable jobs chosen by caseIndex. Case 0 plays a decay fling from a starting
 * velocity and returns the velocity the fling did not use. Case 1 builds a scrobble request for a
 * movie or episode with a progress percentage and sends it through the syncer's scrobble API. The
 * two constructors fill the shared fields input, store, saved and threshold with different types,
 * so invoke, create and invokeSuspend must always cast by caseIndex. invoke copies the job through
 * create and starts the copy; after a suspension the same object is resumed, and started tells
 * invokeSuspend whether it is starting fresh or receiving a result.
 */
package unnamed

import com.tordavex.core.api.TraktEpisodeNumber
import com.tordavex.core.api.TraktIds
import com.tordavex.core.api.TraktIdsRef
import com.tordavex.core.api.TraktScrobbleRequest
import java.util.concurrent.CancellationException

class ScrobbleJob : SuspendLambdaBase, SuspendFunction2<Any?, Any?, Any?> {
    /**
     * In case 0 this keeps the FloatHolder of remaining velocity across a suspension. In case 1
     * create stores the scope here, and invokeSuspend reads it and then clears it.
     */
    var holder: Any? = null
    var started = false
    val caseIndex: Byte
    val threshold: Float
    val input: Any?
    val store: Any?
    var saved: Any? = null

    /**
     * In this case threshold is the playback progress in percent, which is clamped and truncated
     * before sending.
     */
    constructor(remoteSyncer: RemoteSyncer, traktAuth: TraktCredentials, item: ScrobbleItem, threshold: Float, completion: Continuation?) : super(2, completion) {
        caseIndex = 1
        saved = remoteSyncer
        input = traktAuth
        store = item
        this.threshold = threshold
    }

    /**
     * Here threshold is the starting fling velocity, not a progress value.
     */
    constructor(threshold: Float, sourceItem: TraktScrobbler, target: ScrollTarget, completion: Continuation?) : super(2, completion) {
        caseIndex = 0
        this.threshold = threshold
        input = sourceItem
        store = target
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        val done = Unit
        return when (caseIndex.toInt()) {
            0 -> {
                val scope = o as CoroutineScope2
                (create(o1 as Continuation, scope) as ScrobbleJob).invokeSuspend(done)
            }
            else -> {
                val scope = o as ScrobbleScope
                (create(o1 as Continuation, scope) as ScrobbleJob).invokeSuspend(done)
            }
        }
    }

    /**
     * Builds a fresh copy with the same arguments, so each invocation has its own resumable state;
     * only case 1 keeps the scope argument, and case 0 ignores it.
     */
    override fun create(completion: Continuation, o: Any?): Continuation {
        return when (caseIndex.toInt()) {
            0 -> ScrobbleJob(threshold, input as TraktScrobbler, store as ScrollTarget, completion)
            else -> {
                val job = ScrobbleJob(saved as RemoteSyncer, input as TraktCredentials, store as ScrobbleItem, threshold, completion)
                job.holder = o
                job
            }
        }
    }

    override fun invokeSuspend(o: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        return when (caseIndex.toInt()) {
            0 -> {
                var value = threshold
                val remaining: FloatHolder
                val animState: AnimState
                var finished = false
                if (started) {
                    if (!started) {
                        StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    animState = saved as AnimState
                    remaining = holder as FloatHolder
                    try {
                        ResultKt.throwOnFailure(o)
                        finished = true
                    } catch (e: CancellationException) {
                    }
                } else {
                    ResultKt.throwOnFailure(o)
                    // A velocity whose magnitude is 1 or less is returned as it is, with no
                    // animation; for example 0.8 returns 0.8, while -3.5 starts a fling.
                    if (!(Math.abs(value) > 1.0f)) {
                        return value
                    }
                    remaining = FloatHolder()
                    remaining.value = value
                    val travelled = FloatHolder()
                    animState = ObjectUtils.createAnimState(value, 28)
                    // A CancellationException from the animation is swallowed and leaves finished
                    // false, so the velocity is read back from the animation state below instead
                    // of the cancellation being rethrown.
                    try {
                        val sourceItem = input as TraktScrobbler
                        val decay = sourceItem.decay
                        val target = store as ScrollTarget
                        val callback = FlingStepCallback(travelled, target, remaining, sourceItem, 2.toByte())
                        // remaining and the animation state are saved into fields before the call
                        // that may suspend, because on resumption the locals are gone and are
                        // reloaded from holder and saved.
                        holder = remaining
                        saved = animState
                        started = true
                        val current = animState.valueState.value
                        val velocity = animState.velocity
                        val converter = Converters.floatConverter
                        // remaining is handed only to the callback, so it is the only thing here
                        // that can change remaining before it is returned after a normal finish.
                        val result = AnimationRunner.runAnimation(animState, DecayAnimation(decay, converter, current, velocity), Long.MIN_VALUE, callback, this)
                        if (result === suspended) {
                            return suspended
                        }
                        finished = true
                    } catch (e: CancellationException) {
                    }
                }
                // On cancellation the remaining velocity is read back from the animation state
                if (!finished) {
                    remaining.value = ((animState.converter.fromVector as SuspendFunction1<Any?, Any?>).invoke(animState.velocity) as Number).toFloat()
                }
                value = remaining.value
                value
            }
            else -> {
                val scope = holder as ScrobbleScope?
                var result: Any? = null
                if (started) {
                    if (started) {
                        ResultKt.throwOnFailure(o)
                        result = o
                    } else {
                        StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultKt.throwOnFailure(o)
                    val api = (saved as RemoteSyncer).scrobbleApi
                    val account = input as TraktCredentials
                    val item = store as ScrobbleItem
                    // Progress is clamped to 0..100 and truncated to two decimals
                    val progress = (ModuleTable.clamp(threshold, 0.0f, 100.0f) * 100.0f).toInt() / 100.0
                    val request: TraktScrobbleRequest
                    // Movies are referenced by their own id, and episodes by the show id plus the
                    // season and episode numbers.
                    if (item is ScrobbleMovie) {
                        request = TraktScrobbleRequest(TraktIdsRef(TraktIds(29, item.id)), null, null, progress, 6)
                    } else {
                        // Any other item kind ends in Unreachable.fail, so only ScrobbleMovie and
                        // ScrobbleEpisode produce a request.
                        if (item !is ScrobbleEpisode) {
                            Unreachable.fail()
                            return result
                        }
                        request = TraktScrobbleRequest(null,
                                TraktIdsRef(TraktIds(29, item.showId)),
                                TraktEpisodeNumber(item.season, item.episode), progress, 1)
                    }
                    // The scope was read into a local before holder is cleared. started is set
                    // before the call, so a resumption returns the API's reply directly.
                    holder = null
                    started = true
                    val sent = api.sendScrobble(scope, account, request, this)
                    // The value is either COROUTINE_SUSPENDED, which makes the caller wait for the
                    // resumption, or the API's reply.
                    result = if (sent === suspended) suspended else sent
                }
                result
            }
        }
    }
}
