/*
 * Keeps an authenticated device session alive by caching the access token and its expiry in
 * memory, and by persisting the encrypted refresh token, the device id and any unlink notice in
 * the config store. Callers run requests through withAuthRetry, which gets a token from
 * getAccessToken. getAccessToken either returns the cached token or, while holding the mutex,
 * calls refreshTokens, which falls back to registering the device again. saveTokens is where new
 * tokens are stored, and it also re-arms the one-shot unlink report that reportUnlinkedDevice
 * passes to deviceSink.
 */
package unnamed

import com.tordavex.core.api.ApiErrorCode as HttpErrorKind
import com.tordavex.core.api.AuthTokens
import com.tordavex.core.api.RegisterDeviceRequest
import com.tordavex.core.api.UnlinkMode as UnlinkedReason
import com.tordavex.core.database.VersoDatabase
import kotlinx.coroutines.NonCancellable as RefreshContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.lang.System as WallClock
import unnamed.ApiFailure as SendFailed
import unnamed.ApiResponse as MatchResponse
import unnamed.SettingWrite as ConfigKey
import unnamed.StringCleaner as ConfigStore

/**
 * Owns the device's login token lifecycle: the access token held in memory
 * only and the on-disk refresh token encrypted, single-flight refresh,
 * re-registration when the refresh token is invalid, and reporting a device
 * that has been unlinked server-side.
 */
