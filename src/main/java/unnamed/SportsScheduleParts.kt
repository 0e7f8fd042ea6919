/*
 * What the sports schedule repository (unnamed.SportsScheduleRepository) names and the tree holds
 * nowhere, written from its uses. The schedule as it reads it (typed lists with the fetch time and
 * the block's revision), its outside services (the sports API with its channel resolver and channel
 * health, the region provider, the log), the window it builds (listings with their options, the
 * event channels no event claimed, the attribution and the rights per event), the build's indexes
 * (names, team logos, competitions, the event channel matcher) and the small keys and caches of the
 * build. SportsEvents.buildWindow is the merger's buildSchedule (SportsScheduleMerger) over the
 * window's guide hits; the provider lineup is the user's own stations (station_member): a station's
 * channels are its feeds, the account the active profile.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import com.tordavex.core.api.SportsCompetitionDto
import com.tordavex.core.api.SportsEventDto
import com.tordavex.core.api.SportsRightsDto
import com.tordavex.core.api.SportsTeamDto
import com.tordavex.core.api.SportsScheduleResponse as ScheduleDto
import com.tordavex.core.data.sports.EventChannel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import java.util.Locale

/** The schedule as the repository reads it: the backend's block with typed lists, when it was fetched and the block's revision (its first day). */
class SportsScheduleData(
    @JvmField val dto: ScheduleDto,
    @JvmField val fetchedAt: Long,
) {
    @Suppress("UNCHECKED_CAST")
    val events: List<SportsEventDto> get() = dto.events as List<SportsEventDto>

    @Suppress("UNCHECKED_CAST")
    val competitions: List<SportsCompetitionDto> get() = dto.competitions as List<SportsCompetitionDto>

    @Suppress("UNCHECKED_CAST")
    val rights: List<SportsRightsDto> get() = dto.rights as List<SportsRightsDto>

    val revision: String get() = dto.from
}

/** The sports backend as the repository uses it: loaded once, its settings, a channel resolver for a window and a channel's health. */
interface SportsApi {
    suspend fun ensureLoaded()

    val settings: SportsApiSettings

    /** A resolver over the window's option channels ("sourceId|remoteKey" pairs) and the rights' stations outside the pin. */
    suspend fun createResolver(channelKeys: List<Pair<String, String>>, stationIds: List<String>): SportsChannelResolver

    /** A channel's health score (higher sorts first), null when unknown. */
    fun channelHealth(option: SportsOption): Int?
}

/** The sports settings' state; its revision changes with every settings change. */
class SportsApiSettings(@JvmField val state: StateFlow<SportsSettingsValue>)

class SportsSettingsValue(@JvmField val revision: Int)

/** Resolves the window's channels: an alias pair of a channel, the channels of a pair, and a station with its countries. */
interface SportsChannelResolver {
    fun resolveAlias(sourceId: String, remoteKey: String): Pair<String, String>?

    fun findChannels(first: String, second: String, preferredSourceId: String?): List<ResolvedChannel>

    fun findStation(stationId: String): ResolvedStation?
}

class ResolvedChannel(@JvmField val sourceId: String, @JvmField val remoteKey: String)

class ResolvedStation(@JvmField val stationId: String, @JvmField val countries: Set<String>)

/** The user's region (an ISO country code, null when unknown) and the prefetch of named items. */
interface StationLineupProvider {
    fun country(): String?

    suspend fun prefetch(items: List<String>)
}

/** The repository's log: one line under a context. */
fun interface ExceptionLogger {
    fun log(context: String, message: String)
}

/** One event of the window with the options it can be watched on, the rights' key (its competition) and the service named for it. */
data class SportsListing(
    @JvmField val chapter: ChapterData,
    @JvmField val options: List<SportsOption>,
    @JvmField val service: String?,
) {
    /** The key the window's rights are filed under: the event's competition. */
    val eventId: String? get() = chapter.groupKey

    /** Rights apply to events with a competition. */
    val rightsEnabled: Boolean get() = chapter.groupKey != null
}

/** A built window: its listings, the event channels no event claimed, the schedule's attribution and the rights per event. */
class SportsWindow(
    @JvmField val listings: List<SportsListing>,
    @JvmField val sections: List<*>,
    @JvmField val filters: List<*>,
    @JvmField val rights: List<SportsRightsDto>,
)

