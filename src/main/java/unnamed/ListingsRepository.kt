/*
 * Turns guide rows for a time window into a ListingsSnapshot of sports fixture hits. It runs two
 * database queries: sports candidates, which are parsed with their genre tags, and matchup
 * candidates, which are parsed from titles alone. Snapshots are cached per window, and parse
 * results are cached per title inputs, so repeated or overlapping windows skip the matcher work.
 * All caches belong to the current query string and are reset when a call passes a different one.
 * The probe is only told when each stage finishes.
 */
package unnamed

import com.tordavex.core.api.Sport as Category
import com.tordavex.core.database.VersoDatabase
import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import unnamed.listings.GuideHit

class ListingsRepository(private val database: VersoDatabase) {
    // Per-window snapshot cache keyed by window start; an entry is only reused when its window end matches too.
    private val listingsCache = HashMap<Long, Pair<Long, ListingsSnapshot>>()
    /**
     * Starts as null, so the first call always takes the reset branch, clears the empty caches and
     * records its query.
     */
    private var currentQuery: String? = null

    // Matcher results keyed by the title inputs they are derived from. Both caches are cleared when the query
    // changes or when together they grow past the size bound below.
    private val sportCache = HashMap<SportKey, Pair<EventInfo, Category?>?>()
    /**
     * A title that fails to parse is stored as null, so callers test membership with `in` rather
     * than checking the value for null.
     */
    private val matchupCache = HashMap<SportKey, EventInfo?>()

