/*
 * The account's devices (SettingsScreens2 obtains it under "devices" and collects its uiState, whose
 * devices it counts into the tab badges; the account section sends it DevicesEvent), over the graph's
 * device session: the account's devices as the backend lists them (GET /v1/devices), a device unlinked
 * (its data kept or cleared; the list read again, "The TV was unlinked." or the failure's words), and
 * a pairing code for another device to redeem (DeviceLinker.requestPairingCode). A failed read leaves
 * the list as it was, offline or not (settings_tvs_offline / settings_tvs_failed).
 * The link section's state (Modifier2, LinkSettingsSection): why no code could be had (429 too many
 * requests, no answer offline, else failed), premium and the sync lock as the page reads them, and
 * another device's code typed here and redeemed: this device joins that account (LINKED, the list read
 * again; a refused code (4xx) INVALID_CODE, no answer OFFLINE, else FAILED). While the first try runs the
 * phase is LINKING; a try after a failed one is "retrying" (the last outcome stays shown meanwhile).
 */
package unnamed

import com.tordavex.core.api.DeviceSummary
import com.tordavex.core.presentation.vm.DevicesEvent
import com.tordavex.direct.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The devices section's state: the account's devices, the one chosen, the last pairing code and the last outcome (a string resource, 0 none). */
data class DevicesUiState(
    @JvmField val devices: List<DeviceSummary> = emptyList(),
    @JvmField val chosen: String? = null,
    @JvmField val code: PairingCode? = null,
    @JvmField val notice: Int = 0,
    @JvmField val link: Modifier2 = Modifier2(),
)

class DevicesViewModel(
    private val session: DeviceSessionManager,
    private val scope: CoroutineScope,
    /** The pairing client (the orchestrator's DependencyProvider case 22 where the graph makes the view model). */
    private val linker: DeviceLinker = DeviceLinker(session, null, null, null, null),
) : BaseViewModel() {
    private val state = MutableStateFlow(DevicesUiState())
    @JvmField val uiState: StateFlow<DevicesUiState> = state

    init {
        scope.launch { load() }
    }

    private suspend fun load(): Boolean {
        val result = session.withAuthRetry { token -> session.api.getDevices(token) }
        if (result is ApiSuccess) state.update { it.copy(devices = result.value.devices) }
        return result is ApiSuccess
    }

    fun onEvent(event: DevicesEvent) {
        when (event) {
            is DevicesEvent.Choose -> state.update { it.copy(chosen = if (it.chosen == event.deviceId) null else event.deviceId) }
            is DevicesEvent.Unlink -> scope.launch {
                val result = session.withAuthRetry { token -> session.api.unlinkDevice(token, event.deviceId, event.mode) }
                val notice = when {
                    result is ApiSuccess -> R.string.settings_tvs_unlinked_done
                    (result as ApiFailure).error is ExceptionError -> R.string.settings_tvs_offline
                    else -> R.string.settings_tvs_failed
                }
                state.update { it.copy(chosen = null, notice = notice) }
                load()
            }
            DevicesEvent.RequestCode -> scope.launch {
                val code = linker.requestPairingCode()
                val failure = linker.lastFailure
                val error = when {
                    code != null -> null
                    failure is HttpStatusError && failure.code == 429 -> LinkError.TOO_MANY_REQUESTS
                    failure is ExceptionError -> LinkError.OFFLINE
                    else -> LinkError.FAILED
                }
                state.update { it.copy(code = code, link = it.link.copy(error = error)) }
                // The device that redeems it joins the account: the list is read again.
                load()
            }
            is DevicesEvent.EnterCode, DevicesEvent.Redeem -> onLink(event)
        }
    }

    /** The code typed from another device (its last outcome cleared), and that code redeemed. */
    private fun onLink(event: DevicesEvent) {
        if (event is DevicesEvent.EnterCode) {
            state.update { it.copy(link = it.link.copy(enteredCode = event.code, linkStatus = null)) }
            return
        }
        val before = state.value.link
        if (before.phase == LinkPhase.LINKING || before.retrying) return
        state.update { it.copy(link = if (before.linkStatus == null) before.copy(phase = LinkPhase.LINKING) else before.copy(retrying = true)) }
        scope.launch {
            val result = linker.redeemPairingCode(before.enteredCode)
            val error = (result as? ApiFailure)?.error
            val status = when {
                result is ApiSuccess -> LinkStatus.LINKED
                result == null || (error is HttpStatusError && error.code in 400..499) -> LinkStatus.INVALID_CODE
                error is ExceptionError -> LinkStatus.OFFLINE
                else -> LinkStatus.FAILED
            }
            val phase = when {
                status != LinkStatus.LINKED -> LinkPhase.IDLE
                state.value.link.premiumActive -> LinkPhase.UNLOCKED
                else -> LinkPhase.NO_PREMIUM
            }
            state.update { it.copy(link = it.link.copy(phase = phase, retrying = false, linkStatus = status)) }
            if (status == LinkStatus.LINKED) load()
        }
    }

    /** Premium on this account and whether sync waits for the recovery key, as the page read them. */
    fun accountFacts(premium: Boolean, vault: VaultState) {
        state.update { it.copy(link = it.link.copy(premiumActive = premium, syncLocked = vault == VaultState.LOCKED, lockState = vault)) }
    }

    /** The recovery key the vault still keeps (null none) and whether it is being read, for the recovery key dialog. */
    fun recoveryFacts(key: String?, loading: Boolean) {
        state.update { it.copy(link = it.link.copy(recoveryKey = key, recoveryLoading = loading)) }
    }

    /** The new recovery key dialog's facts: the key made (null none yet), whether it is being made, whether making it failed. */
    fun newRecoveryFacts(key: String?, loading: Boolean, failed: Boolean) {
        state.update { it.copy(link = it.link.copy(recoveryKey = key, loading = loading, hasError = failed)) }
    }

    /** Where deleting the account stands, for the delete dialog. */
    fun deleteFacts(status: DeleteStatus) {
        state.update { it.copy(link = it.link.copy(deleteStatus = status)) }
    }

    /** Reads the account's devices again (after another device redeemed the code). */
    fun refresh() {
        scope.launch { load() }
    }
}
