/*
 * Works through a ChannelList in three ways. It merges default and stored suggestion ids per key.
 * It activates a VPN from credentials and maps each outcome to a VpnSetupResult. It reports the
 * current VPN manager's status and location.
 */
package unnamed

import com.tordavex.core.data.workspace.FeedSuggestion
import com.tordavex.core.data.workspace.StoredSuggestion

import java.io.Serializable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import unnamed.CompanionVpnStatus as VpnStatusInfo
import unnamed.ProblemOutcome as VpnSetupStatus
import unnamed.ProblemReport as VpnCredentials
import unnamed.ProblemResult as VpnSetupResult
import unnamed.VpnAccountManager as FallbackValue
import unnamed.VpnLinkStatus as VpnStatus

class VpnStatusRepository(val store: ChannelList, @Suppress("UNUSED_PARAMETER") variant: Byte) {

    suspend fun getFeedSuggestions(key: String): Serializable {
        // This local store shadows the constructor property and holds guideRepository. this.store
        // still refers to the ChannelList.
        val store = store.guideRepository
        val defaults = (store.value as GuideRepository2).feedSource.loadSuggestions(key)
        val defaultsMap = (defaults as Map<String, FeedSuggestion>).mapValues {
            ji0.N(it.value.id)
        }
        // Stored entries contribute ji0.N of their id, followed by the ids of their candidates.
        // Default ids come first in the merged list.
        val storedMap = ((store.value as GuideRepository2).loadStoredSuggestions(key, emptyMap()) as Map<String, StoredSuggestion>).mapValues { (_, value) ->
            ji0.N(value.id) + value.candidates.map { it.id }
        }
        // Keys from both sources are merged; a key missing on one side contributes an empty list
        return (defaultsMap.keys + storedMap.keys)
            .associateWith { id ->
                (defaultsMap[id] ?: emptyList()) + (storedMap[id] ?: emptyList())
            } as Serializable
    }

    suspend fun setStatus(accountId: VpnCredentials): Any? {
        // Checks run in order. A missing backend yields UNAVAILABLE before premium is checked. An
        // unknown provider key or an unsupported provider also yields UNAVAILABLE.
        val store = store.vpnBackend.value as FallbackValue? ?: return VpnSetupResult(VpnSetupStatus.UNAVAILABLE)
        if (!this.store.isPremium()) return VpnSetupResult(VpnSetupStatus.NOT_PREMIUM)

        val provider = VpnProvider.fromKey(accountId.provider)?.takeIf { store.isSupported(it) }
            ?: return VpnSetupResult(VpnSetupStatus.UNAVAILABLE)

        // Dispatches on the provider's enum position. Ordinals 0 to 2 use dedicated key, code or
        // login activation. All others go through the generic activate.
        return when (provider.ordinal) {
            0 -> store.activateWithKey(accountId.token)
            1 -> store.activateWithCode(accountId.token)
            2 -> store.activateWithLogin(accountId.username, accountId.password)
            else -> store.activate(provider, accountId.token)
        }.let {
            // An invalid result carries its reason name. Failure errors not listed fall back to
            // UNAVAILABLE.
            when (it) {
                ActivationSuccess -> VpnSetupResult(VpnSetupStatus.DONE)
                is ActivationInvalid -> VpnSetupResult(VpnSetupStatus.INVALID, it.reason.name)
                is ActivationFailure -> VpnSetupResult(
                    when (it.error) {
                        VpnErrorRefused -> VpnSetupStatus.REFUSED
                        VpnErrorDeviceLimit -> VpnSetupStatus.DEVICE_LIMIT
                        VpnErrorOffline -> VpnSetupStatus.OFFLINE
                        VpnErrorNotPremium -> VpnSetupStatus.NOT_PREMIUM
                        else -> VpnSetupStatus.UNAVAILABLE
                    }
                )
            }
        }
    }

    /**
     * Returns null when no VPN manager exists. Otherwise the manager is refreshed before its
     * connection state is read.
     */
    suspend fun deleteStatus(): Any? {
        val manager = store.currentVpnManager() ?: return null
        manager.refresh()
        val state = manager.connection.state.value
        val authState = this.store.isPremium()
        val status = when (state) {
            VpnStateNotSetUp -> VpnStatus.NOT_SET_UP
            is VpnStateOff -> VpnStatus.OFF
            is VpnStateOn, is VpnStateReady -> VpnStatus.ON
            is VpnStateConnected -> VpnStatus.CONNECTED
            is VpnStateDown -> VpnStatus.DOWN
        }
        val account = manager.accountStore.loadAccount()
        // Location is set only for a connected state that has a server. Otherwise it is null.
        val location = (state as? VpnStateConnected)?.server?.location
        return VpnStatusInfo(authState, status, account?.provider?.key, location)
    }

}

