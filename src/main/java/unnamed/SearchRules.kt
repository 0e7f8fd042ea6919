/*
 * What SearchService leans on and the tree holds nowhere: the query's words and LIKE patterns
 * (SearchQueryUtils' tokenize, buildPattern, escapeLike, needsLooseMatch), the result of a catalogue
 * search, the name searches of the channel, movie and series tables and the guide's programme
 * search, the linked entries of a content key (ContentRepository.fetchByIds) and the content
 * filter read as "blocked categories".
 */
package unnamed

import androidx.sqlite.SQLiteStatement
import java.util.Locale

/** The clock of SearchService and ChannelGuideViewModel (called `Action` there): now in ms. */
typealias NowClock = () -> Long

/** A catalogue search's hits by kind; EMPTY when the query has nothing to search for. */
data class SearchResult(
    @JvmField val channels: List<ChannelEntity>,
    @JvmField val movies: List<MovieEntity>,
    @JvmField val series: List<SeriesEntity>,
) {
    companion object {
        @JvmField val EMPTY = SearchResult(emptyList(), emptyList(), emptyList())
    }
}

private val separators = Regex("[^\\p{L}\\p{N}]+")

/** The query's words: lowercased (Locale.ROOT), split at every run of characters that are neither letters nor digits. */
fun SearchQueryUtils.tokenize(query: String): List<String> =
    query.lowercase(Locale.ROOT).split(separators).filter { it.isNotEmpty() }

/** LIKE's escape character (\), % and _ escaped, after SearchNormalizer's fold (accents and ligatures to plain letters, lowercased). */
fun SearchQueryUtils.escapeLike(text: String): String = escapeWildcards(SearchNormalizer.fold(text).first as String)

/** The query as typed (trimmed, white space made single) with LIKE's wildcards escaped; null when it holds no word. */
fun SearchQueryUtils.buildPattern(query: String): String? =
    if (tokenize(query).isEmpty()) null else escapeWildcards(query.trim().replace(Regex("\\s+"), " "))

/** A word SearchNormalizer folds to other letters (an accent, a ligature, another script): searched again in its folded form. */
fun SearchQueryUtils.needsLooseMatch(word: String): Boolean = !SearchNormalizer.isAscii(word)

private fun escapeWildcards(text: String) = text.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_")

/** The content filter of a media type, read by the screens as the categories it blocks (null: nothing blocked). */
suspend fun ContentFilters.blockedCategories(type: MediaType2): ContentFilter? = filterFor(type)

fun ContentFilter.isBlocked(sourceId: String, categoryRemoteId: String?): Boolean = hidesItem(sourceId, categoryRemoteId)

/** One programme of the guide's current generation on a channel matched to a source's channel. */
data class GuideSearchRow(
    @JvmField val title: String,
    @JvmField val startMs: Long,
    @JvmField val stopMs: Long,
    @JvmField val sourceId: String,
    @JvmField val remoteKey: String,
)

/** Channels whose name contains [pattern] (LIKE, escaped with \), in source and sort order. */
suspend fun ChannelDao.search(pattern: String): List<ChannelEntity> = db.readOn { connection ->
    connection.prepare("SELECT * FROM channel WHERE name LIKE '%' || ? || '%' ESCAPE '\\' ORDER BY source_id, sort, id").use { st ->
        st.bindText(1, pattern)
        st.channelRows()
    }
}

/** At most [limit] movies whose title contains [pattern]. */
suspend fun MovieDao.search(pattern: String, limit: Int): List<MovieEntity> = db.readOn { connection ->
    @Suppress("UNCHECKED_CAST")
    val ids = titleIds(connection, "movie", pattern, limit)
    ItemQuery("SELECT * FROM movie WHERE id IN (${ids.joinToString(",") { "?" }}) ORDER BY source_id, sort, id", ArrayList<Any>(ids), 0).invoke(connection) as List<MovieEntity>
}

/** At most [limit] series whose title contains [pattern]. */
suspend fun SeriesDao.search(pattern: String, limit: Int): List<SeriesEntity> = db.readOn { connection ->
    @Suppress("UNCHECKED_CAST")
    val ids = titleIds(connection, "series", pattern, limit)
    ItemQuery("SELECT * FROM series WHERE id IN (${ids.joinToString(",") { "?" }}) ORDER BY source_id, sort, id", ArrayList<Any>(ids), 1).invoke(connection) as List<SeriesEntity>
}

