/*
 * Turns either a pasted INI-style tunnel config or a provider sign-in result into a saved
 * VpnAccount. importConfig splits the text into sections and checks the interface key, addresses,
 * DNS and peer fields, then saves through the repository with the clock's time. The three sign-in
 * methods each pick their matching optional handler, and all of them pass the result through
 * handleSignInResult, so each path saves in one place. A null handler makes that sign-in rejected
 * as unsupported, and supportsSignIn reports the same nulls.
 */
package unnamed

import com.tordavex.core.vpn.CustomPeer
import com.tordavex.core.vpn.SignInState
import com.tordavex.core.vpn.VpnAccount
import com.tordavex.core.vpn.signin.MullvadSignIn
import com.tordavex.core.vpn.signin.NordSignIn
import com.tordavex.core.vpn.signin.PiaSignIn
import unnamed.AccountSignInResult as SignInResult

class VpnAccountManager(
    val vpnRepository: AccountService,
    val signInHandler: MullvadSignIn?,
    val tokenSignInHandler: NordSignIn?,
    val credentialSignInHandler: PiaSignIn?,
    val timeSource: Clock2,
) {
    /** Validate and save a pasted `.conf` for [provider]. */
    suspend fun importConfig(provider: ProviderType, input: String): ImportOutcome {
        // Sign-in providers cannot import a file; they have to use the sign-in methods below.
        if (provider.kind == ImportKind.SIGN_IN) return ImportOutcome.Rejected(SignInPending)
        val text = input.trim()
        if (text.isEmpty()) return ImportOutcome.Failed(ConfigError.EMPTY)
        // The 8192 limit counts characters after trimming.
        if (text.length > 8192) return ImportOutcome.Failed(ConfigError.TOO_LARGE)
        // A config without line breaks gets them at the separator pattern first.
        val lines = (if (text.contains('\n')) text else ConfigParser.inlineSeparator.replace(text) { "\n" }).lineSequence()

        val sections = HashMap<String, MutableMap<String, String>>()
        // Lines that come before any header are treated as part of the interface section.
        var current = "interface"
        for (raw in lines) {
            // Everything after # is dropped, so a value can never contain #.
            var line = raw.substringBefore('#').trim()
            if (line.isEmpty()) continue
            if (line.startsWith("[") && line.endsWith("]")) {
                // Header names are trimmed and lowercased, so [Peer] and [PEER] both map to peer,
                // and a repeated header merges into the same map.
                current = line.substring(1, line.length - 1).trim().lowercase(); continue
            }
            var key = ""
            var value = ""
            val eq = line.indexOf('=')
            // Because eq must be above 0, a line that starts with = yields no key and falls to the
            // bare-line case.
            if (eq > 0) {
                key = line.substring(0, eq).trim().lowercase()
                value = line.substring(eq + 1).trim()
            }
            val section = sections.getOrPut(current) { HashMap() }
            // Keys must be letters only, so PrivateKey passes, while a key with a digit or
            // underscore is handled as a bare line.
            if (key.isEmpty() || !key.all { it.isLetter() } || value.isEmpty()) {
                // A line that is not a key = value pair: taken as the key in the [Interface] section.
                if (current == "interface" && "privatekey" !in section) section["privatekey"] = line
                continue
            }
            // The first value of a key wins, and later repeats are ignored.
            if (key !in section) section[key] = value
        }
        val iface = sections["interface"] ?: emptyMap()
        val peer = sections["peer"]

        val privateKey = iface["privatekey"] ?: return ImportOutcome.Failed(ConfigError.NO_PRIVATE_KEY)
        if (!KeyFormat.isKey(privateKey)) return ImportOutcome.Failed(ConfigError.BAD_PRIVATE_KEY)

        // When absent, use the provider's default.
        var addresses = ConfigParser.splitList(iface["address"])
        if (addresses.isEmpty()) addresses = listOfNotNull(provider.defaultAddress)
        // This fails only when the config has no address and the provider has no default either.
        if (addresses.isEmpty()) return ImportOutcome.Failed(ConfigError.NO_ADDRESS)
        for (address in addresses) {
            val slash = address.indexOf('/')
            // A bare IP needs no prefix. With a prefix, a host containing a colon allows 0..128
            // and any other host allows 0..32, so /33 on an IPv4 host fails.
            val ok = if (slash < 0) ConfigParser.isIp(address) else {
                val prefix = address.substring(slash + 1).toIntOrNull()
                val host = address.substring(0, slash)
                prefix != null && ConfigParser.isIp(host) && prefix in 0..(if (':' in host) 128 else 32)
            }
            if (!ok) return ImportOutcome.Failed(ConfigError.BAD_ADDRESS)
        }
        // DNS entries that are not IPs are dropped silently; if none remain, the provider default
        // is used, or an empty list if there is none.
        val dns = ConfigParser.splitList(iface["dns"]).filter { ConfigParser.isIp(it) }.ifEmpty { listOfNotNull(provider.defaultDns) }

        // Reject a malformed peer up front, so nothing farther below has to re-handle it.
        peer?.get("publickey")?.let { if (!KeyFormat.isKey(it)) return ImportOutcome.Failed(ConfigError.BAD_PEER_KEY) }
        peer?.get("presharedkey")?.let { if (!KeyFormat.isKey(it)) return ImportOutcome.Failed(ConfigError.BAD_PRESHARED_KEY) }
        // With no peer section this also fails, because the lookup returns null.
        if (provider.requiresPresharedKey && peer?.get("presharedkey") == null) {
            return ImportOutcome.Failed(ConfigError.NO_PRESHARED_KEY)
        }
        // Host and port; an IPv6 host is written in brackets.
        val endpoint = peer?.get("endpoint")?.let { spec ->
            val hostAndPort = if (spec.startsWith("[")) {
                // For [h]:51820 the host is h, and the text after ] loses its leading colon, which
                // leaves 51820; a missing ] gives null.
                spec.indexOf(']').takeIf { it > 0 }?.let { spec.substring(1, it) to spec.substring(it + 1).removePrefix(":") }
            } else {
                // Without brackets the spec splits at the last colon, so h:51820 gives h and
                // 51820; no colon, or a colon at index 0, gives null.
                spec.lastIndexOf(':').takeIf { it > 0 }?.let { spec.substring(0, it) to spec.substring(it + 1) }
            }
            // The port must parse and lie in 1..65535, and the host must not be blank. A present
            // but bad endpoint fails the import, while an absent one just stays null.
            val port = hostAndPort?.second?.toIntOrNull()?.takeIf { it in 1..65535 }
            val host = hostAndPort?.first?.takeIf { !it.isBlank() }
            (if (host != null && port != null) host to port else null)
                ?: return ImportOutcome.Failed(ConfigError.BAD_ENDPOINT)
        }
        // Config-kind providers need both an endpoint and a peer public key; other non-sign-in
        // kinds may leave them out.
        if (provider.kind == ImportKind.CONFIG && (endpoint == null || peer?.get("publickey") == null)) {
            return ImportOutcome.Failed(ConfigError.NO_ENDPOINT)
        }
        val parsed = ParsedConfig(
            ConfigInterface(privateKey, addresses, dns),
            peer?.let { ConfigPeer(it["publickey"], it["presharedkey"], endpoint?.first, endpoint?.second) },
        )

        // Only the custom provider stores its own peer, and only when the key, host and port are
        // all present.
        val dedicated = if (provider == ProviderType.CUSTOM &&
            parsed.peer?.publicKey != null && parsed.peer.endpointHost != null && parsed.peer.endpointPort != null
        ) CustomPeer(parsed.peer.endpointPort, parsed.peer.publicKey, parsed.peer.endpointHost) else null
        vpnRepository.save(
            VpnAccount(
                provider = provider,
                addresses = parsed.iface.addresses,
                values = null,
                privateKey = parsed.iface.privateKey,
                dns = parsed.iface.dns,
                presharedKey = parsed.peer?.presharedKey,
                signIn = null,
                customPeer = dedicated,
                savedAt = timeSource.now(),
            ),
        )
        return ImportOutcome.Imported
    }

    /** Drop stored credentials; a Mullvad sign-in is first revoked at the provider. */
    suspend fun checkMullvadSignIn() {
        val signIn = vpnRepository.accountStore.current()?.signIn
        // The revoke runs before clear because clear removes the sign-in state read just above;
        // with a null handler the revoke is skipped but the clear still happens.
        if (signIn is SignInState.Mullvad) signInHandler?.revokeDevice(signIn)
        vpnRepository.clear()
    }

    /** Persists a successful sign-in. A failed one saves nothing and is returned as rejected. */
    suspend fun handleSignInResult(outcome: SignInResult): ImportOutcome {
        // Both outcomes become an ImportOutcome, so callers handle imports and sign-ins the same
        // way.
        return when (outcome) {
            is SignInResult.Failed -> ImportOutcome.Rejected(outcome.error)
            is SignInResult.Success -> {
                vpnRepository.save(outcome.account)
                ImportOutcome.Imported
            }
        }
    }

    /** Sign in to Mullvad with an account number and persist the account. Without a handler, the
     *  sign-in is rejected as unsupported. */
    suspend fun signInWithAccountNumber(accountNumber: String): ImportOutcome {
        val handler = signInHandler ?: return ImportOutcome.Rejected(SignInUnsupported)
        // This handler also receives the repository's sign-in context, which the voucher path does
        // not pass.
        val result = handler.signIn(accountNumber, vpnRepository.signInContext())
        return handleSignInResult(result)
    }

    /** Sign in with a voucher token, then persist the account. */
    suspend fun signInWithVoucher(voucher: String): ImportOutcome {
        val handler = tokenSignInHandler ?: return ImportOutcome.Rejected(SignInUnsupported)
        val result = handler.signIn(voucher)
        return handleSignInResult(result)
    }

    /** Sign in with a username and password, then persist the account. */
    suspend fun signInWithCredentials(user: String, password: String): ImportOutcome {
        val handler = credentialSignInHandler ?: return ImportOutcome.Rejected(SignInUnsupported)
        val result = handler.signIn(user, password, vpnRepository.signInContext())
        return handleSignInResult(result)
    }

    /** True when [provider] has a sign-in handler; providers without online sign-in always report true. */
    fun supportsSignIn(provider: ProviderType): Boolean = when (provider) {
        ProviderType.MULLVAD -> signInHandler != null
        ProviderType.NORD -> tokenSignInHandler != null
        ProviderType.PIA -> credentialSignInHandler != null
        else -> true
    }
}
