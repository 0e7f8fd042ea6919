/*
 * The pieces StationRepository (Browse by station) works with and the tree holds nowhere, written
 * from its calls and the station tables of the schema: a station as the screens list it
 * (StationEntry: its visible editions and its hidden ones), a station's feed in play order
 * (StationSource), a feed row (StationFeedEntity = station_member), a split feed
 * (StationSelectionEntity = station_split, as TaskDispatcher 1 inserts it), the sync's state and
 * report, the full rebuild (StationFullSync) and the incremental one (StationMatchUpdate), the
 * preferred edition, and the loader orderStations hands back.
 * The full rebuild is the first commit's (StationRepository3: station inputs parsed by the live
 * lineup's name rule, grouped by ChannelGrouper): a catalogue name or alias gives the catalogue's
 * key, name and genre, a linked guide channel its name, else the station is named after its core;
 * separators, radio and event feeds are no stations, and a split feed stands as a station of its own.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.tordavex.core.database.VersoDatabase
import kotlinx.coroutines.Dispatchers

/** What StationRepository publishes: whether stations are stored, whether a first build runs, and a revision bumped per change. */
data class StationSyncState(val hasData: Boolean, val isSyncing: Boolean, val revision: Int)

/**
 * A station: its key and name, its kind (null: none), its visible editions (the preferred one
 * first) with their feed count, and the editions the viewer hid.
 */
data class StationEntry(
    val key: String,
    val name: String,
    val kind: Genre?,
    val feedKeys: List<String>,
    val feedCount: Int,
    val hiddenEditions: List<String>,
)

/** One feed of a station in play order: its quality rank, source and channel, and whether it is the pinned one. */
data class StationSource(val priority: Int, val source: String, val streamId: String, val pinned: Boolean)

/** A station_member row: a source's channel as a feed of a station's edition, with its quality rank (0 best). */
data class StationFeedEntity(val stationKey: String, val edition: String, val priority: Int, val source: String, val streamId: String)

/** A station_split row: a feed the viewer split off its station, and when. */
data class StationSelectionEntity(val createdAt: Long, val source: String, val streamId: String)

/** A station kind with its number of stations. */
class KindCount(@JvmField val kind: String, @JvmField val count: Int)

/** A recent channel as the station list's watch history reads it. */
class WatchedFeed(@JvmField val source: String, @JvmField val streamId: String)

/** Which edition comes first (StationRepository.lastStamp): null for none. */
fun interface EditionPreference {
    suspend fun preferred(): String?
}

/** The initial filter of the station list: every kind. */
class StationFilter(@JvmField val kind: Genre?) {
    companion object {
        @JvmField val DEFAULT = StationFilter(null)
    }
}

/** What one station sync did, and how long its steps took (the full sync's timings; 0 when not measured). */
data class SyncReport(
    val incremental: Boolean,
    val stationsWritten: Int,
    val stationsDeleted: Int,
    val feedsWritten: Int,
    val matchesChanged: Int,
    val namesParsed: Int,
    val parseMs: Long = 0,
    val readMs: Long = 0,
    val inputsMs: Long = 0,
    val votesMs: Long = 0,
    val queryMs: Long = 0,
    val rowCount: Int = 0,
    val assembleMs: Long = 0,
    val writeMs: Long = 0,
)

/** The stations orderStations read: those of the primary keys, then those of the secondary keys, each by key order. */
class StationListLoader(
    private val database: VersoDatabase,
    private val ordered: (List<StationFeedEntity>, StationPinEntity?, String?) -> List<StationSource>,
    private val map: (StationEntity) -> StationEntry,
) {
    var primary: List<StationEntry> = emptyList()
        private set
    var secondary: List<StationEntry> = emptyList()
        private set

    suspend fun load(primaryKeys: List<String>?, secondaryKeys: List<String>?) {
        primary = entries(primaryKeys.orEmpty())
        secondary = entries(secondaryKeys.orEmpty())
    }

    /** The feeds of a listed station's first visible edition, in play order. */
    suspend fun feedsOf(entry: StationEntry): List<StationSource> {
        val edition = entry.feedKeys.firstOrNull() ?: return emptyList()
        val feeds = stationFeeds(database, listOf(entry.key)).filter { it.edition == edition }
        val pin = stationPins(database, listOf(entry.key)).firstOrNull { it.edition == edition }
        return ordered(feeds, pin, null)
    }

    private suspend fun entries(keys: List<String>): List<StationEntry> {
        val byKey = stationRows(database, keys).associateBy { it.key }
        return keys.mapNotNull { byKey[it]?.let(map) }
    }
}

