/*
 * Tracks vault transfer requests for the device session. It publishes the request to show through
 * pendingTransfer and a flag through transferActive. refreshPendingTransfer fetches the pending
 * requests, indexes them by id in requestsById, skips ids found in dismissedIds, and publishes a
 * NetworkClient that carries the destination device's name and type when that device is found.
 * startPendingTransfer accepts the request being shown, marks it dismissed, clears it and
 * refreshes, so the next undismissed request takes its place. monitorTransfer polls the transfer
 * status in a loop and updates transferActive until it gets status ordinal 2.
 */
package unnamed

import com.tordavex.core.api.DeviceSummary
import com.tordavex.core.api.DevicesResponse
import com.tordavex.core.api.VaultTransferRequest
import java.util.HashSet
import java.util.LinkedHashMap
import kotlin.jvm.internal.Intrinsics
import com.tordavex.core.api.DevicePlatform
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import unnamed.UnlockStatus as TransferStatus
import unnamed.TransferRefreshContinuation as RefreshContinuation

class VaultSyncManager(
    val sessionManager: DeviceSessionManager?,
    val vaultManager: VaultManager,
    val syncEngine: SyncEngine,
) {
    companion object

    /**
     * monitorTransfer calls this with 15000L and its continuation as the pause between polls.
     */
    val delay: n02 = v4(2, null, 2.toByte())
    val pendingTransfer: xi6 = is3.h(null)
    val pendingTransferState: we5 = a48.j(pendingTransfer)
    val transferActive: xi6 = is3.h(false)
    /**
     * This map is replaced in full on every refresh. startPendingTransfer looks the shown id up
     * here, so a request missing from the latest fetch cannot be accepted.
     */
    var requestsById: Map<String, VaultTransferRequest> = of1.t as Map<String, VaultTransferRequest>
    /**
     * Ids are only ever added in this code, so a dismissed request stays hidden for the life of
     * this instance even while the server still lists it.
     */
    val dismissedIds: HashSet<String> = HashSet()

    // Polls the transfer status every 15 seconds while the condition holds.
    fun monitorTransfer(supplier: xz1?, continuation: xs0): Any? {
        var condition: xz1? = supplier
        val cont = if (continuation is MonitorContinuation && continuation.label and Int.MIN_VALUE != 0) {
            continuation.label -= Int.MIN_VALUE
            continuation
        } else {
            MonitorContinuation(this, continuation)
        }
        var result = cont.result
        val label = cont.label
        val vaultManager = this.vaultManager
        val unit = cd7.a
        val suspended = nv0.COROUTINE_SUSPENDED
        var manager: DeviceSessionManager? = null
        var stateFlow: xi6? = null
        var current: DeviceSessionManager? = null
        var savedCondition: xz1? = null
        var step: Int
        // Labels mean: 1 after transferStatus, 2 after isTransferActive, 3 after the delay. Each
        // resume restores the locals saved before its suspension and jumps to the matching step.
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    if (label != 3) {
                        StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    manager = cont.manager
                    condition = cont.condition
                    p05.x(result)
                    step = 0
                } else {
                    stateFlow = cont.stateFlow
                    current = cont.manager
                    savedCondition = cont.condition
                    p05.x(result)
                    step = 2
                }
            } else {
                current = cont.manager
                savedCondition = cont.condition
                p05.x(result)
                step = 1
            }
        } else {
            p05.x(result)
            manager = this.sessionManager
            // Without a session manager there is nothing to poll, so the call returns at once.
            if (manager == null) {
                return unit
            }
            step = 0
        }
        while (true) {
            when (step) {
                0 -> {
                    // The supplier is checked before every poll. When it gives false, the status
                    // request is skipped and only the 15 second delay runs before the next check.
                    if (condition!!.c() as Boolean) {
                        cont.condition = condition
                        cont.manager = manager
                        cont.label = 1
                        val status = vaultManager.transferStatus(manager, cont)
                        if (status === suspended) {
                            return suspended
                        }
                        current = manager
                        result = status
                        savedCondition = condition
                        step = 1
                        continue
                    }
                    current = manager
                }
                1 -> {
                    // Ordinal 0 asks isTransferActive and stores its answer in transferActive.
                    // Ordinal 1 sets transferActive to true. Ordinal 2 sets it to false, fires the
                    // sync engine's trigger and refresh events, and ends monitoring. Any other
                    // ordinal goes to BranchErrors.noWhenBranchMatched.
                    val ordinal = (result as TransferStatus).ordinal
                    val active = this.transferActive
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                active.j(null, false)
                                val engine = this.syncEngine
                                engine.syncTrigger.e()
                                engine.refreshEvents.e(unit)
                                return unit
                            }
                            BranchErrors.noWhenBranchMatched()
                            return null
                        }
                        active.j(null, true)
                        condition = savedCondition
                    } else {
                        cont.condition = savedCondition
                        cont.manager = current
                        cont.stateFlow = active
                        cont.label = 2
                        result = vaultManager.isTransferActive(current, cont)
                        if (result === suspended) {
                            return suspended
                        }
                        stateFlow = active
                        step = 2
                        continue
                    }
                }
                else -> {
                    // Step 2 writes the isTransferActive result into the flow that was saved
                    // before suspending.
                    stateFlow!!.i(result)
                    condition = savedCondition
                }
            }
            // The locals are saved and stateFlow cleared before label 3, so the resume after the
            // delay restarts at step 0 with the same condition and manager.
            cont.condition = condition
            cont.manager = current
            cont.stateFlow = null
            cont.label = 3
            if (delay.k(15000L, cont) === suspended) {
                return suspended
            }
            manager = current
            step = 0
        }
    }

    fun refreshPendingTransfer(continuation: vs0): Any? {
        val cont = if (continuation is RefreshContinuation && continuation.label and Int.MIN_VALUE != 0) {
            continuation.label -= Int.MIN_VALUE
            continuation
        } else {
            RefreshContinuation(this, continuation)
        }
        var result = cont.result
        val label = cont.label
        val pending = this.pendingTransfer
        val unit = cd7.a
        val suspended = nv0.COROUTINE_SUSPENDED
        val request: VaultTransferRequest
        val destinationId: String?
        var summary: DeviceSummary? = null
        var lookUpDevice = true
        // Label 2 resumes after the device lookup, with request and destinationId restored. Labels
        // 0 and 1 first fetch the pending requests.
        if (label == 2) {
            destinationId = cont.destinationId
            request = cont.request
            p05.x(result)
        } else {
            val manager: DeviceSessionManager?
            if (label == 1) {
                manager = cont.manager
                p05.x(result)
            } else if (label == 0) {
                p05.x(result)
                manager = this.sessionManager
                if (manager == null) {
                    return unit
                }
                cont.manager = manager
                cont.label = 1
                result = vaultManager.pendingRequests(manager, cont)
                if (result === suspended) {
                    return suspended
                }
            } else {
                StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            val requests = result as List<*>?
            if (requests == null) {
                // A null list empties the index and clears the shown transfer, so
                // startPendingTransfer has nothing to accept.
                requestsById = of1.t as Map<String, VaultTransferRequest>
                pending.i(null)
                return unit
            }
            // The map capacity comes from the list size through vl3.a0 and is never below 16.
            val capacity = vl3.a0(ji0.t(requests, 10))
            val map = LinkedHashMap<String, VaultTransferRequest>(if (capacity < 16) 16 else capacity)
            for (item in requests) {
                // When two requests share an id, the later request wins, but the key keeps the
                // position of its first insertion.
                map[(item as VaultTransferRequest).id] = item
            }
            requestsById = map
            // The first request in list order whose id is not dismissed becomes the one to show.
            var next: VaultTransferRequest? = null
            for (item in requests) {
                if (!this.dismissedIds.contains((item as VaultTransferRequest).id)) {
                    next = item
                    break
                }
            }
            if (next == null) {
                pending.i(null)
                return unit
            }
            request = next
            // When the transfer already shown has this id, the method returns without a device
            // lookup and pendingTransfer stays unchanged.
            val shown = pending.value as NetworkClient?
            if (Intrinsics.areEqual(shown?.id, request.id)) {
                return unit
            }
            destinationId = request.destinationDeviceId
            // With no destination the lookup is skipped, and the client is published with a null
            // name and type.
            if (destinationId == null) {
                lookUpDevice = false
            } else {
                val call = SessionCallLambda(manager, null, 5.toByte())
                // manager is cleared from the continuation before the call because the label 2
                // path does not read it.
                cont.manager = null
                cont.request = request
                cont.destinationId = destinationId
                cont.label = 2
                result = manager!!.execute(call, cont)
                if (result === suspended) {
                    return suspended
                }
            }
        }
        if (lookUpDevice) {
            // A result that is not an ApiSuccess, or a response without devices, leaves summary
            // null. That gives the same nameless client as a missing destination.
            val success = result as? ApiSuccess<*>
            val response = if (success != null) success.value as DevicesResponse? else null
            val devices = response?.devices
            if (devices != null) {
                for (item in devices) {
                    if (Intrinsics.areEqual((item as DeviceSummary).id, destinationId)) {
                        summary = item
                        break
                    }
                }
            }
        }
        val id = request.id
        var name: String? = null
        if (summary != null) {
            val candidate = summary.name
            // A name for which hp6.n0 is true is treated like a missing one.
            if (candidate != null && !hp6.n0(candidate)) {
                name = candidate
            }
        }
        val type = summary?.type
        pending.j(null, NetworkClient(id, name, type))
        return unit
    }

    fun startPendingTransfer(continuation: xs0): Any? {
        val cont = if (continuation is StartContinuation && continuation.label and Int.MIN_VALUE != 0) {
            continuation.label -= Int.MIN_VALUE
            continuation
        } else {
            StartContinuation(this, continuation)
        }
        var result = cont.result
        val label = cont.label
        val suspended = nv0.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                if (label == 2) {
                    val accepted = cont.accepted
                    p05.x(result)
                    return accepted
                }
                StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            p05.x(result)
        } else {
            p05.x(result)
            // Returns false when there is no session, no transfer is being shown, or the shown id
            // is missing from requestsById.
            val manager = this.sessionManager ?: return false
            val pending = this.pendingTransfer
            val shown = pending.value as NetworkClient? ?: return false
            val id = shown.id
            val request = requestsById[id] ?: return false
            // The id is marked dismissed and the shown value cleared before accepting, so the
            // refresh that follows moves on to the next undismissed request instead of showing
            // this one again.
            dismissedIds.add(id)
            pending.i(null)
            cont.label = 1
            result = vaultManager.acceptRequest(manager, request, cont)
            if (result === suspended) {
                return suspended
            }
        }
        // The accept result is saved in accepted so that, if the refresh suspends, the label 2
        // resume can still return it.
        cont.accepted = result
        cont.label = 2
        // refreshPendingTransfer is not handed a RefreshContinuation, so it wraps cont as its
        // completion. When it finishes after suspending, this method resumes at label 2 and
        // returns accepted.
        if (refreshPendingTransfer(cont) !== suspended) {
            return result
        }
        return suspended
    }
}

