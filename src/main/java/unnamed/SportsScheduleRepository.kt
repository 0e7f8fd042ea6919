/*
 * Builds the sports schedule for a time window and the viewing options for each event.
 * loadSchedule fetches raw events, checks a per-window cache keyed by a request fingerprint and an
 * event signature, and on a miss calls buildWindowResponse. That method joins guide rows, channel
 * names, team logos, a competition index, the station catalogue and the provider lineup into
 * listings, then expands, ranks and adds rights-based options. Several caches live in mutable
 * fields and are reused while their keys match. A single background sync clears the window cache
 * and bumps refreshTrigger, which changes later request keys and makes scheduleFlow emit.
 */
package unnamed

import com.tordavex.core.api.SportsCompetitionDto
import com.tordavex.core.api.SportsEventDto
import com.tordavex.core.api.SportsLogoDto
import com.tordavex.core.api.SportsRightsDto
import unnamed.SportsScheduleData as SportsScheduleResponse
import com.tordavex.core.api.SportsTeamDto
import com.tordavex.core.data.sports.SportsNameLoader
import com.tordavex.core.data.sports.SportsScheduleSource
import com.tordavex.core.data.station.StationCatalogueRepository
import com.tordavex.core.database.VersoDatabase
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import androidx.sqlite.SQLiteConnection
import kotlin.collections.IndexedValue
import kotlinx.coroutines.CoroutineDispatcher as Dispatcher
import unnamed.OptionReason as SportsOptionKind
import unnamed.RegionFollowKey as FollowItem
import unnamed.SportsChannelMatcher as NameMatcher
import unnamed.SportsChannelResolver as ChannelResolver

/**
 * debounce in the init block is a FlowPreview API in kotlinx.coroutines, so the opt-in covers it.
 */