/** The schedule's event rules and the window build (the merger's). */
object SportsEvents {
    /** Whether the event runs into [start, end): its end (its start when it has none) at or after start, its start before end. */
    fun overlaps(event: SportsEventDto, start: Long, end: Long): Boolean =
        (event.endUtcMs ?: event.startUtcMs) >= start && event.startUtcMs < end

    fun isLongSession(event: SportsEventDto): Boolean = SportsScheduleMerger.isLongSession(event)

    /**
     * The merger's window over the guide hits: the indexes of [snapshot] as its state (name
     * normalizer, team badges, event channel index, guide filter, event channels, server address),
     * the timer's marks as its stage marks and [check] between its steps.
     */
    fun buildWindow(
        response: SportsScheduleData?,
        rows: List<GuideHit>,
        snapshot: IndexSnapshot,
        windowStart: Long,
        windowEnd: Long,
        mark: (String) -> Unit,
        check: () -> Unit,
    ): SportsWindow {
        val index = snapshot.competitionIndex
        val names = HashSet<String>()
        for (competition in index.competitions) {
            for (name in listOf(competition.name) + competition.aliasNames()) {
                names.add(snapshot.nameIndex.normalize(name))
            }
        }
        val badgesById = HashMap<String, Badge>()
        val badgesByName = HashMap<String, Badge>()
        for (event in response?.events.orEmpty()) {
            for (team in listOfNotNull(event.home, event.away)) {
                val colour = team.colour ?: continue
                val badge = Badge(colour, team.shortName ?: team.name)
                badgesById.putIfAbsent(team.id, badge)
                badgesByName.putIfAbsent(snapshot.nameIndex.normalize(team.name), badge)
            }
        }
        val state = SportsState(
            snapshot.nameIndex.normalizer,
            TeamIndex(badgesById, badgesByName),
            snapshot.matcher.index,
            GuideFilter(names, snapshot.nameIndex.normalizer),
            snapshot.matcher.entries,
            snapshot.origin,
            emptyList<Any>(),
        )
        val book = SportsScheduleMerger.buildSchedule(
            response?.dto, ArrayList(rows), state, windowStart, windowEnd, ItemPageLoader { mark(it) }, MergeStep { check() },
        )
        val rights = ArrayList<SportsRightsDto>()
        @Suppress("UNCHECKED_CAST")
        rights.addAll(book.rights as List<SportsRightsDto>)
        return SportsWindow(book.slots.map { SportsListing(it.chapter, it.entries, null) }, book.unclaimedChannels, book.attribution, rights)
    }
}

@Suppress("UNCHECKED_CAST")
private fun SportsCompetitionDto.aliasNames(): List<String> = (aliases as List<String>?).orEmpty()

/** A channel as the sports build reads it: its keys, name, category and the station its guide id names. */
class SportsChannel(
    @JvmField val sourceId: String,
    @JvmField val remoteKey: String,
    @JvmField val name: String,
    @JvmField val category: String?,
    @JvmField val stationRef: String?,
)

/** The live channels of every source (with their category names), read once per build. */
class ChannelsProvider(private val repository: SportsScheduleRepository) {
    private var loaded: List<SportsChannel>? = null

    suspend fun get(): List<SportsChannel> = loaded ?: repository.readChannels().also { loaded = it }
}

/** The live channels of every source with their category and tvg id (the station reference). */
internal suspend fun SportsScheduleRepository.readChannels(): List<SportsChannel> = databaseRef.readOn { c ->
    c.prepare(
        "SELECT ch.source_id, ch.remote_key, ch.name, (SELECT cat.name FROM category cat WHERE cat.source_id = ch.source_id " +
            "AND cat.media_type = 'LIVE' AND cat.remote_id = ch.category_remote_id LIMIT 1), ch.tvg_id FROM channel ch ORDER BY ch.id",
    ).use { s ->
        buildList {
            while (s.step()) {
                add(SportsChannel(s.getText(0), s.getText(1), s.getText(2), if (s.isNull(3)) null else s.getText(3), if (s.isNull(4)) null else s.getText(4)))
            }
        }
    }
}

