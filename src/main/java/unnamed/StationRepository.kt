/*
 * Serves station lists and each station's ordered feed sources from the EPG match tables, and
 * rebuilds those tables when the catalogue or matches change. Almost every public read first calls
 * ensureFresh, which either returns at once, rebuilds synchronously when nothing is stored yet, or
 * starts a background rebuild guarded by the mutex. loadPinKeys must run before toStationEntry or
 * ordered is used, because it also refreshes lastStamp, the preferred edition that both of them
 * sort by. refreshStation picks an incremental or full sync and bumps the revision in syncState
 * when data changed.
 */
package unnamed

import com.tordavex.core.data.station.StationCatalogueRepository
import com.tordavex.core.database.VersoDatabase
import unnamed.StationPinEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.Any as ParseParams
import kotlin.Any as StationNameParser
import kotlin.Any as StationOptions
import kotlin.Any as StationResolver
import kotlin.Any as StationTracker
import unnamed.BooleanSetting as FeatureFlags
import unnamed.Genre as StationKind
import unnamed.LogSink as Logger
import unnamed.MatchConfig as StationCatalogue
import unnamed.StationMatchUpdate as StationMatchSync
import unnamed.StationSyncState as SyncState

class StationRepository(
    private val database: VersoDatabase,
    private val featureFlags: FeatureFlags,
    private val options: StationOptions,
    nameParser: StationNameParser,
    private val clock: Clock,
    settings: ParseParams,
    private val logger: Logger,
    internal val stationSource: StationCatalogueRepository?,
    private val scope: CoroutineScope,
    private val editionPreference: EditionPreference,
    private val profileSelector: ProfileSelector,
    private val tracker: StationTracker,
    private val resolver: StationResolver,
) {
    private companion object

    /** What the sports schedule's lineup reads (SportsScheduleRepository): the database and the active profile. */
    internal val lineupDatabase: VersoDatabase get() = database

    internal fun activeProfileId(): String = profileSelector.currentProfileId()

    internal val mutex = Mutex()
    /**
     * Starts with hasData true and revision 0; revision only goes up, once per sync that wrote or
     * deleted something or ran in full mode.
     */
    private val syncStateFlow = MutableStateFlow(SyncState(hasData = true, isSyncing = false, revision = 0))
    val syncState: StateFlow<SyncState> = syncStateFlow.asStateFlow()
    /**
     * Holds the background rebuild; while it is active, ensureFresh returns without checking
     * anything.
     */
    private var refreshJob: Job? = null
    /**
     * Long.MIN_VALUE forces the next freshness check: clock minus it wraps to a negative number
     * for any non-negative clock, so it falls outside the 30-second window.
     */
    internal var lastSyncMillis: Long = Long.MIN_VALUE

    // Preferred edition; it is listed first in every station's editions.
    private var lastStamp: String? = null
    private val initialState = StationFilter.DEFAULT
    /**
     * The lambda reads lastStamp each time it is called, so the syncer sees the preferred edition
     * that the latest loadPinKeys set.
     */
    private val syncer = StationFullSync(database, settings, clock) { lastStamp }
    private val updater = StationMatchSync(database, clock)

    suspend fun findStation(
        stationKey: String,
        edition: String,
        source: String?,
    ): List<StationSource> {
        ensureFresh()
        return findStationMatch(stationKey, edition, source)
    }

    suspend fun loadStations(kind: StationKind): List<StationEntry> {
        ensureFresh()
        val set = loadPinKeys()
        return collectStations(kind, set)
    }

    /**
     * Stations come from a single query by kind name; entries whose editions are all pinned are
     * dropped because their feedKeys list is empty.
     */
    suspend fun collectStations(
        kind: StationKind,
        set: Set<Pair<String, String>>,
    ): List<StationEntry> {
        val dao = database.getEpgMatchDao()
        val name = kind.name
        val rows = dao.stationsOfKind(name)
        val list = ArrayList<StationEntry>(rows.size)
        for (row in rows) {
            list.add(toStationEntry(row, set))
        }
        val list1 = ArrayList<StationEntry>()
        for (entry in list) {
            if (entry.feedKeys.isNotEmpty()) {
                list1.add(entry)
            }
        }
        return list1
    }

    /**
     * Only feeds of the requested edition are kept, and at most the first pin of that edition is
     * used to mark and lift one feed.
     */
    suspend fun findStationMatch(
        stationKey: String,
        edition: String,
        source: String?,
    ): List<StationSource> {
        val feeds = database.getEpgMatchDao().feedsOfStation(stationKey).filter { it.edition == edition }
        val pin = database.getEpgMatchDao().pinsOfStation(stationKey).firstOrNull { it.edition == edition }
        return ordered(feeds, pin, source)
    }

    /**
     * Stations are queried in chunks of 500, with a shorter last chunk: 1200 entries give 500, 500
     * and 200 keys. Each station uses its first unpinned edition; if it has none, the edition is
     * null, no feed matches it, and the station maps to an empty list. Each list is cut to limit
     * after ordering.
     */
    suspend fun loadStationsBatched(
        entries: List<StationEntry>,
        limit: Int,
    ): Map<String, List<StationSource>> {
        ensureFresh()
        val result = HashMap<String, List<StationSource>>(entries.size)
        for (chunk in entries.windowed(500, 500, true)) {
            val keys = ArrayList<String>(chunk.size)
            for (item in chunk) {
                keys.add(item.key)
            }
            val feedsByStation = database.getEpgMatchDao().feedsOfStations(keys).groupBy { it.stationKey }
            val pinsByStation = database.getEpgMatchDao().pinsOfStations(keys).groupBy { it.stationKey }
            for (entry in chunk) {
                val key = entry.key
                val edition = entry.feedKeys.firstOrNull()
                val feeds = (feedsByStation[key] ?: emptyList()).filter { it.edition == edition }
                val pin = pinsByStation[key]?.firstOrNull { it.edition == edition }
                result[key] = ordered(feeds, pin, null).take(limit)
            }
        }
        return result
    }

    /**
     * Starts from per-kind counts, drops rows whose kind name matches no StationKind, then takes
     * one off for each pinned station whose editions are all pinned. Kinds that end at zero or
     * below are left out of the result.
     */
    suspend fun countVotes(): Map<StationKind, Int> {
        ensureFresh()
        val pins = loadPinKeys()
        val rows = database.getEpgMatchDao().kindCounts()
        val pairs = ArrayList<Pair<StationKind, Int>>()
        for (row in rows) {
            val kind = StationKind.entries.firstOrNull { it.name == row.kind }
            val pair = if (kind != null) Pair(kind, row.count) else null
            if (pair != null) {
                pairs.add(pair)
            }
        }
        val counts = LinkedHashMap(pairs.toMap())
        // Only stations that have at least one pin can have all their editions pinned, so only
        // their rows are loaded, 500 keys per query.
        val stationKeys = pins.map { it.first }.distinct()
        if (stationKeys.isNotEmpty()) {
            for (chunk in stationKeys.windowed(500, 500, true)) {
                for (row in database.getEpgMatchDao().stations(chunk)) {
                    val entry = toStationEntry(row, pins)
                    val kind = entry.kind
                    // Stations whose editions are all pinned are not counted.
                    if (kind == null || entry.feedKeys.isNotEmpty()) {
                        continue
                    }
                    counts[kind] = (counts[kind] ?: 0) - 1
                }
            }
        }
        return counts.filter { it.value > 0 }
    }

    /**
     * Besides returning the set of station key and edition pairs, this updates lastStamp, which
     * changes how later calls to ordered and toStationEntry sort.
     */
    suspend fun loadPinKeys(): HashSet<Pair<String, String>> {
        val rows = database.getEpgMatchDao().pinnedEditions()
        val keys = HashSet<Pair<String, String>>()
        for (row in rows) {
            keys.add(Pair(row.stationKey, row.edition))
        }
        lastStamp = editionPreference.preferred()
        return keys
    }

    /**
     * Empty when there is no station source or it has no current value.
     */
    suspend fun loadStationMap() = stationSource?.current()?.stationMap ?: emptyMap()

    suspend fun orderStations(
        primary: ArrayList<String>,
        secondary: ArrayList<String>,
    ): StationListLoader {
        ensureFresh()
        val set = loadPinKeys()
        // The loader gets ordered and a mapping that holds on to the pin set loaded just before,
        // so it maps rows with the pins as they were when it was built.
        val loader = StationListLoader(database, ::ordered, { row: StationEntity -> toStationEntry(row, set) })
        loader.load(primary, secondary)
        return loader
    }

    /**
     * Puts the pinned feed first, then feeds of the preferred edition (lastStamp), then feeds in
     * ascending priority. Each result marks whether it is the pinned feed; a pin matches on both
     * source and streamId.
     */
    fun ordered(
        list: List<StationFeedEntity>,
        pin: StationPinEntity?,
        source: String?,
    ): List<StationSource> {
        var feeds = list
        if (!featureFlags.get()) {
            // Without the flag only the feeds of a single source are kept.
            val key = source ?: feeds.minByOrNull { it.priority }?.source
            feeds = feeds.filter { it.source == key }
        }
        val sorted = feeds.sortedWith(
            compareByDescending<StationFeedEntity> {
                pin != null && it.source == pin.source && it.streamId == pin.streamId
            }
                .thenBy { it.edition != lastStamp }
                .thenBy { it.priority },
        )
        val result = ArrayList<StationSource>(sorted.size)
        for (feed in sorted) {
            val pinned = pin != null && feed.source == pin.source && feed.streamId == pin.streamId
            result.add(StationSource(feed.priority, feed.source, feed.streamId, pinned))
        }
        return result
    }

    suspend fun buildCacheKey(timestampKey: String): String {
        val sources = database.getSourceDao().all()
        // The key joins the fingerprint of all sources and the timestamp key with "#", so a change
        // to either gives a new key.
        return "${sourcesFingerprint(sources)}#$timestampKey"
    }

    /**
     * Returns early when both the stored version and the stored match stamp are current. An
     * incremental update is tried only when the version is unchanged and the syncer says it can
     * resume; if that gives no report, a full sync runs. Observers are notified after every full
     * sync, but after an incremental one only when it wrote or deleted something.
     */
    suspend fun refreshStation(catalogue: StationCatalogue) {
        val timestampKey = "5:" + catalogue.updatedAt
        val cacheKey = buildCacheKey(timestampKey)
        val version = computeVersion(cacheKey)
        val matchesStamp = database.getMatchDao().stamp()
        val storedVersion = database.getKvDao().get("stations.stamp")
        if (storedVersion == version &&
            database.getKvDao().get("stations.matches") == matchesStamp
        ) {
            return
        }
        val startedAt = clock.get()
        val showAllSources = featureFlags.get()
        var report: SyncReport? = null
        if (storedVersion == version && syncer.canResume(cacheKey, timestampKey)) {
            report = updater.applyIncremental(matchesStamp, showAllSources, catalogue)
        }
        if (report == null) {
            report = syncer.runFull(version, cacheKey, timestampKey, matchesStamp, showAllSources, catalogue)
        }
        if (!report.incremental || report.stationsWritten + report.stationsDeleted + report.feedsWritten > 0) {
            syncStateFlow.update { it.copy(hasData = true, revision = it.revision + 1) }
        }
        val timings =
            if (report.incremental) {
                ""
            } else {
                " (parse ${report.parseMs}, read ${report.readMs} = inputs ${report.inputsMs}" +
                    " + votes ${report.votesMs} (query ${report.queryMs}, ${report.rowCount} rows)," +
                    " assemble ${report.assembleMs}, write ${report.writeMs})"
            }
        val mode = if (report.incremental) "incremental" else "full"
        val elapsed = clock.get() - startedAt
        logger.log(
            "VersoStations",
            "$mode: ${report.stationsWritten} stations written, ${report.stationsDeleted} deleted, " +
                "${report.feedsWritten} feeds, ${report.matchesChanged} matches changed, " +
                "${report.namesParsed} names parsed in $elapsed ms$timings",
        )
    }

    suspend fun loadPinnedStations(limit: Int): List<StationEntry> {
        ensureFresh()
        val pins = loadPinKeys()
        val stationKeys = LinkedHashSet<String>()
        val history = database.getWatchHistoryDao().forProfile(profileSelector.activeProfileId())
        for (row in history) {
            val feed = database.getEpgMatchDao().feed(row.source, row.streamId)
            if (feed != null) {
                stationKeys.add(feed.stationKey)
            }
            if (stationKeys.size >= limit) {
                break
            }
        }
        val entries = ArrayList<StationEntry>()
        for (key in stationKeys) {
            val entry = database.getEpgMatchDao().station(key)?.let { toStationEntry(it, pins) }
            if (entry != null) {
                entries.add(entry)
            }
        }
        return entries.filter { it.feedKeys.isNotEmpty() }
    }

    /**
     * Order of checks: a running background job, the 30-second window, then the stored version and
     * match stamp. If both stamps are current, the window restarts. When data exists but is stale,
     * the rebuild is launched and the caller gets the old data; when nothing is stored, the caller
     * waits for the first sync.
     */
    suspend fun ensureFresh() {
        val job = refreshJob
        if (job != null && job.isActive) {
            return
        }
        // Checks are skipped for 30 seconds after a confirmed up-to-date state.
        val sinceLastSync = clock.get() - lastSyncMillis
        if (sinceLastSync in 0L until 30_000L) {
            return
        }
        val catalogue = stationSource?.fetch() ?: StationCatalogue.EMPTY
        val storedVersion = database.getKvDao().get("stations.stamp")
        // computeStamp builds the version the same way refreshStation does for this catalogue, so
        // equal strings mean the catalogue, sources, providers, flag and matches are unchanged.
        if (storedVersion == computeStamp(catalogue.updatedAt)) {
            val storedMatches = database.getKvDao().get("stations.matches")
            if (storedMatches == database.getMatchDao().stamp()) {
                lastSyncMillis = clock.get()
                return
            }
        }
        // Existing data stays usable while it is rebuilt in the background.
        if (storedVersion != null) {
            refreshJob = scope.launch { mutex.withLock { refreshStation(catalogue) } }
            return
        }
        // Reached only when storedVersion is null, so hasData becomes false while the first sync
        // runs; finally clears isSyncing even when the sync throws.
        syncStateFlow.update { it.copy(hasData = storedVersion != null, isSyncing = true) }
        try {
            mutex.withLock {
                refreshStation(catalogue)
            }
        } finally {
            syncStateFlow.update { it.copy(isSyncing = false) }
        }
    }

    /**
     * Resetting lastSyncMillis makes the next ensureFresh recheck the stamps instead of trusting
     * the 30-second window.
     */
    suspend fun recordStationWrite(source: String, streamId: String) {
        database.getEpgMatchDao().insertSelection(StationSelectionEntity(clock.get(), source, streamId))
        lastSyncMillis = Long.MIN_VALUE
    }

    suspend fun computeStamp(updatedAt: Long): String {
        val key = buildCacheKey("5:$updatedAt")
        return computeVersion(key)
    }

    /**
     * The match list goes in as a hash of its joined text, so a change in any match usually
     * changes the version without storing the whole list.
     */
    suspend fun computeVersion(cacheKey: String): String {
        return listOf(
            cacheKey,
            database.getProviderDao().all().joinToString(",") { it.toString() },
            featureFlags.get().toString(),
            database.getEpgMatchDao().allMatches().joinToString(",") { it.toString() }.hashCode().toString(),
        ).joinToString("#")
    }

    suspend fun findStationRow(stationKey: String): StationEntry? {
        ensureFresh()
        val row = database.getEpgMatchDao().station(stationKey) ?: return null
        val set = loadPinKeys()
        return toStationEntry(row, set)
    }

    /**
     * Returns the station key and edition of the feed, or null when the feed is not matched to a
     * station.
     */
    suspend fun findStationEntry(source: String, streamId: String): Pair<String, String>? {
        ensureFresh()
        val feed = database.getEpgMatchDao().feed(source, streamId)
        if (feed != null) {
            return Pair(feed.stationKey, feed.edition)
        }
        return null
    }

    /**
     * Editions are stored as one string split on the unit separator character; an empty string
     * gives a single empty edition. The preferred edition is moved to the front, then the editions
     * are split: unpinned ones go in the fourth argument (feedKeys), pinned ones in the last. A
     * kind name that matches no StationKind gives a null kind.
     */
    fun toStationEntry(
        ik: StationEntity,
        set: Set<Pair<String, String>>,
    ): StationEntry {
        val items: List<String> =
            if (ik.editions.length == 0) {
                listOf("")
            } else {
                ik.editions.split("\u001f")
            }
        val preferred = lastStamp
        val sorted = if (preferred != null) items.sortedBy { it != preferred } else items
        val list = ArrayList<String>()
        val list1 = ArrayList<String>()
        for (o in sorted) {
            if (set.contains(Pair(ik.key, o))) {
                list.add(o)
            } else {
                list1.add(o)
            }
        }
        val kind = ik.kind?.let { name -> StationKind.entries.firstOrNull { it.name == name } }
        return StationEntry(ik.key, ik.name, kind, list1, ik.feedCount, list)
    }

    /**
     * The query's limit applies before stations with all editions pinned are dropped, so fewer
     * than limit entries may come back.
     */
    suspend fun loadStationsForPin(
        kind: StationKind,
        limit: Int,
    ): List<StationEntry> {
        ensureFresh()
        val set = loadPinKeys()
        // Rows come from a query limited by kind name and count; they are mapped with the pin set
        // loaded just above.
        val rows = database.getEpgMatchDao().topStationsOfKind(kind.name, limit)
        val list = ArrayList<StationEntry>(rows.size)
        for (ik in rows) {
            list.add(toStationEntry(ik, set))
        }
        return list.filter({ it.feedKeys.isNotEmpty() })
    }
}

