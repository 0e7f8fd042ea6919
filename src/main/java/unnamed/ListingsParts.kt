/*
 * What ListingsRepository (the guide's sports listings for a time window) leans on and the tree
 * holds nowhere, written from its calls and the guide tables: its two queries over the programmes
 * of each guide's current generation on the source channels matched to them (epg_match, not
 * rejected), overlapping the window; the sports candidates are the programmes tagged with a sport
 * (a tag naming sport, soccer or football, or flagged is_sport), the matchup candidates those
 * without tags whose title or description told the guide refresh a genre (is_matchup). A sports
 * candidate is claim-only when no tag marks it a sports event ("sports event", or is_sport): it may
 * claim a scheduled event but makes no listing of its own (SportsScheduleMerger leaves claim-only
 * hits out of its own fixtures). The episode pattern (S01E02, "Episode 3", "Ep. 4"), the hit as
 * the listings build it (GuideHit by name: claimOnly, fromSportsQuery = the Java class's live in
 * the same place, promotedByRollingFeed = its loop), the snapshot, and the probe told of each stage.
 */
package unnamed

import androidx.sqlite.SQLiteStatement

/** The listings' words: the non-event genre tags (SportEventTitles'), and titles of episodes, which are never fixtures. */
object SportTerms {
    @JvmField val nonEventTerms: Set<*> = SportEventTitles.nonEventTerms

    @JvmField val episodePattern = Regex("\\b(?:s\\d{1,2}\\s*e\\d{1,3}|episode\\s+\\d+|ep\\.?\\s*\\d+)\\b", RegexOption.IGNORE_CASE)
}

/** Told the name of each stage as it finishes (the sports window's step timer). */
fun interface ItemPageLoader {
    fun mark(stage: String)
}

/** The window's hits (sports hits first, then matchup hits), the raw row counts of both queries and the sports rows that parsed. */
data class ListingsSnapshot(
    @JvmField val hits: List<GuideHit>,
    @JvmField val sportsItemCount: Int,
    @JvmField val matchupItemCount: Int,
    @JvmField val sportsHitCount: Int,
)

/** A guide programme on a matched source channel, as the listings read it (genres joined with the unit separator, as stored). */
class ListingRow(
    @JvmField val sourceId: String,
    @JvmField val remoteKey: String,
    @JvmField val title: String,
    @JvmField val subtitle: String?,
    @JvmField val genre: String,
    @JvmField val genres: String?,
    @JvmField val startMs: Long,
    @JvmField val endMs: Long,
    @JvmField val claimOnly: Boolean,
)

private const val LISTING_COLUMNS =
    "SELECT m.source_id, m.remote_key, p.title, p.sub_title, p.category, p.categories, p.start_ms, p.stop_ms, p.is_sport, " +
        "lower(coalesce(p.categories, p.category, '')) AS tags FROM epg_programme p " +
        "JOIN guide g ON g.id = p.guide_id AND g.current_gen = p.gen " +
        "JOIN epg_match m ON m.guide_id = p.guide_id AND m.epg_channel_id = p.channel_id AND m.status <> 'REJECTED' " +
        "WHERE p.start_ms < ? AND p.stop_ms > ? AND "

private const val LISTING_ORDER = " ORDER BY p.start_ms, m.source_id, m.remote_key"

/** The sports candidates of [from, to] (see the header). */
suspend fun EpgProgrammeDao.sportsCandidates(from: Long, to: Long): List<ListingRow> = listingRows(
    "(p.is_sport = 1 OR tags LIKE '%sport%' OR tags LIKE '%soccer%' OR tags LIKE '%football%')", from, to,
)

/** The matchup candidates of [from, to]: untagged programmes whose title told a genre. */
suspend fun EpgProgrammeDao.matchupCandidates(from: Long, to: Long): List<ListingRow> = listingRows(
    "p.is_matchup = 1", from, to,
)

private suspend fun EpgProgrammeDao.listingRows(where: String, from: Long, to: Long): List<ListingRow> = db.readOn { connection ->
    connection.prepare(LISTING_COLUMNS + where + LISTING_ORDER).use { st ->
        st.bindLong(1, to)
        st.bindLong(2, from)
        val rows = ArrayList<ListingRow>()
        while (st.step()) rows += st.listingRow()
        rows
    }
}

private fun SQLiteStatement.listingRow(): ListingRow {
    val tags = getText(9).split('\u001f').map { it.trim() }
    val event = getLong(8) != 0L || tags.any { it == "sports event" }
    return ListingRow(
        getText(0), getText(1), getText(2), if (isNull(3)) null else getText(3), if (isNull(4)) "" else getText(4),
        if (isNull(5)) null else getText(5), getLong(6), getLong(7), !event,
    )
}

private typealias JavaGuideHit = GuideHit

/** The hit with its rolling-feed flag set. */
fun GuideHit.copy(promotedByRollingFeed: Boolean = loop): GuideHit =
    JavaGuideHit(sourceId, remoteKey, fixture, sport, startMs, endMs, claimOnly, live, promotedByRollingFeed)