@OptIn(FlowPreview::class)
class SportsScheduleRepository(
    private val database: VersoDatabase,
    private val scheduleApi: SportsApi,
    private val sportsSource: SportsScheduleSource,
    private val stationSource: StationCatalogueRepository?,
    private val lineupSource: StationRepository?,
    private val regionProvider: StationLineupProvider,
    private val logger: ExceptionLogger,
    private val scope: CoroutineScope,
) {
    val dispatcher: CoroutineDispatcher = Dispatchers.Default
    /** The database, for the channel reads of the build (ChannelsProvider). */
    internal val databaseRef: VersoDatabase get() = database
    /**
     * Serialises the launch of syncJob, loadChannelNames and loadStationMap. Mutex is not
     * reentrant, so none of these may be called from inside another's locked block.
     */
    private val mutex = Mutex()
    private val rightsLoader = SportsListingsIndexer(database, logger)
    /**
     * A counter whose value is part of the request key, so each increment makes every cached
     * window miss on the next loadSchedule.
     */
    private val refreshTrigger = MutableStateFlow(0)
    private val nameLoader = SportsNameLoader(database)
    private val stationMutex = Mutex()
    /**
     * Holds built windows keyed by window start. loadSchedule keeps at most six entries.
     */
    private val resultCache = HashMap<Long, CachedWindow>()
    private val channelsLoader = ListingsRepository(database)
    private val rightsMutex = Mutex()
    private val pendingSync = ScheduleCache(2)

    // Emits whenever the schedule, a manual refresh or the underlying tables change.
    val scheduleFlow: Flow<Unit>

    /**
     * Set once under mutex and never cleared in this class, so at most one sync is launched per
     * instance.
     */
    private var syncJob: Job? = null
    /**
     * Holds the fingerprint that produced the station map, paired with the map itself.
     */
    private var stationMapCache: Pair<String, Map<String, String>>? = null
    /**
     * Holds the last snapshot built by buildWindowResponse, so the next call can reuse the pieces
     * whose inputs are unchanged.
     */
    private var indexCache: IndexSnapshot? = null
    /**
     * Compared by identity against the response, so the index is rebuilt only for a new response
     * object.
     */
    private var eventIndexCache: Pair<SportsScheduleResponse, Any>? = null
    var pendingPrefetch: PrefetchRequest? = null
    var prefetchedAt: Long? = null
    private var generation = 0

    init {
        val sourceChanges = QueryFlows.observe(database, arrayOf("source")) { Any() }
        val guideChanges = QueryFlows.observe(database, arrayOf("guide")) { Any() }
        val programmeChanges = database.programmeDao().observeVersion()
        // distinctUntilChanged stops re-emission when all three observed versions are unchanged.
        val tableChanges = combine(sourceChanges, guideChanges, programmeChanges) { sources, guide, programmes ->
            Triple(sources, guide, programmes)
        }.distinctUntilChanged()
        // Each drop(1) skips the value a flow holds at collection time, so only later changes
        // emit. Table changes are debounced by 3000 ms, so a burst of writes gives one emission.
        scheduleFlow = merge(
            sportsSource.scheduleState.drop(1),
            refreshTrigger.drop(1),
            tableChanges.drop(1).debounce(3000L),
        ).map { }
    }

    /**
     * Maps "sourceId|tvgId" to a logo URL for every channel row matching the options. A valid row
     * logo wins over the lineup logo map. Keys with neither are left out of the result.
     */
    suspend fun surfaceLinks(
        options: ArrayList<SportsOption>,
        logoContext: ProviderContext?,
    ): HashMap<String, String> {
        val out = HashMap<String, String>()
        val buckets = LinkedHashMap<String, MutableList<String>>()
        // Groups remote keys per source in first-seen order, so each source is queried separately.
        for (option in options) {
            buckets.getOrPut(option.sourceId) { ArrayList() }
                .add(option.remoteKey)
        }
        for ((sourceId, keys) in buckets) {
            // Distinct keys go to the database in chunks of at most 500, with a final partial
            // chunk. For example, 1200 keys give chunks of 500, 500 and 200.
            for (chunk in keys.distinct().windowed(500, 500, true)) {
                val rows = database.channelDao().lookupChunk(sourceId, chunk)
                for (row in rows) {
                    val key = "$sourceId|${row.tvgId}"
                    val logo = row.logoUrl
                    // Only a row logo that LogoUrl.parseOrNull accepts is used, and it is
                    // re-emitted through parseLogo and format.
                    val fromRow = if (LogoUrl.parseOrNull(logo) != null) {
                        LogoUrl.format(SportsOptionTools.parseLogo(logo))
                    } else {
                        null
                    }
                    val fromLogoMap = logoContext?.lineup?.logos?.get(key)?.url
                    val final = fromRow ?: fromLogoMap
                    if (final != null) out[key] = final
                }
            }
        }
        return out
    }

    /**
     * Drops duplicate options and rewrites aliased ones, keeping the input order.
     */
    suspend fun expandChannels(
        options: List<SportsOption>,
        resolver: ChannelResolver,
    ): List<SportsOption> {
        val seen = HashSet<String>()
        val out = ArrayList<SportsOption>()
        for (option in options) {
            // Without an alias, an option is kept only the first time its own "sourceId|remoteKey"
            // appears.
            val alias = resolver.resolveAlias(option.sourceId, option.remoteKey)
            // Raw and alias keys share the seen set, so an option whose raw key equals an earlier
            // alias key is dropped.
            val resolved: SportsOption? = if (alias == null) {
                if (seen.add("${option.sourceId}|${option.remoteKey}")) option else null
            } else {
                val sourceId = alias.first
                val remoteKey = alias.second
                // Two options that resolve to the same alias pair keep only the first.
                if (!seen.add("$sourceId|$remoteKey")) {
                    null
                } else {
                    // The option takes the first resolved channel's source and key, or keeps its
                    // own if none is found. channelId always becomes the alias's first element.
                    val channel = resolver.findChannels(sourceId, remoteKey, option.sourceId).firstOrNull()
                    option.copy(
                        sourceId = channel?.sourceId ?: option.sourceId,
                        remoteKey = channel?.remoteKey ?: option.remoteKey,
                        channelId = sourceId,
                    )
                }
            }
            if (resolved != null) out.add(resolved)
        }
        return out
    }

    /**
     * A cache hit needs the same request key and an equal event signature. ensureLoaded and
     * startSync run first, even on a hit.
     */
    suspend fun loadSchedule(windowStart: Long, windowEnd: Long): SportsWindow {
        scheduleApi.ensureLoaded()
        startSync()
        val key = buildRequestKey()
        val raw = sportsSource.fetchSchedule(windowStart, windowEnd)
        // The signature holds the window's overlapping events, the event index, fetchedAt and
        // revision. A null fetch gives an empty signature, which still matches a cached null fetch
        // with the same key.
        val signature: List<Any?> = if (raw == null) {
            emptyList()
        } else {
            listOf(
                raw.events.filter { SportsEvents.overlaps(it, windowStart, windowEnd) },
                buildEventIndex(raw),
                raw.fetchedAt,
                raw.revision,
            )
        }
        val cached = resultCache[windowStart]
        if (cached != null && cached.key == key.cacheKey && cached.signature == signature) {
            return cached.window
        }
        // This runs only on a cache miss, before the window is rebuilt.
        pendingSync.send(windowStart)
        val response = buildWindowResponse(windowStart, windowEnd, key, raw)
        resultCache[windowStart] = CachedWindow(key.cacheKey, signature, response)
        // Evicts the entry with the earliest window start until six remain. For example, a seventh
        // window drops whichever cached start is smallest.
        while (resultCache.size > 6) resultCache.remove(resultCache.keys.min())
        return response
    }

    /**
     * Returns at most three competitions with an event starting in [fromUtcMs, toUtcMs). They are
     * ordered by their earliest such event and kept if a followed team or a followed competition
     * matches. The logo is the server base URL followed by the logo path, or null if either is
     * missing.
     */
    suspend fun fetchCompetitions(
        keys: Set<FollowItem>,
        fromUtcMs: Long,
        toUtcMs: Long,
    ): List<FollowedCompetition> {
        if (keys.isEmpty()) return emptyList()
        val data = sportsSource.fetchSchedule(fromUtcMs, toUtcMs) ?: return emptyList()
        val origin = sportsSource.endpoint?.server?.baseUrl
        if (keys.isEmpty()) return emptyList()
        val competitions = data.competitions.associateBy { it.id }
        val events = data.events.filter { fromUtcMs <= it.startUtcMs && it.startUtcMs < toUtcMs }
        val byId = LinkedHashMap<String, SportsCompetitionDto>()
        // Sorting by start time makes each competition's first match its earliest event, so the
        // result follows event order.
        for (event in events.sortedBy { it.startUtcMs }) {
            val competition = competitions[event.competitionId] ?: continue
            val region = competition.country
            // A competition already chosen is skipped, so it appears once.
            if (byId.containsKey(competition.id)) continue

            // Team keys come from FollowItem.forTeam with the competition's country, so the same
            // team name followed under another country does not match.
            val matchesTeam = listOfNotNull(event.home, event.away).any { team: SportsTeamDto ->
                val names = listOf(team.name).plus(team.aliases)
                names.any { keys.contains(FollowItem.forTeam(it, region)) }
            }
            // Competition names go through NameKeys.normalize before lookup. This check runs only
            // when no team matched.
            val matchesCompetition = matchesTeam || listOf(competition.name).plus(competition.aliases)
                .any { keys.contains(FollowItem(FollowKind.COMPETITION, NameKeys.normalize(it), region)) }
            if (matchesCompetition) {
                byId[competition.id] = competition
            }
            // The loop stops as soon as three competitions are collected.
            if (byId.size >= 3) break
        }
        return byId.values.map { dto ->
            FollowedCompetition(
                dto.id,
                dto.name,
                dto.logo?.let { logo -> origin?.let { it + logo } },
            )
        }
    }

    /**
     * Returns at once if a job exists or rightsLoader reports the data as indexed. The second
     * check inside the lock stops two concurrent callers from both launching a sync.
     */
    suspend fun startSync() {
        if (syncJob != null) return
        if (rightsLoader.isIndexed()) return
        val scope = this.scope
        mutex.withLock {
            if (syncJob == null) {
                syncJob = scope.launch {
                    sportsSource.sync()
                    // After the sync, clearing resultCache and bumping refreshTrigger force the
                    // next loadSchedule to rebuild and make scheduleFlow emit.
                    generation += 1
                    resultCache.clear()
                    refreshTrigger.value += 1
                }
            }
        }
    }

    /**
     * The key fingerprints all sources, so nameLoader gets a new key whenever any source row
     * changes.
     */
    suspend fun loadChannelNames(
        channels: ChannelsProvider,
        timer: StepTimer,
    ): List<ChannelName> = mutex.withLock {
        val key = SourceKeys.fingerprint(database.sourceDao().getAll())
        nameLoader.load(key, channels::get, timer::mark)
    }

    /**
     * Returns at once, and the prefetch runs in the repository's scope.
     */
    fun prefetch(list: List<String>) {
        scope.launch {
            regionProvider.prefetch(list)
        }
    }

    /**
     * The fetched response is discarded here.
     */
    suspend fun refreshWindow(windowStart: Long, windowEnd: Long) {
        sportsSource.fetchSchedule(windowStart, windowEnd)
    }

    /**
     * Maps "sourceId|remoteKey" to a station id for channels whose stationRef is found in the pin.
     * The result is cached until the source fingerprint or pin id changes.
     */
    suspend fun loadStationMap(
        pin: VersoStationPin,
        channels: ChannelsProvider,
    ): Map<String, String> = mutex.withLock {
        val key = SourceKeys.fingerprint(database.sourceDao().getAll()) + "|" + pin.id
        val existing = stationMapCache
        if (existing != null && existing.first == key) {
            return@withLock existing.second
        }
        val resolved = HashMap<String, String?>()
        val map = HashMap<String, String>()
        for (channel in channels.get()) {
            // Channels without a station reference are skipped, as are references that do not
            // match a station.
            val ref = channel.stationRef ?: continue
            var station = resolved[ref]
            // A station found for a raw reference is reused for later channels with the same
            // reference, without normalising it again.
            if (station == null) {
                station = pin.stationsByKey[StationKeys.normalize(ref)]
                resolved[ref] = station
            }
            if (station == null) continue
            map["${channel.sourceId}|${channel.remoteKey}"] = station
        }
        stationMapCache = Pair(key, map)
        map
    }

    /**
     * Both callers compare the result with ==, so a change in competitions, teams, competition ids
     * or long-session status makes cached windows and shared indexes rebuild.
     */
    fun buildEventIndex(response: SportsScheduleResponse): Any {
        val cached = eventIndexCache
        if (cached != null && cached.first === response) {
            return cached.second
        }
        val index = Pair(
            response.competitions,
            response.events.map {
                listOf(it.competitionId, it.home, it.away, SportsEvents.isLongSession(it))
            },
        )
        eventIndexCache = Pair(response, index)
        return index
    }

    /**
     * dataKey covers source rows, guide rows, programme version and refreshTrigger, and
     * channelsLoader uses it for rows. The cache key adds pin, account, settings revision, country
     * and server. A null part is joined as the text "null".
     */
    suspend fun buildRequestKey(): RequestKey {
        val dataKey = listOf(
            SourceKeys.fingerprint(database.sourceDao().getAll()),
            database.guideDao().getAll().joinToString(",") { it.toString() },
            database.programmeDao().version(),
            refreshTrigger.value,
        ).joinToString("#")
        val parts = listOf(
            dataKey,
            stationSource?.currentPin()?.id,
            lineupSource?.currentAccount()?.cacheKey(),
            scheduleApi.settings.state.value.revision,
            regionProvider.country(),
            sportsSource.endpoint?.server?.baseUrl,
        )
        return RequestKey(dataKey, parts.joinToString("#"))
    }

    /**
     * Tags channel options with rights labels and inserts expanded provider rights after the guide
     * options. It then appends RIGHTS options for channels outside the pin, with at most four from
     * other countries.
     */
    suspend fun addRightsOptions(
        rights: List<SportsRightsDto>,
        options: ArrayList<SportsOption>,
        resolver: ChannelResolver,
        pin: VersoStationPin,
        stationMap: Map<String, String>,
        context: ProviderContext?,
    ): List<SportsOption> {
        // With no rights, the caller's list itself is returned unchanged.
        if (rights.isEmpty()) return options
        val seen = HashSet<String>()
        // seen starts with both the alias and raw keys of existing options, so the added options
        // never duplicate them.
        for (option in options) {
            val alias = resolver.resolveAlias(option.sourceId, option.remoteKey)
            val key = if (alias != null) "${alias.first}|${alias.second}" else null
            if (key != null) seen.add(key)
        }
        for (option in options) seen.add("${option.sourceId}|${option.remoteKey}")

        val names = pin.channelNames
        val countries = HashMap<String, String>()
        for (right in rights) {
            for (channelId in right.channelIds) {
                // The first right that lists a pinned channel decides that channel's country.
                if (pin.channelNames.containsKey(channelId) && countries[channelId] == null) {
                    countries[channelId] = right.country.uppercase(Locale.ROOT)
                }
            }
        }
        var working: List<SportsOption> = options
        val stationIds = countries.keys
        if (stationIds.isNotEmpty()) {
            // Only CHANNEL_NAME options whose mapped station carries rights get a label and
            // market.
            val tagged = options.map { option ->
                if (option.kind == SportsOptionKind.CHANNEL_NAME) {
                    val station = stationMap["${option.sourceId}|${option.remoteKey}"]
                    if (station != null && stationIds.contains(station)) {
                        option.copy(rightsLabel = names[station] ?: station, market = countries[station])
                    } else {
                        option
                    }
                } else {
                    option
                }
            }
            if (tagged.any { it.rightsLabel != null }) {
                // Reorder only the channel options, keeping every other option in its slot.
                val sortedChannels = tagged.filter { it.kind == SportsOptionKind.CHANNEL_NAME }
                    .sortedWith(compareBy<SportsOption>({ it.rightsLabel == null }, { it.rightsLabel }))
                    .iterator()
                // The iterator holds exactly as many items as there are CHANNEL_NAME slots.
                // Labelled channels come first, sorted by label. For example, [GUIDE, ch b, ch a
                // labelled] becomes [GUIDE, ch a, ch b].
                working = tagged.map { if (it.kind == SportsOptionKind.CHANNEL_NAME) sortedChannels.next() else it }
            }
        }

        val result = ArrayList(working)
        val account = context?.account
        if (context != null && account != null) {
            val extra = SportsOptionTools.expandRights(rights, pin, context.lineup, account, seen, resolver)
            val index = result.indexOfFirst { it.kind != SportsOptionKind.GUIDE }
            // When every option is GUIDE, indexOfFirst returns -1 and the extras are appended at
            // the end.
            result.addAll(if (index < 0) result.size else index, extra)
        }

        // With no known user country, every right counts as foreign toward the cap.
        val userCountry = regionProvider.country()?.uppercase(Locale.ROOT)
        var foreignCount = 0
        for (right in rights) {
            val country = right.country.uppercase(Locale.ROOT)
            for (channelId in right.channelIds) {
                if (pin.channelNames.containsKey(channelId)) continue
                // At most four channels from other countries are added.
                if (country != userCountry && foreignCount >= 4) break
                val station = resolver.findStation(channelId)
                // The channel must serve the right's country, and each channel and country pair is
                // added once.
                if (station == null || !station.countries.contains(country) || !seen.add("$channelId|$country")) {
                    continue
                }
                val channel = resolver.findChannels(channelId, country, null).firstOrNull()
                if (channel != null) {
                    result.add(
                        SportsOption(
                            sourceId = channel.sourceId,
                            remoteKey = channel.remoteKey,
                            channelId = channelId,
                            kind = SportsOptionKind.RIGHTS,
                            premium = right.premium,
                            rightsCountry = country,
                        )
                    )
                    if (country != userCountry) foreignCount++
                }
            }
        }
        return result
    }

    /**
     * Builds one window in timed stages: guide rows, channel names, logos and indexes, then
     * catalogue, lineup, resolver, expanded and ranked options, rights, and a final order by
     * guide, market and health. Cancellation is checked between stages.
     */
    suspend fun buildWindowResponse(
        windowStart: Long,
        windowEnd: Long,
        key: RequestKey,
        response: SportsScheduleResponse?,
    ): SportsWindow {
        // Captured so the callback passed to buildWindow can check cancellation from inside it.
        val context = coroutineContext
        val timer = StepTimer()
        val channels = ChannelsProvider(this)
        val rows = channelsLoader.loadRows(key.dataKey, windowStart, windowEnd, timer::mark)
        context.ensureActive()
        val names = loadChannelNames(channels, timer)
        timer.mark("names")
        val origin = sportsSource.endpoint?.server?.baseUrl
        val eventIndex = if (response != null) buildEventIndex(response) else null
        val previous = indexCache
        // The name index is reused across windows until its cache reaches 100000 entries, then
        // replaced with an empty one.
        val nameIndex = previous?.nameIndex?.takeIf { it.cache.size < 100000 } ?: NameIndex()
        // A matching server and an equal event index allow the previous team logos and competition
        // index to be reused.
        val sameSource = previous != null && previous.origin == origin && previous.eventIndex == eventIndex

        val teamLogos: TeamLogos = if (sameSource) {
            previous!!.teamLogos
        } else if (origin != null) {
            val teams = ArrayList<SportsTeamDto>()
            for (event in response?.events ?: emptyList()) {
                teams.addAll(listOfNotNull(event.home, event.away))
            }
            val withLogo = teams.filter { it.logo != null }
            val seenIds = HashSet<String>()
            // The filter's side effect on seenIds keeps only the first team seen for each id.
            val unique = withLogo.filter { seenIds.add(it.id) }
            if (unique.isEmpty()) {
                TeamLogos.EMPTY
            } else {
                val byId = LinkedHashMap<String, TeamLogo>()
                for (team in unique) {
                    val logo: SportsLogoDto = team.logo!!
                    byId[team.id] = TeamLogo(Urls.join(origin, logo.path), logo.variant)
                }
                val byName = HashMap<String, TeamLogo>()
                for (team in unique) {
                    val teamNames = listOf(team.name) + team.aliases + listOfNotNull(team.shortName)
                    for (name in teamNames) {
                        // Names that normalise to an empty string are skipped. Where teams share a
                        // name, the first team in event order keeps it.
                        val normalized = nameIndex.normalize(name).takeIf { it.isNotEmpty() } ?: continue
                        if (byName[normalized] == null) {
                            byName[normalized] = byId.getValue(team.id)
                        }
                    }
                }
                TeamLogos(byId, byName)
            }
        } else {
            TeamLogos.EMPTY
        }

        // The matcher is reused only when loadChannelNames returned the very same list instance.
        val matcher = if (previous != null && previous.names === names) {
            previous.matcher
        } else {
            NameMatcher(names, nameIndex)
        }

        // Indexes team names per competition. Each event adds two entries, home then away, and
        // tokens maps each word to the positions of entries containing it. For example, a first
        // event of "Alpha United" v "Beta" gives entries 0 and 1, with "united" pointing to [0].
        val competitionIndex: CompetitionIndex = if (sameSource) {
            previous!!.competitionIndex
        } else {
            val built = CompetitionIndex()
            built.nameIndex = nameIndex
            built.competitions = response?.competitions ?: emptyList()
            val events = response?.events ?: emptyList()
            val byCompetition = LinkedHashMap<String, MutableList<SportsEventDto>>()
            for (event in events) {
                byCompetition.getOrPut(event.competitionId) { ArrayList() }.add(event)
            }
            // Competitions whose events are all long sessions.
            val placeholders = LinkedHashMap<String, List<SportsEventDto>>()
            for ((competitionId, competitionEvents) in byCompetition) {
                // A competition counts as a placeholder only when every one of its events is a
                // long session.
                if (competitionEvents.all { SportsEvents.isLongSession(it) }) {
                    placeholders[competitionId] = competitionEvents
                }
            }
            built.placeholders = placeholders.keys
            val entries = ArrayList<Pair<List<String>, String>>()
            val tokens = HashMap<String, MutableList<Int>>()
            built.entries = entries
            built.tokens = tokens
            for (event in events) {
                // Events for which nameIndex has no names add no entries.
                val eventNames = nameIndex.namesFor(event) ?: continue
                for (teamNames in listOf(eventNames.home, eventNames.away)) {
                    val position = entries.size
                    entries.add(Pair(teamNames, event.competitionId))
                    val words = HashSet<String>()
                    for (name in teamNames) words.addAll(name.split(' '))
                    for (word in words.filter { it.isNotEmpty() }) {
                        tokens.getOrPut(word) { ArrayList() }.add(position)
                    }
                }
            }
            built
        }

        // namedChannels follows the same identity rule as the matcher. It keeps only names that
        // have a station id.
        val namedChannels = if (previous != null && previous.names === names) {
            previous.namedChannels
        } else {
            names.filter { it.stationId != null }
        }
        val snapshot = IndexSnapshot(eventIndex, names, origin, nameIndex, teamLogos, matcher, competitionIndex, namedChannels)
        // The snapshot is stored before the window is built, so a later call can reuse it even if
        // this one is then cancelled.
        indexCache = snapshot
        val window = SportsEvents.buildWindow(response, rows.rows, snapshot, windowStart, windowEnd, timer::mark) {
            context.ensureActive()
        }
        context.ensureActive()

        val pin = stationSource?.loadCatalogue() ?: VersoStationPin.EMPTY
        timer.mark("catalogue")
        // Without pinned channel names no station can be tagged, so loadStationMap and its lock
        // are skipped.
        val stationMap: Map<String, String> = if (pin.channelNames.isEmpty()) {
            emptyMap()
        } else {
            loadStationMap(pin, channels)
        }
        timer.mark("services")
        val lineupSource = this.lineupSource
        // Provider data is loaded only when the pin lists services and a lineup source exists, and
        // it is loaded on that source's dispatcher.
        val providerContext = if (pin.services.isNotEmpty() && lineupSource != null) {
            val lineup = withContext(lineupSource.dispatcher) { lineupSource.loadLineup() }
            ProviderContext(lineup, lineupSource.currentAccount())
        } else {
            null
        }
        timer.mark("markets")

        val optionKeys = ArrayList<Pair<String, String>>()
        for (listing in window.listings) {
            optionKeys.addAll(listing.options.map { Pair(it.sourceId, it.remoteKey) })
        }
        val rights = window.rights
        val account = providerContext?.account
        // Each distinct service channel in the rights expands to lineup entries, which are split
        // at the first '|'. An entry without '|' becomes a pair of itself twice. For example,
        // "s|k|x" gives ("s", "k|x").
        val serviceKeys: List<Pair<String, String>> = if (providerContext != null && account != null) {
            rights.flatMap { it.channelIds }.toSet().toList()
                .filter { pin.services.containsKey(it) }
                .flatMap { providerContext.lineup.channelsFor(account, it) }
                .map { Pair(it.substringBefore('|'), it.substringAfter('|', it)) }
        } else {
            emptyList()
        }
        // These are the rights channel ids outside the pin, which the resolver looks up by
        // station. An id repeats if several rights list it.
        val unresolvedIds = rights.flatMap { it.channelIds }.filter { !pin.channelNames.containsKey(it) }
        val resolver = scheduleApi.createResolver(optionKeys + serviceKeys, unresolvedIds)
        timer.mark("stations")

        // Station counts are read only when the window has rights, since they are used only to
        // order rights.
        val stationCounts: Map<String, Int> = if (window.rights.isEmpty()) {
            emptyMap()
        } else {
            database.lineupDao().countStations().associate { it.stationId to it.count }
        }
        timer.mark("lineup countries")

        val expanded = ArrayList<List<SportsOption>>(window.listings.size)
        for (listing in window.listings) {
            expanded.add(expandChannels(listing.options, resolver))
        }
        val flat = ArrayList<SportsOption>()
        for (options in expanded) flat.addAll(options)
        // Logo URLs are gathered once for all listings' expanded options rather than per listing.
        val logoUrls = surfaceLinks(flat, providerContext)
        timer.mark("affiliates")
        context.ensureActive()

        val listings = ArrayList<SportsListing>(window.listings.size)
        for ((index, listing) in window.listings.withIndex()) {
            context.ensureActive()
            val userCountry = regionProvider.country()
            val countOf: (String) -> Int = { stationCounts[it] ?: 0 }
            val eventId = listing.eventId
            // A listing's rights are ordered with the user's country first, then by larger total
            // station count, then by country code. For example, with user DE, DE with count 1
            // precedes FR with 10, and GB with 20 precedes FR with 5.
            val listingRights: List<SportsRightsDto> = if (eventId != null && listing.rightsEnabled) {
                val country = userCountry?.uppercase(Locale.ROOT)
                rights.filter { it.eventId == eventId }.sortedWith(
                    compareBy<SportsRightsDto>(
                        { it.country.uppercase(Locale.ROOT) != country },
                        { right -> -right.channelIds.sumOf { countOf(it) } },
                        { it.country },
                    )
                )
            } else {
                emptyList()
            }
            val options = SportsOptionTools.rankOptions(
                expanded[index],
                { optionKey: String -> logoUrls[optionKey] },
                { channelId: String -> providerContext?.lineup?.channelIds?.contains(channelId) == true },
            )
            val withRights = addRightsOptions(listingRights, options, resolver, pin, stationMap, providerContext)
            // A service name is set only when there is a provider context without an account. It
            // comes from the first rights channel that is both a pinned service and in the lineup.
            var service: String? = null
            if (providerContext != null) {
                val lineup = providerContext.lineup
                if (providerContext.account == null) {
                    search@ for (right in listingRights) {
                        for (channelId in right.channelIds) {
                            if (pin.services.containsKey(channelId) && lineup.channelIds.contains(channelId)) {
                                service = pin.services[channelId] ?: channelId
                                break@search
                            }
                        }
                    }
                }
            }
            listings.add(listing.copy(options = withRights, service = service))
        }

        timer.mark("options")
        val allOptions = ArrayList<SportsOption>()
        for (listing in listings) allOptions.addAll(listing.options)
        // Health scores are keyed by "sourceId|remoteKey", and a higher score sorts an option
        // earlier below.
        val health: Map<String, Int> = ChannelHealthChecker.check(allOptions) { scheduleApi.channelHealth(it) }

        val finalListings = ArrayList<SportsListing>(listings.size)
        for (listing in listings) {
            var options = listing.options
            // The order is GUIDE options first, then market order, then higher health, then
            // original position, which keeps ties stable. A market missing from marketOrder gives
            // null, and compareBy orders null before any number.
            if (options.size >= 2) {
                // Rights options without a country keep the order in which their markets first appear.
                val marketOrder = HashMap<String?, Int>()
                for (option in options) {
                    if (option.kind == SportsOptionKind.RIGHTS && option.rightsCountry == null) {
                        val market = option.market
                        if (marketOrder[market] == null) marketOrder[market] = marketOrder.size
                    }
                }
                options = options.withIndex().sortedWith(
                    compareBy<IndexedValue<SportsOption>>(
                        { it.value.kind != SportsOptionKind.GUIDE },
                        { marketOrder[it.value.market] },
                        { -(health["${it.value.sourceId}|${it.value.remoteKey}"] ?: 0) },
                        { it.index },
                    )
                ).map { it.value }
            }
            finalListings.add(listing.copy(options = options))
        }
        // Sections, filters and rights pass through from buildWindow unchanged; only the listings
        // carry reordered options.
        val result = SportsWindow(finalListings, window.sections, window.filters, window.rights)
        timer.mark("quality")
        var optionCount = 0
        for (listing in result.listings) optionCount += listing.options.size
        // Logs row, listing, event and option counts together with the timer's stage marks.
        logger.log(
            "Sports",
            "window: ${rows.primaryRows}+${rows.extraRows} rows, ${rows.listingCount} listings, " +
                "${result.listings.size} events, $optionCount options; $timer",
        )
        return result
    }
}