/**
 * The full rebuild of the station tables (station, station_member) from every source's live
 * channels: the first commit's StationRepository3, whose parameters runFull's are one for one (the
 * catalogue version, the sources' key and timestamp the inputs were parsed for, the match stamp,
 * whether feeds of different sources may be merged by their guide link, the catalogue). It parses
 * the channels into station inputs (skipped when they were parsed for the same key and
 * timestamp), groups them with ChannelGrouper and writes the stations, their feeds and the stamps
 * ("stations.stamp", "stations.matches", "stations.parsed").
 */
class StationFullSync(
    private val database: VersoDatabase,
    private val settings: Any?,
    private val clock: Clock,
    private val preferred: () -> String?,
) {
    private val rebuild = StationRepository3(database, Dispatchers.Default, clock, SyncState3())

    /** Whether the stored inputs were parsed for these sources. */
    suspend fun canResume(cacheKey: String, timestampKey: String): Boolean = rebuild.isStationsParsed(cacheKey, timestampKey)

    suspend fun runFull(
        version: String,
        cacheKey: String,
        timestampKey: String,
        matchesStamp: String,
        showAllSources: Boolean,
        catalogue: MatchConfig,
    ): SyncReport {
        val before = database.getChannelDao().db.readOn { c -> c.prepare("SELECT COUNT(*) FROM station").use { it.step(); it.getLong(0).toInt() } }
        val snapshot = rebuild.loadSchedule(version, cacheKey, timestampKey, matchesStamp, showAllSources, catalogue)
        StationMatchFull(ServiceContext(StationMatchDatabase(database)) { clock.now() }, !showAllSources, catalogue).run()
        return SyncReport(
            incremental = false, stationsWritten = snapshot.channels, stationsDeleted = maxOf(before - snapshot.channels, 0),
            feedsWritten = snapshot.programmes, matchesChanged = 0, namesParsed = snapshot.importedStations, parseMs = snapshot.parseMillis,
            readMs = snapshot.stationsMillis, inputsMs = snapshot.importMillis, votesMs = snapshot.groupMillis, queryMs = snapshot.programmesMillis,
            rowCount = snapshot.programmesInWindow, assembleMs = snapshot.prepareMillis, writeMs = snapshot.saveMillis,
        )
    }
}

/**
 * The incremental station update after the EPG matches changed: the first commit's StationMatchSync
 * rematches the changed channels into the match groups the full rebuild made (station_match_group
 * and station_match_link; the browse's stations stay grouped by name) and stores the match stamp;
 * null (too many changes, counts that differ, an id clash) sends the caller to the full rebuild.
 * Its strict match holds codes within one source unless every source's feeds are shown.
 */
class StationMatchUpdate(private val database: VersoDatabase, private val clock: Clock) {
    suspend fun applyIncremental(matchesStamp: String, showAllSources: Boolean, catalogue: MatchConfig): SyncReport? {
        val context = ServiceContext(StationMatchDatabase(database)) { clock.now() }
        val result = StationMatchSync(context, matchesStamp, !showAllSources, catalogue).run() ?: return null
        return SyncReport(incremental = true, stationsWritten = result.groupsWritten, stationsDeleted = result.groupsDeleted,
            feedsWritten = result.linksWritten, matchesChanged = result.stationsChanged, namesParsed = result.namesParsed)
    }
}

