/*
 * Keeps the local VPN account and the cloud VpnData in step in both directions. syncSignIn applies
 * cloud data: it resolves the provider, signs in only when matchesAccount finds different
 * credentials, and then copies the location and enabled flag into local settings. buildVpnData
 * works the other way, reading the stored account and settings into a VpnData wrapped in a
 * VpnStatus. Both methods go through session.accountStore, and settings are changed only after
 * sign-in succeeds or the account already matches.
 */
package unnamed

import com.tordavex.core.data.cloud.VpnData
import com.tordavex.core.vpn.SignInState
import com.tordavex.core.vpn.LocationChoice
import unnamed.readyStatus as VpnStatus

/**
 * Applies cloud [VpnData] to the local VPN account held by [AccountService], signing in through
 * [VpnAccountManager] when the credentials differ, and builds [VpnData] from the local account.
 * The selected location and enabled flag are kept in step once the account matches.
 */
class VpnSignInSync(
    private val session: AccountService,
    private val provider: VpnAccountManager,
) {
    suspend fun syncSignIn(data: VpnData?): Boolean {
        val store = session.accountStore
        if (data == null) {
            // A null cloud payload only triggers a sign-in check on the provider and counts as a
            // successful sync.
            provider.checkMullvadSignIn()
            return true
        }

        // An unknown provider id, or a provider without sign-in support, returns false and leaves
        // local state unchanged.
        val kind = VpnProvider.fromId(data.provider) ?: return false
        if (kind.signIn != SignInKind.SIGN_IN || !provider.supportsSignIn(kind)) return false

        // Signing in is skipped when the stored credentials already match. A missing credential
        // field returns false before any sign-in call is made.
        if (!matchesAccount(data)) {
            val outcome: SignInOutcome = when (kind) {
                VpnProvider.MULLVAD -> provider.signInWithAccountNumber(data.accountNumber ?: return false)
                VpnProvider.PIA -> provider.signInWithCredentials(
                    data.username ?: return false,
                    data.password ?: return false,
                )
                VpnProvider.NORD -> provider.signInWithVoucher(data.accessToken ?: return false)
                else -> return false
            }
            // Any outcome other than SUCCESS returns false, so location and enabled are never
            // applied for a failed sign-in.
            if (outcome != SignInOutcome.SUCCESS) return false
        }

        // Keep the settings (location + enable flag) in step with the cloud data.
        val settings = store.loadSettings()
        val cloudLocation = data.location?.let {
            // A location that fails to decode becomes null, so only the location step is skipped
            // and the sync can still succeed.
            runCatching { CloudJson.decodeFromJsonElement(LocationChoice.serializer(), it) }.getOrNull()
        }
        if (cloudLocation != null && cloudLocation != settings.location) {
            session.saveLocation(cloudLocation)
        }
        // Settings are reloaded here, so enabled is compared with the store as it stands after
        // saveLocation.
        if (data.enabled != store.loadSettings().enabled) {
            session.setEnabled(data.enabled)
        }
        return true
    }

    suspend fun buildVpnData(): VpnStatus {
        val store = session.accountStore
        // If loading throws, the result is ready with no data. If there is no account, the result
        // is not ready.
        val account = try {
            store.loadAccount()
        } catch (e: Throwable) {
            return VpnStatus(ready = true, data = null)
        } ?: return VpnStatus(ready = false, data = null)

        val settings = store.loadSettings()
        val location = CloudJson.encodeToJsonElement(LocationChoice.serializer(), settings.location)
        val providerId = account.provider.id

        val data = when (val signIn = account.signIn) {
            is SignInState.Mullvad -> VpnData(
                provider = providerId,
                accountNumber = signIn.accountNumber,
                enabled = settings.enabled,
                location = location,
            )
            is SignInState.Pia -> VpnData(
                provider = providerId,
                username = signIn.username,
                password = signIn.password,
                enabled = settings.enabled,
                location = location,
            )
            is SignInState.Nord -> VpnData(
                provider = providerId,
                accessToken = signIn.accessToken,
                enabled = settings.enabled,
                location = location,
            )
            // A stored account with no sign-in state still gives a ready status, but with null
            // data.
            null -> null
        }
        return VpnStatus(ready = true, data = data)
    }

    /** Whether the local account already maps to this provider + credentials. */
    suspend fun matchesAccount(data: VpnData): Boolean {
        val account = try {
            session.accountStore.loadAccount()
        } catch (e: Throwable) {
            null
        } ?: return false

        // A different provider id counts as a mismatch, which makes syncSignIn sign in again.
        if (account.provider.id != data.provider) return false
        return when (val signIn = account.signIn) {
            is SignInState.Mullvad -> signIn.accountNumber == data.accountNumber
            is SignInState.Pia -> signIn.username == data.username && signIn.password == data.password
            is SignInState.Nord -> signIn.accessToken == data.accessToken
            null -> false
        }
    }
}