/** Whether the sports listings were indexed. */
private suspend fun SportsListingsIndexer.isIndexed(): Boolean = hasIndexedListings()

/** The listings of the window (ListingsRepository's snapshot for the request's data key), the timer marking its stages. */
private suspend fun ListingsRepository.loadRows(dataKey: String, from: Long, to: Long, mark: (String) -> Unit): ListingsSnapshot =
    fetchListings(dataKey, from, to, ItemPageLoader { mark(it) })

private val ListingsSnapshot.rows: List<GuideHit> get() = hits
private val ListingsSnapshot.primaryRows: Int get() = sportsItemCount
private val ListingsSnapshot.extraRows: Int get() = matchupItemCount
private val ListingsSnapshot.listingCount: Int get() = sportsHitCount

/** The catalogue as the build reads it (the stored one). */
private suspend fun StationCatalogueRepository.currentPin(): VersoStationPin = VersoStationPin.of(getCatalogue())

private suspend fun StationCatalogueRepository.loadCatalogue(): VersoStationPin = currentPin()

/** The lineup is read off the main thread. */
private val StationRepository.dispatcher: Dispatcher get() = Dispatchers.IO

/** Whose lineup: the active profile. */
private fun StationRepository.currentAccount(): ProviderAccount = ProviderAccount(activeProfileId())

