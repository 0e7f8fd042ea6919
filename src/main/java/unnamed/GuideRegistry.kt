/*
 * The guide index GuideRepository2 resolves a guide into, and the steps it runs on it: building the
 * index from the guide's epg_channel rows (SuspendWorker case 9: each channel's first name, its
 * last programme end, the ids of its time-shifted/feed channels, and the name search index built on
 * first use), warming the search index (ContinuationDispatch case 6), the name search, the
 * candidate ranking per source channel and the two reads (a channel's programmes around a time,
 * the schedule-compared candidates). Also the kinds of guide match (GuideOrigin) GuideRepository2
 * and ProgramRepository name, and the match of one source channel (GuideMatch).
 */
package unnamed

import androidx.sqlite.SQLiteConnection
import com.tordavex.core.presentation.model.Programme

/** A match made by the user. */
object UserMatch : GuideOrigin { override fun toString() = "User" }

/** A match on the source channel's own tvg-id. */
object TvgIdMatch : GuideOrigin { override fun toString() = "TvgId" }

/** A match on the channel's name. */
object NameMatch : GuideOrigin { override fun toString() = "Name" }

/** A channel found by a name search. */
object SearchMatch : GuideOrigin { override fun toString() = "Search" }

/** A candidate whose programmes were compared with the source channel's (epg_candidate, compared > 0). */
object ScheduleMatch : GuideOrigin { override fun toString() = "Schedule" }

/** GuideRepository2's `MatchSource` (import alias): the origins by name. */
object GuideOrigins {
    @JvmField val SEARCH: GuideOrigin = SearchMatch
}

/** How many of the compared programmes agreed (GuideOption.agreement). */
data class GuideAgreement(@JvmField val agreed: Int, @JvmField val compared: Int)

/** A schedule-compared candidate of one source channel in one guide. */
data class CandidateMatch(val channelId: String, val agreed: Int, val compared: Int)

/** The guide channels proposed for one source channel: its name, the best option (if one is good enough) and the rest. */
data class GuideMatch(val label: String, val best: GuideOption?, val alternatives: List<GuideOption>)

/** GuideOption as the Kotlin callers build it, by name. */
fun GuideOption(
    channelId: String?,
    name: String?,
    hourOffset: Int,
    matchSource: GuideOrigin,
    score: Double?,
    lastUpdated: Long?,
    guideId: String? = null,
    agreement: GuideAgreement? = null,
): GuideOption = GuideOption(channelId, name, hourOffset, matchSource, 0, 0, score, guideId, agreement, lastUpdated, 0)

/** The option with its programme on air and the next one; every other field kept. */
fun GuideOption.copy(now: Programme?, next: Programme?): GuideOption =
    GuideOption.copy(this, 0, 0, 0, null, now, next, null, null, null, 4 or 16 or 32 or 64 or 512 or 1024 or 2048)

val GuideOption.hourOffset: Int get() = offsetHours

/** Names carry no aliases here: the index is built from the guide's own channel names. */
private val guideNames = NameNormalizer()

/** The guide's channels (epg_channel rows) as an index; names are joined by U+001F in the rows. */
fun buildRegistry(guideId: String, entries: List<ChannelEntry>): SerializerRegistry {
    val firstNames = LinkedHashMap<String, String>(maxOf(16, entries.size))
    for (entry in entries) firstNames[entry.channelId] = entry.names.substringBefore('\u001f')
    val channels = entries.map { GuideChannel(it.channelId, it.names.split('\u001f')) }
    val lastStops = entries.mapNotNull { entry -> entry.lastStopMs?.let { entry.channelId to it } }.toMap()
    val shifted = channels.filter { ChannelNameMatcher.matchesAny(it.displayNames) }.mapTo(HashSet()) { it.id }
    val index = { SearchIndexBuilder.build(CoroutineBuilders.removeMatchedEntries(channels), NameMatcher(), guideNames) }
    return SerializerRegistry(guideId, firstNames, index, lastStops, shifted)
}

@Suppress("UNCHECKED_CAST")
val SerializerRegistry.channelNames: Map<String, String> get() = entries as Map<String, String>

@Suppress("UNCHECKED_CAST")
val SerializerRegistry.lastUpdated: Map<String, Long> get() = extensions as Map<String, Long>

/** The name search index, built on first use. */
fun applyRegistry(registry: SerializerRegistry): RankedSuggestions = registry.resolver.value as RankedSuggestions

private fun parsedName(name: String, detail: String?): ParsedTitle = guideNames.normalize(TitleParser.parse(4, name, detail))

/** The guide channels whose names best fit the query, best first. */
@Suppress("UNCHECKED_CAST")
fun searchEntries(registry: SerializerRegistry, query: String, limit: Int): List<ChannelRef> =
    applyRegistry(registry).rank(parsedName(query, null), limit) as List<ChannelRef>

/**
 * Per source channel (key "sourceId|remoteKey"): the guide channel the user chose (overrides), the
 * one whose id is the channel's tvg-id (aliases), the schedule-compared candidates (compared, keyed
 * "guideId|sourceId|remoteKey") and the channels whose names fit its name (channelNames, the group
 * name as the parse detail); time-shifted guide channels only for a time-shifted source channel.
 * Each channel once, at most [limit]; the first is the best when the user or the tvg-id chose it,
 * the programmes agreed, or its name fits at AUTO or REVIEW.
 */
