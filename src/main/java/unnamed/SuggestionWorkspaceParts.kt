/*
 * What SuggestionWorkspace (the matching workspace's per-channel suggestions) names and the tree holds
 * nowhere, written from its own uses: the guides it proposes from (Candidate), a source channel's
 * lineup data (LineupInfo), the row's match summary (RowMatch), a user override (Interval), the
 * guide-key tallies (HitPair), the per-category best provider index (StringIndexBuilder), a category's
 * counts (ChannelGroup), the groupings its counts run over, each guide's suggestion for a channel
 * (GuideSuggestion, built by StateFactory.buildSuggestionItems) and the pick among them
 * (BufferUtil.buildProgram), the rows' attention and confidence (AppHelpers2) and the small
 * collection helpers its lowered loops call.
 */
package unnamed

import com.tordavex.core.data.workspace.FeedSuggestion
import com.tordavex.core.data.workspace.StoredSuggestion
import kotlin.collections.Grouping

/** A guide suggestions may come from: its id and the source it belongs to (null: every source's). */
class Candidate(@JvmField val id: String, @JvmField val sourceId: String?)

/** A source channel's lineup data as a suggestion row shows it (section: its station, if any). */
class LineupInfo(
    @JvmField val title: String,
    @JvmField val groupName: String?,
    @JvmField val number: Int?,
    @JvmField val logo: String?,
    @JvmField val section: String?,
)

/** A row's current match: offset in minutes, origin, status, guide, guide channel, its shown name, the guide's name. */
class RowMatch(
    @JvmField val offsetMinutes: Int,
    @JvmField val origin: GuideOrigin?,
    @JvmField val status: MatchStatus,
    @JvmField val guideKey: String?,
    @JvmField val channelId: String?,
    @JvmField val channelName: String?,
    @JvmField val providerName: String?,
)

/** A user's override of a confirmed match: the guide channel, its guide, the offset in seconds and the schedule agreement. */
class Interval(
    @JvmField val channelId: String?,
    @JvmField val providerId: String?,
    @JvmField val lengthSeconds: Int,
    @JvmField val start: Int,
    @JvmField val end: Int,
)

/** Firm hits and guesses counted for one guide. */
data class HitPair(@JvmField val high: Int, @JvmField val maybe: Int)

/** A string-keyed index filled once (put), then frozen (build) and read (get). */
class StringIndexBuilder(private val values: MutableMap<String, Any?> = HashMap()) {
    fun put(key: String, value: Any?) {
        values[key] = value
    }

    fun build(): StringIndexBuilder = StringIndexBuilder(HashMap(values))

    operator fun get(key: String): Any? = values[key]
}

/** One category's counts in the workspace. */
class ChannelGroup(
    @JvmField val category: String,
    @JvmField val name: String,
    @JvmField val size: Int,
    @JvmField val needsYou: Int,
    @JvmField val hidden: Boolean,
    @JvmField val sortGroup: SortGroup,
    @JvmField val attention: Int,
    @JvmField val proposed: Int,
    @JvmField val confidences: Map<*, *>,
    @JvmField val aiProposed: Int,
    @JvmField val lanes: List<String>,
    @JvmField val statuses: Map<*, *>,
)

/** The rows of a category grouped by their status. */
class RowGrouping(private val rows: List<*>) : Grouping<Any?, Any?> {
    override fun sourceIterator(): Iterator<Any?> = rows.iterator()

    override fun keyOf(element: Any?): Any? = (element as SuggestionRow).status
}

/** Events counted by kind (each event is its own key). */
class EventGrouping(private val events: List<*>, private val kind: Byte) : Grouping<Any?, Any?> {
    override fun sourceIterator(): Iterator<Any?> = events.iterator()

    override fun keyOf(element: Any?): Any? = element
}

/** SuggestionWorkspace's companion (it holds nothing). */
class SuggestionCompanion

/** One guide's suggestion for a channel: the guide and the option it proposes (null: none). */
class GuideSuggestion(@JvmField val guideId: String, @JvmField val option: GuideOption?) : SuggestionState

/** The proposed programme a row shows (null: none). */
class ProposedProgram(@JvmField val program: GuideOption?)

object BufferUtil {
    /**
     * The row's proposed programme: the category's most used guide's suggestion when it has one,
     * else the first guide's (in candidate order) that proposes a channel.
     */
    @JvmStatic
    fun buildProgram(key: String, preferredGuide: String?, states: List<*>): ProposedProgram {
        val options = states.mapNotNull { ((it as Pair<*, *>).second as? GuideSuggestion)?.option?.takeIf { o -> o.channelId != null } }
        return ProposedProgram(options.firstOrNull { it.guideId == preferredGuide } ?: options.firstOrNull())
    }
}