/** The user's lineup: every station with feeds (station_member), its feeds in rank order, and the catalogue's station logos. */
private suspend fun StationRepository.loadLineup(): ProviderLineup {
    val feeds = LinkedHashMap<String, MutableList<String>>()
    lineupDatabase.readOn { c ->
        c.prepare("SELECT station_key, source_id, remote_key FROM station_member ORDER BY station_key, quality_rank").use { s ->
            while (s.step()) feeds.getOrPut(s.getText(0)) { ArrayList() }.add(s.getText(1) + "|" + s.getText(2))
        }
    }
    val logos = stationSource?.getCatalogue()?.logoRefByKey.orEmpty()
    return ProviderLineup(logos, feeds.keys, feeds)
}

/** The programme tables' version: their row count and newest id, observed. */
private class ProgrammeVersions(private val database: VersoDatabase) {
    fun observeVersion(): Flow<String> = QueryFlows.observe(database, arrayOf("epg_programme")) { read(it) }

    suspend fun version(): String = database.readOn { read(it) }

    private fun read(c: SQLiteConnection): String =
        c.prepare("SELECT COUNT(*), COALESCE(MAX(id), 0) FROM epg_programme").use { s -> if (s.step()) "${s.getLong(0)}:${s.getLong(1)}" else "0:0" }
}

