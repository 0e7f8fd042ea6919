/*
 * What VpnSignInSync (the VPN's part of the cloud settings sync) names and the tree holds under
 * other names: the provider's cloud id (VpnProvider.id/fromId = the provider key the backend and
 * phone setup use), its sign-in kind (SignInKind = ProviderKind), a sign-in's outcome (SignInOutcome
 * = ImportOutcome, SUCCESS = Imported), the JSON of the cloud payload (CloudJson), AccountService's
 * saveLocation (= updateLocation), and the VpnStatus (ready/data pair, as readyStatus) and VpnData
 * constructors it calls with named arguments.
 */
package unnamed

import com.tordavex.core.data.cloud.VpnData
import com.tordavex.core.vpn.LocationChoice
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

typealias SignInKind = ProviderKind
typealias SignInOutcome = ImportOutcome

val VpnProvider.id: String get() = key
val VpnProvider.signIn: ProviderKind get() = kind

fun VpnProvider.Companion.fromId(id: String?): VpnProvider? = fromKey(id)

/** The JSON of the cloud settings payload. */
val CloudJson: Json = Json { ignoreUnknownKeys = true }

suspend fun AccountService.saveLocation(location: LocationChoice) = updateLocation(location)

/** VpnSignInSync's VpnStatus(ready =, data =): whether the account could be read, and the data. */
fun readyStatus(ready: Boolean, data: VpnData?): VpnStatus = VpnStatus(ready, data)

fun VpnData(
    provider: String,
    accountNumber: String? = null,
    accessToken: String? = null,
    username: String? = null,
    password: String? = null,
    enabled: Boolean,
    location: JsonElement,
): VpnData = VpnData(provider, accountNumber, accessToken, username, password, enabled, location, 0)
