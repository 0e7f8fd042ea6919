/*
 * What StationRepository3 (the station rebuild from the parsed channel inputs) and StationSyncJob
 * name and the tree holds nowhere, written over the station tables of the schema: the channel rows
 * the import parses (RawStation, by channel id), the parse of a channel into its station input
 * (MatchConfig.parseStations: the live lineup's channel-name rule, a catalogue name or alias giving
 * its key), the genre votes of the linked guide channels in the time window (GenreCountRow
 * rows), the grouping into stations (MatchConfig.parseSchedule: ChannelGrouper), the rows it writes, its snapshot and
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

/** A source channel by its keys (a split feed of station_split). */
class ScheduleKey(val sourceId: String, val stationId: String)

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

    /** The guide channels' genre votes, by (guide, guide channel). */
    @Suppress("UNCHECKED_CAST")
    fun groupProgrammes(programmes: List<GenreCountRow>): Map<Pair<String, String>, Map<Genre, Int>> =
        ProgrammeMapper.buildCategoryMap(programmes) as Map<Pair<String, String>, Map<Genre, Int>>

    /** A feed as ChannelGrouper takes it: its channel row (split or not, its guide link, names and votes) and its parsed input. */
    @Suppress("UNCHECKED_CAST")
    fun toScheduleRequest(
        station: ScheduleEntry,
        split: Set<Pair<String, String>>,
        programmesByStation: Map<Pair<String, String>, Map<Genre, Int>>,
    ): Pair<StationRow, EntryPage> = ProgrammeMapper.toEntry(station, split, HashMap(programmesByStation)) as Pair<StationRow, EntryPage>

    /** The station row: its feed count, key, name, kind and its editions joined by char 31. */
    fun toChannel(channel: ScheduleChannel): StationEntity = ProgrammeMapper.toSummary(channel)

    /** The import marker: the catalogue version and the source on two lines. */
    fun parsedMarker(version: String, source: String): String = ProgrammeMapper.joinWithNewline(version, source)
}

private val regionPrefix = Regex("""^\s*([A-Za-z]{2,4})\s*[:|]""")
private val shiftMark = Regex("""(?:\+|\bplus\s?)(\d{1,2})\b""", RegexOption.IGNORE_CASE)

/**
 * Each channel as its station input: the live lineup's name rule gives the title (the catalogue
 * station's key when it is that station's name or one of its aliases) and the quality tier; the region prefix
 * is the country, a "+1"/"plus 1" mark the time shift in hours. Radio, separator and event rows
 * get an empty core: they are no stations.
 */
fun MatchConfig.parseStations(batch: List<RawStation>): List<StationInputEntity> {
    val catalogueKeys = HashMap<String, String>()
    for (entry in nameMatcher.entries) {
        for (name in listOf(entry.name) + entry.aliases.map { it.first }) catalogueKeys.putIfAbsent(parseChannelName(4, name, null).title, entry.key)
    }
    return batch.map { row -> parseStation(row, catalogueKeys) }
}

private fun parseStation(row: RawStation, catalogueKeys: Map<String, String>): StationInputEntity {
    val parsed = parseChannelName(4, row.name, row.groupTitle)
    val core = if (classifyChannel(row.name, row.groupTitle) != null) "" else catalogueKeys[parsed.title] ?: parsed.title
    val country = regionPrefix.find(row.name)?.groupValues?.get(1)?.lowercase(Locale.ROOT) ?: ""
    val shift = shiftMark.find(row.name)?.groupValues?.get(1)?.toInt() ?: 0
    return StationInputEntity(row.sourceId, row.remoteKey, row.name, row.groupTitle, core, shift, country, parsed.tier)
}

/**
 * Groups the feeds into stations: the first commit's ChannelGrouper over each feed's channel row and
 * parsed input (ProgrammeMapper.toEntry's pairs). [crossProvider] lets a guide link join feeds of
 * different sources (ChannelGrouper's allowCrossProviderMerges); the catalogue's names and genres
 * are this config's (MatchConfig.overrides, genreOverrides).
 */
@Suppress("UNCHECKED_CAST")
fun MatchConfig.parseSchedule(requests: List<Pair<StationRow, EntryPage>>, crossProvider: Boolean): List<ScheduleChannel> =
    ChannelGrouper.groupChannels(requests, crossProvider, this, null) as List<ScheduleChannel>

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

    /** The stored inputs with their channels, guide links and guide names, in source and list order (StationQueries 26). */
    suspend fun getAllStations(): List<ScheduleEntry> = database.readWith(StationQueries(26.toByte()))

    suspend fun getActiveStations(): List<ScheduleKey> =
        database.guideRows("SELECT source_id, remote_key FROM station_split").map { ScheduleKey(it["source_id"] as String, it["remote_key"] as String) }

    /**
     * What each linked guide channel shows in the window: per guide and guide channel (of an AUTO,
     * REVIEW or CONFIRMED link), each programme genre list of its guide's current listings (joined
     * with char 31, as stored) with the number of programmes carrying it (ProgrammeMapper.buildCategoryMap's rows).
     */
    suspend fun getProgrammesBetween(from: Long, to: Long): List<GenreCountRow> = database.guideRows(
        "SELECT p.guide_id AS guide_id, p.channel_id AS channel_id, p.categories AS categories, COUNT(*) AS n FROM epg_programme p " +
            "JOIN guide g ON g.id = p.guide_id AND p.gen = g.current_gen WHERE p.categories IS NOT NULL AND p.stop_ms > ? AND p.start_ms < ? " +
            "AND EXISTS (SELECT 1 FROM epg_match m WHERE m.guide_id = p.guide_id AND m.epg_channel_id = p.channel_id " +
            "AND m.status IN ('AUTO', 'REVIEW', 'CONFIRMED')) GROUP BY p.guide_id, p.channel_id, p.categories",
        from, to,
    ).map { GenreCountRow(it["guide_id"] as String, it["channel_id"] as String, it["categories"] as String, (it["n"] as Long).toInt()) }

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
