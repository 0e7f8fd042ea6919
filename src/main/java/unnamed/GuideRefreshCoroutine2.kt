/*
 * Runs one of two suspend jobs, chosen by the constructor used. The guide form turns a local,
 * empty or offset request into either a local program update or a repository refresh, and then
 * reloads guide entries. The loop form waits for a click action and then checks the connection
 * forever. It spaces those checks by a growing timeout or by an outside trigger. Only the fields
 * set by the chosen constructor are initialised, so only the branch matching kind may read them.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.math.max
import kotlin.math.min
import unnamed.guideChoice as ProgramInfo
import unnamed.StartSignal as ClickAction
import unnamed.WatchedSyncPolicy as RetryPolicy

internal class GuideRefreshCoroutine2 : suspend (CoroutineScope) -> Unit {

    /**
     * Set only in the constructors, and invoke treats any value other than 0 as the connection
     * loop.
     */
    private var kind: Int = 0          // 0 = guide request, 1 = connection check loop

    // ---- guide request (kind == 0) ----
    private lateinit var host: GuideLoader
    private lateinit var request: GuideRequest
    private lateinit var guideId: String
    private lateinit var region: String

    // ---- connection check loop (kind == 1) ----
    private lateinit var clickAction: ClickAction
    private lateinit var clock: () -> Boolean
    private lateinit var policy: RetryPolicy

    constructor(host: GuideLoader, request: GuideRequest, guideId: String, region: String) {
        kind = 0
        this.host = host
        this.request = request
        this.guideId = guideId
        this.region = region
    }

    constructor(clickAction: ClickAction, clock: () -> Boolean, policy: RetryPolicy) {
        kind = 1
        this.clickAction = clickAction
        this.clock = clock
        this.policy = policy
    }

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) {
            val host = host

            val currentGuide = host.flow.value
            val existingOffset = currentGuide?.offset ?: 0

            when (val request = request) {
                is LocalRequest -> {
                    // Finds the listing for the requested source and channel. The result is null
                    // when there is no guide or no listing matches.
                    val program = host.flow.value?.entries?.firstOrNull { option ->
                        option.sourceId == request.sourceId && option.channelId == request.channelId
                    }

                    // A listing without start and end time has no usable offset
                    val offsetToUse: Int =
                        program?.takeIf { it.startTime > 0 || it.endTime > 0 }?.offset ?: existingOffset

                    if (host.localRepository != null) {
                        host.handleUpdate(
                            ProgramInfo(
                                channelId = request.channelId,
                                channelNum = program?.name,
                                offset = offsetToUse,
                                mode = LiveMode,
                                sourceId = request.sourceId,
                            ),
                        )
                    } else {
                        // The offset is multiplied by 60 before it is sent, so an offset of 2 goes
                        // out as 120.
                        host.guideRepository.refreshGuide(guideId, region, request.sourceId, request.channelId, offsetToUse * 60)
                        host.guideNotifier?.notifyChannel(guideId, region, request.channelId)
                    }
                }

                RequestNone -> {
                    if (host.localRepository == null) {
                        host.guideRepository.refreshGuide(guideId, region, null, null, 0)
                        host.guideNotifier?.notifyChannel(guideId, region, null)
                    } else {
                        host.handleUpdate(ProgramInfo(channelId = null, channelNum = null, offset = 0, mode = LiveMode))
                    }
                }

                is OffsetRequest -> {
                    // Clamp ±12.
                    val newOffset = max(-12, min(12, existingOffset + request.hours))
                    // existingOffset plus request.hours is clamped to -12..12 before scaling. For
                    // example, 10 + 5 becomes 12 and is sent as 720.
                    host.guideRepository.refreshGuideOffset(guideId, region, newOffset * 60)
                }
            }

            host.loadGuideEntries()
            return
        }

        // ---------- connection check loop ----------  (kind == 1)
        val clickAction = clickAction
        val clock = clock
        val policy = policy

        // No check runs until the click action completes.
        clickAction.await()

        // The first check runs at once, and every later check waits in the inner loop first.
        var firstCheck = true
        var attemptsSoFar = 0

        while (true) {
            if (!firstCheck) {
                // Wait for a trigger (then settle for 3 s) or for the backoff interval while still running
                while (true) {
                    // The timeout is 900,000 ms shifted left by attemptsSoFar, so with the cap of
                    // 4 it ranges from 900,000 to 14,400,000 ms. A trigger adds a 3 s settle
                    // delay. A timeout ends the wait only when clock() returns true; otherwise the
                    // wait starts again.
                    val trigger = withTimeoutOrNull(900_000L shl attemptsSoFar) { policy.awaitTrigger() }
                    if (trigger != null) {
                        delay(3_000L)
                        break
                    }
                    if (clock()) break
                }
            }
            firstCheck = false

            // Any exception from creating or running the checker counts as OFFLINE.
            val observed: ConnectionState = runCatching { policy.checker().check() }
                .getOrDefault(ConnectionState.OFFLINE)

            // Each DONE result doubles the next wait, up to the cap of 4. Any other state resets
            // the wait to the shortest interval.
            attemptsSoFar = when (observed) {
                ConnectionState.DONE -> min(attemptsSoFar + 1, 4)
                else -> 0
            }
        }
    }
}
