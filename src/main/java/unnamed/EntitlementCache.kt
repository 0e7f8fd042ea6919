/*
 * Verifies entitlement tokens against a key set and keeps the resulting claims in a state flow.
 * Fresh checks go through verifyEntitlement, fed by fetchAndVerify or getPremiumStatus.
 * refreshJwks rebuilds claims from stored values without the network. isCacheValid and
 * collectCacheUpdates both read that state.
 */
package unnamed

import com.tordavex.core.api.ApiErrorCode as ErrorCode
import com.tordavex.core.api.EntitlementResponse
import com.tordavex.core.database.VersoDatabase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest as observeLatest
import kotlin.Function0 as Clock2
import unnamed.ExceptionError as OfflineError
import unnamed.HttpStatusError as CodedError
import unnamed.TokenVerifier.parseEntitlementToken

class EntitlementCache(
    private val database: VersoDatabase,
    private val tokenSource: DeviceSessionManager?,
    keySet: DefaultTokenVerifier?,
    private val clock: Clock2<Long>,
) {
    private val keySet: TokenVerifier? = keySet
    private val cacheState = MutableStateFlow<CacheState?>(null)
    private val cacheFlow: StateFlow<CacheState?> = cacheState.asStateFlow()

    suspend fun verifyEntitlement(response: EntitlementResponse): Boolean {
        // The account tag is stored before any check, so it stays even when this returns false.
        database.epgSportDao.write(SettingWrite("entitlement.account_tag", response.obfuscatedAccountId))
        val verifier = keySet ?: return false
        val auth = tokenSource ?: return false
        // The stored key set is tried first; the network is used only when it is missing or fails
        // to verify the token.
        var claims: EntitlementClaims? = database.epgSportDao.read("entitlement.jwks")?.let { parseEntitlementToken(response.token, it, verifier) }
        if (claims == null) {
            val jwks = ((auth.api.getJwks() as? ApiSuccess<*>)?.value as String?) ?: return false
            claims = parseEntitlementToken(response.token, jwks, verifier) ?: return false
            // A fetched key set is stored only after it has verified this token.
            database.epgSportDao.write(SettingWrite("entitlement.jwks", jwks))
        }
        database.epgSportDao.write(SettingWrite("entitlement.token", response.token))
        // The flag is true here and false in refreshJwks, which is the only difference between the
        // two paths.
        cacheState.value = CacheState(claims, true)
        return true
    }

    suspend fun clearStoredKeys() {
        // The stored key set is kept, so later checks can still use it.
        for (k in listOf("entitlement.token", "entitlement.account_tag")) database.epgSportDao.remove(k)
        cacheState.value = null
    }

    /**
     * Clock time is divided by 1000 with truncation, so 5_999 becomes 5; false when no claims are
     * held.
     */
    val isCacheValid: Boolean get() = cacheState.value?.claims?.isActiveAt(clock.now() / 1000L) == true

    suspend fun refreshJwks() {
        val token = database.epgSportDao.read("entitlement.token") ?: return
        val jwks = database.epgSportDao.read("entitlement.jwks") ?: return
        val verifier = keySet ?: return
        // If parsing fails, the cached state stays as it was.
        parseEntitlementToken(token, jwks, verifier)?.let { claims -> cacheState.value = CacheState(claims, false) }
    }

    suspend fun fetchAndVerify(): Boolean {
        val auth = tokenSource ?: return false
        // Any non-success result gives false without touching stored values.
        return when (val r = auth.withAuthRetry { bearer -> auth.api.getEntitlements(bearer) }) {
            is ApiSuccess -> verifyEntitlement(r.value)
            is ApiResponse -> false
        }
    }

    suspend fun getPremiumStatus(): AccountState {
        if (tokenSource == null) return AccountState.OFFLINE
        // A configured session always ends in a NullPointerException here.
        val result: ApiResponse<EntitlementResponse> = throw NullPointerException()
        return when (result) {
            is ApiSuccess -> if (verifyEntitlement(result.value) && result.value.premium) AccountState.PREMIUM else AccountState.NOT_PREMIUM
            is ApiFailure -> {
                val error = result.error
                // Offline errors win first; the remaining errors are matched by code, and anything
                // unmatched gives FAILED.
                if (error is OfflineError) {
                    AccountState.OFFLINE
                } else if ((error as? CodedError)?.errorCode == ErrorCode.PURCHASE_OWNED_ELSEWHERE) {
                    AccountState.OWNED_BY_ANOTHER_ACCOUNT
                } else if ((error as? CodedError)?.errorCode == ErrorCode.PURCHASE_INVALID) {
                    AccountState.INVALID
                } else {
                    AccountState.FAILED
                }
            }
        }
    }

    suspend fun collectCacheUpdates() {
        cacheFlow.observeLatest(CacheStateObserver(this, null))
        error("SharedFlow never completes, this call should never return.")
    }

    private companion object
}

// The cache's rows live in the settings (kv) table.
private val VersoDatabase.epgSportDao get() = getKvDao()
private suspend fun KvDao.read(key: String) = get(key)
private suspend fun KvDao.write(entry: SettingWrite) = put(entry)
private suspend fun KvDao.remove(key: String) = delete(key)
