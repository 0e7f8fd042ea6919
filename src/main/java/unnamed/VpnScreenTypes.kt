/*
 * What the VPN screen's view model (VpnViewModel) works with and the tree holds nowhere: its
 * state (VpnState, with the servers grouped by country, ServerGroup, and the open dialog:
 * ProviderPicker or ProviderSignIn), the screen's events (StreamTarget's implementations: the three
 * sign-in forms, a config import, choosing a provider, a location, the on/off switch, reconnect,
 * reload, dialog changes), the stored settings it reads (PersistentLogDeps/SettingSource: the
 * server filter, auto-reconnect, kill switch) and its names for the AccountService and
 * VpnAccountManager calls (TrimToFunction = AccountService: select = setEnabled, signIn = the
 * location; ServerSortDeps = VpnAccountManager: supports = supportsSignIn, submit = a sign-in or
 * import). Sign-in and import results are not kept by the view model: the account store's change
 * reloads the servers, and AccountService.state carries the VPN state.
 */
package unnamed

import com.tordavex.core.vpn.LocationChoice
import kotlinx.coroutines.flow.MutableStateFlow

typealias BaseViewModel = androidx.lifecycle.ViewModel
typealias TrimToFunction = AccountService
typealias ServerSortDeps = VpnAccountManager
typealias ServerQuery = ServerFilter
typealias RatingsOverviewParams = Any

/** A stored value the view model reads when it needs it. */
fun interface PersistentLogDeps<T> {
    fun get(): T
}

/** A stored switch the view model reads when it needs it. */
fun interface SettingSource<T> {
    fun get(): T
}

data class ServerGroup(val country: String, val cities: List<String>, val isPremium: Boolean, val count: Int)

/** The dialog over the VPN screen. */
sealed interface VpnDialog

/** The list of providers to set up. */
data object ProviderPicker : VpnDialog

/** One provider's sign-in (or config import) form; busy while a submit runs; a refused sign-in's error or a refused config's problem. */
data class ProviderSignIn(val provider: VpnProvider, val isBusy: Boolean, val input: String?, val error: SignInError?, val problem: ConfigError? = null) : VpnDialog

val IdleStatus: VpnServiceStatus get() = VpnServiceStatus.Idle

data class VpnState(
    val isAvailable: Boolean,
    val isAutoReconnect: Boolean,
    val isKillSwitch: Boolean,
    val providers: Set<VpnProvider>,
    val status: VpnServiceStatus,
    val tier: AccessTier,
    val location: LocationChoice,
    val serverGroups: List<ServerGroup>?,
    val dialog: VpnDialog?,
    val isLoading: Boolean,
    val message: String?,
)

/** Sign in to Mullvad with an account number. */
data class OpenSettingsTarget(val accountNumber: String) : StreamTarget

/** Sign in to NordVPN with an access token. */
data class OpenAccountTarget(val token: String) : StreamTarget

/** Sign in to PIA with a username and password. */
data class OpenLinkTarget(val username: String, val password: String) : StreamTarget

/** Import a pasted WireGuard config for the open dialog's provider. */
data class ImportTarget(val text: String) : StreamTarget

/** Open the sign-in dialog of a provider. */
data class SourceTarget(val provider: VpnProvider) : StreamTarget

/** Choose where to connect. */
data class SignInTarget(val location: LocationChoice) : StreamTarget

/** Back to the provider list. */
data object ResetAction : StreamTarget

/** Cancel the running submit and go back to the provider list. */
data object ResetAll : StreamTarget

/** Cancel the running submit and close the dialog. */
data object ClearAction : StreamTarget

/** Reload the server list. */
data object RefreshAction : StreamTarget

/** Reconnect (VpnViewModel names it ToggleAction, a name a Trakt action already has). */
data object VpnReconnect : StreamTarget

/** Re-check the tunnel. */
data object UpdateAction : StreamTarget

/** Re-read the stored switches. */
data object SetupAction : StreamTarget

suspend fun AccountService.select(event: SetEnabled) = setEnabled(event.on)

suspend fun AccountService.signIn(event: SignInTarget) = updateLocation(event.location)

suspend fun VpnAccountStore.load() = loadAccount()

fun VpnAccountManager.supports(provider: VpnProvider) = supportsSignIn(provider)

suspend fun VpnAccountManager.submit(event: StreamTarget): ImportOutcome = when (event) {
    is OpenSettingsTarget -> signInWithAccountNumber(event.accountNumber)
    is OpenAccountTarget -> signInWithVoucher(event.token)
    is OpenLinkTarget -> signInWithCredentials(event.username, event.password)
    else -> throw IllegalArgumentException("not a sign-in: $event")
}.also { lastSubmit.value = it }

suspend fun VpnAccountManager.submit(provider: VpnProvider, event: ImportTarget): ImportOutcome =
    importConfig(provider, event.text).also { lastSubmit.value = it }

private val submitted = java.util.Collections.synchronizedMap(java.util.WeakHashMap<VpnAccountManager, MutableStateFlow<ImportOutcome?>>())

/** The outcome of the last sign-in or import the screen submitted (the view model drops it; the VPN page shows a refusal). */
val VpnAccountManager.lastSubmit: MutableStateFlow<ImportOutcome?> get() = submitted.getOrPut(this) { MutableStateFlow(null) }

val ServerInfo.countryCode: String get() = country
