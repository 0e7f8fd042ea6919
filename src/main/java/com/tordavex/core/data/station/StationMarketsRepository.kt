/*
 * Builds and caches a lookup index of station markets from the remote broadcast station list,
 * keyed by call sign and by normalized network name. getMarkets does all its work under one mutex.
 * It loads the persisted cache on first use and returns the current index while the cache is fresh
 * and of format 1; otherwise it fetches, persists and rebuilds. applyMarkets turns a cached list
 * into the index and skips the rebuild when the version is already indexed. Failed fetches start
 * an in-memory backoff, during which the last index is served.
 */
package com.tordavex.core.data.station

import com.tordavex.core.database.VersoDatabase
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.HashMap
import java.util.Locale
import unnamed.CoreHelpers
import unnamed.DeviceSessionManager as FeedRemoteService
import unnamed.LazyHolder
import unnamed.NetworkMarket
import unnamed.ApiSuccess as SendSkipped
import unnamed.SettingWrite
import unnamed.StationMarket
import unnamed.StyleSheet
import unnamed.data
import unnamed.decode
import unnamed.encode
import unnamed.request
import com.tordavex.core.api.BroadcastStationDto

/**
 * Source of truth for [StyleSheet]. Fetches the broadcast station list,
 * caches it in the database, and rebuilds the index whenever the feed
 * reports a new version. A cache older than [REFRESH_INTERVAL_MS] (or in
 * another format) is re-fetched on the next call.
 *
 * The index covers both call signs and network names.
 *
 * The repository returns [StyleSheet.EMPTY] until the index has been
 * loaded at least once.
 */
