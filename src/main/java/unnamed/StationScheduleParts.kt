/*
 * What StationRepository3 (the station rebuild from the parsed channel inputs) and StationSyncJob
 * name and the tree holds nowhere, written over the station tables of the schema: the channel rows
 * the import parses (RawStation, by channel id), the parse of a channel into its station input
 * (MatchConfig.parseStations: the live lineup's channel-name rule, the catalogue's aliases leading
 * to its names), a stored input as the rebuild reads it (ScheduleStation), a feed's programmes in
 * the time window (WindowProgramme, through its guide link), the rebuild's request per feed and
 * its grouping into stations (MatchConfig.parseSchedule), the rows it writes, its snapshot and
 * progress, and the two whole-table statements and the batch inserts of the write (StationQueries'
 * statement kinds 22 and 27; StationQueries itself stays out for its sports branches).
 */
package unnamed

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.tordavex.core.database.VersoDatabase
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Locale

/** A live channel as the station import reads it: its row id (the import's paging key), keys, name and category name. */
class RawStation(
    val id: Long,
    val sourceId: String,
    val remoteKey: String,
    val name: String,
    val groupTitle: String?,
)

/** A stored station input (station_input) as the rebuild reads it, in source and list order. */
class ScheduleStation(
    val sourceId: String,
    val stationId: String,
    val displayName: String,
    val groupTitle: String?,
    val core: String,
    val quality: Int,
)

/** A programme a feed's guide link shows in the rebuild's window (epg_programme of its guide's current listings). */
class WindowProgramme(val sourceId: String, val stationId: String, val programmeId: Long, val title: String, val startMs: Long)

/** A source channel by its keys (a split feed of station_split). */
class ScheduleKey(val sourceId: String, val stationId: String)

/** One feed of the rebuild: its stored input, whether the viewer split it off its station, and its programmes in the window. */
class ScheduleRequest(val station: ScheduleStation, val split: Boolean, val programmes: List<WindowProgramme>)

/** A feed of a parsed station: its rank in its edition (0 best), its keys and its edition (the renamer's programmeId). */
class ScheduleFeed(val index: Int, val sourceId: String, val stationId: String, val programmeId: String)

/** A parsed station: key, name, kind, editions (in source order) and its feeds. */
class ScheduleChannel(
    val id: String,
    val name: String,
    val genre: Genre?,
    val editions: List<String>,
    val programmes: List<ScheduleFeed>,
)

/** A feed as the rebuild writes it: the station_member row (link: the feed's display name). */
data class ChannelProgramme(
    val index: Int,
    val sourceId: String,
    val stationId: String,
    val channelId: String,
    val programmeId: String,
    val name: String?,
) {
    fun toMember(): StationMemberEntity = StationMemberEntity(index, sourceId, stationId, channelId, programmeId, name)
}

/** What one rebuild did and how long each step took. */
data class ScheduleSnapshot(
    val skipped: Boolean,
    val importedStations: Int,
    val channels: Int,
    val programmes: Int,
    val importMillis: Long,
    val prepareMillis: Long,
    val stationsMillis: Long,
    val groupMillis: Long,
    val programmesMillis: Long,
    val programmesInWindow: Int,
    val parseMillis: Long,
    val saveMillis: Long,
)

/** The rebuild's count so far (inputs imported, then feeds written). */
class ScheduleProgress {
    val count = MutableStateFlow(0)

    fun report(value: Int) {
        count.value = value
    }
}

/** The running rebuild's status: its progress. */
class StationScheduleStatus(val progress: ScheduleProgress = ScheduleProgress())

/** The rebuild's shared state: its current status. */
class SyncState3(@Volatile var state: Any = StationScheduleStatus())

/**
 * The rebuild's small rules: keys, grouping, the request per feed, the written station and the parse marker.
 * The key, the station row and the marker are the first commit's ProgrammeMapper (joinWithNul, toSummary,
 * joinWithNewline), which StationRepository3 names through this object.
 */
object StationScheduleMapper {
    fun stationKey(sourceId: String, stationId: String): String = ProgrammeMapper.joinWithNul(sourceId, stationId)

