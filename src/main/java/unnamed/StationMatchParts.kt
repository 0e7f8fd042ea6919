/*
 * What StationMatchSync (the incremental station matching pass) names and the tree holds nowhere,
 * written from its calls: its context (the database's match, settings and feed DAOs, the station
 * lookup by code, the clock), a channel as it matches it (MatchStation: source and channel keys,
 * name, list position and its two EPG codes), the code form (StationKey: the guide, the guide
 * channel), the matcher (StationMatcher.group: channels sharing an EPG code that airs in the window
 * form a CODE group, the rest sharing a name a NAME group, every other channel a group of its own),
 * the rows it reads and writes (station_match_group and station_match_link: each channel's group,
 * match type, confidence and the code it was matched under) and the full pass the station rebuild
 * runs (StationMatchFull), which the incremental pass then keeps up to date.
 */
package unnamed

import androidx.sqlite.SQLiteConnection
import com.tordavex.core.database.VersoDatabase
import java.util.Locale

/**
 * A live channel as the matcher reads it. [primaryCode] is its guide link ("guide|guide channel",
 * an AUTO, REVIEW or CONFIRMED epg_match row), [secondaryCode] its playlist tvg-id ("|tvg-id": any
 * guide); [code] the one it is matched under, the guide link first.
 */
data class MatchStation(
    val feedId: String,
    val stationId: String,
    val name: String,
    val position: Int,
    val primaryCode: String?,
    val secondaryCode: String?,
) {
    val code: String? get() = primaryCode ?: secondaryCode
}

/** A channel key (source, channel) as the matcher's queries return it. */
class MatchKeyRow(val feedId: String, val stationId: String)

/** An EPG code: the guide it names ("" for any guide) and the guide channel. */
class StationKey(val source: String, val code: String) {
    /** The code compared across guides and sources: trimmed and lower case; null when blank. */
    fun canonicalCode(): String? = code.trim().lowercase(Locale.ROOT).ifEmpty { null }

    companion object {
        fun parse(value: String?): StationKey? {
            if (value.isNullOrBlank()) return null
            val cut = value.indexOf('|')
            return if (cut < 0) StationKey("", value) else StationKey(value.substring(0, cut), value.substring(cut + 1))
        }
    }
}

/** A guide channel with programmes in the window: the guide asked for ("" any) and its channel id. */
class CodeMatch(val source: String, val code: String, val programmes: Int)

/** A channel as StationMatcher groups it: [code] is its canonical EPG code when that code airs in the window. */
data class StationMatchCandidate(
    val position: Int,
    val name: String,
    val feedId: String,
    val stationId: String,
    val matched: Boolean,
    val code: String? = null,
)

/** A channel in its group: how it was matched (CODE, NAME or NONE) and with what confidence (0..1). */
class StationMatchMember(val matchType: String, val feedId: String, val stationId: String, val confidence: Double)

/** A group the matcher made: its id (its first channel's key) and members in input order. */
class StationMatchGroup(val id: String, val name: String, val members: List<StationMatchMember>)

/** A station_match_group row. */
data class StationMatchGroupRow(val id: String, val name: String, val size: Int)

/** A station_match_link row: a channel's match type, keys, group, confidence and the code it was matched under. */
data class MatchLink(
    val matchType: String,
    val feedId: String,
    val stationId: String,
    val groupId: String,
    val confidence: Double,
    val code: String?,
)

/** What one matching pass did: stations changed, names parsed (none), groups written and deleted, links written. */
data class StationMatchResult(
    val ok: Boolean,
    val stationsChanged: Int = 0,
    val namesParsed: Int = 0,
    val groupsWritten: Int = 0,
    val groupsDeleted: Int = 0,
    val linksWritten: Int = 0,
)

object StationMatcher {
    /** Strict keys hold within one source; otherwise channels of any source with the code share it. */
    fun matchKey(feedId: String, code: String, strict: Boolean): String = if (strict) "$feedId|$code" else code

    fun candidate(position: Int, name: String, feedId: String, stationId: String, matched: Boolean): StationMatchCandidate =
        StationMatchCandidate(position, name, feedId, stationId, matched)