class StationMarketsRepository(
    private val database: VersoDatabase,
    private val remoteSource: FeedRemoteService?,
    private val clock: () -> Long,
) {
    /**
     * Guards all the mutable fields below. getMarkets holds it for its whole body, including the
     * network call.
     */
    private val mutex = Mutex()
    private var cachedMarkets: BroadcastMarkets.Cached? = null
    /**
     * Replaced only by applyMarkets. It stays EMPTY until a persisted or fetched list is applied.
     */
    private var markets: StyleSheet = StyleSheet.EMPTY
    /**
     * Time of the last failed fetch. It is lost on restart, so a new process retries at once.
     */
    private var lastFailedFetch: Long? = null

    /**
     * Returns the current index. A missing or stale cache is re-fetched
     * while holding the lock; a fresh cache is returned as-is.
     */
    suspend fun getMarkets(): StyleSheet {
        mutex.withLock {
            // readPersistedMarkets also applies the stored list, which is what fills markets on a
            // cold start before the freshness check.
            val cached = cachedMarkets ?: readPersistedMarkets()
            // A cache in another format, or one older than the interval, is refetched even though
            // its index may already be in use.
            if (cached != null && cached.format == 1 &&
                clock() - cached.fetchedAt < REFRESH_INTERVAL_MS
            ) {
                return markets
            }
            // Backoff: after a failed fetch, calls within [FAILED_FETCH_BACKOFF_MS]
            // make no remote call and return the last-known markets.
            val failed = lastFailedFetch
            val source = remoteSource
            // && binds tighter than ||, so this returns when there is no source or when a failure
            // is recent. For example, a failure at 0 blocks a call at 600_000 (10 min) but not one
            // at 900_000, since the check is strictly less.
            if (source == null || failed != null && clock() - failed < FAILED_FETCH_BACKOFF_MS) {
                return markets
            }
            val fresh = source.request { api -> api.getBroadcastStations() }
            if (fresh is SendSkipped) {
                // Clearing the failure ends the backoff once a fetch succeeds.
                lastFailedFetch = null
                val rebuilt = BroadcastMarkets.Cached(
                    fetchedAt = clock(),
                    markets = fresh.data,
                )
                // Persist the cache so the next cold start doesn't
                // have to re-fetch.
                database.getKvDao().put(
                    SettingWrite(
                        key = "stations.markets",
                        value = LazyHolder.instance.encode(
                            BroadcastMarkets.Cached.serializer(),
                            rebuilt,
                        ),
                    ),
                )
                // Applied after the database write, so an exception from the upsert leaves the
                // index unchanged.
                applyMarkets(rebuilt)
            } else {
                // Failed fetch: mark the failure for backoff and fall
                // through to the last-known markets.
                lastFailedFetch = clock()
            }
            // Reached after both success and failure; on failure this is the previous index, which
            // may still be EMPTY.
            return markets
        }
    }

    /**
     * Decode failures yield null, which getMarkets treats like a missing cache and refetches.
     */
    private suspend fun readPersistedMarkets(): BroadcastMarkets.Cached? {
        val raw = database.getKvDao().get("stations.markets")
            ?: return null
        val cached = runCatching {
            LazyHolder.instance.decode(
                raw,
                BroadcastMarkets.Cached.serializer(),
            )
        }.getOrNull()
        if (cached != null) applyMarkets(cached)
        return cached
    }

    private fun applyMarkets(cached: BroadcastMarkets.Cached) {
        val current = cachedMarkets
        // Skip the full rebuild when the version is unchanged AND an
        // index has already been built.
        if (current?.markets?.version == cached.markets.version &&
            markets !== StyleSheet.EMPTY
        ) {
            cachedMarkets = cached
            return
        }
        val v1 = cached.markets
        val byCallSign = HashMap<String, StationMarket>()
        val byNetworkId = HashMap<String, NetworkMarket>()
        for (entry in v1.stations) {
            // The state is upper-cased with Locale.ROOT, so state codes come out the same whatever
            // the device locale.
            val guide = StationMarket(
                city = entry.city.trim(),
                state = entry.state.trim().uppercase(Locale.ROOT),
            )
            if (!entry.sign.isBlank()) {
                // Call-sign keys are upper-cased. When two stations share a sign, the later one
                // overwrites the earlier.
                byCallSign[entry.sign.uppercase(Locale.ROOT)] = guide
            }
            // Stations without a network keep their call-sign entry but get no network keys.
            val networkRaw = entry.network ?: continue
            for (network in entry.names) {
                // Names that normalize to an empty key are skipped.
                val key = CoreHelpers.normalizeNetwork(network).key.ifEmpty { null } ?: continue
                // getOrPut keeps the first station seen for a network key, the opposite of call
                // signs, where the last one wins.
                byNetworkId.getOrPut(key) { NetworkMarket(guide, networkRaw) }
            }
        }
        // The new index is assigned in one step, so readers of this field never see a half-built
        // index.
        markets = StyleSheet(
            version = v1.version,
            byCallSign = byCallSign,
            byNetwork = byNetworkId,
        )
        cachedMarkets = cached
    }

    /**
     * Both windows are compared against the injected clock, in milliseconds.
     */
    companion object {
        /** A cache older than this is re-fetched. */
        private const val REFRESH_INTERVAL_MS = 30L * 24 * 60 * 60 * 1000  // 30 days

        /**
         * Backoff after a failed markets fetch: within this window no
         * further remote call is made and the last-known markets keep
         * being served. The failure time is kept in memory only.
         */
        private const val FAILED_FETCH_BACKOFF_MS = 15L * 60 * 1_000
    }
}

// The index as this file builds it: StyleSheet's timestamp is the list's version, its tags the
// call-sign markets, its keyed tags the network-key markets.
private fun StyleSheet(version: Long, byCallSign: Map<String, StationMarket>, byNetwork: Map<String, NetworkMarket>) =
    StyleSheet(version, byCallSign, byNetwork)

// The response's station list is a raw Java List: its entries are BroadcastStationDto.
private val Any?.city: String get() = (this as BroadcastStationDto).city
private val Any?.state: String get() = (this as BroadcastStationDto).state
private val Any?.sign: String get() = (this as BroadcastStationDto).sign
private val Any?.network: String? get() = (this as BroadcastStationDto).network
@Suppress("UNCHECKED_CAST")
private val Any?.names: List<String> get() = ((this as BroadcastStationDto).names as List<String>?).orEmpty()