private fun SQLiteStatement.bindAll(values: List<String>, from: Int = 1) = values.forEachIndexed { i, v -> bindText(from + i, v) }

private fun placeholders(n: Int) = List(n) { "?" }.joinToString(",")

/** The station rows of [keys]. */
suspend fun stationRows(db: RoomDatabase, keys: List<String>): List<StationEntity> =
    if (keys.isEmpty()) emptyList() else stationQuery(db, "SELECT key, name, genre, feed_count, editions FROM station WHERE key IN (${placeholders(keys.size)})", keys)

/** The stations of a kind, by name; at most [limit] (-1: all), most feeds first when limited. */
suspend fun stationsByKind(db: RoomDatabase, kind: String, limit: Int): List<StationEntity> =
    stationQuery(
        db,
        "SELECT key, name, genre, feed_count, editions FROM station WHERE genre = ? ORDER BY " +
            (if (limit >= 0) "feed_count DESC, " else "") + "name COLLATE NOCASE, key LIMIT $limit",
        listOf(kind),
    )

private suspend fun stationQuery(db: RoomDatabase, sql: String, args: List<String>): List<StationEntity> =
    db.readOn { connection ->
        connection.prepare(sql).use { st ->
            st.bindAll(args)
            val rows = ArrayList<StationEntity>()
            while (st.step()) {
                rows += StationEntity(st.getLong(3).toInt(), st.getText(0), st.getText(1), if (st.isNull(2)) null else st.getText(2), st.getText(4))
            }
            rows
        }
    }

/** The feeds (station_member rows) of [keys]. */
suspend fun stationFeeds(db: RoomDatabase, keys: List<String>): List<StationFeedEntity> =
    if (keys.isEmpty()) emptyList() else feedQuery(db, "station_key IN (${placeholders(keys.size)})", keys)

/** The feed of one channel, or null. */
suspend fun stationFeedOf(db: RoomDatabase, source: String, streamId: String): StationFeedEntity? =
    feedQuery(db, "source_id = ? AND remote_key = ?", listOf(source, streamId)).firstOrNull()

private suspend fun feedQuery(db: RoomDatabase, where: String, args: List<String>): List<StationFeedEntity> =
    db.readOn { connection ->
        connection.prepare("SELECT station_key, edition, quality_rank, source_id, remote_key FROM station_member WHERE $where ORDER BY quality_rank").use { st ->
            st.bindAll(args)
            val rows = ArrayList<StationFeedEntity>()
            while (st.step()) rows += StationFeedEntity(st.getText(0), st.getText(1), st.getLong(2).toInt(), st.getText(3), st.getText(4))
            rows
        }
    }

/** The pinned feeds (station_pin rows) of [keys]. */
suspend fun stationPins(db: RoomDatabase, keys: List<String>): List<StationPinEntity> =
    if (keys.isEmpty()) emptyList() else db.readOn { connection ->
        connection.prepare("SELECT pinned_at, station_key, edition, source_id, remote_key FROM station_pin WHERE station_key IN (${placeholders(keys.size)})").use { st ->
            st.bindAll(keys)
            val rows = ArrayList<StationPinEntity>()
            while (st.step()) rows += StationPinEntity(st.getLong(0), st.getText(1), st.getText(2), st.getText(3), st.getText(4))
            rows
        }
    }

/**
 * StationLoader's parse params: what its load runs with when no catalogue is fetched, so the station
 * catalogue itself (MatchConfig, what fetchCatalogue gives).
 */
typealias ParseParams = MatchConfig

/** StationLoader's load: the rebuild over the catalogue (refreshStation), as ensureFresh runs it under the mutex. */
internal suspend fun StationRepository.runSuspendTask(catalogue: MatchConfig) = refreshStation(catalogue)

/** A station row made into the list's entry (StationRepository.toStationEntry with the pins it has loaded). */
fun interface StationRowMapper {
    fun convert(row: StationEntity): StationEntry
}