// The names StationRepository reads under (its station DAO reads are not in the tree), over the
// station tables: stations by kind, key and count (station; kind = genre), feeds (station_member:
// quality_rank is the priority, source_id/remote_key the source and stream), pinned feeds
// (station_pin), hidden editions (station_hidden_edition, what toStationEntry sets apart), split
// feeds (station_split: the "selections" recordStationWrite inserts and the version counts), the
// profile's recent channels (its watch history), the EPG matches and their change stamp; the
// station catalogue is the one StationCatalogueRepository keeps (its version is the update time).

private fun Clock.get(): Long = now()

private val StationCatalogue.updatedAt: Long get() = version

private val StationCatalogue.stationMap: Map<String, String> get() = nameMatcher.entries.associate { it.key to it.name }

private suspend fun StationCatalogueRepository.fetch(): StationCatalogue = fetchCatalogue()

private suspend fun StationCatalogueRepository.current(): StationCatalogue = getCatalogue()

private val StationEntity.kind: String? get() = genre

private val StationPinEntity.source: String get() = sourceId

private val StationPinEntity.streamId: String get() = remoteKey

private suspend fun EpgMatchDao.stationsOfKind(kind: String): List<StationEntity> = stationsByKind(db, kind, -1)

private suspend fun EpgMatchDao.topStationsOfKind(kind: String, limit: Int): List<StationEntity> = stationsByKind(db, kind, limit)