    /**
     * Partitions [candidates] (each in exactly one group, groups in the order of their first
     * member): channels whose code airs and is shared form CODE groups (confidence 1 for a
     * confirmed guide link, else 0.9 times the share of the code's unmatched channels, [nearby],
     * that the group holds); of the rest, those with the same name (the live lineup's name rule, a
     * catalogue name or alias giving its key; separators, radio and event rows have none) form NAME
     * groups (0.8); every other channel stands alone (NONE, 0).
     */
    fun group(
        candidates: List<StationMatchCandidate>,
        strict: Boolean,
        filter: MatchConfig,
        nearby: (String) -> Set<StationMatchCandidate>?,
    ): List<StationMatchGroup> {
        val order = candidates.withIndex().associate { (i, c) -> MatchMapper.key(c.feedId, c.stationId) to i }
        val groups = ArrayList<StationMatchGroup>()
        val placed = HashSet<String>()
        fun add(members: List<StationMatchCandidate>, type: String, confidence: (StationMatchCandidate) -> Double) {
            val first = members.first()
            groups += StationMatchGroup(MatchMapper.key(first.feedId, first.stationId), first.name,
                members.map { StationMatchMember(type, it.feedId, it.stationId, confidence(it)) })
            members.forEach { placed += MatchMapper.key(it.feedId, it.stationId) }
        }
        val byCode = LinkedHashMap<String, MutableList<StationMatchCandidate>>()
        for (c in candidates) c.code?.let { byCode.getOrPut(matchKey(c.feedId, it, strict)) { ArrayList() }.add(c) }
        for ((key, members) in byCode) {
            if (members.size < 2) continue
            val sharing = (members + nearby(key).orEmpty()).distinctBy { MatchMapper.key(it.feedId, it.stationId) }.size
            add(members, "CODE") { if (it.matched) 1.0 else 0.9 * members.size / sharing }
        }
        val catalogueKeys = HashMap<String, String>()
        for (entry in filter.nameMatcher.entries) {
            for (name in listOf(entry.name) + entry.aliases.map { it.first }) catalogueKeys.putIfAbsent(parseChannelName(4, name, null).title, entry.key)
        }
        val byName = LinkedHashMap<String, MutableList<StationMatchCandidate>>()
        for (c in candidates) {
            if (MatchMapper.key(c.feedId, c.stationId) in placed || classifyChannel(c.name, null) != null) continue
            val title = parseChannelName(4, c.name, null).title
            if (title.isBlank()) continue
            byName.getOrPut(matchKey(c.feedId, catalogueKeys[title] ?: title, strict)) { ArrayList() }.add(c)
        }
        for (members in byName.values) if (members.size > 1) add(members, "NAME") { 0.8 }
        for (c in candidates) if (MatchMapper.key(c.feedId, c.stationId) !in placed) add(listOf(c), "NONE") { 0.0 }
        return groups.sortedBy { order[it.id] }
    }
}

object MatchMapper {
    fun key(feedId: String, stationId: String): String = "$feedId|$stationId"

    /** The window's guide channels by "source|code" (code lower case). */
    fun indexByKey(matches: List<CodeMatch>): Map<String, CodeMatch> =
        matches.associateBy { "${it.source}|${it.code.lowercase(Locale.ROOT)}" }

    fun toCandidate(station: MatchStation, matchedKeys: Set<Pair<String, String>>, codeIndex: Map<String, CodeMatch>): StationMatchCandidate {
        val key = StationKey.parse(station.code)
        val canonical = key?.canonicalCode()
        val inUse = canonical != null && codeIndex.containsKey("${key.source}|$canonical")
        return StationMatchCandidate(station.position, station.name, station.feedId, station.stationId,
            (station.feedId to station.stationId) in matchedKeys, if (inUse) canonical else null)
    }

    fun toGroup(group: StationMatchGroup): StationMatchGroupRow = StationMatchGroupRow(group.id, group.name, group.members.size)
}

/** StationMatchSync's context: the database's DAOs, the station lookup by code and the clock. */
class ServiceContext(val database: StationMatchDatabase, val clock: () -> Long) {
    /** Every channel carrying one of the codes (any source's, as tvg-id or guide link), each with the canonical code found. */
    suspend fun lookupStations(codesBySource: Map<String, Set<String>>): List<Pair<MatchStation, String>> {
        val codes = codesBySource.values.flatten().mapNotNull { StationKey("", it).canonicalCode() }.distinct()
        return codes.chunked(500).flatMap { database.stationMatchDao().stationsWithCodes(it) }
    }
}

/** The DAOs StationMatchSync names on its database. */
class StationMatchDatabase(val db: VersoDatabase) {
    fun stationMatchDao() = StationMatchDao(db)
    fun settingsDao() = db.getKvDao()
    fun feedDao() = db.getSourceDao()
}

private const val PRIMARY_CODE =
    "CASE WHEN m.epg_channel_id IS NOT NULL AND TRIM(m.epg_channel_id) != '' AND m.status IN ('AUTO', 'REVIEW', 'CONFIRMED') " +
        "THEN IFNULL(m.guide_id, '') || '|' || m.epg_channel_id END"