/** An event channel (a channel named after a match) with the station its channel names, if any. */
class ChannelName(@JvmField val channel: EventChannel, @JvmField val stationId: String?)

/** Times the build's stages: each mark records the milliseconds since the one before; toString lists them. */
class StepTimer {
    private var last = System.nanoTime()
    private val stages = ArrayList<Pair<String, Long>>()

    fun mark(stage: String) {
        val now = System.nanoTime()
        stages.add(stage to (now - last) / 1_000_000L)
        last = now
    }

    override fun toString(): String = stages.joinToString(", ") { "${it.first} ${it.second} ms" }
}

/** A window request's keys: the data the rows depend on, and the whole request (pin, account, settings, region, server). */
class RequestKey(@JvmField val dataKey: String, @JvmField val cacheKey: String)

/** A built window with the request key and the schedule signature it was built for. */
class CachedWindow(@JvmField val key: String, @JvmField val signature: List<Any?>, @JvmField val window: SportsWindow)

/** The window starts rebuilt lately, the newest [capacity] kept. */
class ScheduleCache(capacity: Int) {
    private val starts = Channel<Long>(capacity, BufferOverflow.DROP_OLDEST)

    suspend fun send(windowStart: Long) = starts.send(windowStart)
}

/** A prefetch asked for a window. */
class PrefetchRequest(@JvmField val windowStart: Long, @JvmField val windowEnd: Long)

/** Room's observed query over tables: the block's value, again after each change. */
object QueryFlows {
    fun <R> observe(db: RoomDatabase, tables: Array<String>, block: (SQLiteConnection) -> R): Flow<R> = createDbFlow(db, tables, block)
}

/** A fingerprint of the sources: each row's id, sync time and state; it changes when any source row does. */
object SourceKeys {
    fun fingerprint(sources: List<SourceEntity>): String =
        sources.joinToString(";") { "${it.id}:${it.lastSyncAt}:${it.syncState}:${it.priority}" }.hashCode().toString(16)
}

/** A station reference's lookup form: lower case, letters and digits only. */
object StationKeys {
    fun normalize(ref: String): String = ref.lowercase(Locale.ROOT).filter { it.isLetterOrDigit() }

    /** A split feed's cloud key, "<provider key>:<remote key>" (CloudSyncer), as (provider key, remote key); null without both parts. */
    fun parseSplitKey(key: String): Pair<String, String>? {
        val at = key.indexOf(':')
        if (at <= 0 || at == key.length - 1) return null
        return Pair(key.substring(0, at), key.substring(at + 1))
    }
}

/** A followed name's lookup form (the sports text rule). */
object NameKeys {
    /** The schedule's names arrive from its raw alias lists as Any?; they are strings. */
    fun normalize(name: Any?): String = sportsText(name as String)
}

/** A followed team or competition with the country it was followed under. */
data class RegionFollowKey(val kind: FollowKind, val name: String, val region: String?) {
    companion object {
        fun forTeam(name: Any?, region: String?): RegionFollowKey = RegionFollowKey(FollowKind.TEAM, NameKeys.normalize(name), region)
    }
}

/** The catalogue as the sports build reads it: its version, station names, services and the stations by normalized name or alias. */
class VersoStationPin(
    @JvmField val id: String,
    @JvmField val channelNames: Map<String, String>,
    @JvmField val stationsByKey: Map<String, String>,
    @JvmField val services: Map<String, String>,
) {
    companion object {
        @JvmField val EMPTY = VersoStationPin("", emptyMap(), emptyMap(), emptyMap())

        fun of(config: MatchConfig): VersoStationPin {
            val byKey = HashMap<String, String>()
            for (entry in config.nameMatcher.entries) {
                byKey.putIfAbsent(StationKeys.normalize(entry.key), entry.key)
                byKey.putIfAbsent(StationKeys.normalize(entry.name), entry.key)
                for (alias in entry.aliases) byKey.putIfAbsent(StationKeys.normalize(alias.first), entry.key)
            }
            return VersoStationPin(config.version.toString(), config.netNameByKey, byKey, config.orgNameByKey)
        }
    }
}