private suspend fun EpgMatchDao.stations(keys: List<String>): List<StationEntity> = stationRows(db, keys)

private suspend fun EpgMatchDao.station(key: String): StationEntity? = stationRows(db, listOf(key)).firstOrNull()

private suspend fun EpgMatchDao.feedsOfStation(key: String): List<StationFeedEntity> = stationFeeds(db, listOf(key))

private suspend fun EpgMatchDao.feedsOfStations(keys: List<String>): List<StationFeedEntity> = stationFeeds(db, keys)

private suspend fun EpgMatchDao.feed(source: String, streamId: String): StationFeedEntity? = stationFeedOf(db, source, streamId)

private suspend fun EpgMatchDao.pinsOfStation(key: String): List<StationPinEntity> = stationPins(db, listOf(key))

private suspend fun EpgMatchDao.pinsOfStations(keys: List<String>): List<StationPinEntity> = stationPins(db, keys)

private suspend fun <T> EpgMatchDao.rows(sql: String, vararg args: String, row: (androidx.sqlite.SQLiteStatement) -> T): List<T> = db.readOn { connection ->
    connection.prepare(sql).use { st ->
        args.forEachIndexed { i, a -> st.bindText(i + 1, a) }
        val out = ArrayList<T>()
        while (st.step()) out += row(st)
        out
    }
}