private const val SECONDARY_CODE = "CASE WHEN c.tvg_id IS NOT NULL AND TRIM(c.tvg_id) != '' THEN '|' || c.tvg_id END"
private const val STATION_SELECT =
    "SELECT c.source_id, c.remote_key, c.name, c.sort, $PRIMARY_CODE AS primary_code, $SECONDARY_CODE AS secondary_code " +
        "FROM channel c LEFT JOIN epg_match m ON m.source_id = c.source_id AND m.remote_key = c.remote_key"

private fun marks(n: Int) = List(n) { "?" }.joinToString(",")

/** The matcher's reads and writes over channel, epg_match, epg_programme, station_match_group and station_match_link. */
class StationMatchDao(private val db: VersoDatabase) {
    private suspend fun stations(where: String, vararg args: Any?): List<MatchStation> =
        db.guideRows("$STATION_SELECT $where", *args).map {
            MatchStation(it["source_id"] as String, it["remote_key"] as String, it["name"] as String, (it["sort"] as Long).toInt(),
                it["primary_code"] as String?, it["secondary_code"] as String?)
        }

    suspend fun countStations(): Int = (db.guideRows("SELECT COUNT(*) AS n FROM channel").first()["n"] as Long).toInt()

    suspend fun getAllStations(): List<MatchStation> = stations("ORDER BY c.id")

    /** Channels with no link yet or whose code differs from the one their link was made under. */
    suspend fun getChangedStations(limit: Int): List<MatchStation> = stations(
        "LEFT JOIN station_match_link l ON l.source_id = c.source_id AND l.remote_key = c.remote_key " +
            "WHERE l.source_id IS NULL OR IFNULL(l.code, '') != IFNULL(COALESCE($PRIMARY_CODE, $SECONDARY_CODE), '') ORDER BY c.id LIMIT ?",
        limit,
    )

    /** Channels whose guide link the user confirmed. */
    suspend fun getMatchedKeys(): List<MatchKeyRow> =
        db.guideRows("SELECT source_id, remote_key FROM epg_match WHERE status = 'CONFIRMED'").map { MatchKeyRow(it["source_id"] as String, it["remote_key"] as String) }

    suspend fun getStations(feedId: String, ids: List<String>): List<MatchStation> =
        stations("WHERE c.source_id = ? AND c.remote_key IN (${marks(ids.size)})", feedId, *ids.toTypedArray())

    suspend fun stationsWithCodes(codes: List<String>): List<Pair<MatchStation, String>> {
        val found = stations(
            "WHERE LOWER(TRIM(c.tvg_id)) IN (${marks(codes.size)}) OR (m.status IN ('AUTO', 'REVIEW', 'CONFIRMED') AND LOWER(TRIM(m.epg_channel_id)) IN (${marks(codes.size)}))",
            *codes.toTypedArray(), *codes.toTypedArray(),
        )
        return found.flatMap { s ->
            listOfNotNull(s.primaryCode, s.secondaryCode).mapNotNull { StationKey.parse(it)?.canonicalCode() }.distinct().filter { it in codes }.map { s to it }
        }
    }

    /** The guide channels among [codes] with programmes in the guide's current listings between [from] and [to] (any guide for source ""). */
    suspend fun getCodeMatches(source: String, codes: List<String>, from: Long, to: Long): List<CodeMatch> = db.guideRows(
        "SELECT LOWER(TRIM(p.channel_id)) AS code, COUNT(*) AS n FROM epg_programme p JOIN guide g ON g.id = p.guide_id AND p.gen = g.current_gen " +
            "WHERE (? = '' OR p.guide_id = ?) AND LOWER(TRIM(p.channel_id)) IN (${marks(codes.size)}) AND p.stop_ms > ? AND p.start_ms < ? GROUP BY LOWER(TRIM(p.channel_id))",
        source, source, *codes.map { it.trim().lowercase(Locale.ROOT) }.toTypedArray(), from, to,
    ).map { CodeMatch(source, it["code"] as String, (it["n"] as Long).toInt()) }

    private suspend fun links(where: String, vararg args: Any?): List<MatchLink> =
        db.guideRows("SELECT match_type, source_id, remote_key, group_id, confidence, code FROM station_match_link $where", *args).map {
            MatchLink(it["match_type"] as String, it["source_id"] as String, it["remote_key"] as String, it["group_id"] as String,
                (it["confidence"] as Number).toDouble(), it["code"] as String?)
        }

    suspend fun getLinks(feedId: String, ids: List<String>): List<MatchLink> =
        links("WHERE source_id = ? AND remote_key IN (${marks(ids.size)})", feedId, *ids.toTypedArray())