/** A logo address: parsed only when it is an http(s) URL. */
object LogoUrl {
    fun parseOrNull(text: String?): java.net.URI? {
        if (text.isNullOrBlank()) return null
        val uri = runCatching { java.net.URI(text.trim()) }.getOrNull() ?: return null
        return if ((uri.scheme == "http" || uri.scheme == "https") && !uri.host.isNullOrEmpty()) uri else null
    }

    fun format(uri: java.net.URI): String = uri.toASCIIString()
}

/** The user's lineup: the stations with feeds, their logos, and a station's feeds ("sourceId|remoteKey"). */
class ProviderLineup(
    @JvmField val logos: Map<String, LogoRef>,
    @JvmField val channelIds: Set<String>,
    private val feeds: Map<String, List<String>>,
) {
    fun channelsFor(account: ProviderAccount, stationId: String): List<String> = feeds[stationId].orEmpty()
}

/** Whose lineup it is: the active profile. */
class ProviderAccount(@JvmField val profileId: String) {
    fun cacheKey(): String = profileId
}

/** The lineup and its account, when the catalogue lists services. */
class ProviderContext(@JvmField val lineup: ProviderLineup, @JvmField val account: ProviderAccount?)

/** The options' rules: logo parsing, the rights' extra channels and the order of a listing's options. */
object SportsOptionTools {
    fun parseLogo(text: String?): java.net.URI = checkNotNull(LogoUrl.parseOrNull(text)) { "not a logo URL: $text" }

    /**
     * The lineup's feeds of the rights' pinned services (RIGHTS options carrying the station and
     * the right's flag), each channel once and none already among the listing's options.
     */
    fun expandRights(
        rights: List<SportsRightsDto>,
        pin: VersoStationPin,
        lineup: ProviderLineup,
        account: ProviderAccount,
        seen: MutableSet<String>,
        resolver: SportsChannelResolver,
    ): List<SportsOption> {
        val out = ArrayList<SportsOption>()
        for (right in rights) {
            @Suppress("UNCHECKED_CAST")
            for (station in right.stationKeys as List<String>) {
                if (!pin.services.containsKey(station) || !lineup.channelIds.contains(station)) continue
                for (feed in lineup.channelsFor(account, station)) {
                    val sourceId = feed.substringBefore('|')
                    val remoteKey = feed.substringAfter('|', feed)
                    val alias = resolver.resolveAlias(sourceId, remoteKey)
                    val key = if (alias != null) "${alias.first}|${alias.second}" else "$sourceId|$remoteKey"
                    if (!seen.add(key)) continue
                    out.add(SportsOption(sourceId, remoteKey, station, OptionReason.RIGHTS, null, null, right.partial, null, pin.services[station], null))
                }
            }
        }
        return out
    }

    /** A listing's options in rank order: GUIDE, then CHANNEL_NAME, then RIGHTS; within each, lineup stations, then those with a logo; ties keep their order. */
    fun rankOptions(options: List<SportsOption>, logoOf: (String) -> String?, inLineup: (String) -> Boolean): ArrayList<SportsOption> =
        ArrayList(
            options.sortedWith(
                compareBy<SportsOption>(
                    { it.reason.ordinal },
                    { option -> option.stationKey?.let { !inLineup(it) } ?: true },
                    { logoOf("${it.sourceId}|${it.remoteKey}") == null },
                ),
            ),
        )
}

/** The options' health: each channel's score ("sourceId|remoteKey"), channels without one left out. */
object ChannelHealthChecker {
    fun check(options: List<SportsOption>, health: (SportsOption) -> Int?): Map<String, Int> {
        val out = HashMap<String, Int>()
        for (option in options) {
            val key = "${option.sourceId}|${option.remoteKey}"
            if (out.containsKey(key)) continue
            health(option)?.let { out[key] = it }
        }
        return out
    }
}

/** A team's logo: its URL under the server and the logo's background (its variant). */
class TeamLogo(@JvmField val url: String, @JvmField val variant: String?)

/** The teams' logos by team id and by normalized name. */
class TeamLogos(@JvmField val byId: Map<String, TeamLogo>, @JvmField val byName: Map<String, TeamLogo>) {
    companion object {
        @JvmField val EMPTY = TeamLogos(emptyMap(), emptyMap())
    }
}

