/*
 * The VPN settings page's state (VpnPage draws it on the Settings tab, opened from its "VPN" row)
 * while the first commit's settings root, which builds the VPN view model and hands its state to
 * the VPN section and sub-pages, is out. Over the graph's VPN (ChannelList.vpn): the first commit's
 * VpnViewModel (sign-ins, provider dialog, server groups, location, the on/off switch), whose state
 * is filled here with what that view model leaves at its start values: the account service's state,
 * the stored account's plan and the chosen location, and a refused sign-in or configuration (the
 * view model drops the outcome; VpnAccountManager.lastSubmit keeps it). The navigator holds the
 * open sub-page as the first commit's settings do ("vpn-setup", "vpn-location", null). Switched on,
 * the tunnel is brought up by the account service's own check (checkTunnel) each time its state
 * turns Enabled while the activity is started (a tunnel the background window stopped comes back with the
 * next start's probe callback, registered here): AccountService leaves starting to that check.
 * Signing out is VpnAccountManager's (a Mullvad device revoked, the account forgotten).
 */
package unnamed

import com.tordavex.core.vpn.LocationChoice
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class VpnPageModel(private val graph: AppContainer) {
    private val scope = graph.scope
    private val engine = graph.orchestrator

    @JvmField val service: AccountService = engine.accountService.value
    @JvmField val manager: VpnAccountManager = engine.vpnAccountManager.value

    /** The first commit's view model over the graph's VPN; no auto-reconnect or kill switch is stored anywhere in the tree. */
    @JvmField val viewModel = VpnViewModel(
        service, manager, engine.vpnServerCatalogue.value, { service.serverFilter.value }, { false }, { false }, MutableStateFlow(Unit),
    )

    /** The open sub-page: "vpn-setup" (providers and sign-in), "vpn-location", or none. */
    @JvmField val navigator = StringState(null)

    private val location = MutableStateFlow<LocationChoice>(LocationChoice.Automatic)
    private val tier = MutableStateFlow(AccessTier.UNKNOWN)
    private val _state = MutableStateFlow(viewModel.publicUiState.value)

    /** The view model's state with the account service's state, the plan, the location and the last refusal. */
    val state: StateFlow<VpnState> get() = _state

    /** The page's event sink: the view model's onEvent; a chosen location is shown at once. */
    @JvmField val onEvent = zz1 { event ->
        if (event is SignInTarget) location.value = event.location
        viewModel.onEvent(event as StreamTarget)
        kotlin.Unit
    }

    init {
        scope.launch {
            service.load()
            reload()
            if (service.store.loadAccount() == null) openSetup()
        }
        scope.launch { service.store.observe().collect { reload() } }
        scope.launch {
            combine(viewModel.publicUiState, service.state, location, tier, manager.lastSubmit) { ui, status, where, plan, outcome ->
                val dialog = ui.dialog
                ui.copy(
                    status = status,
                    tier = plan,
                    location = where,
                    dialog = if (dialog is ProviderSignIn && !dialog.isBusy && outcome != null) {
                        when (outcome) {
                            is ImportOutcome.Rejected -> dialog.copy(error = outcome.error)
                            is ImportOutcome.Failed -> dialog.copy(problem = outcome.error)
                            else -> dialog
                        }
                    } else {
                        dialog
                    },
                )
            }.collect { _state.value = it }
        }
        // A refusal belongs to the sign-in it answered: cleared once no sign-in form is open.
        scope.launch { viewModel.publicUiState.collect { if (it.dialog !is ProviderSignIn) manager.lastSubmit.value = null } }
        // Signed in (or a configuration taken): the setup sub-page closes on the VPN's rows.
        scope.launch {
            manager.lastSubmit.collect {
                if (it == ImportOutcome.Imported) {
                    navigator.setText(null)
                    viewModel.onEvent(VpnDoneAction.INSTANCE)
                }
            }
        }
        // Each start's probe callbacks (MainActivity.onStart) run the same check, so a tunnel the background window
        // stopped comes back with the activity.
        graph.probes.callbacks.add(ProbeCallback { if (service.state.value is VpnServiceStatus.Enabled) runBlocking { service.checkTunnel() } })
        scope.launch {
            service.state.collect { status ->
                if (status is VpnServiceStatus.Enabled && graph.session == null) service.checkTunnel()
                reload()
            }
        }
    }

    private suspend fun reload() {
        tier.value = service.store.loadAccount()?.plan ?: AccessTier.UNKNOWN
        service.store.loadSettings()?.location?.let { location.value = it }
    }

    /** The provider list (the settings' VpnSetupAction, as ActionDispatcher2 sends it). */
    private fun openSetup() {
        navigator.setText("vpn-setup")
        viewModel.onEvent(VpnSetupAction.INSTANCE)
    }

    /** Sign out: the account is dropped (a Mullvad device first revoked at the provider); the provider list follows. */
    fun signOut() {
        scope.launch {
            manager.checkMullvadSignIn()
            openSetup()
        }
    }

    companion object {
        /**
         * The state line under the provider: Off, On, Connecting..., the connected server's city and
         * country (a pasted peer's host), or why it failed in the VPN's failure words (ResourceStrings.getVpnFailureMessage).
         */
        @JvmStatic
        fun statusLine(status: VpnServiceStatus): String = when (status) {
            VpnServiceStatus.Idle, is VpnServiceStatus.Disabled -> ResourceStrings.getString(com.tordavex.direct.R.string.settings_vpn_state_off)
            is VpnServiceStatus.Enabled -> ResourceStrings.getString(com.tordavex.direct.R.string.settings_vpn_state_on)
            is VpnServiceStatus.Connecting -> ResourceStrings.getString(com.tordavex.direct.R.string.settings_vpn_state_connecting)
            // A pasted configuration's peer names no city or country: its host.
            is VpnServiceStatus.Connected -> if (status.server.city.isBlank()) status.server.host else ResourceStrings.formatString(
                com.tordavex.direct.R.string.settings_vpn_location_city, status.server.city, ResourceStrings.getCountryName(status.server.country),
            )
            is VpnServiceStatus.Failed -> ResourceStrings.getVpnFailureMessage(failureOf(status.reason))
        }

        /** Why the tunnel is down: premium off (the account service's Disabled), no list, no server, the engine ... */
        @JvmStatic
        fun failureOf(reason: ConnectResult): VpnFailure = when (reason) {
            ConnectResult.Disabled -> VpnFailureNotPremium
            ConnectResult.AccountMissing -> VpnFailureAccountUnreadable
            ConnectResult.StartFailed -> VpnFailureEngine
            ConnectResult.NotConfigured, Pending -> VpnFailureNoServerList
            Empty -> VpnFailureNoServerForLocation
            Exhausted -> VpnFailureNoServerReachable
            ConnectResult.NotStarted -> VpnFailureConnecting
            else -> VpnFailureProviderChanged()
        }

        /**
         * A refused sign-in in the VPN's failure words, by the rule the phone's setup has
         * (VpnStatusRepository): offline, an account refused (401/403, PIA's statusless refusal, a
         * malformed number, missing credentials), another HTTP status, else a reply not understood.
         */
        @JvmStatic
        fun signInFailure(error: SignInError): String = ResourceStrings.getVpnFailureMessage(
            when (error) {
                SignInError.NetworkFailure -> VpnFailureOffline
                is SignInError.HttpFailure -> if (error.status == null || error.status == 401 || error.status == 403) VpnFailureBadCredentials else VpnFailureHttp(error.status)
                InvalidInput, SignInError.MissingCredentials -> VpnFailureBadCredentials
                else -> VpnFailureProviderChanged()
            },
        )

        /** A refused configuration's problem, in the sign-in form's words (ScreenLambda's table, by name). */
        @JvmStatic
        fun problemText(problem: ConfigError): String = ResourceStrings.getString(
            when (problem) {
                ConfigError.EMPTY -> com.tordavex.direct.R.string.settings_vpn_problem_empty
                ConfigError.TOO_LARGE -> com.tordavex.direct.R.string.settings_vpn_problem_too_large
                ConfigError.NO_PRIVATE_KEY -> com.tordavex.direct.R.string.settings_vpn_problem_no_private_key
                ConfigError.BAD_PRIVATE_KEY -> com.tordavex.direct.R.string.settings_vpn_problem_bad_private_key
                ConfigError.NO_ADDRESS -> com.tordavex.direct.R.string.settings_vpn_problem_no_address
                ConfigError.BAD_ADDRESS -> com.tordavex.direct.R.string.settings_vpn_problem_bad_address
                ConfigError.BAD_PEER_KEY -> com.tordavex.direct.R.string.settings_vpn_problem_bad_peer_key
                ConfigError.NO_PRESHARED_KEY -> com.tordavex.direct.R.string.settings_vpn_problem_no_preshared_key
                ConfigError.BAD_PRESHARED_KEY -> com.tordavex.direct.R.string.settings_vpn_problem_bad_preshared_key
                ConfigError.NO_ENDPOINT -> com.tordavex.direct.R.string.settings_vpn_problem_no_endpoint
                ConfigError.BAD_ENDPOINT -> com.tordavex.direct.R.string.settings_vpn_problem_bad_endpoint
            },
        )
    }
}
