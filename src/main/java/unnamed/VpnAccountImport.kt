/*
 * What VpnAccountManager works with besides AccountService and the sign-ins: its names for the
 * provider and its kind (ProviderType/ImportKind), the outcome of an import or sign-in
 * (ImportOutcome), why a pasted config was refused (ConfigError), the pieces of a parsed config
 * (ParsedConfig/ConfigInterface/ConfigPeer), the config text rules (ConfigParser: where a one-line
 * paste is split into lines, list splitting, IP literals), the two sign-in refusals it makes itself
 * (SignInPending, SignInUnsupported), and the AccountService and VpnAccount calls under the names
 * it uses (save = addAccount, clear = removeAccount, signInContext = a new key pair).
 */
package unnamed

import com.tordavex.core.vpn.CustomPeer
import com.tordavex.core.vpn.SignInState
import com.tordavex.core.vpn.VpnAccount
import java.net.InetAddress

typealias ProviderType = VpnProvider
typealias ImportKind = ProviderKind

sealed interface ImportOutcome {
    companion object {
        /** VpnSignInSync's name for a saved sign-in. */
        val SUCCESS: ImportOutcome get() = Imported
    }

    /** The account was saved (and the VPN switched on for it). */
    data object Imported : ImportOutcome

    /** The pasted config was refused; nothing was saved. */
    data class Failed(val error: ConfigError) : ImportOutcome

    /** The sign-in was refused, or this provider needs the other way in; nothing was saved. */
    data class Rejected(val error: SignInError) : ImportOutcome
}

enum class ConfigError {
    EMPTY,
    TOO_LARGE,
    NO_PRIVATE_KEY,
    BAD_PRIVATE_KEY,
    NO_ADDRESS,
    BAD_ADDRESS,
    BAD_PEER_KEY,
    BAD_PRESHARED_KEY,
    NO_PRESHARED_KEY,
    BAD_ENDPOINT,
    NO_ENDPOINT,
}

/** A sign-in provider was given a config file: it has to be signed in to. */
data object SignInPending : SignInError

/** The app was built without this provider's sign-in. */
data object SignInUnsupported : SignInError

data class ConfigInterface(val privateKey: String, val addresses: List<String>, val dns: List<String>)

data class ConfigPeer(val publicKey: String?, val presharedKey: String?, val endpointHost: String?, val endpointPort: Int?)

data class ParsedConfig(val iface: ConfigInterface, val peer: ConfigPeer?)

object ConfigParser {
    /**
     * Where a config pasted on one line is broken into lines: around a [Section] header and before
     * each `Key =`. Values never hold a space followed by a word and '=' (keys end in '=' but are
     * not followed by one), so the split is safe.
     */
    val inlineSeparator = Regex("""\s+(?=\[)|(?<=\])\s+|\s+(?=[A-Za-z]+\s*=)""")

    /** A comma- or space-separated list, blanks dropped; null gives an empty list. */
    fun splitList(value: String?): List<String> =
        value?.split(',', ' ', '\t')?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()

    /** An IPv4 dotted quad or an IPv6 literal (never a host name: nothing is looked up). */
    fun isIp(value: String): Boolean {
        if (':' in value) {
            if (!value.all { it.isDigit() || it in 'a'..'f' || it in 'A'..'F' || it == ':' || it == '.' }) return false
            return runCatching { InetAddress.getByName(value) }.isSuccess
        }
        val parts = value.split('.')
        return parts.size == 4 && parts.all { p -> p.isNotEmpty() && p.length <= 3 && p.all { it.isDigit() } && p.toInt() <= 255 }
    }
}

/** VpnAccountManager's named constructor: values = the public key, savedAt = when it was added. */
fun VpnAccount(
    provider: ProviderType,
    addresses: List<String>,
    values: String?,
    privateKey: String,
    dns: List<String>,
    presharedKey: String?,
    signIn: SignInState?,
    customPeer: CustomPeer?,
    savedAt: Long,
): VpnAccount = VpnAccount(provider, privateKey, values, addresses, dns, presharedKey, AccessTier.UNKNOWN, signIn, customPeer, savedAt)

suspend fun AccountService.save(account: VpnAccount) = addAccount(account)

suspend fun AccountService.clear() = removeAccount()

/** A fresh key pair for a sign-in to register. */
fun AccountService.signInContext(): WgKeyPair = generateKeyPair()

val AccountService.accountStore: VpnAccountStore get() = store

suspend fun VpnAccountStore.current(): VpnAccount? = loadAccount()

/** A sign-in's result, as VpnAccountManager.handleSignInResult takes it. */
sealed interface AccountSignInResult {
    data class Success(val account: VpnAccount) : AccountSignInResult
    data class Failed(val error: SignInError) : AccountSignInResult
}

suspend fun VpnAccountManager.handleSignInResult(result: SignInResult<VpnAccount?>): ImportOutcome =
    handleSignInResult(
        when (result) {
            is SignInResult.Success -> result.value?.let { AccountSignInResult.Success(it) }
                ?: AccountSignInResult.Failed(UnexpectedResponse(null))
            is SignInResult.Failure -> AccountSignInResult.Failed(result.error)
        },
    )
