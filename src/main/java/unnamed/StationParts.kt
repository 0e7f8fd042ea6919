/*
 * The pieces StationRepository (Browse by station) works with and the tree holds nowhere, written
 * from its calls and the station tables of the schema: a station as the screens list it
 * (StationEntry: its visible editions and its hidden ones), a station's feed in play order
 * (StationSource), a feed row (StationFeedEntity = station_member), a split feed
 * (StationSelectionEntity = station_split, as TaskDispatcher 1 inserts it), the sync's state and
 * report, the full rebuild (StationFullSync) and the incremental one (StationMatchUpdate), the
 * preferred edition, and the loader orderStations hands back.
 * The rebuild groups every source's live channels into stations by the channel-name rule of the
 * live lineup (parseChannelName: the title is the station, the variant its edition, the tier its
 * quality), matched to the station catalogue's names and aliases when a catalogue is loaded (its
 * key, name and genre), else keyed by the title and named after its best feed; separators, radio
 * and event feeds are no stations, and a split feed stands as a station of its own.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.tordavex.core.database.VersoDatabase
import java.util.Locale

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

/** A station's key, name and genre from the catalogue. */
private class CatalogueStation(val key: String, val name: String, val genre: Genre?)

/**
 * The full rebuild of the station tables (station, station_member) from every source's live
 * channels; it stores the version, the match stamp and the key it was built for in the key-value
 * table ("stations.stamp", "stations.matches", "stations.key").
 */
class StationFullSync(
    private val database: VersoDatabase,
    private val settings: Any?,
    private val clock: Clock,
    private val preferred: () -> String?,
) {
    /** Whether the stored stations were built for these sources and this catalogue. */
    suspend fun canResume(cacheKey: String, timestampKey: String): Boolean =
        database.getKvDao().get("stations.key") == "$cacheKey|$timestampKey"

    suspend fun runFull(
        version: String,
        cacheKey: String,
        timestampKey: String,
        matchesStamp: String,
        showAllSources: Boolean,
        catalogue: MatchConfig,
    ): SyncReport {
        val readStart = clock.now()
        val rows = database.getChannelDao().db.readOn { it.stationInputs() }
        val splits = database.getChannelDao().db.readOn { it.splitKeys() }
        val readMs = clock.now() - readStart
        val parseStart = clock.now()
        val byName = HashMap<String, CatalogueStation>()
        for (entry in catalogue.nameMatcher.entries) {
            val station = CatalogueStation(entry.key, entry.name, catalogue.genreByKey[entry.key])
            for (name in listOf(entry.name) + entry.aliases.map { it.first }) {
                byName.putIfAbsent(parseChannelName(4, name, null).title, station)
            }
        }
        class Feed(val row: StationInput, val key: String, val name: String, val genre: Genre?, val edition: String, val tier: Int)
        val feeds = ArrayList<Feed>()
        for (row in rows) {
            if (classifyChannel(row.name, row.groupTitle) != null) continue
            val parsed = parseChannelName(4, row.name, row.groupTitle)
            if (parsed.title.isEmpty()) continue
            val split = (row.sourceId to row.remoteKey) in splits
            val match = if (split) null else byName[parsed.title]
            val key = when {
                split -> "split:${row.sourceId}:${row.remoteKey}"
                match != null -> match.key
                else -> parsed.title
            }
            feeds += Feed(row, key, match?.name ?: row.name, match?.genre ?: genreOf(row.groupTitle), parsed.variant ?: "", parsed.tier)
        }
        val parseMs = clock.now() - parseStart
        val assembleStart = clock.now()
        val stations = ArrayList<StationEntity>()
        val members = ArrayList<StationMemberEntity>()
        for ((key, group) in feeds.groupBy { it.key }) {
            // Best quality first, then source order and the source's own order.
            val ranked = group.sortedWith(compareByDescending<Feed> { it.tier }.thenBy { it.row.sourceRank }.thenBy { it.row.sort })
            // The station is named after (and its editions listed in the order of) its feeds in
            // source order; the preferred edition comes first.
            val inOrder = group.sortedWith(compareBy<Feed> { it.row.sourceRank }.thenBy { it.row.sort })
            val editions = inOrder.map { it.edition }.distinct()
            val first = preferred()
            val sortedEditions = if (first != null) editions.sortedBy { it != first } else editions
            stations += StationEntity(ranked.size, key, inOrder.first().name, inOrder.firstNotNullOfOrNull { it.genre }?.name, sortedEditions.joinToString("\u001f"))
            for ((edition, inEdition) in ranked.groupBy { it.edition }) {
                inEdition.forEachIndexed { rank, feed ->
                    members += StationMemberEntity(rank, feed.row.sourceId, feed.row.remoteKey, key, edition, null)
                }
            }
        }
        val assembleMs = clock.now() - assembleStart
        val writeStart = clock.now()
        val deleted = database.getChannelDao().db.writeOn { connection ->
            val before = connection.prepare("SELECT COUNT(*) FROM station").use { it.step(); it.getLong(0).toInt() }
            connection.prepare("DELETE FROM station_member").use { it.step() }
            connection.prepare("DELETE FROM station").use { it.step() }
            connection.prepare("INSERT INTO station (key, name, genre, feed_count, editions) VALUES (?, ?, ?, ?, ?)").use { st ->
                for (s in stations) {
                    st.bindText(1, s.key); st.bindText(2, s.name)
                    if (s.genre == null) st.bindNull(3) else st.bindText(3, s.genre)
                    st.bindLong(4, s.feedCount.toLong()); st.bindText(5, s.editions)
                    st.step(); st.reset(); st.clearBindings()
                }
            }
            connection.prepare("INSERT OR REPLACE INTO station_member (source_id, remote_key, station_key, edition, quality_rank, link) VALUES (?, ?, ?, ?, ?, NULL)").use { st ->
                for (m in members) {
                    st.bindText(1, m.sourceId); st.bindText(2, m.remoteKey); st.bindText(3, m.stationKey)
                    st.bindText(4, m.edition); st.bindLong(5, m.qualityRank.toLong())
                    st.step(); st.reset(); st.clearBindings()
                }
            }
            maxOf(before - stations.size, 0)
        }
        val kv = database.getKvDao()
        kv.put(SettingWrite("stations.stamp", version))
        kv.put(SettingWrite("stations.matches", matchesStamp))
        kv.put(SettingWrite("stations.key", "$cacheKey|$timestampKey"))
        val writeMs = clock.now() - writeStart
        return SyncReport(
            incremental = false, stationsWritten = stations.size, stationsDeleted = deleted, feedsWritten = members.size,
            matchesChanged = 0, namesParsed = feeds.size, parseMs = parseMs, readMs = readMs, inputsMs = readMs,
            rowCount = rows.size, assembleMs = assembleMs, writeMs = writeMs,
        )
    }

    /** A catalogue-less kind from the channel's category name: the first genre whose word it holds. */
    private fun genreOf(groupTitle: String?): Genre? {
        val words = groupTitle?.lowercase(Locale.ROOT)?.split(Regex("""[^\p{L}\p{N}]+""")) ?: return null
        return genreWords.entries.firstOrNull { (_, stems) -> words.any { word -> stems.any { word.startsWith(it) } } }?.key
    }

    private companion object {
        val genreWords = linkedMapOf(
            Genre.SPORTS to listOf("sport"), Genre.NEWS to listOf("news"), Genre.KIDS to listOf("kid", "child", "cartoon"),
            Genre.MUSIC to listOf("music"), Genre.DOCS to listOf("doc"), Genre.MOVIES to listOf("movie", "film", "cinema"),
            Genre.ENTERTAINMENT to listOf("entertainment", "general"),
        )
    }
}

