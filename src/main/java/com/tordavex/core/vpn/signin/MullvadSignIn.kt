/*
 * Signs a Mullvad account in by trading its account number for a bearer token and registering a
 * public key as a device, and later revokes that device. Both signIn and revokeDevice begin with
 * fetchAccessToken, since no token is kept between calls, and each stops at the first VpnFailure
 * and returns it. signIn builds the VpnAccount from the caller's private key and the device's
 * tunnel addresses, and stores the account number and device id in the Mullvad sign-in state,
 * which is exactly what revokeDevice later needs.
 */
package com.tordavex.core.vpn.signin

import com.tordavex.core.vpn.SignInState.Mullvad
import com.tordavex.core.vpn.VpnAccount
import unnamed.Clock
import unnamed.HttpClient
import unnamed.HttpMethod
import unnamed.SignInError.HttpFailure as HttpStatusError
import unnamed.InvalidInput
import unnamed.WgKeyPair as StreamCandidate
import unnamed.UnexpectedResponse
import unnamed.SignInResult.Failure as VpnFailure
import unnamed.VpnProvider
import unnamed.VpnResult
import unnamed.VpnSuccess

/**
 * Mullvad account sign-in: exchange the 16-digit account number for an access
 * token, then register the given keys as a device on the account.
 */
class MullvadSignIn(
    private val httpClient: HttpClient,
    private val clock: Clock,
) {
    private typealias Device = `MullvadSignIn$Device`
    private typealias Token = `MullvadSignIn$Token`

    /** Exchanges [accountNumber] (non-digits ignored) and registers [keys]. */
    suspend fun signIn(
        accountNumber: String,
        keys: StreamCandidate,
    ): VpnResult<VpnAccount> {
        // Spaces or dashes are ignored, so "1234 5678 9012 3456" passes with 16 digits, while 15
        // or 17 digits fail with InvalidInput before any network call.
        val number = accountNumber.filter(Char::isDigit)
        if (number.length != 16) return VpnFailure(InvalidInput)

        val token =
            when (val reply = fetchAccessToken(number)) {
                is VpnSuccess -> reply.value
                is VpnFailure -> return reply
            }
        // Only the public key is sent; the private key stays in keys and goes straight into the
        // account.
        val device =
            when (
                val reply =
                    ApiRequest.execute(
                        client = httpClient,
                        method = HttpMethod.POST,
                        url = "$baseUrl/accounts/v1/devices",
                        deserializer = Device.serializer(),
                        mapError = { status: Int -> HttpStatusError(status) },
                        configure = {
                            bearerAuth(token)
                            jsonBody(mapOf("pubkey" to keys.publicKey))
                        },
                    )
            ) {
                is VpnSuccess -> reply.value
                is VpnFailure -> return reply
            }
        // A successful reply with no decoded body is treated as an unexpected response.
        device ?: return VpnFailure(UnexpectedResponse(null))
        // The device's tunnel addresses; either may be absent.
        val tunnelAddresses = listOfNotNull(device.ipv4Address, device.ipv6Address)
        // If both addresses are null the list is empty and sign-in fails the same way.
        if (tunnelAddresses.isEmpty()) return VpnFailure(UnexpectedResponse(null))
        return VpnSuccess(
            VpnAccount(
                serverKind = VpnProvider.MULLVAD,
                privateKey = keys.privateKey,
                laned = null,
                addresses = tunnelAddresses,
                dnsServers = listOf(MULLVAD_DNS),
                mtu = null,
                signInState = Mullvad(number, device.id),
                endpointHost = null,
                linkedAtMillis = clock.now(),
            ),
        )
    }

    /** Revokes the device registered on the account in [state]. */
    suspend fun revokeDevice(state: Mullvad): VpnResult<Unit> {
        val token =
            when (val reply = fetchAccessToken(state.accountNumber)) {
                is VpnSuccess -> reply.value
                is VpnFailure -> return reply
            }
        // No deserializer is given, so the reply body is not decoded and the Unit type argument
        // must be stated.
        val result =
            ApiRequest.execute<Unit>(
                client = httpClient,
                method = HttpMethod.DELETE,
                url = "$baseUrl/accounts/v1/devices/${state.deviceId}",
                deserializer = null,
                mapError = { status: Int -> HttpStatusError(status) },
                configure = { bearerAuth(token) },
            )
        return when (result) {
            is VpnSuccess -> VpnSuccess(Unit)
            // Revoking an already-removed device is not an error worth surfacing —
            // the goal state (no registered device) is reached either way.
            is VpnFailure ->
                if (result.error == HttpStatusError(HTTP_NOT_FOUND)) {
                    VpnSuccess(Unit)
                } else {
                    // Any other status, or a failure that is not an HTTP status, is returned
                    // unchanged.
                    result
                }
        }
    }

    /** Trades the account number for an access token. */
    private suspend fun fetchAccessToken(accountNumber: String): VpnResult<String> =
        when (
            val result =
                ApiRequest.execute(
                    client = httpClient,
                    method = HttpMethod.POST,
                    url = "$baseUrl/auth/v1/token",
                    deserializer = Token.serializer(),
                    mapError = { status: Int -> HttpStatusError(status) },
                    configure = { jsonBody(mapOf("account_number" to accountNumber)) },
                )
        ) {
            is VpnSuccess -> {
                // A null body and a body without accessToken both map to UnexpectedResponse(null).
                val token = result.value?.accessToken
                if (token != null) VpnSuccess(token) else VpnFailure(UnexpectedResponse(null))
            }
            is VpnFailure -> result
        }

    companion object {
        /** Mullvad's DNS resolver inside the tunnel. */
        private const val MULLVAD_DNS = "10.64.0.1"
        /**
         * Compared against the status that mapError wraps in HttpStatusError during revokeDevice.
         */
        private const val HTTP_NOT_FOUND = 404
    }

    /**
     * Shared prefix for the token, device-registration and device-revocation endpoints.
     */
    private val baseUrl = "https://api.mullvad.net"
}
