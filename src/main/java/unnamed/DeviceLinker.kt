/*
 * Links this device to another device's account with a short pairing code. On the device that is
 * already set up, requestPairingCode asks the backend for a code and returns it with its expiry
 * time, for the link settings section to show. On the new device, redeemPairingCode sends the code
 * the user typed; on success the device now belongs to the other account, so the new session
 * tokens and device id are stored. Both calls go through the device session, so an expired token
 * is refreshed once; a missing session gives null. The orchestrator's DependencyProvider (case 22)
 * builds it with the device's name, the sync engine, its clock (the code's expiry is read from it)
 * and the vault.
 */
package unnamed

import com.tordavex.core.api.PairingRedeemResponse

class DeviceLinker(
    private val session: DeviceSessionManager?,
    /** This device's name, as the settings show it. */
    val deviceName: String?,
    /** The sync engine of this install; its data belongs to the account this device joins. */
    val syncEngine: Any?,
    /** The clock the code's expiry is counted from (epoch milliseconds; the wall clock when none). */
    private val clock: (() -> Any?)?,
    /** The vault of this install; a key for the joined account arrives by transfer. */
    val vaultManager: Any?,
) {
    /** Why the last requestPairingCode had no code (null when it had one, or had no session). */
    var lastFailure: ApiError? = null
        private set

    /** A fresh pairing code for another device to redeem, or null when none could be had. */
    suspend fun requestPairingCode(): PairingCode? {
        val current = session ?: return null
        return when (val result = current.withAuthRetry { token -> current.api.requestPairingCode(token) }) {
            // expiresIn is in seconds; the code is shown until expiresAtMs.
            is ApiSuccess -> PairingCode(((clock?.invoke() as Number?)?.toLong() ?: System.currentTimeMillis()) + result.value.expiresIn * 1000L, result.value.code)
            is ApiFailure -> {
                lastFailure = result.error
                null
            }
        }
    }

    /**
     * Joins the account that issued [code]. Codes are read without surrounding spaces and in upper
     * case. The result is the backend's answer; null when there is no session or no code.
     */
    suspend fun redeemPairingCode(code: String?): ApiResponse<PairingRedeemResponse>? {
        val current = session ?: return null
        val normalized = code?.trim()?.uppercase()?.takeIf { it.isNotEmpty() } ?: return null
        val result = current.withAuthRetry { token -> current.api.redeemPairing(token, normalized, "") }
        if (result is ApiSuccess) {
            // The old tokens belong to the previous account's session; the new ones replace them.
            current.storeSession(result.value.tokens, result.value.deviceId)
        }
        return result
    }
}
