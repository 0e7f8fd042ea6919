/*
 * The channel lookup RefreshCoordinator builds and caches (the tree names it, its builder and the two
 * reads only): every channel of the app's sources by its key "sourceId|remoteKey", with its name,
 * category, tvg-id and time shift, grouped by station (station_member), and each source's place in
 * the source list. WorkspaceDecisionStore reads it as its snapshot: a channel's entry, its siblings
 * (the other channels of its station: the same channel in another playlist, or its time-shifted
 * feeds, each with its own shift in hours) and the index of a playlist among the sources (the
 * decision's lineup cluster).
 */
package unnamed

/** One source channel as the lookup keeps it. */
class LookupChannel(
    val playlistId: String,
    val channelKey: String,
    val name: String,
    val groupTitle: String?,
    val tvgId: String?,
)

/** A channel in the lookup: its key, the channel, its station (null: none) and its time shift in hours. */
class LookupEntry(val key: String, val channel: LookupChannel, val station: String?, val shiftHours: Int)

class ChannelLookup(entries: List<LookupEntry>, private val positions: Map<String, Int>) {
    private val byKey = entries.associateBy { it.key }
    private val byStation = entries.filter { it.station != null }.groupBy { it.station!! }

    fun entryFor(key: String): LookupEntry? = byKey[key]

    /**
     * SuggestionWorkspace's view of a channel by key: its key, tvg-id, category (its group title), and
     * lineup data (name, group title, station as its section).
     */
    fun find(key: String): MatchCandidate? = byKey[key]?.let {
        MatchCandidate(it.key, it.channel.tvgId, it.channel.groupTitle ?: "", null, LineupInfo(it.channel.name, it.channel.groupTitle, null, null, it.station))
    }

    /** The other channels of the key's station, in source order; none for a channel without a station. */
    fun siblingsOf(key: String): List<LookupEntry> {
        val station = byKey[key]?.station ?: return emptyList()
        return byStation[station].orEmpty().filter { it.key != key }
    }

    /** The playlist's place among the sources; -1 for one that is not listed. */
    fun indexOf(playlistId: String): Int = positions[playlistId] ?: -1
}

/** A source in the lookup's source list. */
class SourceRef(val id: String)

/** The sources in the app's order (priority, then age). */
suspend fun SourceDao.loadChannelIds(): List<SourceRef> =
    db.guideRows("SELECT id FROM source ORDER BY priority, created_at, id").map { SourceRef(it["id"] as String) }

/** The channel rows the lookup is built from: each channel with its category, station and time shift. */
suspend fun MovieDao.loadChannelLookup(): List<Map<String, Any?>> = db.guideRows(
    "SELECT c.source_id AS source_id, c.remote_key AS remote_key, c.name AS name, k.name AS group_title, c.tvg_id AS tvg_id, " +
        "m.station_key AS station_key, i.timeshift AS timeshift FROM channel c " +
        "LEFT JOIN category k ON k.source_id = c.source_id AND k.media_type = 'LIVE' AND k.remote_id = c.category_remote_id " +
        "LEFT JOIN station_member m ON m.source_id = c.source_id AND m.remote_key = c.remote_key " +
        "LEFT JOIN station_input i ON i.source_id = c.source_id AND i.remote_key = c.remote_key " +
        "ORDER BY c.source_id, c.sort, c.id",
)

/** Orders the rows by their source's position, so siblings come in source order. */
fun buildChannelLookup(links: List<Map<String, Any?>>, positions: Map<String, Int>): ChannelLookup {
    val entries = links.map { row ->
        val sourceId = row["source_id"] as String
        val remoteKey = row["remote_key"] as String
        LookupEntry(
            "$sourceId|$remoteKey",
            LookupChannel(sourceId, remoteKey, row["name"] as String, row["group_title"] as String?, row["tvg_id"] as String?),
            row["station_key"] as String?,
            ((row["timeshift"] as Long?) ?: 0L).toInt(),
        )
    }.sortedBy { positions[it.channel.playlistId] ?: Int.MAX_VALUE }
    return ChannelLookup(entries, positions)
}