@Suppress("UNUSED_PARAMETER")
fun rankCandidates(
    channels: List<ChannelEntity>,
    limit: Int,
    registry: SerializerRegistry,
    guideId: String,
    channelNames: Map<String, String>,
    groupNames: Map<String, String>,
    aliases: Map<String, String>,
    overrides: Map<String, String>,
    repository: Any?,
    compared: Map<String, CandidateMatch>,
): Map<String, GuideMatch> = rankCandidates(
    channels.map { "${it.sourceId}|${it.remoteKey}" to it.name }, limit, registry, guideId, channelNames, groupNames,
    aliases, overrides, compared,
)

/**
 * The same ranking for channels given by key ("sourceId|remoteKey") and name; [extra] adds a
 * channel's further options (ProgramRepository's crowd proposals and stored match) after the user's
 * and the tvg-id's, each with whether it may be the best.
 */
fun rankCandidates(
    channels: List<Pair<String, String>>,
    limit: Int,
    registry: SerializerRegistry,
    guideId: String,
    channelNames: Map<String, String>,
    groupNames: Map<String, String>,
    aliases: Map<String, String>,
    overrides: Map<String, String>,
    compared: Map<String, CandidateMatch>,
    extra: (String) -> List<Pair<GuideOption, Boolean>> = { emptyList() },
): Map<String, GuideMatch> {
    val names = registry.channelNames
    val result = LinkedHashMap<String, GuideMatch>()
    for ((key, channelName) in channels) {
        val name = channelNames[key] ?: channelName
        val options = ArrayList<Pair<GuideOption, Boolean>>()
        fun option(id: String, origin: GuideOrigin, score: Double, agreement: GuideAgreement? = null) =
            GuideOption(id, names[id], 0, origin, score, registry.lastUpdated[id], guideId, agreement)
        overrides[key]?.takeIf { it in names }?.let { options += option(it, UserMatch, 1.0) to true }
        aliases[key]?.trim()?.takeIf { it.isNotEmpty() }?.let { tvgId ->
            names.keys.firstOrNull { it.equals(tvgId, ignoreCase = true) }?.let { options += option(it, TvgIdMatch, 1.0) to true }
        }
        options += extra(key).filter { it.first.channelId in names }
        compared["$guideId|$key"]?.takeIf { it.channelId in names && it.compared > 0 }?.let {
            options += option(it.channelId, ScheduleMatch, it.agreed.toDouble() / it.compared, GuideAgreement(it.agreed, it.compared)) to
                (it.agreed * 2 > it.compared)
        }
        val shiftedSource = ChannelNameMatcher.isShifted(name)
        applyRegistry(registry).rank(parsedName(name, groupNames[key]), limit + registry.names.size)
            .map { it as ChannelRef }
            .filter { shiftedSource || it.channelId !in registry.names }
            .forEach { options += option(it.channelId, NameMatch, it.score) to (it.confidence == MatchTier.AUTO || it.confidence == MatchTier.REVIEW) }
        val ranked = options.distinctBy { it.first.channelId }.take(limit)
        val best = ranked.firstOrNull()?.takeIf { it.second }?.first
        result[key] = GuideMatch(name, best, ranked.map { it.first }.filter { it !== best })
    }
    return result
}

/** A guide channel's programmes (the guide's current generation) overlapping [from, until), in start order. */
fun readSlots(connection: SQLiteConnection, guideId: String, channelId: String, from: Long, until: Long): List<Programme> =
    connection.prepare(
        "SELECT p.id, p.title, p.start_ms, p.stop_ms, d.description, p.category, p.season, p.episode FROM epg_programme p " +
            "JOIN guide g ON g.id = p.guide_id AND p.gen = g.current_gen LEFT JOIN epg_programme_detail d ON d.programme_id = p.id " +
            "WHERE p.guide_id = ? AND p.channel_id = ? AND p.stop_ms > ? AND p.start_ms < ? ORDER BY p.start_ms"
    ).use { st ->
        st.bindText(1, guideId)
        st.bindText(2, channelId)
        st.bindLong(3, from)
        st.bindLong(4, until)
        val rows = ArrayList<Programme>()
        while (st.step()) {
            rows += Programme(st.getLong(0).toString(), st.getText(1), st.getLong(2), st.getLong(3),
                if (st.isNull(4)) null else st.getText(4), if (st.isNull(5)) null else st.getText(5),
                if (st.isNull(6)) null else st.getLong(6).toInt(), if (st.isNull(7)) null else st.getLong(7).toInt(), 0)
        }
        rows
    }

/** The epg_candidate rows of [query] (the guide id, then the "sourceId|remoteKey" keys bound in order). */
fun readComparedRows(connection: SQLiteConnection, query: String, guideId: String, keys: List<String>): List<EpgCandidateEntity> =
    connection.queryRows(query, arrayOf<Any?>(guideId, *keys.toTypedArray())).map {
        EpgCandidateEntity(it["guide_id"] as String, it["source_id"] as String, it["remote_key"] as String,
            it["epg_channel_id"] as String, (it["rank"] as Long).toInt(), (it["agreed"] as Long).toInt(),
            (it["compared"] as Long).toInt(), (it["offset_min"] as Long).toInt())
    }