// What the class reads under its own names: the graph's VPN pieces (ChannelList.vpn), the
// companion's request and reply types (CompanionService.kt: VpnCredentials = ProblemReport,
// VpnSetupResult = ProblemResult, VpnSetupStatus = ProblemOutcome, VpnStatusInfo =
// CompanionVpnStatus) and VpnAccountManager's sign-ins by the names the phone's setup uses.

/** The VPN is a premium feature: the entitlement the backend signed (VpnModule.vpnEnabled), and premium not switched off for the session. */
private fun ChannelList.isPremium(): Boolean = premiumEnabled && vpn.value.vpnEnabled.value

/** The sign-in layer (VpnAccountManager). */
private val ChannelList.vpnBackend: Lazy<FallbackValue> get() = vpnAccountManager

/** The VPN manager (AccountService); the graph always builds one. */
private fun ChannelList.currentVpnManager(): AccountService? = accountService.value

private val VpnCredentials.token: String get() = text

private fun FallbackValue.isSupported(provider: VpnProvider): Boolean = supportsSignIn(provider)

private suspend fun FallbackValue.activateWithKey(key: String): Activation = signInWithAccountNumber(key).toActivation()
private suspend fun FallbackValue.activateWithCode(code: String): Activation = signInWithVoucher(code).toActivation()
private suspend fun FallbackValue.activateWithLogin(user: String, password: String): Activation =
    signInWithCredentials(user, password).toActivation()
private suspend fun FallbackValue.activate(provider: VpnProvider, config: String): Activation = importConfig(provider, config).toActivation()

/** A sign-in's or import's outcome for the phone: saved, a refused configuration (its reason), or a refused sign-in. */
private sealed interface Activation
private data object ActivationSuccess : Activation
private class ActivationInvalid(val reason: ConfigError) : Activation
private class ActivationFailure(val error: VpnError) : Activation

private sealed interface VpnError
private data object VpnErrorRefused : VpnError
private data object VpnErrorDeviceLimit : VpnError
private data object VpnErrorOffline : VpnError
private data object VpnErrorNotPremium : VpnError
private data object VpnErrorOther : VpnError

/**
 * The providers refuse an account with HTTP 401/403 (PIA's token call gives no status), and the
 * sign-ins refuse a malformed account number or missing credentials before asking; a transport
 * failure is offline. Nothing the sign-ins return reports a device limit or a missing plan.
 */
private fun ImportOutcome.toActivation(): Activation = when (this) {
    ImportOutcome.Imported -> ActivationSuccess
    is ImportOutcome.Failed -> ActivationInvalid(error)
    is ImportOutcome.Rejected -> ActivationFailure(
        when (val e = error) {
            SignInError.NetworkFailure -> VpnErrorOffline
            is SignInError.HttpFailure -> if (e.status == null || e.status == 401 || e.status == 403) VpnErrorRefused else VpnErrorOther
            InvalidInput, SignInError.MissingCredentials -> VpnErrorRefused
            else -> VpnErrorOther
        }
    )
}

/** AccountService's state as the phone reads it: the connected server's location is its country. */
private sealed interface VpnLinkState
private data object VpnStateNotSetUp : VpnLinkState
private data object VpnStateOff : VpnLinkState
private data object VpnStateOn : VpnLinkState
private data object VpnStateReady : VpnLinkState
private class VpnStateConnected(val server: VpnLinkServer) : VpnLinkState
private data object VpnStateDown : VpnLinkState
private class VpnLinkServer(val location: String)

private class VpnConnection(private val service: AccountService) {
    val state: StateFlow<VpnLinkState>
        get() = MutableStateFlow(
            when (val s = service.state.value) {
                VpnServiceStatus.Idle -> VpnStateNotSetUp
                is VpnServiceStatus.Disabled -> VpnStateOff
                is VpnServiceStatus.Enabled -> VpnStateOn
                is VpnServiceStatus.Connecting -> VpnStateReady
                is VpnServiceStatus.Connected -> VpnStateConnected(VpnLinkServer(s.server.country))
                is VpnServiceStatus.Failed -> VpnStateDown
            }
        )
}

private val AccountService.connection: VpnConnection get() = VpnConnection(this)

/** A feed's or a stored suggestion's id, and a candidate's: the guide channel it names. */
private val FeedSuggestion.id: String? get() = channelId
private val StoredSuggestion.id: String? get() = channelId
private val com.tordavex.core.data.workspace.StoredCandidate.id: String? get() = channelId
