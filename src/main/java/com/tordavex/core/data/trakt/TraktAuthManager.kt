/*
 * Keeps one profile's Trakt sign-in: an account record that is serialized, encrypted and stored in
 * the database, a cached copy in memory, and a state flow that tells observers whether the profile
 * is connected. Sign-in is a device-code flow: requestDeviceCode stores the pending code, then
 * pollDeviceToken asks for tokens until they arrive, are refused or expire, and storeTokens saves
 * them and then fetches the username. Signed-in calls go through requestWithAuth, which gets a
 * fresh token from ensureValidToken and retries once when the token is rejected. The mutex guards
 * every change to the cached account, and because it is not reentrant, no locked block calls
 * loadAccount or ensureValidToken.
 */
package com.tordavex.core.data.trakt

import com.tordavex.core.api.TraktDeviceCodeResponse
import com.tordavex.core.api.TraktDeviceTokenResponse
import unnamed.TraktDeviceTokenStatus as TraktPollStatus
import com.tordavex.core.api.TraktTokens
import com.tordavex.core.api.TraktUserSettings
import com.tordavex.core.database.VersoDatabase
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.Function0 as Action
import unnamed.now
import unnamed.ApiError
import unnamed.SettingWrite as AttemptKey
import unnamed.TraktResult as AuthResult
import unnamed.AuthStatus
import unnamed.CodeWrapper
import unnamed.StringCleaner as ConfigStore
import unnamed.ConnectedState
import unnamed.DevicePoll
import unnamed.DisconnectedState
import com.tordavex.core.api.ApiErrorCode as ErrorCode
import unnamed.FailureWrapper
import unnamed.KvDao
import unnamed.TraktBackend as FlowSource
import unnamed.FrameOwner
import unnamed.HttpError
import unnamed.HttpStatusError
import unnamed.LazyHolder
import unnamed.LinkResult
import unnamed.ExceptionError as NetworkError
import unnamed.TraktError.Unauthorized as NoReason
import unnamed.PollOutcome
import unnamed.ApiFailure as SendFailed
import unnamed.ApiSuccess as SendSkipped
import unnamed.TraktError
import unnamed.TokenPair
import unnamed.toTraktError as toRecurrenceRule

