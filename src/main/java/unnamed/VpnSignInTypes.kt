/*
 * The small types the VPN sign-ins and the account layer share, under the names their callers use:
 * the WireGuard key pair the app makes for a sign-in (WgKeyPair; the sign-ins call it
 * StreamCandidate, VpnServer or TunnelKeys, with id/host for the private/public key), the clock
 * (Clock/Clock2), the sign-in result (VpnResult/VpnSuccess = SignInResult), the sign-in errors the
 * sign-ins name at top level (InvalidInput, UnexpectedResponse) and the WireGuard key check
 * (isWireGuardKey, KeyFormat.isKey: base64 of exactly 32 bytes).
 */
package unnamed

import java.util.Base64

/** A Curve25519 key pair in WireGuard's base64 form. */
data class WgKeyPair(val privateKey: String, val publicKey: String)

typealias VpnServer = WgKeyPair
typealias TunnelKeys = WgKeyPair

/** Milliseconds since the epoch. */
fun interface Clock {
    fun now(): Long
}

typealias Clock2 = Clock

typealias HttpClient = io.ktor.client.HttpClient
typealias HttpMethod = io.ktor.http.HttpMethod

typealias VpnResult<T> = SignInResult<T>
typealias VpnSuccess<T> = SignInResult.Success<T>

/** The input was refused before any request (wrong length, blank). */
data object InvalidInput : SignInError

/** The provider answered 2xx with a body that lacks what the sign-in needs. */
data class UnexpectedResponse(val detail: String?) : SignInError

/** True for a WireGuard key: standard base64 of exactly 32 bytes. */
fun isWireGuardKey(key: String): Boolean =
    key.length == 44 && runCatching { Base64.getDecoder().decode(key).size == 32 }.getOrDefault(false)

object KeyFormat {
    fun isKey(key: String): Boolean = isWireGuardKey(key)
}

/**
 * Registers a tunnel public key with a PIA server under a sign-in token (PiaSignIn.provision); the
 * result is the server's answer (its key, port, the client's tunnel IP and DNS).
 */
fun interface KeyRegistrar {
    suspend fun register(keys: TunnelKeys, token: String, host: String): SignInResult<*>
}