private fun VersoDatabase.programmeDao() = ProgrammeVersions(this)

/** A channel's tvg id and logo. */
private class ChannelLogoRow(val tvgId: String?, val logoUrl: String?)

private class ChannelLogos(private val database: VersoDatabase) {
    /** The tvg ids and logos of a source's channels among [remoteKeys]. */
    suspend fun lookupChunk(sourceId: String, remoteKeys: List<String>): List<ChannelLogoRow> = database.readOn { c ->
        val marks = remoteKeys.joinToString(",") { "?" }
        c.prepare("SELECT tvg_id, logo_url FROM channel WHERE source_id = ? AND remote_key IN ($marks)").use { s ->
            s.bindText(1, sourceId)
            remoteKeys.forEachIndexed { i, key -> s.bindText(i + 2, key) }
            buildList { while (s.step()) add(ChannelLogoRow(if (s.isNull(0)) null else s.getText(0), if (s.isNull(1)) null else s.getText(1))) }
        }
    }
}

private fun VersoDatabase.channelDao() = ChannelLogos(this)

/** A station's feed count in the lineup. */
private class StationCount(val stationId: String, val count: Int)

private class LineupCounts(private val database: VersoDatabase) {
    suspend fun countStations(): List<StationCount> = database.readOn { c ->
        c.prepare("SELECT station_key, COUNT(*) FROM station_member GROUP BY station_key").use { s ->
            buildList { while (s.step()) add(StationCount(s.getText(0), s.getLong(1).toInt())) }
        }
    }
}

