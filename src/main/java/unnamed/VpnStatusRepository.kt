/*
 * Works through a ChannelList in three ways. It merges default and stored suggestion ids per key.
 * It activates a VPN from credentials and maps each outcome to a VpnSetupResult. It reports the
 * current VPN manager's status and location.
 */
package unnamed

import com.tordavex.core.data.workspace.FeedSuggestion
import com.tordavex.core.data.workspace.StoredSuggestion

import java.io.Serializable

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