/**
 * The incremental station update after the EPG matches changed: stations are grouped by channel
 * names, not by matches, so only the stored match stamp moves on.
 */
class StationMatchUpdate(private val database: VersoDatabase, private val clock: Clock) {
    suspend fun applyIncremental(matchesStamp: String, showAllSources: Boolean, catalogue: MatchConfig): SyncReport? {
        database.getKvDao().put(SettingWrite("stations.matches", matchesStamp))
        return SyncReport(incremental = true, stationsWritten = 0, stationsDeleted = 0, feedsWritten = 0, matchesChanged = 1, namesParsed = 0)
    }
}

/** A live channel as the rebuild reads it: its keys, name, category name, its source's position and its own order. */
class StationInput(
    @JvmField val sourceId: String,
    @JvmField val remoteKey: String,
    @JvmField val name: String,
    @JvmField val groupTitle: String?,
    @JvmField val sourceRank: Int,
    @JvmField val sort: Int,
)

private fun SQLiteConnection.stationInputs(): List<StationInput> {
    val rank = HashMap<String, Int>()
    SourceDao.readAll(this).forEachIndexed { i, source -> rank[source.id] = i }
    return prepare(
        "SELECT c.source_id, c.remote_key, c.name, g.name, c.sort FROM channel c LEFT JOIN category g " +
            "ON g.source_id = c.source_id AND g.media_type = 'LIVE' AND g.remote_id = c.category_remote_id",
    ).use { st ->
        val rows = ArrayList<StationInput>()
        while (st.step()) {
            val sourceId = st.getText(0)
            rows += StationInput(sourceId, st.getText(1), st.getText(2), if (st.isNull(3)) null else st.getText(3), rank[sourceId] ?: Int.MAX_VALUE, st.getLong(4).toInt())
        }
        rows
    }
}

private fun SQLiteConnection.splitKeys(): Set<Pair<String, String>> =
    prepare("SELECT source_id, remote_key FROM station_split").use { st ->
        val keys = HashSet<Pair<String, String>>()
        while (st.step()) keys += st.getText(0) to st.getText(1)
        keys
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