// The raw names this hand-compiled class calls under, over kotlinx-coroutines and the landed vault
// pieces: a state flow (j(null, v) and i(v) set its value), a continuation, VaultManager's calls run
// on an explicit continuation (transferStatus = checkTransferStatus, pendingRequests = fetchTransfers,
// acceptRequest = sendTransfer; isTransferActive: whether another device's transfer request waits for
// this device), the device session's call (execute = withAuthRetry), the request's and device's
// fields, and the sync engine's two signals: the trigger starts a sync cycle (in the engine's scope,
// else on the IO dispatcher), the refresh event goes out on its signal channel.

private typealias xi6 = MutableStateFlow<Any?>

private typealias we5 = StateFlow<Any?>

private typealias xs0 = Continuation<Any?>


private fun xi6.j(@Suppress("UNUSED_PARAMETER") expected: Any?, newValue: Any?) {
    value = newValue
}

private fun xi6.i(newValue: Any?) {
    value = newValue
}

private fun VaultManager.transferStatus(session: DeviceSessionManager?, cont: xs0): Any? =
    suspend { checkTransferStatus(session!!) }.startCoroutineUninterceptedOrReturn(cont)

private fun VaultManager.isTransferActive(session: DeviceSessionManager?, cont: xs0): Any? =
    suspend { !fetchTransfers(session!!).isNullOrEmpty() }.startCoroutineUninterceptedOrReturn(cont)

private fun VaultManager.pendingRequests(session: DeviceSessionManager?, cont: xs0): Any? =
    suspend { fetchTransfers(session!!) }.startCoroutineUninterceptedOrReturn(cont)

private fun VaultManager.acceptRequest(session: DeviceSessionManager, request: VaultTransferRequest, cont: xs0): Any? =
    suspend { sendTransfer(session, request) }.startCoroutineUninterceptedOrReturn(cont)

private fun DeviceSessionManager.execute(call: SessionCallLambda, cont: xs0): Any? =
    suspend { withAuthRetry { token -> call.invoke(token) } }.startCoroutineUninterceptedOrReturn(cont)

private val VaultTransferRequest.destinationDeviceId: String? get() = device

private val DeviceSummary.type: DevicePlatform? get() = platform

private class SyncTrigger(val engine: SyncEngine) {
    fun e() {
        (engine.scope ?: CoroutineScope(Dispatchers.IO)).launch { engine.sync() }
    }
}

private val SyncEngine.syncTrigger: SyncTrigger get() = SyncTrigger(this)

private val SyncEngine.refreshEvents: Channel<Unit> get() = signalChannel

private fun Channel<Unit>.e(event: Unit) {
    trySend(event)
}