/** Joins the server address and a path with one slash. */
object Urls {
    fun join(base: String, path: String): String = base.trimEnd('/') + "/" + path.trimStart('/')
}

/** A match's two teams as normalized names (each team's name, aliases and short name). */
class TeamNames(@JvmField val home: List<String>, @JvmField val away: List<String>)

/** The build's name normalizer (the merger's EventWrapper) with its cache of normalized names. */
class NameIndex {
    @JvmField val normalizer = EventWrapper()
    @JvmField val cache = HashMap<String, String>()

    /** A name (from the schedule's raw alias lists as Any?; they are strings), normalized once. */
    fun normalize(name: Any?): String = (name as String).let { text -> cache.getOrPut(text) { normalizer.normalize(text) } }

    /** Both teams' normalized names, empty ones left out; null unless the event names two teams. */
    fun namesFor(event: SportsEventDto): TeamNames? {
        val home = event.home ?: return null
        val away = event.away ?: return null
        return TeamNames(namesOf(home), namesOf(away))
    }

    @Suppress("UNCHECKED_CAST")
    private fun namesOf(team: SportsTeamDto): List<String> =
        (listOf(team.name) + (team.aliases as List<String>?).orEmpty() + listOfNotNull(team.shortName))
            .map { normalize(it) }.filter { it.isNotEmpty() }.distinct()
}

/** The event channels (channels named after a match) as the merger's channel index over their team names. */
class SportsChannelMatcher(names: List<ChannelName>, nameIndex: NameIndex) {
    @JvmField val entries: List<EventChannelEntry> = names.map { name ->
        val label = name.channel.label
        EventChannelEntry(name.channel.channelId, name.channel.genreId, ChannelInfo(label.home, label.away, label.label), label.label ?: "")
    }

    @JvmField val index = EventChannelIndex(entries, nameIndex.normalizer)
}

/** Team names per competition: entries (a team's names with its competition), the word index over them and the all-long-session competitions. */
class CompetitionIndex {
    var nameIndex: NameIndex = NameIndex()
    var competitions: List<SportsCompetitionDto> = emptyList()
    var placeholders: Set<String> = emptySet()
    var entries: List<Pair<List<String>, String>> = emptyList()
    var tokens: Map<String, List<Int>> = emptyMap()
}

/** The last build's indexes, reused while their inputs stay the same. */
class IndexSnapshot(
    @JvmField val eventIndex: Any?,
    @JvmField val names: List<ChannelName>,
    @JvmField val origin: String?,
    @JvmField val nameIndex: NameIndex,
    @JvmField val teamLogos: TeamLogos,
    @JvmField val matcher: SportsChannelMatcher,
    @JvmField val competitionIndex: CompetitionIndex,
    @JvmField val namedChannels: List<ChannelName>,
)

/** A guide programme as the sports listings indexer scans it: its id, guide channel, texts, times and the channel's first name. */
class ProgrammeScan(
    @JvmField val entityKey: Long,
    @JvmField val channelId: String,
    @JvmField val title: String,
    @JvmField val programTitle: String?,
    @JvmField val description: String?,
    @JvmField val categories: String?,
    @JvmField val startTimeMs: Long,
    @JvmField val endTimeMs: Long,
    @JvmField val entityName: String?,
)

/** A programme the indexer found to be sport: its id, guide channel, kick-off, end and sport. */
class SportListingRow(
    @JvmField val entityKey: Long,
    @JvmField val channelId: String,
    @JvmField val kickoffEpochMs: Long,
    @JvmField val endEpochMs: Long,
    @JvmField val sportId: Int,
)

/** A kv row as the indexer writes it. */
class KvPayload(@JvmField val key: String, @JvmField val payload: String)

/**
 * The landed sport rule (SportMatchResolver) under the indexer's names: the programme's title, its
 * sub-title (programTitle), its category as the genre and its categories as the tags; a listing the
 * indexer scans is not live. The channel's name is not part of the rule.
 */
object SportIdRules {
    fun resolveSportId(name: String?, title: String, programTitle: String?, description: String?, categories: String?): Int? =
        SportMatchResolver.resolveSportId(title, programTitle, description, categories, false)
}