    // Read the current listings for [from, to] ms as a one-shot snapshot, reusing a cached one for the same window.
    suspend fun fetchListings(query: String, from: Long, to: Long, probe: ItemPageLoader): ListingsSnapshot {
        if (query != this.currentQuery) {
            // A different query invalidates every cached window and every match.
            this.listingsCache.clear()
            this.sportCache.clear()
            this.matchupCache.clear()
            this.currentQuery = query
        }

        // A stored window must match both ends. If the cache holds 1000..5000, a request for
        // 1000..6000 misses, is rebuilt and then replaces that entry.
        val cached = this.listingsCache[from]?.takeIf { it.first == to }
        if (cached != null) {
            probe.mark("listings kept")
            return cached.second
        }

        // Flush both matcher caches past a generous bound rather than let them grow unbounded. Misses only re-run
        // the matcher pipeline.
        if (this.sportCache.size + this.matchupCache.size > 60_000) {
            this.sportCache.clear()
            this.matchupCache.clear()
        }

        val sportsRows = this.database
            .getEpgProgrammeDao()
            .sportsCandidates(from, to)
        probe.mark("sports query")
        val sportsHits = ArrayList<GuideHit>(sportsRows.size)
        for ((index, row) in sportsRows.iterator().withIndex()) {
            // Large windows parse thousands of items; check for cancellation periodically.
            if (index % 256 == 0) coroutineContext.ensureActive()
            // Multi-genre rows key on the joined genres string and single-genre rows on genre.
            // isMulti keeps a joined string that equals some single genre from sharing that
            // genre's entry.
            val key = SportKey(
                title = row.title,
                subtitle = row.subtitle,
                genres = row.genres ?: row.genre,
                isMulti = row.genres != null,
            )
            // A cached null means the title is known not to be a fixture, so the matcher is not
            // run again.
            val event = if (key in this.sportCache) {
                this.sportCache[key]
            } else {
                // Genres are joined with the ASCII unit separator. Rows without them fall back to
                // a one-element list of the single genre.
                val categories = row.genres?.split("\u001F") ?: listOf(row.genre)
                // Rows tagged with a non-event term are never fixtures.
                val parsed = if (categories.any { it.trim().lowercase(Locale.ROOT) in SportTerms.nonEventTerms }) {
                    null
                } else {
                    // Titles or subtitles matching the episode pattern are never fixtures.
                    if (SportTerms.episodePattern.containsMatchIn(row.title) ||
                        row.subtitle?.let { SportTerms.episodePattern.containsMatchIn(it) } == true
                    ) {
                        null
                    } else {
                        SportEventTitles.parseEventInfoWithTags(row.title, row.subtitle, categories)
                    }
                }
                // A row that parses but has no known sport tag still becomes a hit, with a null
                // category. Only a parse failure caches null and drops the row.
                val value = parsed?.let { found ->
                    // The first tag that names a known sport decides the category.
                    val category = categories
                        .map { it.trim().lowercase(Locale.ROOT) }
                        .firstNotNullOfOrNull { term ->
                            when (term) {
                                "baseball" -> Category.BASEBALL
                                "rugby union", "rugby league", "rugby" -> Category.RUGBY
                                "boxing" -> Category.BOXING
                                "auto racing", "motorcycle racing", "motorsports", "formula 1" -> Category.MOTORSPORT
                                "hockey", "ice hockey" -> Category.ICE_HOCKEY
                                "soccer" -> Category.SOCCER
                                "tennis" -> Category.TENNIS
                                "mma", "mixed martial arts" -> Category.MMA
                                "golf" -> Category.GOLF
                                "football" -> Category.AMERICAN_FOOTBALL
                                "basketball" -> Category.BASKETBALL
                                "cricket" -> Category.CRICKET
                                else -> null
                            }
                        }
                    found to category
                }
                this.sportCache[key] = value
                value
            }
            // The cached pair is destructured, so a cached result and a fresh one produce
            // identical hits.
            event?.let { (info, category) ->
                sportsHits += GuideHit(
                    sourceId = row.sourceId,
                    remoteKey = row.remoteKey,
                    fixture = info,
                    sport = category,
                    startMs = row.startMs,
                    endMs = row.endMs,
                    claimOnly = row.claimOnly,
                )
            }
        }
        probe.mark("sports parse")

        // A channel with at least DOMINANT_FIXTURE_COUNT sports hits in the window runs a rolling sports feed; its
        // hits are promoted.
        val sportsHitCounts = sportsHits.groupingBy { it.sourceId to it.remoteKey }.eachCount()

        // Matchup titles are collected without a sport.
        val matchupRows = this.database
            .getEpgProgrammeDao()
            .matchupCandidates(from, to)
        probe.mark("matchup query")
        // Example: a channel with 8 sports hits in the window has all 8 marked
        // promotedByRollingFeed. A channel with 7 hits keeps its hits unchanged.
        val promoted = sportsHits.map { hit ->
            if ((sportsHitCounts[hit.sourceId to hit.remoteKey] ?: 0) >= DOMINANT_FIXTURE_COUNT) {
                hit.copy(promotedByRollingFeed = true)
            } else {
                hit
            }
        }
        // Matchup rows key with no genres and isMulti false. They use their own cache because a
        // different parser produces their results.
        val matchupHits = matchupRows.mapIndexedNotNull { index, row ->
            if (index % 256 == 0) coroutineContext.ensureActive()
            val key = SportKey(row.title, row.subtitle, null, false)
            val fixture = if (key in this.matchupCache) {
                this.matchupCache[key]
            } else {
                val parsed = SportEventTitles.parseEventInfo(row.title, row.subtitle)
                this.matchupCache[key] = parsed
                parsed
            }
            fixture?.let {
                GuideHit(
                    sourceId = row.sourceId,
                    remoteKey = row.remoteKey,
                    fixture = it,
                    sport = null,
                    startMs = row.startMs,
                    endMs = row.endMs,
                    fromSportsQuery = false,
                )
            }
        }
        probe.mark("matchup parse")
        // Sports hits come first, then matchup hits. The item counts are raw row totals, while
        // sportsHitCount counts only rows that parsed.
        val snapshot = ListingsSnapshot(
            hits = promoted + matchupHits,
            sportsItemCount = sportsRows.size,
            matchupItemCount = matchupRows.size,
            sportsHitCount = sportsHits.size,
        )
        // Storing under the window start replaces any earlier snapshot that began at the same time
        // but ended elsewhere.
        this.listingsCache[from] = to to snapshot
        // HashMap keys have no insertion order, so this removes whichever window iterates first,
        // not necessarily the oldest, until 8 remain.
        while (this.listingsCache.size > 8) this.listingsCache.remove(this.listingsCache.keys.first())
        return snapshot
    }

    // Identity of the title inputs the matcher results are derived from.
    private data class SportKey(
        val title: String,
        val subtitle: String?,
        val genres: String?,
        val isMulti: Boolean,
    )

    companion object {
        /** Sports hits on one (sourceId, remoteKey) channel within the window that mark it as a rolling sports feed. */
        private const val DOMINANT_FIXTURE_COUNT = 8
    }
}