class DeviceSessionManager(
    val api: VersoApiClient,
    private val database: VersoDatabase,
    private val tokenCrypto: ConfigStore,
    private val deviceModel: String,
    private val isTablet: Boolean,
    val appVersion: String,
) {
    /** Invoked once per session when the server tells this device it has been unlinked. */
    var deviceSink: ((UnlinkedReason) -> Unit)? = null

    // Access token in memory only; the refresh token lives on disk, encrypted.
    private var accessToken: String? = null
    /**
     * Absolute wall-clock time in milliseconds; a value of 0 together with a null token means
     * nothing is cached.
     */
    private var accessTokenExpiryMillis: Long = 0
    /**
     * Makes reportUnlinkedDevice pass a notice on at most once, until saveTokens stores a new
     * notice.
     */
    private var unlinkInProgress: Boolean = false

    /**
     * Serialises token lookups, refreshes and session clearing, so concurrent callers never run
     * two refreshes at the same time.
     */
    private val mutex = Mutex()

    /**
     * Persists freshly issued tokens and returns the new access token. The
     * server-assigned device id is stored alongside them.
     */
    suspend fun storeSession(tokens: AuthTokens, deviceId: String): String = mutex.withLock {
        // Both writes happen under the mutex, so a concurrent getAccessToken waits until the new
        // session is fully stored.
        database.getConfigStore().set(ConfigKey("api.device_id", deviceId))
        saveTokens(tokens)
    }

    /**
     * Executes a request with a fresh access token, retrying once with a
     * forced refresh if the token was just rejected by the server. A stored
     * unlink notice is reported after each token lookup.
     */
    suspend fun <T> withAuthRetry(block: suspend (String) -> MatchResponse<T>): MatchResponse<T> {
        // If no token can be obtained, the failure is returned as is and block is never called.
        val firstToken = when (val authResult = getAccessToken(force = false)) {
            is ApiSuccess -> authResult.value
            is SendFailed -> return authResult
        }
        reportUnlinkedDevice()
        val firstAttempt = block(firstToken)
        // Only an HTTP 401 counts as a rejected token; any success or other failure is returned
        // unchanged, so block runs at most twice.
        val isRejectedToken = firstAttempt is SendFailed &&
            (firstAttempt.error as? HttpStatusError)?.code == 401
        if (!isRejectedToken) return firstAttempt
        // force skips the expiry check, so a token the server just rejected is replaced even if
        // its local expiry has not passed.
        val forcedAuth = getAccessToken(force = true)
        reportUnlinkedDevice()
        val forcedToken = when (forcedAuth) {
            is ApiSuccess -> forcedAuth.value
            is SendFailed -> return forcedAuth
        }
        // The second result is returned whatever it is; a second 401 does not trigger another
        // retry.
        return block(forcedToken)
    }

    /**
     * Returns the server-assigned device id. When none is stored it is
     * fetched from the server with an authenticated request and stored.
     */
    suspend fun getDeviceId(): String? {
        val configStore = database.getConfigStore()
        // A stored id avoids the network call; null from this method means the lookup request
        // failed.
        configStore.get("api.device_id")?.let { return it }
        return when (val meResult = withAuthRetry { token -> api.getMe(token) }) {
            is ApiSuccess -> {
                configStore.set(ConfigKey("api.device_id", meResult.value.deviceId))
                meResult.value.deviceId
            }
            else -> null
        }
    }

    /**
     * Refreshes the session with the stored refresh token. Without one, or
     * when the server rejects it as invalid or reused, the device is
     * registered again. Returns the new access token, or the failure.
     */
    suspend fun refreshTokens(): MatchResponse<String> {
        val configStore = database.getConfigStore()
        val storedRefreshToken = configStore.get("api.refresh_token")?.let { token ->
            tokenCrypto.decrypt(token)  // decrypts the encrypted token stored on disk
        }
        if (storedRefreshToken != null) {
            when (val result = api.refreshTokens(storedRefreshToken, deviceModel, appVersion)) {
                is ApiSuccess -> return ApiSuccess(saveTokens(result.value))
                is SendFailed -> {
                    // Only the two refresh-token rejections fall through to re-registration;
                    // network errors and other HTTP statuses go back to the caller, so a temporary
                    // outage does not create a new device.
                    val httpKind = (result.error as? HttpStatusError)?.errorCode
                    val refreshTokenRejected = httpKind == HttpErrorKind.REFRESH_TOKEN_INVALID ||
                        httpKind == HttpErrorKind.REFRESH_TOKEN_REUSED
                    if (!refreshTokenRejected) return result
                }
            }
        }
        // A missing or rejected refresh token: register the device again
        val registered = api.registerDevice(
            RegisterDeviceRequest(deviceModel, isTablet, appVersion),
        )
        return when (registered) {
            is ApiSuccess -> {
                // Re-registration issues a new device id, which replaces the stored one before the
                // tokens are saved.
                configStore.set(ConfigKey("api.device_id", registered.value.deviceId))
                ApiSuccess(saveTokens(registered.value.tokens))
            }
            is SendFailed -> registered
        }
    }

    /**
     * Forgets the cached tokens and the stored device id. A stored unlink
     * notice is kept.
     */
    suspend fun clearSession() = mutex.withLock {
        val configStore = database.getConfigStore()
        // The unlink notice under "api.unlinked" is left in place, so it can still be reported
        // after the session is cleared.
        configStore.delete("api.refresh_token")
        configStore.delete("api.device_id")
        accessToken = null
        accessTokenExpiryMillis = 0
    }

    /**
     * Passes a stored unlink notice to [deviceSink]; after that it is not
     * reported again until new tokens carry an unlink notice.
     */
    suspend fun reportUnlinkedDevice() {
        val sink = mutex.withLock {
            if (unlinkInProgress) return
            val current = deviceSink ?: return
            // The flag is set before the lookup, so even when no notice is stored, this call
            // suppresses later reports until saveTokens resets the flag.
            unlinkInProgress = true  // reset when new tokens carry an unlink notice
            current
        }
        val reason = findUnlinkedDevice()
        if (reason != null) {
            sink.invoke(reason)
        }
    }

    /** The persisted unlink notice, if any. */
    suspend fun findUnlinkedDevice(): UnlinkedReason? {
        val storedValue = database.getConfigStore().get("api.unlinked")
        // Matching is by enum name; a missing or unrecognised stored value yields null.
        return UnlinkedReason.entries.firstOrNull { it.name == storedValue }
    }

    /**
     * Stores the refresh token encrypted, caches the access token in memory
     * and records a pending unlink notice. Callers are responsible for
     * holding the mutex.
     */
    suspend fun saveTokens(tokens: AuthTokens): String {
        val configStore = database.getConfigStore()
        tokens.unlinked?.let { reason ->
            configStore.set(ConfigKey("api.unlinked", reason.name))
            // Clearing the flag lets the next reportUnlinkedDevice call pass on this new notice.
            unlinkInProgress = false
        }
        configStore.set(ConfigKey("api.refresh_token", tokenCrypto.encrypt(tokens.refreshToken)))
        accessToken = tokens.accessToken
        // The server gives the lifetime in seconds; for example, expiresIn 3600 at time T gives an
        // expiry of T + 3,600,000 ms.
        accessTokenExpiryMillis = WallClock.currentTimeMillis() + tokens.accessTokenExpiresIn * 1000L
        return tokens.accessToken
    }

    // refreshes on the spot if the cached token is expired or about to be, single flight via mutex
    suspend fun getAccessToken(force: Boolean): MatchResponse<String> = mutex.withLock {
        // With the 60-second margin, a token expiring at T + 3,600,000 is used only until T +
        // 3,540,000; after that, or when force is true, a refresh runs.
        accessToken?.let { token ->
            if (!force && WallClock.currentTimeMillis() < accessTokenExpiryMillis - ACCESS_TOKEN_SKEW_MILLIS) {
                return@withLock ApiSuccess(token)
            }
        }
        // single-flight: refresh holds the mutex so concurrent callers wait for the result
        withContext(RefreshContext) { refreshTokens() }
    }

    private companion object {
        // a cached access token this close to expiry is refreshed instead of used
        const val ACCESS_TOKEN_SKEW_MILLIS = 60_000L
    }
}

// The session's rows live in the settings (kv) table.
private fun VersoDatabase.getConfigStore() = getKvDao()
private suspend fun KvDao.set(entry: ConfigKey) = put(entry)
