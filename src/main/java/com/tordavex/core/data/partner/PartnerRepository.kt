/*
 * Keeps the partner branding for this install: settings rows hold the saved profile, the asked
 * flag and an install-attribution marker, and two state flows expose branding and asked status to
 * observers. Public entry points (initialize, redeemCode, refresh) take one mutex and first run
 * the one-time load, which can attribute the install through the same validation path as a typed
 * code. Every saved or fetched profile passes through applyBranding, which sets the in-memory
 * partner id, the sync time and the emitted branding together. The pairing calls are separate:
 * fetchLink stores a token that checkLinkStatus then polls.
 */
package com.tordavex.core.data.partner

import com.tordavex.core.api.PartnerBrandingResponse
import com.tordavex.core.database.VersoDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.ApiFailure
import unnamed.ApiResponse
import unnamed.ApiSuccess
import unnamed.AvailabilityStatus
import unnamed.DeviceSessionManager
import unnamed.HttpStatusError
import unnamed.InstallIdSource
import unnamed.PartnerLinkState as LinkStatus
import unnamed.PartnerContact
import unnamed.SettingWrite
import unnamed.VersoJson
import unnamed.decode
import unnamed.encode
import unnamed.resolveUrl

/**
 * The partner registry. Caches the resolved branding in persistent settings so the app can paint the
 * right logo and accent on launch without a network call. Loading and refreshing are mutex-guarded.
 */