    fun groupProgrammes(programmes: List<WindowProgramme>): Map<String, List<WindowProgramme>> =
        programmes.groupBy { stationKey(it.sourceId, it.stationId) }

    fun toScheduleRequest(
        station: ScheduleStation,
        split: Set<Pair<String, String>>,
        programmesByStation: Map<String, List<WindowProgramme>>,
    ): ScheduleRequest = ScheduleRequest(
        station,
        (station.sourceId to station.stationId) in split,
        programmesByStation[stationKey(station.sourceId, station.stationId)].orEmpty(),
    )

    /** The station row: its feed count, key, name, kind and its editions joined by char 31. */
    fun toChannel(channel: ScheduleChannel): StationEntity = ProgrammeMapper.toSummary(channel)

    /** The import marker: the catalogue version and the source on two lines. */
    fun parsedMarker(version: String, source: String): String = ProgrammeMapper.joinWithNewline(version, source)
}

private val regionPrefix = Regex("""^\s*([A-Za-z]{2,4})\s*[:|]""")
private val shiftMark = Regex("""(?:\+|\bplus\s?)(\d{1,2})\b""", RegexOption.IGNORE_CASE)

/**
 * Each channel as its station input: the live lineup's name rule gives the title (led to the
 * catalogue's station name when it is one of its aliases) and the quality tier; the region prefix
 * is the country, a "+1"/"plus 1" mark the time shift in hours. Radio, separator and event rows
 * get an empty core: they are no stations.
 */
fun MatchConfig.parseStations(batch: List<RawStation>): List<StationInputEntity> = batch.map { row ->
    val parsed = parseChannelName(4, row.name, row.groupTitle)
    val core = if (classifyChannel(row.name, row.groupTitle) != null) "" else nameMatcher.mappings[parsed.title] ?: parsed.title
    val country = regionPrefix.find(row.name)?.groupValues?.get(1)?.lowercase(Locale.ROOT) ?: ""
    val shift = shiftMark.find(row.name)?.groupValues?.get(1)?.toInt() ?: 0
    StationInputEntity(row.sourceId, row.remoteKey, row.name, row.groupTitle, core, shift, country, parsed.tier)
}

/**
 * Groups the feeds into stations: a split feed stands alone ("split:source:channel"), any other
 * feed joins the catalogue station its core names, else the station keyed by its core. Within an
 * edition (the name rule's variant) feeds rank by quality, then those with programmes in the window
 * first, then source order. A station takes the catalogue's name and kind, else its first feed's
 * name. Feeds without a core are left out. The whole set is rebuilt every time, so fullRefresh
 * changes nothing here.
 */
fun MatchConfig.parseSchedule(requests: List<ScheduleRequest>, fullRefresh: Boolean): List<ScheduleChannel> {
    val catalogue = HashMap<String, Pair<String, String>>()
    for (entry in nameMatcher.entries) {
        catalogue.putIfAbsent(parseChannelName(4, entry.name, null).title, entry.key to entry.name)
    }
    val byKey = LinkedHashMap<String, MutableList<Pair<Int, ScheduleRequest>>>()
    requests.forEachIndexed { order, request ->
        val station = request.station
        if (station.core.isEmpty()) return@forEachIndexed
        val key = if (request.split) "split:${station.sourceId}:${station.stationId}" else catalogue[station.core]?.first ?: station.core
        byKey.getOrPut(key) { ArrayList() }.add(order to request)
    }
    return byKey.map { (key, feeds) ->
        val named = catalogue.values.firstOrNull { it.first == key }
        val withEdition = feeds.map { (order, request) ->
            Triple(order, request, parseChannelName(4, request.station.displayName, request.station.groupTitle).variant ?: "")
        }
        val ranked = ArrayList<ScheduleFeed>()
        for ((edition, inEdition) in withEdition.groupBy { it.third }) {
            inEdition.sortedWith(
                compareByDescending<Triple<Int, ScheduleRequest, String>> { it.second.station.quality }
                    .thenBy { it.second.programmes.isEmpty() }
                    .thenBy { it.first },
            ).forEachIndexed { rank, (_, request, _) ->
                ranked += ScheduleFeed(rank, request.station.sourceId, request.station.stationId, edition)
            }
        }
        ScheduleChannel(
            key,
            named?.second ?: feeds.first().second.station.displayName,
            genreByKey[key],
            withEdition.map { it.third }.distinct(),
            ranked,
        )
    }
}

