/*
 * Holds the VPN screen state in one MutableStateFlow, exposed read-only, and changes it through
 * onEvent, loadServers, sendAction and reconnect. Server lists are read from the catalogue for the
 * stored account's provider and grouped by country. In init they are loaded once and again on
 * every emission of the account store. Dialog events move the dialog between the provider picker,
 * a provider sign-in and none. Sign-in work runs through sendAction, whose job is kept so the
 * reset and clear events can cancel it.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.tordavex.core.data.vpn.VpnServerCatalogue
import com.tordavex.core.vpn.LocationChoice
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.VpnReconnect as ToggleAction

public class VpnViewModel(
    private val accountProvider: TrimToFunction?,
    private val locationFilter: ServerSortDeps?,
    private val serverRepository: VpnServerCatalogue?,
    private val queryState: PersistentLogDeps<ServerQuery>,
    private val autoConnectState: PersistentLogDeps<Boolean>,
    private val killSwitchState: SettingSource<Boolean>,
    private val scope: StateFlow<RatingsOverviewParams>,
) : BaseViewModel() {
    /**
     * The first flag is true only when both accountProvider and locationFilter exist. The provider
     * set keeps only entries the filter supports, so it is empty when locationFilter is null.
     */
    private val uiState = MutableStateFlow(
        VpnState(
            accountProvider != null && locationFilter != null,
            autoConnectState.get(),
            killSwitchState.get(),
            VpnProvider.entries.filter { locationFilter?.supports(it) == true }.toSet(),
            IdleStatus,
            AccessTier.UNKNOWN,
            LocationChoice.Automatic,
            null,
            null,
            false,
            null,
        ),
    )

    public val publicUiState: StateFlow<VpnState> = uiState.asStateFlow()

    /**
     * Holds the latest job started by sendAction. ResetAll and ClearAction cancel it before
     * changing the dialog.
     */
    private var collectJob: Job? = null

    init {
        viewModelScope.launch { loadServers() }

        if (accountProvider != null) {
            viewModelScope.launch {
                accountProvider.store.observe().collect { loadServers() }
            }
            viewModelScope.launch {
                accountProvider.refresh()
            }
        }
    }

    /** Loads the servers of the account's provider and groups them by country. */
    private suspend fun loadServers() {
        // Each missing step (no account provider, stored account, provider or catalogue result)
        // returns without touching the state.
        val account = accountProvider?.store?.load() ?: return
        val provider = account.provider ?: return
        val servers = serverRepository?.getProviderServers(provider) ?: return
        val countries = servers.servers
        // The lambda for update can be rerun if the state changes at the same time, so
        // chooseServer may run more than once per load.
        uiState.update { state ->
            val locations = ServerSelector2.chooseServer(
                countries,
                queryState.get(),
                null,
            )
            // Country codes are uppercased before grouping, so "de", "DE" and "fr" give groups DE
            // (count 2) and FR (count 1). Cities are ordered by server count, most first: Berlin
            // twice and Munich once gives [Berlin, Munich]. isPremium holds only when every server
            // in the group is PAID.
            state.copy(
                serverGroups = locations
                    .groupBy { it.countryCode.uppercase() }
                    .map { (country, group) ->
                        ServerGroup(
                            country = country,
                            cities = group
                                .groupingBy { it.city }
                                .eachCount()
                                .entries
                                .sortedWith(compareByDescending { it.value })
                                .map { it.key },
                            isPremium = group.all { it.tier == PlanType.PAID },
                            count = group.size,
                        )
                    },
            )
        }
    }

    public fun onEvent(event: StreamTarget) {
        when (event) {
            is OpenSettingsTarget -> sendAction { it.submit(event) }

            is OpenAccountTarget -> sendAction { it.submit(event) }

            is OpenLinkTarget -> sendAction { it.submit(event) }

            is ImportTarget -> {
                // An import is dropped unless a provider sign-in dialog is open, because the
                // submit needs that dialog's provider.
                val signIn = uiState.value.dialog as? ProviderSignIn ?: return
                sendAction { it.submit(signIn.provider, event) }
            }
            is SourceTarget -> uiState.update {
                // Opens a fresh, not-busy sign-in dialog, which sendAction needs before it will
                // run anything.
                it.copy(
                    dialog = ProviderSignIn(event.provider, false, null, null),
                )
            }

            ResetAction -> uiState.update {
                it.copy(dialog = ProviderPicker)
            }

            ResetAll -> {
                // Cancelling skips the dialog restore in sendAction. The dialog is replaced here
                // anyway.
                collectJob?.cancel()
                uiState.update {
                    it.copy(dialog = ProviderPicker)
                }
            }

            ClearAction -> {
                collectJob?.cancel()
                uiState.update { it.copy(dialog = null) }
            }

            is SetEnabled -> viewModelScope.launch {
                accountProvider?.select(event)
            }

            RefreshAction -> viewModelScope.launch {
                loadServers()
            }

            is SignInTarget -> viewModelScope.launch {
                accountProvider?.signIn(event)
            }

            ToggleAction -> reconnect()

            UpdateAction -> viewModelScope.launch {
                accountProvider?.refresh()
            }

            // Reloads both toggles from their stored settings, so the state matches what was
            // persisted.
            SetupAction -> uiState.update {
                it.copy(
                    isKillSwitch = killSwitchState.get(),
                    isAutoReconnect = autoConnectState.get(),
                )
            }
        }
    }

    /** Runs [action] against the filter while an idle provider sign-in is shown. */
    public fun sendAction(action: suspend (ServerSortDeps) -> Unit) {
        val filter = locationFilter
        if (filter != null) {
            val signIn = uiState.value.dialog as? ProviderSignIn
            // Requests are silently dropped when there is no filter, no sign-in dialog, or the
            // dialog is already busy. This keeps only one action running per dialog.
            if (signIn != null && !signIn.isBusy) {
                collectJob = viewModelScope.launch {
                    val busy = signIn.copy(isBusy = true)
                    uiState.update { it.copy(dialog = busy) }
                    action(filter)
                    // Puts back the captured dialog, whose isBusy is false since only a non-busy
                    // dialog gets this far, unless another dialog has replaced the busy one.
                    uiState.update { if (it.dialog === busy) it.copy(dialog = signIn) else it }
                }
                return
            }
        }
    }

    private fun reconnect() {
        val model = accountProvider ?: return
        // The isLoading flag stops a second refresh from starting while one is still running.
        if (uiState.value.isLoading) return
        viewModelScope.launch {
            uiState.update { it.copy(isLoading = true) }
            model.refresh()
            uiState.update { it.copy(isLoading = false) }
        }
    }
}
