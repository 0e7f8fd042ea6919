/*
 * Signs a NordVPN account in from a pasted access token alone: one bearer-authenticated GET
 * fetches the WireGuard private key, which is cleaned and checked with isWireGuardKey before a
 * VpnAccount is built. Tunnel address and DNS come from the VpnProvider.NORDVPN entry rather than
 * the reply, and no device is registered, so the token itself is what the Nord sign-in state
 * keeps.
 */
package com.tordavex.core.vpn.signin

import com.tordavex.core.vpn.SignInState.Nord
import com.tordavex.core.vpn.VpnAccount
import unnamed.Clock
import unnamed.HttpClient
import unnamed.HttpMethod
import unnamed.SignInError.HttpFailure as HttpStatusError
import unnamed.InvalidInput
import unnamed.UnexpectedResponse
import unnamed.SignInResult.Failure as VpnFailure
import unnamed.VpnProvider
import unnamed.VpnResult
import unnamed.VpnSuccess
import unnamed.isWireGuardKey

/**
 * NordVPN access-token sign-in: trade an access token for the WireGuard
 * credentials, then carry the access token on the account's sign-in state.
 */
class NordSignIn(
    private val httpClient: HttpClient,
    private val clock: Clock,
) {
    private typealias Credentials = `NordSignIn$Credentials`

    suspend fun signIn(accessInput: String): VpnResult<VpnAccount> {
        // Surrounding whitespace is trimmed; an empty or blank input fails with InvalidInput
        // without a request.
        val token = accessInput.trim()
        if (token.isEmpty()) return VpnFailure(InvalidInput)

        return when (
            val reply =
                ApiRequest.execute(
                    client = httpClient,
                    method = HttpMethod.GET,
                    url = "$baseUrl/v1/users/services/credentials",
                    deserializer = Credentials.serializer(),
                    mapError = { status: Int -> HttpStatusError(status) },
                    configure = { bearerAuth(token) },
                )
        ) {
            is VpnSuccess -> {
                // Backslashes are stripped from the key before it is checked.
                val privateKey =
                    reply.value
                        ?.privateKey
                        ?.replace("\\", "")
                        ?.takeIf { isWireGuardKey(it) }
                        ?: return VpnFailure(UnexpectedResponse(null))
                val provider = VpnProvider.NORDVPN
                // listOfNotNull leaves addresses or dnsServers empty when the provider entry has
                // no value for them.
                VpnSuccess(
                    VpnAccount(
                        serverKind = provider,
                        privateKey = privateKey,
                        laned = null,
                        addresses = listOfNotNull(provider.tunnelAddress),
                        dnsServers = listOfNotNull(provider.dnsServer),
                        mtu = null,
                        signInState = Nord(token),
                        endpointHost = null,
                        linkedAtMillis = clock.now(),
                    ),
                )
            }
            is VpnFailure -> reply
        }
    }

    companion object

    /**
     * Host for the credentials request; the path is appended in signIn.
     */
    private val baseUrl = "https://api.nordvpn.com"
}