class PartnerRepository(
    private val database: VersoDatabase,
    private val client: DeviceSessionManager?,
    private val clock: () -> Long,
    private val scope: CoroutineScope,
    private val installIdSource: InstallIdSource,
) {
    /**
     * Only read or written inside loadCachedBranding, which every caller runs under the mutex; it
     * is set before any storage read, so a read that throws is not repeated by later calls.
     */
    private var loaded = false

    /** The resolved branding profile, or null when none is cached. */
    private val brandingState = MutableStateFlow<PartnerBranding?>(null)
    val brandingFlow: StateFlow<PartnerBranding?> = brandingState.asStateFlow()

    /** Whether the partner question has been answered; `null` until storage has been read. */
    private val askedState = MutableStateFlow<Boolean?>(null)
    val askedFlow: StateFlow<Boolean?> = askedState.asStateFlow()

    /** This user's stored partner code, or null when never attributed. */
    private var partnerId: String? = null

    /** Epoch-ms when [brandingState] was last written, or 0 when never cached. */
    private var lastSyncTime = 0L

    /** Epoch-ms of the last failed fetch, throttling retries. Null = no retry pending. */
    private var lastAttemptTime: Long? = null

    /** The in-flight background refresh, or null when idle. Lazily started by [refresh]. */
    private var syncJob: Job? = null

    /** The token of the current linking session, or null when not linking. */
    private var pendingLinkCode: String? = null

    /** Serializes loading, redeeming and refreshing. */
    private val mutex = Mutex()

    /** Hydrates [brandingState] from persistent storage exactly once (idempotent). */
    private suspend fun loadCachedBranding() {
        if (loaded) return
        loaded = true
        // A stored saved profile (either a branded pack or a saved 404) rehydrates the cache so the
        // first frame has the right logo.
        database.getKvDao().get(KEY_BRANDING)?.let { raw ->
            (runCatching { VersoJson.decode(raw, PartnerBranding.Saved.serializer()) }
                .getOrNull())?.let { applyBranding(it) }
        }
        // Never asked and no stored partner code: attribute the install without asking.
        if (database.getKvDao().get(KEY_ASKED) == null && partnerId == null) reportInstall()
        // Read after reportInstall on purpose, because a successful attribution writes the asked
        // row through markAsked and the flow should already show true.
        askedState.value = database.getKvDao().get(KEY_ASKED) != null
    }

    /** Marks the partner question answered (idempotent). */
    private suspend fun markAsked() {
        database.getKvDao().put(SettingWrite(KEY_ASKED, "1"))
        askedState.value = true
    }

    /**
     * Validates the typed code and, only on a hit, caches the branding and marks the question
     * answered. A 404 is NOT_FOUND; any other failure is OFFLINE.
     */
    suspend fun redeemCode(raw: String?): AvailabilityStatus {
        // Normalizing happens before the lock, so a malformed code returns INVALID without
        // touching storage or the network.
        val code = normalizeCode(raw) ?: return AvailabilityStatus.INVALID
        mutex.withLock {
            loadCachedBranding()
            return checkPartnerStatus(code)
        }
    }

    private suspend fun checkPartnerStatus(code: String): AvailabilityStatus {
        // Once any branding is in memory, every code is answered BRANDED without a request,
        // whatever code was typed.
        if (brandingState.value != null) return AvailabilityStatus.BRANDED

        return when (val result = requestPartner(code)) {
            is ApiSuccess -> {
                cacheBranding(code, result)
                markAsked()
                AvailabilityStatus.BRANDED
            }
            is ApiFailure -> if ((result.error as? HttpStatusError)?.code == 404) AvailabilityStatus.NOT_FOUND else AvailabilityStatus.OFFLINE
            // A null result means there is no client, so no request was made.
            null -> AvailabilityStatus.OFFLINE
        }
    }

    private suspend fun requestPartner(code: String) = client?.withAuthRetry {
        client.api.getPartnerBranding(it, code, client.appVersion)
    }

    /**
     * Saves a fetched pack, or an empty profile on a 404; any other failure only stamps
     * [lastAttemptTime] so retries are throttled.
     */
    private suspend fun cacheBranding(code: String, result: ApiResponse<PartnerBrandingResponse>) {
        when {
            result is ApiSuccess -> {
                lastAttemptTime = null
                saveBranding(PartnerBranding.Saved(code, clock(), result.value))
            }
            result is ApiFailure && (result.error as? HttpStatusError)?.code == 404 -> {
                lastAttemptTime = null
                saveBranding(PartnerBranding.Saved(code, clock(), null))
            }
            else -> lastAttemptTime = clock()
        }
    }

    private suspend fun saveBranding(saved: PartnerBranding.Saved) {
        // Storage is written before memory, so the emitted branding always matches a saved row.
        database.getKvDao().put(SettingWrite(KEY_BRANDING, VersoJson.encode(PartnerBranding.Saved.serializer(), saved)))
        applyBranding(saved)
    }

    /**
     * Attributes the install from the install source WITHOUT asking the user. Runs at most ONCE per
     * install via the `partner.install` setting.
     */
    private suspend fun reportInstall() {
        // Any stored value, including "none", means attribution already ran for this install.
        if (database.getKvDao().get(KEY_INSTALL) != null) return
        val installId = runCatching { installIdSource.fetch() }.getOrNull()
        val deviceId = installId?.let { normalizeCode(it) }

        if (deviceId == null) {
            // A missing, failing or malformed install id is recorded as "none", so later launches
            // do not query the source again.
            database.getKvDao().put(SettingWrite(KEY_INSTALL, "none"))
            return
        }

        // The check is capped at 8 seconds so that a slow network does not keep the caller holding
        // the mutex; a timeout counts as OFFLINE.
        val result = withTimeoutOrNull(8000L) { checkPartnerStatus(deviceId) } ?: AvailabilityStatus.OFFLINE
        // Only OFFLINE leaves the marker unwritten, so a later launch can try again; NOT_FOUND and
        // BRANDED both record the id.
        if (result == AvailabilityStatus.OFFLINE) return

        database.getKvDao().put(SettingWrite(KEY_INSTALL, deviceId))
    }

    /** Hydrates the cached branding and marks the partner question answered. */
    suspend fun initialize() {
        mutex.withLock {
            loadCachedBranding()
            // Unlike redeemCode, this marks the question answered even when no code was ever
            // redeemed.
            markAsked()
        }
    }

    /**
     * Refreshes the branding if the cached pack is older than [BRANDING_MAX_AGE_MS] and no failed
     * attempt happened within [RETRY_COOLDOWN_MS]. Safe to call repeatedly.
     */
    suspend fun refresh() {
        mutex.withLock {
            loadCachedBranding()
            // Without a partner code there is nothing to refresh; that is also the case when
            // nothing was ever cached and lastSyncTime is still 0.
            val id = partnerId ?: return
            if (client == null) return
            // With a 12-hour limit, a pack fetched at t=0 is refreshed only from t=43,200,000 ms
            // onward.
            if (clock() - lastSyncTime < BRANDING_MAX_AGE_MS) return
            // After a failure at t, calls before t+900,000 ms return early.
            if (lastAttemptTime?.let { clock() - it < RETRY_COOLDOWN_MS } == true) return

            // At most one background refresh at a time; a finished or cancelled job is replaced.
            if (syncJob == null || syncJob?.isActive == false) {
                // The launched coroutine runs on the injected scope after the lock is released, so
                // refresh returns without waiting for the network.
                syncJob = scope.launch {
                    val status = requestPartner(id)
                    mutex.withLock {
                        // A code saved while the request was in flight takes precedence.
                        if (partnerId != id) return@withLock
                        if (status is ApiSuccess) cacheBranding(id, status)
                        else if (status == null || (status is ApiFailure && (status.error as? HttpStatusError)?.code != 404)) {
                            // Reached when there is no client result or a non-404 failure; a 404
                            // changes nothing, so the stale pack stays and the next call past the age
                            // check fetches again.
                            lastAttemptTime = clock()
                        }
                    }
                }
            }
        }
    }

    /** Anchors the relative asset paths at the server origin and pins the profile in working state. */
    private fun applyBranding(saved: PartnerBranding.Saved) {
        partnerId = saved.code
        lastSyncTime = saved.fetchedAt
        val b = saved.branding
        // A saved profile without a pack (the 404 case) emits null while partnerId and
        // lastSyncTime are still set from it.
        brandingState.value = b?.let {
            // Asset paths are resolved against the client's API base URL at apply time, not stored
            // resolved.
            val host = client?.api?.baseUrl.orEmpty()
            PartnerBranding(
                tenantId = it.tenantId,
                partnerId = it.partnerId,
                packVersion = it.packVersion,
                name = it.name,
                accent = it.accent,
                markUrl = it.mark?.let { a -> resolveUrl(host, a.path) },
                wordmarkUrl = it.wordmark?.let { a -> resolveUrl(host, a.path) },
                support = it.support.map { c -> PartnerContact(c.kind, c.label, c.url) },
                supportHours = it.supportHours,
                renewalUrl = it.renewal?.url,
                renewalLeadDays = it.renewal?.leadDays ?: 0
            )
        }
    }

    /** Begins a fresh pairing session with the backend. */
    suspend fun fetchLink(): LinkStatus {
        // A null client or any failure gives Unknown and leaves the previous token in place.
        val result = client?.withAuthRetry { client.api.getPartnerLinks(it, client.appVersion) }
        if (result is ApiSuccess) {
            val body = result.value
            pendingLinkCode = body.token
            return LinkStatus.Linked(body.url)
        }
        return LinkStatus.Unknown
    }

    /** Polls the status of the current pairing session. */
    suspend fun checkLinkStatus(): LinkStatus {
        val code = pendingLinkCode ?: return LinkStatus.None
        // Polls with the token saved by fetchLink; without one the result is None and no request
        // is made.
        return when (val result = client?.withAuthRetry { client.api.getPartnerLinkStatus(it, code, client.appVersion) }) {
            is ApiSuccess -> {
                val body = result.value
                // A success body carrying a code means pairing is still pending; a body without
                // one is reported as linked.
                if (body.code != null) {
                    LinkStatus.Pending(body.code)
                } else {
                    LinkStatus.Linked("")
                }
            }
            is ApiFailure -> {
                // A 404 maps to None; other failures map to Unknown.
                if ((result.error as? HttpStatusError)?.code == 404) LinkStatus.None else LinkStatus.Unknown
            }
            null -> LinkStatus.Unknown
        }
    }

    companion object {
        private const val KEY_BRANDING = "partner.branding"
        private const val KEY_ASKED = "partner.asked"
        private const val KEY_INSTALL = "partner.install"

        private const val BRANDING_MAX_AGE_MS = 12L * 60 * 60 * 1000
        private const val RETRY_COOLDOWN_MS = 15L * 60 * 1000

        /**
         * Six characters from uppercase letters and digits with I, L, O, 0 and 1 left out.
         */
        private val codePattern = Regex("[ABCDEFGHJKMNPQRSTUVWXYZ23456789]{6}")

        /** Returns the code when it is a valid partner code, else null. */
        internal fun normalizeCode(raw: String?): String? {
            // Trims and uppercases before matching, so " ab3k7q " becomes "AB3K7Q" and is
            // accepted, while "ab3k7" (five characters) or a null input returns null.
            val t = raw?.trim()?.uppercase() ?: return null
            return if (t.matches(codePattern)) t else null
        }
    }
}
