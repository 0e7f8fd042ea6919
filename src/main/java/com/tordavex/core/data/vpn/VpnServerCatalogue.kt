/*
 * Serves a per-provider map of VPN servers, backed by a JSON cache in the database and a remote
 * fetch. getServers decides under a mutex whether the in-memory map is fresh enough, whether a
 * recent failure should suppress fetching, and whether to fetch inline or in the background.
 * storeResponse persists a successful response, and applyCache turns it into the validated map
 * that every path returns. A failed fetch leaves the prior map in place.
 */
package com.tordavex.core.data.vpn

import com.tordavex.core.api.VpnServersResponse
import unnamed.vpnDisconnectCoroutine
import com.tordavex.core.database.VersoDatabase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlin.Function0 as Action
import unnamed.SettingWrite as AttemptKey
import kotlinx.coroutines.CoroutineScope as CacheConfig
import unnamed.CatalogueSource
import unnamed.DeviceSessionManager
import unnamed.GeoPoint
import unnamed.PlanType
import unnamed.VpnProvider as Provider
import unnamed.ProviderKind
import unnamed.ProviderServers
import unnamed.ApiResponse as SendResult
import unnamed.ApiSuccess as SendSkipped
import unnamed.ServerInfo
import unnamed.ValidationStatus
import unnamed.now
import com.tordavex.core.api.VpnProviderServersDto
import com.tordavex.core.api.VpnServerDto

class VpnServerCatalogue(
    private val database: VersoDatabase,
    internal val remoteFetcher: DeviceSessionManager?,
    private val clock: Action<Long>,
    private val scope: CacheConfig?,
) : CatalogueSource {

    internal val mutex = Mutex()

    // Validated servers per provider, rebuilt whenever a response is applied.
    private var servers: Map<Provider, ProviderServers> = emptyMap()
    /**
     * The last applied cache entry. It stays null until readCache or storeResponse succeeds, so
     * the first getServers call falls back to the database.
     */
    private var cached: Cached? = null
    /**
     * Set to the time of the last failed fetch and cleared on success; it drives the 15-minute
     * backoff.
     */
    var lastRequestTime: Long? = null
    /**
     * A new background refresh is launched only when this job is not active.
     */
    var refreshJob: Job? = null

    // The stored entry (fetch time + response) is the Java class VpnServerCatalogue$Cached.
    private typealias Cached = `VpnServerCatalogue$Cached`

    override suspend fun getServers(): Map<Provider, ProviderServers> = mutex.withLock {
        val cache = cached ?: readCache()
        val fetched = lastRequestTime
        /**
         * Example: with fetchedAt 0 and now 25,200,000 ms (7 h), the age exceeds FRESH_MS of
         * 21,600,000, so the cache is stale and a fetch is considered.
         */
        if (cache != null && clock.now().toLong() - cache.fetchedAt < FRESH_MS) return@withLock servers
        val remote = remoteFetcher ?: return@withLock servers
        /**
         * A failure within the last 15 minutes returns the current map, possibly stale or empty,
         * without fetching.
         */
        if (fetched != null && clock.now().toLong() - fetched < RETRY_BACKOFF_MS) return@withLock servers
        /**
         * With no cache to serve, or no scope to launch in, the caller waits for the fetch.
         */
        if (cache == null || scope == null) return@withLock storeResponse(remote.withAuthRetry { remote.api.getVpnServers(it) })
        // A stale cache is served right away while a refresh runs in the background.
        if (refreshJob?.isActive != true) {
            refreshJob = scope.launch {
                try {
                    vpnDisconnectCoroutine()
                } catch (_: Throwable) {
                    // Keep serving the prior map.
                }
            }
        }
        servers
    }

    internal suspend fun storeResponse(
        result: SendResult<VpnServersResponse>?,
    ): Map<Provider, ProviderServers> {
        // Only SendSkipped counts as success here; any other result just records the failure time
        // and returns the unchanged map.
        when (result) {
            is SendSkipped -> {
                lastRequestTime = null
                val entry = Cached(clock.now().toLong(), result.value)
                // The entry is persisted before it is applied, so a later readCache with no
                // in-memory entry can rebuild the same map.
                database.getKvDao().put(AttemptKey(CACHE_KEY, Json.encodeToString(entry)))
                applyCache(entry)
            }
            else -> lastRequestTime = clock.now().toLong()
        }
        return servers
    }

    /**
     * Returns null when nothing is stored or the JSON fails to decode, which getServers treats as
     * no cache and fetches inline.
     */
    private suspend fun readCache(): Cached? = database.getKvDao().get(CACHE_KEY)?.let{ string->
        runCatching {
            Json.decodeFromString<Cached>(string)
        }.getOrNull()
    }?.also { entry ->
        applyCache(entry)
    }

    /**
     * Replaces the map wholesale. Providers with unknown keys or of CONFIG kind are dropped, and
     * if two entries share a provider, toMap keeps the later one.
     */
    private fun applyCache(entry: Cached) {
        cached = entry
        servers = (entry.response.providers as List<VpnProviderServersDto>).mapNotNull { dto ->
            val provider = Provider.fromKey(dto.provider)?.takeIf {
                it.kind != ProviderKind.CONFIG
            } ?: return@mapNotNull null
            provider to ProviderServers(
                provider = provider,
                fetchedAtMs = dto.fetchedAtMs,
                servers = (dto.servers as List<VpnServerDto>).mapNotNull { server ->
                    if (server.host.isBlank() || server.port !in 1..65535) {
                        // A server with a blank host or a port outside 1..65535 is skipped, rather
                        // than dropping the whole provider.
                        return@mapNotNull null
                    }

                    // Any tier other than "free" becomes PAID, and health values other than "ok"
                    // and "warning" become null.
                    ServerInfo(
                        provider = provider,
                        id = server.id,
                        country = server.country,
                        city = server.city,
                        location = if (server.lat != null && server.lon != null) {
                            // The location is set only when both coordinates are present.
                            GeoPoint(
                                server.lat.toDouble(),
                                server.lon.toDouble()
                            )
                        } else null,
                        host = server.host,
                        ips = server.ips as List<String>,
                        port = server.port,
                        publicKey = server.wgPublicKey,
                        tier = if (server.tier == "free") PlanType.FREE else PlanType.PAID,
                        load = server.load,
                        health = when (server.health) {
                            "ok" -> ValidationStatus.OK
                            "warning" -> ValidationStatus.WARNING
                            else -> null
                        },
                    )
                },
            )
        }.toMap()
    }

    /**
     * Goes through getServers, so the same freshness and backoff rules apply.
     */
    override suspend fun getProviderServers(provider: Provider): ProviderServers? {
        return getServers()[provider]
    }

    companion object {
        private const val CACHE_KEY = "vpn.servers"
        /**
         * Six hours in milliseconds; RETRY_BACKOFF_MS below is fifteen minutes.
         */
        private const val FRESH_MS = 6 * 60 * 60 * 1000L
        private const val RETRY_BACKOFF_MS = 15 * 60 * 1000L
    }
}