/** The hidden editions of every station. */
private suspend fun EpgMatchDao.pinnedEditions(): List<StationPinEntity> =
    rows("SELECT created_at, station_key, edition FROM station_hidden_edition") { StationPinEntity(it.getLong(0), it.getText(1), it.getText(2), "", "") }

/** The number of stations of each kind. */
private suspend fun EpgMatchDao.kindCounts(): List<KindCount> =
    rows("SELECT genre, COUNT(*) FROM station WHERE genre IS NOT NULL GROUP BY genre") { KindCount(it.getText(0), it.getLong(1).toInt()) }

/**
 * The user's own guide decisions (confirmed or rejected links): a change rebuilds the stations in full. The links a
 * guide refresh makes only move the match stamp on, which the incremental pass (StationMatchSync) takes.
 */
private suspend fun EpgMatchDao.allMatches(): List<String> =
    rows("SELECT source_id, remote_key, guide_id, epg_channel_id, status, offset_min FROM epg_match WHERE status IN ('CONFIRMED', 'REJECTED') ORDER BY source_id, remote_key") { st ->
        (0 until 6).joinToString("|") { if (st.isNull(it)) "" else st.getText(it) }
    }

private suspend fun EpgMatchDao.insertSelection(split: StationSelectionEntity) {
    db.writeOn { connection ->
        connection.prepare("INSERT OR REPLACE INTO station_split (source_id, remote_key, created_at) VALUES (?, ?, ?)").use {
            it.bindText(1, split.source); it.bindText(2, split.streamId); it.bindLong(3, split.createdAt); it.step()
        }
    }
}