class TraktAuthManager(
    private val database: VersoDatabase,
    private val cipher: ConfigStore,
    private val api: FlowSource?,
    private val dispatcher: FrameOwner,
    private val clock: Action<Long>,
    profile: String,
) {
    /** The Trakt API client the manager signs calls for (the watched sync's `call`). */
    val client: FrameOwner get() = dispatcher

    /**
     * The main profile uses the bare key; any other profile gets a prefix, so profile "kids"
     * stores under "p.kids.trakt.tokens".
     */
    private val storageKey = if (profile == "main") KEY_ACCOUNT else "p.$profile.$KEY_ACCOUNT"
    private val mutex = Mutex()

    /**
     * loaded becomes true even when nothing is stored, so a signed-out profile reads the database
     * only once.
     */
    private var loaded = false
    private var account: TraktAccount.Stored? = null

    // Device code, client id and polling state of the pending device authorization.
    private var pendingDeviceCode: Triple<String, String, DevicePoll>? = null

    /**
     * Reports disconnected until loadAccount has read storage and set the real state.
     */
    private val authState = MutableStateFlow<Any>(DisconnectedState(false))

    // Loads the stored account before following the auth state.
    val accountState: Flow<Any> = flow {
        loadAccount()
        emitAll(authState)
    }

    suspend fun isSignedIn(): Boolean = loadAccount() != null

    /**
     * Double-checked: the fast path skips the lock once loaded, and the second check inside the
     * lock stops two first callers from both reading storage.
     */
    suspend fun loadAccount(): TraktAccount.Stored? {
        if (loaded) return account
        return mutex.withLock {
            if (!loaded) {
                // A record that fails to decrypt or decode gives a null account, so the profile is
                // treated as signed out and the record is not deleted.
                account = database.attemptStore().read(storageKey)?.let { encrypted ->
                    runCatching {
                        LazyHolder.instance.decodeFromString(
                            TraktAccount.Stored.serializer(),
                            cipher.decrypt(encrypted),
                        )
                    }.getOrNull()
                }
                authState.value =
                    if (account != null) ConnectedState(account!!.username)
                    else DisconnectedState(false)
                loaded = true
            }
            account
        }
    }

    /**
     * Callers hold the mutex, because this replaces the cached account and the published state
     * together.
     */
    private suspend fun saveAccount(stored: TraktAccount.Stored) {
        val encrypted = cipher.encrypt(LazyHolder.instance.encodeToString(TraktAccount.Stored.serializer(), stored))
        database.attemptStore().write(AttemptKey(storageKey, encrypted))
        account = stored
        loaded = true
        authState.value = ConnectedState(stored.username)
    }

    /**
     * Returns FailureWrapper(UNAVAILABLE) without any network call when no api is configured.
     */
    suspend fun requestDeviceCode(): Any? {
        val service = api ?: return FailureWrapper(AuthStatus.UNAVAILABLE)
        return when (val result = service.session.withAuthRetry { service.session.api.requestDeviceCode(it) }) {
            is SendSkipped -> {
                val code = result.value
                // expiresIn is in seconds, so 600 gives now + 600000 ms. The interval is raised to
                // at least 1 second so polling never loops without a pause.
                val poll = DevicePoll(
                    expiresAt = clock.now() + code.expiresIn * 1_000L,
                    interval = maxOf(code.interval, 1L),
                    userCode = code.userCode,
                    verificationUrl = code.verificationUrl,
                )
                pendingDeviceCode = Triple(code.deviceCode, code.clientId, poll)
                CodeWrapper(poll)
            }
            is SendFailed -> FailureWrapper(errorToStatus(result.error))
        }
    }

    /**
     * Returns Idle at once if requestDeviceCode has not stored a pending code. Each pass waits the
     * interval before calling, and the deadline is checked before the wait, not after it.
     */
    suspend fun pollDeviceToken(): Any? {
        var pending = pendingDeviceCode ?: return PollOutcome.Idle
        val service = api ?: return PollOutcome.Failed(AuthStatus.UNAVAILABLE)
        var interval = pending.third.interval

        while (true) {
            if (clock.now() >= pending.third.expiresAt) {
                pendingDeviceCode = null
                return PollOutcome.Expired
            }

            delay(interval * 1_000L)
            when (val result = service.session.withAuthRetry { service.session.api.requestDeviceToken(it, pending.first) }) {
                is SendSkipped -> {
                    val response = result.value
                    when (response.status) {
                        TraktPollStatus.AUTHORIZED -> {
                            // A success reply without tokens is treated as still pending and the
                            // loop goes on.
                            val tokens = response.tokens ?: continue
                            return storeTokens(pending.second, tokens)
                        }
                        TraktPollStatus.PENDING, TraktPollStatus.SLOW_DOWN -> {
                            // Every slow-down reply adds 5 seconds for this call only: 5 s becomes
                            // 10 s, then 15 s. The stored poll interval is left unchanged.
                            if (response.status == TraktPollStatus.SLOW_DOWN) interval += 5
                        }
                        TraktPollStatus.DENIED, TraktPollStatus.INVALID -> {
                            pendingDeviceCode = null
                            return PollOutcome.Idle
                        }
                        TraktPollStatus.EXPIRED -> {
                            pendingDeviceCode = null
                            return PollOutcome.Expired
                        }
                    }
                }
                is SendFailed -> {
                    val status = errorToStatus(result.error)
                    when (status) {
                        // Only UNAVAILABLE and THROTTLED end the loop; OFFLINE and SERVER errors
                        // keep polling until the code expires.
                        AuthStatus.UNAVAILABLE, AuthStatus.THROTTLED ->
                            return PollOutcome.Failed(status)
                        else -> {}
                    }
                }
            }
        }
    }

    // ========== REVOKE TOKENS ==========
    suspend fun revokeTokens() {
        // The revoke call is made only when an account and an api exist, and its result is
        // ignored. The local account is cleared in every case, marked as not disconnected by the
        // user.
        val stored = loadAccount()
        val service = api
        if (stored != null && service != null) {
            service.session.withAuthRetry { service.session.api.revokeTraktToken(it, stored.accessToken) }
        }
        notifyAccountState(disconnectedByUser = false)
    }

    private suspend fun storeTokens(clientId: String, tokens: TraktTokens): LinkResult {
        // Clearing the pending code first means a later pollDeviceToken returns Idle.
        pendingDeviceCode = null
        mutex.withLock {
            saveAccount(
                TraktAccount.Stored(
                    clientId = clientId,
                    accessToken = tokens.accessToken,
                    refreshToken = tokens.refreshToken,
                    expiresAt = clock.now() + tokens.expiresIn * 1_000L,
                    username = null,
                ),
            )
        }
        // Runs outside the lock because it calls loadAccount and requestWithAuth, which take the
        // mutex themselves.
        syncUsername()
        return LinkResult(account?.username)
    }

    private suspend fun syncUsername() {
        val stored = loadAccount() ?: return
        if (stored.username != null) return

        // Any failure, or settings without a user, leaves the username null.
        val profile = (requestWithAuth { dispatcher.getUserSettings(it) } as? AuthResult.Success<TraktUserSettings>)
            ?.value ?: return
        val username = profile.user?.username ?: return
        mutex.withLock {
            // Reads the account again under the lock, so a refresh made during the request is kept
            // and only the username is added.
            val current = account ?: return
            saveAccount(current.copy(username = username))
        }
    }

    // ========== ENSURE VALID TOKEN ==========
    suspend fun ensureValidToken(rejectedAccessToken: String?): AuthResult<TokenPair> {
        loadAccount()
        return mutex.withLock { ensureValidTokenLocked(rejectedAccessToken) }
    }

    /**
     * Callers hold the mutex. tokenFailed is true only when the rejected token is still the stored
     * one, so a token already replaced by another caller is returned without a second refresh.
     */
    private suspend fun ensureValidTokenLocked(rejectedAccessToken: String?): AuthResult<TokenPair> {
        val current = account ?: return AuthResult.Failure(NoReason)

        val tokenFailed = rejectedAccessToken != null && rejectedAccessToken == current.accessToken
        val pair = AuthResult.Success(TokenPair(current.clientId, current.accessToken))

        // Refresh ahead of expiry, or when the caller saw the current token rejected.
        if (!tokenFailed && clock.now() < current.expiresAt - TOKEN_REFRESH_SKEW_MS) return pair

        // With no api, the current token is still handed out until it really expires, even inside
        // the refresh window.
        val service = api ?: return if (!tokenFailed && clock.now() < current.expiresAt) pair
        else AuthResult.Failure(NoReason)

        // With a 10-minute skew and expiry at T, a call at T minus 5 minutes reaches here and
        // refreshes.
        return when (val result = service.session.withAuthRetry { service.session.api.refreshTraktTokens(it, current.refreshToken) }) {
            is SendSkipped -> {
                val tokens = result.value
                val updated = current.copy(
                    accessToken = tokens.accessToken,
                    refreshToken = tokens.refreshToken,
                    expiresAt = tokens.expiresIn * 1_000L + clock.now(),
                )
                saveAccount(updated)
                AuthResult.Success(TokenPair(updated.clientId, updated.accessToken))
            }
            is SendFailed -> when {
                (result.error as? HttpStatusError)?.errorCode == ErrorCode.TRAKT_TOKEN_INVALID -> {
                    clearAccount(disconnectedByUser = true)
                    AuthResult.Failure(NoReason)
                }
                // Any other refresh error fails only if the token was rejected or has expired;
                // otherwise the old, still-valid pair is returned.
                tokenFailed || clock.now() >= current.expiresAt ->
                    AuthResult.Failure(toRecurrenceRule(result.error))
                else -> pair
            }
        }
    }

    // ========== REQUEST WITH AUTH ==========
    suspend fun <T> requestWithAuth(request: suspend (TokenPair) -> AuthResult<T>): AuthResult<T> {
        val pair = when (val first = ensureValidToken(null)) {
            is AuthResult.Success -> first.value
            is AuthResult.Failure -> return first
        }
        val response = request(pair)
        if (response !is AuthResult.Failure || response.reason != NoReason) return response

        // The token was rejected: refresh it and try once more.
        val retryPair = when (val retry = ensureValidToken(pair.accessToken)) {
            is AuthResult.Success -> retry.value
            is AuthResult.Failure -> return retry
        }
        // If the refreshed token is rejected as well, the account is cleared as disconnected by
        // the user.
        return request(retryPair).also { result ->
            if (result is AuthResult.Failure && result.reason == NoReason) {
                notifyAccountState(disconnectedByUser = true)
            }
        }
    }

    /**
     * Callers hold the mutex. loaded stays true so that loadAccount does not read the just-deleted
     * key again.
     */
    private suspend fun clearAccount(disconnectedByUser: Boolean) {
        database.attemptStore().delete(storageKey)
        account = null
        loaded = true
        authState.value = DisconnectedState(disconnectedByUser)
    }

    private suspend fun notifyAccountState(disconnectedByUser: Boolean) {
        mutex.withLock { clearAccount(disconnectedByUser) }
    }

    private companion object {
        const val KEY_ACCOUNT = "trakt.tokens"
        const val TOKEN_REFRESH_SKEW_MS = 10 * 60 * 1000L

        /**
         * A NOT_IMPLEMENTED code or status 501 maps to UNAVAILABLE, 429 to THROTTLED, and any
         * other HTTP failure to SERVER.
         */
        fun errorToStatus(error: ApiError): AuthStatus = when (error) {
            is NetworkError -> AuthStatus.OFFLINE
            is HttpStatusError -> when {
                error.errorCode == ErrorCode.NOT_IMPLEMENTED || error.statusCode == 501 -> AuthStatus.UNAVAILABLE
                error.statusCode == 429 -> AuthStatus.THROTTLED
                else -> AuthStatus.SERVER
            }
            is HttpError -> AuthStatus.SERVER
        }
    }
}

// The kv table keeps the encrypted account under its storage key (the file's attemptStore names).
private fun VersoDatabase.attemptStore(): KvDao = getKvDao()

private suspend fun KvDao.read(key: String): String? = get(key)

private suspend fun KvDao.write(entry: AttemptKey) = put(entry)