    suspend fun getLinksByGroup(ids: List<String>): List<MatchLink> = links("WHERE group_id IN (${marks(ids.size)})", *ids.toTypedArray())

    suspend fun getGroups(ids: List<String>): List<StationMatchGroupRow> =
        db.guideRows("SELECT id, name, size FROM station_match_group WHERE id IN (${marks(ids.size)})", *ids.toTypedArray()).map {
            StationMatchGroupRow(it["id"] as String, it["name"] as String, (it["size"] as Long).toInt())
        }

    suspend fun deleteGroups(ids: List<String>) = db.guideExec("DELETE FROM station_match_group WHERE id IN (${marks(ids.size)})", *ids.toTypedArray())

    suspend fun upsertGroups(rows: List<StationMatchGroupRow>) = db.writeOn { c -> c.insertGroups(rows) }

    suspend fun upsertLinks(rows: List<MatchLink>) = db.writeOn { c -> c.insertLinks(rows) }

    /** The full pass's write: every group and link replaced. */
    suspend fun replaceAll(groups: List<StationMatchGroupRow>, links: List<MatchLink>) = db.writeOn { c ->
        c.execute("DELETE FROM station_match_link", emptyArray())
        c.execute("DELETE FROM station_match_group", emptyArray())
        c.insertGroups(groups)
        c.insertLinks(links)
    }

    private fun SQLiteConnection.insertGroups(rows: List<StationMatchGroupRow>) {
        for (row in rows) execute("INSERT OR REPLACE INTO station_match_group (id, name, size) VALUES (?, ?, ?)", arrayOf<Any?>(row.id, row.name, row.size.toLong()))
    }

    private fun SQLiteConnection.insertLinks(rows: List<MatchLink>) {
        for (row in rows) {
            execute(
                "INSERT OR REPLACE INTO station_match_link (source_id, remote_key, group_id, match_type, confidence, code) VALUES (?, ?, ?, ?, ?, ?)",
                arrayOf<Any?>(row.feedId, row.stationId, row.groupId, row.matchType, row.confidence, row.code),
            )
        }
    }
}

/**
 * The full matching pass the station rebuild runs: every channel grouped (StationMatcher.group, the
 * codes airing from six hours back to twelve ahead, the unmatched channels by code as its nearby
 * sets) and the group and link tables replaced, so StationMatchSync later rematches only changes.
 */
class StationMatchFull(private val context: ServiceContext, private val strictMatch: Boolean, private val filter: MatchConfig) {
    suspend fun run(): StationMatchResult {
        val dao = context.database.stationMatchDao()
        val matchedKeys = dao.getMatchedKeys().mapTo(HashSet()) { it.feedId to it.stationId }
        val feedOrder = context.database.feedDao().getAll().withIndex().associate { (index, feed) -> feed.id to index }
        val stations = dao.getAllStations().sortedWith(compareBy({ feedOrder[it.feedId] }, { it.feedId }, { it.stationId }))
        val now = context.clock()
        val codeMatches = stations.mapNotNull { StationKey.parse(it.code) }.groupBy({ it.source }, { it.code }).flatMap { (source, codes) ->
            codes.distinct().chunked(500).flatMap { dao.getCodeMatches(source, it, now - 21_600_000L, now + 43_200_000L) }
        }
        val codeIndex = MatchMapper.indexByKey(codeMatches)
        val candidates = stations.map { MatchMapper.toCandidate(it, matchedKeys, codeIndex) }
        val nearby = HashMap<String, HashSet<StationMatchCandidate>>()
        for (station in stations) {
            if ((station.feedId to station.stationId) in matchedKeys) continue
            for (code in listOfNotNull(station.primaryCode, station.secondaryCode).mapNotNull { StationKey.parse(it)?.canonicalCode() }.distinct()) {
                nearby.getOrPut(StationMatcher.matchKey(station.feedId, code, strictMatch)) { HashSet() }
                    .add(StationMatcher.candidate(station.position, station.name, station.feedId, station.stationId, false))
            }
        }
        val groups = StationMatcher.group(candidates, strictMatch, filter) { nearby[it] }
        val codes = stations.associate { MatchMapper.key(it.feedId, it.stationId) to it.code }
        val links = groups.flatMap { g ->
            g.members.map { MatchLink(it.matchType, it.feedId, it.stationId, g.id, it.confidence, codes[MatchMapper.key(it.feedId, it.stationId)]) }
        }
        dao.replaceAll(groups.map { MatchMapper.toGroup(it) }, links)
        return StationMatchResult(true, stations.size, 0, groups.size, 0, links.size)
    }
}
