/*
 * Trakt's status as the settings root reads it (SettingsScreens2 obtains it under "trakt": the
 * Account tab's badge and its Trakt row; the Trakt settings destination draws it with
 * SettingsScreens.showTraktSection and sends its buttons here). Over the graph's TraktAuthManager
 * (AppContainer.traktAuth): the account's state as stored (ConnectedState with the username, else
 * DisconnectedState, which the section shows as ErrorState without a problem); Connect asks for a device code (AuthIdle meanwhile), shows it (DeviceCodeState)
 * and polls until the user entered it (the stored account then reads connected); a refused or
 * timed-out code is ErrorState DENIED, an expired one EXPIRED, a failed call its AuthStatus. Cancel
 * ends the sign-in, Disconnect revokes the tokens. The scrobble and history switches are kept in the
 * state the section shows. Sync now runs the same group's watched sync (TraktSyncManager.fetchNow), shown as syncing
 * meanwhile; a DONE run is the section's new sync time, another outcome its issue. Without a manager the status is unknown (null).
 */
package unnamed

import com.tordavex.core.data.trakt.TraktAuthManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TraktViewModel(
    private val auth: TraktAuthManager? = null, private val scope: CoroutineScope? = null, private val sync: TraktSyncManager? = null,
) : BaseViewModel() {
    private val state = MutableStateFlow<TraktUiState?>(
        if (auth == null) null else TraktUiState(ErrorState(null, null, false), false, null, null, true, true, false),
    )
    @JvmField val statusState: StateFlow<TraktUiState?> = state

    private var signIn: Job? = null

    init {
        if (auth != null && scope != null) {
            scope.launch {
                auth.accountState.collect { account ->
                    // A sign-in under way keeps its own phase until the account reads connected.
                    if (account is ConnectedState || signIn?.isActive != true) phase(account as AuthState)
                }
            }
        }
    }

    /** The section draws a signed-out account as ErrorState with no problem (its Connect offered; "signed out" when a refused refresh ended it). */
    private fun phase(phase: AuthState) {
        val shown = if (phase is DisconnectedState) ErrorState(null, null, phase.signedOut) else phase
        state.update { it?.let { s -> TraktUiState(shown, s.syncing, s.lastSyncedMs, s.lastOutcome, s.scrobble, s.syncHistory, false) } }
    }

    /** The section's callback: a TraktCommand, or a switch turned (ScrobbleToggled, SyncHistoryToggled). */
    fun onEvent(event: Any?) {
        val manager = auth ?: return
        val owner = scope ?: return
        when (event) {
            TraktCommand.CONNECT -> {
                signIn?.cancel()
                signIn = owner.launch {
                    phase(AuthIdle)
                    when (val code = manager.requestDeviceCode()) {
                        is CodeWrapper -> {
                            phase(DeviceCodeState(code.code))
                            when (val outcome = manager.pollDeviceToken()) {
                                is LinkResult -> phase(ConnectedState(outcome.username))
                                PollOutcome.Expired -> phase(ErrorState(null, ExpiryStatus.EXPIRED, false))
                                is PollOutcome.Failed -> phase(ErrorState(outcome.status, null, false))
                                else -> phase(ErrorState(null, ExpiryStatus.DENIED, false))
                            }
                        }
                        is FailureWrapper -> phase(ErrorState(code.status, null, false))
                    }
                }
            }
            TraktCommand.CANCEL -> {
                signIn?.cancel()
                phase(DisconnectedState(false))
            }
            TraktCommand.SYNC_NOW -> sync?.let { watched ->
                owner.launch {
                    state.update { it?.let { s -> TraktUiState(s.phase, true, s.lastSyncedMs, s.lastOutcome, s.scrobble, s.syncHistory, s.busy) } }
                    val outcome = watched.fetchNow()
                    state.update {
                        it?.let { s ->
                            val at = if (outcome == SyncStatus.DONE) System.currentTimeMillis() else s.lastSyncedMs
                            TraktUiState(s.phase, false, at, outcome, s.scrobble, s.syncHistory, s.busy)
                        }
                    }
                }
            }
            TraktCommand.DISCONNECT -> owner.launch { manager.revokeTokens() }
            is ScrobbleToggled -> state.update { it?.let { s -> TraktUiState(s.phase, s.syncing, s.lastSyncedMs, s.lastOutcome, event.enabled, s.syncHistory, s.busy) } }
            is SyncHistoryToggled -> state.update { it?.let { s -> TraktUiState(s.phase, s.syncing, s.lastSyncedMs, s.lastOutcome, s.scrobble, event.enabled, s.busy) } }
            else -> {}
        }
    }
}