private fun VersoDatabase.lineupDao() = LineupCounts(this)

/** Each guide's id, generation and last fetch, as the request key reads them. */
private class GuideStamps(private val database: VersoDatabase) {
    suspend fun getAll(): List<String> = database.readOn { c ->
        c.prepare("SELECT id, current_gen, last_fetch_at FROM guide ORDER BY id").use { s ->
            buildList { while (s.step()) add(s.getText(0) + ":" + s.getLong(1) + ":" + (if (s.isNull(2)) "" else s.getLong(2).toString())) }
        }
    }
}

private fun VersoDatabase.guideDao() = GuideStamps(this)

private fun VersoDatabase.sourceDao(): SourceDao = getSourceDao()

/** The option's fields under the repository's names: kind its reason, channelId its station, rightsLabel its network, market its service, premium its flag, rightsCountry its country. */
private val SportsOption.kind: SportsOptionKind get() = reason
private val SportsOption.channelId: String? get() = stationKey
private val SportsOption.rightsLabel: String? get() = network
private val SportsOption.market: String? get() = service
private val SportsOption.rightsCountry: String? get() = country

private fun SportsOption.copy(
    sourceId: String = this.sourceId,
    remoteKey: String = this.remoteKey,
    channelId: String? = this.stationKey,
    rightsLabel: String? = this.network,
    market: String? = this.service,
): SportsOption = SportsOption(sourceId, remoteKey, channelId, reason, startMs, endMs, partial, market, rightsLabel, country)

/** A RIGHTS option as the repository builds it (no times). */
private fun SportsOption(
    sourceId: String,
    remoteKey: String,
    channelId: String?,
    kind: SportsOptionKind,
    premium: Boolean,
    rightsCountry: String?,
): SportsOption = SportsOption(sourceId, remoteKey, channelId, kind, null, null, premium, null, null, rightsCountry)

/** The rights' fields under the repository's names: their stations, the competition they are filed under, their flag. */
@Suppress("UNCHECKED_CAST")
private val SportsRightsDto.channelIds: List<String> get() = (stationKeys as List<String>?).orEmpty()
private val SportsRightsDto.eventId: String get() = competitionId
private val SportsRightsDto.premium: Boolean get() = partial

/** A logo's variant: its background. */
private val SportsLogoDto.variant: String? get() = background