private fun titleIds(connection: androidx.sqlite.SQLiteConnection, table: String, pattern: String, limit: Int): List<Long> =
    connection.prepare("SELECT id FROM $table WHERE title LIKE '%' || ? || '%' ESCAPE '\\' ORDER BY source_id, sort, id LIMIT ?").use { st ->
        st.bindText(1, pattern)
        st.bindLong(2, limit.toLong())
        val ids = ArrayList<Long>()
        while (st.step()) ids += st.getLong(0)
        ids
    }

/**
 * Programmes whose title is LIKE [pattern] that overlap [fromMs, untilMs], of each guide's current
 * generation, paired with the source channels matched to their guide channel; those nearest
 * [nowMs] first.
 */
suspend fun EpgProgrammeDao.search(pattern: String, nowMs: Long, fromMs: Long, untilMs: Long): List<GuideSearchRow> = db.readOn { connection ->
    connection.prepare(
        "SELECT p.title, p.start_ms, p.stop_ms, m.source_id, m.remote_key FROM epg_programme p " +
            "JOIN guide g ON g.id = p.guide_id AND g.current_gen = p.gen " +
            "JOIN epg_match m ON m.guide_id = p.guide_id AND m.epg_channel_id = p.channel_id " +
            "WHERE m.status IN ('AUTO', 'REVIEW', 'CONFIRMED') AND p.title LIKE ? ESCAPE '\\' AND p.stop_ms > ? AND p.start_ms < ? " +
            "ORDER BY ABS(p.start_ms - ?), p.start_ms, m.source_id, m.remote_key"
    ).use { st ->
        st.bindText(1, pattern)
        st.bindLong(2, fromMs)
        st.bindLong(3, untilMs)
        st.bindLong(4, nowMs)
        val rows = ArrayList<GuideSearchRow>()
        while (st.step()) rows += GuideSearchRow(st.getText(0), st.getLong(1), st.getLong(2), st.getText(3), st.getText(4))
        rows
    }
}

/**
 * For each content key ("sourceId|remoteKey") naming an entry of [type], the content keys of the
 * entries linked to it: the same station's channels in every source (best quality first) for live
 * channels, the variants of the same title for movies and series (ContentRepository's links). The
 * entry itself is listed only when [includeSelf]; keys that name no entry are left out of the map.
 */
suspend fun ContentRepository.fetchByIds(type: MediaType2, keys: List<String>, includeSelf: Boolean): Map<String, List<String>> {
    val result = LinkedHashMap<String, List<String>>()
    for (key in keys) {
        val sourceId = key.substringBefore('|', "")
        val remoteKey = key.substringAfter('|', "")
        if (sourceId.isEmpty() || remoteKey.isEmpty()) continue
        val linked = when (type) {
            MediaType2.LIVE -> database.getStationDao().db.readOn { connection ->
                connection.prepare(
                    "SELECT c.source_id, c.remote_key FROM station_member s JOIN station_member o ON o.station_key = s.station_key " +
                        "JOIN channel c ON c.source_id = o.source_id AND c.remote_key = o.remote_key " +
                        "WHERE s.source_id = ? AND s.remote_key = ? ORDER BY o.quality_rank, c.source_id, c.sort"
                ).use { st ->
                    st.bindText(1, sourceId)
                    st.bindText(2, remoteKey)
                    val rows = ArrayList<String>()
                    while (st.step()) rows += st.getText(0) + "|" + st.getText(1)
                    rows
                }
            }.ifEmpty { listOfNotNull(database.getChannelDao().find(sourceId, remoteKey)?.let { key }) }
            MediaType2.MOVIE -> fetchMovieIds(sourceId, remoteKey, true).map { it.sourceId + "|" + it.remoteKey }
            else -> fetchSeriesEpisodes(sourceId, remoteKey, true).map { it.sourceId + "|" + it.remoteKey }
        }
        val entries = if (includeSelf) linked else linked.filter { it != key }
        if (linked.isNotEmpty()) result[key] = entries
    }
    return result
}

/** ContentRepository.groupAndFetch for any list of (source, remote key) pairs. */
suspend fun ContentRepository.groupAndFetch(keys: List<Pair<String, String>>): HashMap<Pair<String, String>, ChannelEntity> =
    groupAndFetch(ArrayList(keys))