/** The station rebuild's reads and writes (StationRepository3's station DAO). */
class StationScheduleStore(private val repository: StationRepository3) {
    private val database: VersoDatabase get() = repository.database

    suspend fun getRawStationsAfter(lastId: Long): List<RawStation> = database.guideRows(
        "SELECT c.id AS id, c.source_id AS source_id, c.remote_key AS remote_key, c.name AS name, k.name AS group_title FROM channel c " +
            "LEFT JOIN category k ON k.source_id = c.source_id AND k.media_type = 'LIVE' AND k.remote_id = c.category_remote_id " +
            "WHERE c.id > ? ORDER BY c.id LIMIT 500",
        lastId,
    ).map { RawStation(it["id"] as Long, it["source_id"] as String, it["remote_key"] as String, it["name"] as String, it["group_title"] as String?) }

    suspend fun insertStations(inputs: List<StationInputEntity>) = database.getStationDao().insertInputs(inputs)

    /** A new source of names: every stored input goes. */
    suspend fun resetStations(source: String) = database.guideExec("DELETE FROM station_input")

    suspend fun getAllStations(): List<ScheduleStation> = database.guideRows(
        "SELECT i.source_id AS source_id, i.remote_key AS remote_key, i.name AS name, i.group_title AS group_title, i.core AS core, " +
            "i.quality AS quality FROM station_input i JOIN channel c ON c.source_id = i.source_id AND c.remote_key = i.remote_key " +
            "JOIN source s ON s.id = i.source_id ORDER BY s.priority, s.created_at, s.id, c.sort, c.id",
    ).map {
        ScheduleStation(
            it["source_id"] as String, it["remote_key"] as String, it["name"] as String, it["group_title"] as String?,
            it["core"] as String, (it["quality"] as Long).toInt(),
        )
    }

    suspend fun getActiveStations(): List<ScheduleKey> =
        database.guideRows("SELECT source_id, remote_key FROM station_split").map { ScheduleKey(it["source_id"] as String, it["remote_key"] as String) }

    suspend fun getProgrammesBetween(from: Long, to: Long): List<WindowProgramme> = database.guideRows(
        "SELECT m.source_id AS source_id, m.remote_key AS remote_key, p.id AS id, p.title AS title, p.start_ms AS start_ms " +
            "FROM epg_match m JOIN guide g ON g.id = m.guide_id JOIN epg_programme p ON p.guide_id = m.guide_id AND p.gen = g.current_gen " +
            "AND p.channel_id = m.epg_channel_id WHERE m.status IN ('AUTO', 'REVIEW', 'CONFIRMED') AND p.stop_ms > ? AND p.start_ms < ? " +
            "ORDER BY p.start_ms",
        from, to,
    ).map { WindowProgramme(it["source_id"] as String, it["remote_key"] as String, it["id"] as Long, it["title"] as String, it["start_ms"] as Long) }

    /** Stations, feeds and the stamps written by the station write (StationSyncJob). */
    suspend fun replaceSchedule(channels: List<StationEntity>, entries: List<ChannelProgramme>, version: String, source: String) {
        StationSyncJob(repository, channels, entries.map { it.toMember() }, version, source).run()
    }
}

/** The station write's whole-table statements (StationQueries' kinds): 22 empties station_member, 27 station. */
class StationStatements(private val kind: Byte) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        connection.execSQL(if (kind.toInt() == 22) "DELETE FROM station_member" else "DELETE FROM station")
    }
}

/** One batch of the station write through the DAO's insert adapters: kind 2 stations, kind 1 their feeds. */
class StationBatchStatement(private val dao: StationDao, private val rows: List<Any>, private val kind: Byte) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        (if (kind.toInt() == 2) dao.insertAdapter else dao.memberAdapter).insert(connection, rows)
    }
}
