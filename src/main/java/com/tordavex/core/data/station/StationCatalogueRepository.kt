/*
 * Keeps a station catalogue in memory, in a database key-value entry and from the API, and turns
 * it into the MatchConfig lookup tables used to match station names, genres, parents, categories
 * and logos. fetchCatalogue decides whether the stored copy is fresh enough, whether to fetch in
 * the foreground or the background, or whether to back off after a failure. handleResponse stores
 * a successful result, and applyCached builds the tables that callers receive. All of this state
 * is read and written only while the one mutex is held, including by the background refresh job.
 */
package com.tordavex.core.data.station

import com.tordavex.core.api.StationCatalogueResponse
import com.tordavex.core.database.VersoDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.DeviceSessionManager
import unnamed.Genre
import unnamed.HashHelper
import unnamed.SettingWrite
import unnamed.StationRefreshCoroutine
import unnamed.LazyHolder
import unnamed.LogoRef
import unnamed.MatchConfig
import unnamed.NameEntry
import unnamed.NameNormalizer
import unnamed.decode
import unnamed.encode
import unnamed.request
import unnamed.ApiResponse as SendResult
import unnamed.ApiSuccess as SendSkipped
import unnamed.tokenize

public class StationCatalogueRepository(
  private val database: VersoDatabase,
  private val apiClient: DeviceSessionManager?,
  private val clock: () -> Long,
  private val scope: CoroutineScope?,
) {
  /**
   * Null when there is no API client; in that case no logo references are built.
   */
  public val baseUrl: String? = apiClient?.api?.baseUrl

  private val mutex = Mutex()

  /** The client, lock and response handling of the background refresh (StationRefreshCoroutine). */
  internal val refreshClient: DeviceSessionManager? get() = apiClient
  internal val refreshMutex: Mutex get() = mutex
  internal suspend fun applyResponse(response: SendResult<StationCatalogueResponse>): MatchConfig = handleResponse(response)

  /**
   * Stays EMPTY until a catalogue has been applied, so callers get EMPTY when nothing is stored
   * and nothing could be fetched.
   */
  private var catalogue: MatchConfig = MatchConfig.EMPTY

  private var cachedCatalogue: StationCatalogue.Cached? = null

  /**
   * Time of the last failed fetch; it is cleared on success.
   */
  private var lastAttemptMillis: Long? = null

  /**
   * Kept so that only one background refresh runs at a time.
   */
  private var refreshJob: Job? = null

  /**
   * Returns the built tables, loading the stored catalogue from the database first when none is in
   * memory; it never calls the API.
   */
  public suspend fun getCatalogue(): MatchConfig = mutex.withLock {
    val g =
        cachedCatalogue
            ?: loadCachedCatalogue()
    return@withLock  catalogue
  }

  public suspend fun fetchCatalogue(): MatchConfig = mutex.withLock {
    val g =
        cachedCatalogue
            ?: loadCachedCatalogue()
    // A current-format catalogue younger than a day is used as it is.
    if (g != null && g.format == 2 && clock() - g.fetchedAt < 86_400_000L) {
      return@withLock  catalogue
    }
    // Without an API client the current catalogue, possibly EMPTY, is all there is.
    val client =
        apiClient
            ?: return@withLock  catalogue
    val lastAttempt = lastAttemptMillis
    // After a failed fetch, wait 15 minutes before trying again.
    if (lastAttempt != null && clock() - lastAttempt < 900_000L) {
      return@withLock  catalogue
    }
    // A stale catalogue in the current format is refreshed in the background.
    val scope = if (g == null || g.format != 2) null else this.scope
    if (scope != null) {
      if (refreshJob?.isActive != true) {
        // The job is launched while the lock is held but needs the lock itself, so it applies its
        // result only after this call has returned.
        refreshJob = scope.launch {
          StationRefreshCoroutine(this@StationCatalogueRepository)()
        }
      }
      return@withLock  catalogue
    } else {
      // With nothing stored, or with a stored catalogue in an older format, the caller waits for
      // the fetch so that it gets a usable catalogue.
      val response = client.request { api -> api.getStationCatalogue() }
      return@withLock  handleResponse(response = response)
    }
  }

  /**
   * Must run under the mutex. A SendSkipped result carries the catalogue: it is stamped with the
   * current time, stored under "stations.catalogue" and applied. Any other result records the
   * failure time, which starts the 15-minute wait in fetchCatalogue, and leaves the current
   * catalogue in place.
   */
  private suspend fun handleResponse(response: SendResult<StationCatalogueResponse>): MatchConfig {
    when (response) {
      is SendSkipped -> {
        lastAttemptMillis = null
        val cached = StationCatalogue.Cached(clock(), response.value)
        database.getKvDao()
            .put(
                SettingWrite(
                    "stations.catalogue",
                    LazyHolder.instance.encode(StationCatalogue.Cached.serializer(), cached),
                ),
            )
        applyCached(g = cached)
      }
      else -> {
        lastAttemptMillis = clock()
      }
    }
    return catalogue
  }

  /**
   * A missing entry, or one that fails to decode, gives null, so fetchCatalogue then fetches as if
   * nothing were stored.
   */
  private suspend fun loadCachedCatalogue(): StationCatalogue.Cached? {
    return database
        .getKvDao()
        .get("stations.catalogue")
        ?.let {
          runCatching { LazyHolder.instance.decode(it, StationCatalogue.Cached.serializer()) }
              .getOrNull()
        }
        .also { it?.let(this::applyCached) }
  }

  private fun applyCached(g: StationCatalogue.Cached) {
    val oldCatalogue = cachedCatalogue?.catalogue
    // With the same version and logo version the tables are still valid, so only the stored copy
    // and its fetch time are replaced.
    if (oldCatalogue != null && oldCatalogue.version == g.catalogue.version && oldCatalogue.logoVersion == g.catalogue.logoVersion) {
      cachedCatalogue = g
      return
    }
    val catalog = g.catalogue
    val orgs =
        catalog.stations.filter { station -> station.kind == "service" }
    // Every station that is not a service is name-matched, but only kind "network" feeds the
    // network maps below.
    val nets =
        catalog.stations.filterNot { station -> station.kind == "service" }
    val networks =
        nets.filter { net -> net.kind == "network" }
    // The first service listing a category wins.
    val serviceByCategory = HashMap<String, String>()
    for (org in orgs) {
      for (category in org.categories) {
        if (serviceByCategory[category] == null) {
          serviceByCategory[category] = org.key
        }
      }
    }
    val nameMatcher =
        NameNormalizer(entries = nets.map { net ->
          NameEntry(
              key = net.key,
              name = net.name,
              aliases = net.aliases.map { a -> a.name to a.country },
          )
        })
    val genreByKey =
        nets
            .mapNotNull { net ->
              val gName = net.genre
              // A genre name with no matching Genre entry leaves the station out of this map.
              val genre = gName?.let { name -> Genre.entries.firstOrNull { it.name == name } }
              genre?.let { net.key to it }
            }
            .toMap()
    val parentByKey =
        nets
            .mapNotNull { st -> st.parent?.let { st.key to it } }
            .toMap()
    val orgNameByKey =
        orgs.associate { it.key to it.name }
    val netNameByKey =
        networks.associate { it.key to it.name }
    // A category maps to a network only when exactly one network lists it.
    val networkByCategory =
        networks
            .flatMap { net -> net.categories.map { it to net.key } }
            .groupBy({ p -> p.first }, { p -> p.second })
            .mapNotNull { (cat, keys) -> keys.distinct().singleOrNull()?.let { cat to it } }
            .toMap()
    // First words of network names and aliases; a word claimed by two networks maps to null.
    val alasToKey = HashMap<String, String?>()
    val aliasMulti = HashMap<String, String?>()
    for (net in networks) {
      val names = listOf(net.name) + net.aliases.map { a -> a.name }
      for (n in names) {
        var parts = tokenize(n).words
        // For example, "The Sports Channel" gives the first word "sports" in aliasMulti, while
        // "The Box" gives "box" as a single-word name.
        if (parts.size > 1 && parts[0] == "the") {
          parts = parts.drop(1)
        }
        val key = if (parts.size == 1) alasToKey else aliasMulti
        // Names that give no words are skipped.
        val first = parts.firstOrNull() ?: continue
        // For example, if two networks have names starting with the same word, that word maps to
        // null; a network that repeats its own word keeps its key.
        key[first] = if (key.containsKey(first) && key[first] != net.key) null else net.key
      }
    }
    // Single-word names take precedence over first words of longer names.
    val aliasByKey = HashMap<String, String>()
    for ((k, v) in alasToKey) {
      if (v != null) {
        aliasByKey[k] = v
      }
    }
    for ((k, v) in aliasMulti) {
      // A word that is ambiguous among single-word names is stored as null and also blocks any
      // multi-word match, because only containsKey is checked.
      if (v != null && !alasToKey.containsKey(k)) {
        aliasByKey[k] = v
      }
    }
    val baseUrl = this.baseUrl
    val logoRefByKey: Map<String, LogoRef> =
        if (baseUrl == null) {
          emptyMap()
        } else {
          catalog.stations
              .mapNotNull { station ->
                val logo = station.logo ?: return@mapNotNull null
                // Backgrounds are "#RRGGBB" and become fully opaque ARGB colours.
                val accent = logo.background.takeIf { c -> c.length == 7 && c[0] == '#' }
                // For example, "#1A2B3C" parses to 0x1A2B3C and becomes 0xFF1A2B3C; a background
                // that is not hex drops that station's logo.
                val argb = accent?.substring(1)?.toLongOrNull(16)?.or(0xff000000L)
                    ?: return@mapNotNull null
                station.key to LogoRef(
                    argbHex = argb,
                    url = HashHelper.joinUrl(
                        baseUrl,
                        logo.path,
                    ),
                )
              }
              .toMap()
        }
    // catalogue and cachedCatalogue are replaced together, so the version check above always
    // compares against the tables in use.
    catalogue = MatchConfig(
        version = catalog.version,
        nameMatcher = nameMatcher,
        genreByKey = genreByKey,
        parentByKey = parentByKey,
        serviceByCategory = serviceByCategory,
        orgNameByKey = orgNameByKey,
        netNameByKey = netNameByKey,
        networkByCategory = networkByCategory,
        aliasByKey = aliasByKey,
        logoRefByKey = logoRefByKey,
    )
    cachedCatalogue = g
  }

  private companion object
}