/** The origin of a stored suggestion's method. */
private fun methodOrigin(method: String?): GuideOrigin = when (method) {
    "CROWD" -> CrowdOrigin(0)
    "AI" -> ModelCount(1)
    "EXACT_ID" -> TvgIdMatch
    else -> NameMatch
}

/**
 * One guide's suggestion for a channel key: its open match to this guide, else its stored suggestion,
 * else the crowd's (feed) suggestion, else the backend's first proposal; the name from the guide's names.
 */
fun suggestionFor(
    key: String,
    guideId: String,
    match: EpgMatchEntity?,
    stored: StoredSuggestion?,
    proposals: CachedProposals?,
    names: Map<*, *>,
    feed: FeedSuggestion?,
): GuideSuggestion {
    val option = when {
        match != null && match.guideId == guideId && match.epgChannelId != null ->
            GuideOption(match.epgChannelId, names[match.epgChannelId] as String?, match.offsetMin / 60, NameMatch, 0, 0, match.score, guideId, null, null, 0)
        stored?.channelId != null ->
            GuideOption(stored.channelId, names[stored.channelId] as String?, stored.offsetHours, methodOrigin(stored.method), 0, 0, stored.confidence, guideId, null, null, 0)
        feed?.channelId != null ->
            GuideOption(feed.channelId, names[feed.channelId] as String?, feed.offsetHours, CrowdOrigin(feed.people), feed.people, 0, null, guideId, null, null, 0)
        else -> proposals?.guideProposals?.firstOrNull()?.let {
            val origin: GuideOrigin = if (it.aiModels > 0) ModelCount(it.aiModels) else CrowdOrigin(it.people)
            GuideOption(it.channelId, names[it.channelId] as String?, it.offsetHours, origin, it.people, it.aiModels, it.share, guideId, null, null, 0)
        }
    }
    return GuideSuggestion(guideId, option)
}

/** A suggestion the crowd made: how many people chose it. */
class CrowdOrigin(@JvmField val people: Int) : GuideOrigin {
    override fun equals(other: Any?): Boolean = other is CrowdOrigin && other.people == people
    override fun hashCode(): Int = people
}

object AppHelpers2 {
    /** A row waiting for the user with nothing to approve (no proposed programme). */
    @JvmStatic
    fun needsAttention(row: SuggestionRow): Boolean = row.status == EventType.NEEDS_YOU && row.program?.channelId == null

    /**
     * How sure the row's proposal is, for rows waiting for the user: none, NO_MATCH; an exact id or a
     * schedule agreement, LIKELY; anything else, GUESS. Other rows have none (null).
     */
    @JvmStatic
    fun confidenceOf(row: SuggestionRow): MatchConfidence? {
        if (row.status != EventType.NEEDS_YOU) return null
        val program = row.program ?: return MatchConfidence.NO_MATCH
        if (program.channelId == null) return MatchConfidence.NO_MATCH
        return if (program.origin == TvgIdMatch || (program.agreement?.agreed ?: 0) > 0) MatchConfidence.LIKELY else MatchConfidence.GUESS
    }
}

/** A new list put under the key (getOrPut's body). */
object MapHelpers {
    @JvmStatic
    fun putNewList(map: MutableMap<Any?, Any?>, key: Any?): MutableList<Any?> = ArrayList<Any?>().also { map[key] = it }
}

/** The shared empty map the workspace's optional maps start as. */
object EmptyMap : Map<Any?, Nothing> by emptyMap()

/** HashMap capacity for an expected size (as the stdlib's mapCapacity). */
object MapSizing {
    @JvmStatic
    fun mapCapacity(expectedSize: Int): Int = when {
        expectedSize < 0 -> expectedSize
        expectedSize < 3 -> expectedSize + 1
        expectedSize < (1 shl 30) -> ((expectedSize / 0.75f) + 1.0f).toInt()
        else -> Int.MAX_VALUE
    }
}

/** A when over an enum that met no branch. */
object Lifecycle {
    @JvmStatic
    fun fail(): Nothing = throw NoWhenBranchMatchedException()
}

/** The sort's comparator as handed to sortedWith (kind 2: as it is). */
class ComparatorAdapter(private val comparator: Comparator<Any?>, private val kind: Byte) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = comparator.compare(a, b)
}