private fun VersoDatabase.getMatchDao(): EpgMatchDao = getEpgMatchDao()

/** The EPG matches' change stamp: their count and latest update. */
private suspend fun EpgMatchDao.stamp(): String =
    rows("SELECT COUNT(*) || ':' || IFNULL(MAX(updated_at), 0) FROM epg_match") { it.getText(0) }.first()

private suspend fun SourceDao.all(): List<SourceEntity> = getAll()

private fun VersoDatabase.getProviderDao(): StationDao = getStationDao()

/** The split feeds, which a rebuild keeps apart. */
private suspend fun StationDao.all(): List<String> = db.readOn { connection ->
    connection.prepare("SELECT source_id || ':' || remote_key FROM station_split ORDER BY source_id, remote_key").use {
        val out = ArrayList<String>()
        while (it.step()) out += it.getText(0)
        out
    }
}

private fun VersoDatabase.getWatchHistoryDao(): RecentChannelDao = getRecentChannelDao()

/** The profile's recent channels, newest first. */
private suspend fun RecentChannelDao.forProfile(profileKey: String): List<WatchedFeed> = db.readOn { connection ->
    connection.prepare("SELECT source_id, remote_key FROM recent_channel WHERE profile_key = ? ORDER BY watched_at DESC").use {
        it.bindText(1, profileKey)
        val out = ArrayList<WatchedFeed>()
        while (it.step()) out += WatchedFeed(it.getText(0), it.getText(1))
        out
    }
}

private fun ProfileSelector.activeProfileId(): String = currentProfileId()
