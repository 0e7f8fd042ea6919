/*
 * The account's devices (SettingsScreens2 obtains it under "devices" and collects its uiState, whose
 * devices it counts into the tab badges; the account section sends it DevicesEvent), over the graph's
 * device session: the account's devices as the backend lists them (GET /v1/devices), a device unlinked
 * (its data kept or cleared; the list read again, "The TV was unlinked." or the failure's words), and
 * a pairing code for another device to redeem (DeviceLinker.requestPairingCode). A failed read leaves
 * the list as it was, offline or not (settings_tvs_offline / settings_tvs_failed).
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
)

class DevicesViewModel(private val session: DeviceSessionManager, private val scope: CoroutineScope) : BaseViewModel() {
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
                val code = DeviceLinker(session, null, null, null, null).requestPairingCode()
                state.update { it.copy(code = code, notice = if (code == null) R.string.settings_tvs_failed else 0) }
                // The device that redeems it joins the account: the list is read again.
                load()
            }
        }
    }

    /** Reads the account's devices again (after another device redeemed the code). */
    fun refresh() {
        scope.launch { load() }
    }
}
