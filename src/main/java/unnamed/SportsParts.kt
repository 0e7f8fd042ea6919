/*
 * What ReaderViewModel (the sports week) leans on and the tree holds nowhere: its state, intents,
 * category, layout, the day's content (BookContent: one slot per event with the channels that carry
 * it) and the rules that turn it into the screen's rows (ReaderPages). A match leads to its
 * channels through the broadcast rights of its competition: each right names stations, and the
 * lineup's station_member rows name the source channels that carry each station.
 */
package unnamed

import com.tordavex.core.api.Sport
import com.tordavex.core.api.SportsCompetitionDto
import com.tordavex.core.api.SportsEventDto
import com.tordavex.core.api.SportsRightsDto
import com.tordavex.core.api.SportsScheduleResponse
import com.tordavex.core.api.SportsTeamDto
import com.tordavex.core.database.VersoDatabase
import kotlinx.coroutines.flow.Flow

/** A sport tab of the week (sport null: every sport). */
data class Category(@JvmField val sport: Sport?) {
    companion object {
        @JvmField val ALL = Category(null)
    }
}

/** The sports week's screen: the day shown, its rows and groups, the sport tab and the display switches. */
data class ReaderState(
    @JvmField val darkMode: Boolean,
    @JvmField val category: Category = Category.ALL,
    @JvmField val compact: Boolean = false,
    @JvmField val showHeader: Boolean = true,
    @JvmField val showFooter: Boolean = true,
    @JvmField val enabled: Boolean = true,
    /** The day of the week shown (0 = today, UTC days) and the start of each day of the window. */
    @JvmField val day: Int = 0,
    @JvmField val times: List<Long> = emptyList(),
    @JvmField val loading: Boolean = true,
    @JvmField val itemIds: List<String> = emptyList(),
    @JvmField val selectedIndex: Int = -1,
    @JvmField val pages: List<PageItem> = emptyList(),
    @JvmField val sessions: List<PageItem> = emptyList(),
    @JvmField val groups: List<SportsGroupUi> = emptyList(),
    @JvmField val options: List<Sport> = emptyList(),
    @JvmField val extras: Map<String, String> = emptyMap(),
    @JvmField val flags: Set<String> = emptySet(),
) {
    /** The list OutboxWriteAction's live row draws: the events on air ([sessions]). */
    @JvmField val items: List<PageItem> = sessions
}

/**
 * The rows for a sport tab: [pages] the day's events of the tab by start, [sessions] those on air,
 * [groups] the events per competition (followed competitions first), [options] the sports the day
 * holds, [extras] each event's first channel name, [flags] the ids of events a follow names.
 */
data class LayoutParams(
    @JvmField val pages: List<PageItem>,
    @JvmField val sessions: List<PageItem>,
    @JvmField val groups: List<SportsGroupUi>,
    @JvmField val options: List<Sport>,
    @JvmField val extras: Map<String, String>,
    @JvmField val flags: Set<String>,
)

/** A day's built content: the rows, each event's first channel, each event's channel count, the follows, the layout. */
data class SyncStateHolderResult(
    @JvmField val pages: List<PageItem>,
    @JvmField val annotations: Map<String, String>,
    @JvmField val sizes: Map<String, Int>,
    @JvmField val selected: Set<String>,
    @JvmField val layout: LayoutParams,
)

/** A channel option of an event (ReaderViewModel reads it as the channel's source id and remote key). */
typealias NumberWrapper = SportsOption

/** One event of the day with its channel options. */
class SlotEntry(@JvmField val chapter: ChapterData, @JvmField val entries: List<SportsOption>) {
    val id: String get() = chapter.id
    /** How many channels carry the event. */
    val size: Int get() = entries.size
}

/** A day of the sports schedule: its events in start order. */
class BookContent(@JvmField val slots: List<SlotEntry>) {
    /** What the merger's content adds (empty for a day sportsDay builds): the event channels no event claimed, the schedule's attribution and rights. */
    var unclaimedChannels: List<EventChannelRow> = emptyList()
        private set
    var attribution: List<*> = emptyList<Any>()
        private set
    var rights: List<*> = emptyList<Any>()
        private set

    /** SportsScheduleMerger.buildSchedule's content: its events in order, each with the options it carries. */
    @Suppress("UNCHECKED_CAST")
    constructor(chapters: List<ChapterData>, channelRows: List<EventChannelRow>, attribution: List<*>, rights: List<*>) :
        this(chapters.map { SlotEntry(it, it.entries as List<SportsOption>) }) {
        unclaimedChannels = channelRows
        this.attribution = attribution
        this.rights = rights
    }
}

object PageFactory {
    @JvmStatic
    fun fromSlot(slot: SlotEntry, channels: Map<Pair<String, String>, ChannelEntity>, sourceLabels: Map<String, String>): PageItem =
        ResourceStrings.buildServerList(slot.chapter, channels, sourceLabels)
}

/** The intents of the sports week (ReaderIntent is the Java marker interface). */
data class RefreshScaleIntent(@JvmField val index: Int) : ReaderIntent
data class SetScaleIntent(@JvmField val category: Category) : ReaderIntent
object ToggleOptionA : ReaderIntent
object ToggleOptionB : ReaderIntent
object ToggleOptionC : ReaderIntent
object ToggleOptionD : ReaderIntent
object RetryIntent : ReaderIntent
object RefreshTimesIntent : ReaderIntent
/** Follow or unfollow a team or a competition. */
data class ActionIntent(@JvmField val item: FollowItem, @JvmField val follow: Boolean) : ReaderIntent

/** A source of a value the screen reads (compute, as SwitchTask calls it); the view model keeps the default one. */
fun interface ValueSource { fun compute(): Any? }

object DefaultValueSource {
    @JvmField val DEFAULT = ValueSource { null }
}

/** The switch the sports week runs under: off, the week shows nothing. */
typealias SportsSwitch = kotlinx.coroutines.flow.MutableStateFlow<Boolean>

/** The settings the sports week reloads on: each new value reloads the day shown. */
class SportsSettings(@JvmField val settings: Flow<Any?>)

/** The day window: five UTC days from the start of today. */
const val SPORTS_DAY_MS = 86_400_000L

fun sportsDays(now: Long): List<Long> {
    val today = now - now.mod(SPORTS_DAY_MS)
    return List(5) { today + it * SPORTS_DAY_MS }
}

/** A follow's name as stored: trimmed and lower case. */
fun followName(name: String): String = name.trim().lowercase()

/** An event without an end is taken to last two hours. */
private fun SportsEventDto.endMs(): Long = endUtcMs ?: (startUtcMs + 7_200_000L)

/**
 * The day [from, to) of the week: each event overlapping it, with the channels of the lineup that
 * carry a station its competition's rights name (best quality first), then the channels whose guide
 * programme or whose name names both its teams.
 */
suspend fun ContentRepository.loadSportsDay(schedule: SportsScheduleResponse?, from: Long, to: Long): BookContent =
    database.sportsDay(schedule, from, to)

/** [loadSportsDay] over the database itself (the sports repository's loadSchedule builds the same day). */
suspend fun VersoDatabase.sportsDay(schedule: SportsScheduleResponse?, from: Long, to: Long): BookContent {
    if (schedule == null) return BookContent(emptyList())
    @Suppress("UNCHECKED_CAST")
    val events = (schedule.events as List<SportsEventDto>).filter { it.startUtcMs < to && it.endMs() > from }.sortedBy { it.startUtcMs }
    @Suppress("UNCHECKED_CAST")
    val competitions = (schedule.competitions as List<SportsCompetitionDto>).associateBy { it.id }
    @Suppress("UNCHECKED_CAST")
    val rights = (schedule.rights as List<SportsRightsDto>).groupBy { it.competitionId }
    @Suppress("UNCHECKED_CAST")
    val stationKeys = rights.values.flatten().flatMap { it.stationKeys as List<String> }.distinct()
    val carriers = stationChannels(stationKeys)
    val guide = guideRows(from - GUIDE_KICKOFF_MS, to + GUIDE_KICKOFF_MS)
    val slots = events.map { event ->
        val options = ArrayList<SportsOption>()
        for (right in rights[event.competitionId].orEmpty()) {
            @Suppress("UNCHECKED_CAST")
            for (station in right.stationKeys as List<String>) {
                for ((sourceId, remoteKey) in carriers[station].orEmpty()) {
                    if (options.none { it.sourceId == sourceId && it.remoteKey == remoteKey }) {
                        options += SportsOption(sourceId, remoteKey, station, OptionReason.RIGHTS, event.startUtcMs, event.endUtcMs,
                            right.partial, null, right.broadcaster, right.country)
                    }
                }
            }
        }
        val competition = competitions[event.competitionId]
        val home: SportsTeamDto? = event.home
        val away: SportsTeamDto? = event.away
        // SportsScheduleMerger's GUIDE and CHANNEL_NAME options (its mergeEntries): guide programmes
        // starting within three hours of kick-off whose title names both teams, then channels whose
        // name names both teams; the first option per channel stays.
        val teams = listOfNotNull(home?.name, away?.name).map { sportsText(it) }.filter { it.isNotEmpty() }
        if (teams.size == 2) {
            for (row in guide) {
                if (Math.abs(row.startMs - event.startUtcMs) <= GUIDE_KICKOFF_MS && namesTeams(row.title, teams) &&
                    options.none { it.sourceId == row.sourceId && it.remoteKey == row.remoteKey }) {
                    options += SportsOption(row.sourceId, row.remoteKey, null, OptionReason.GUIDE, row.startMs, row.stopMs, false, null, null, null)
                }
            }
            for ((sourceId, remoteKey) in channelsNaming(home!!.name, away!!.name, teams)) {
                if (options.none { it.sourceId == sourceId && it.remoteKey == remoteKey }) {
                    options += SportsOption(sourceId, remoteKey, null, OptionReason.CHANNEL_NAME, null, null, false, null, null, null)
                }
            }
        }
        SlotEntry(ChapterData(event.id, competition?.sport, competition?.name, home?.name, away?.name, event.title, event.startUtcMs,
            event.endUtcMs, options, true, event.status, event.homeScore, event.awayScore, home?.colour, away?.colour, null, null, null,
            event.startEstimated, event.competitionId, null, false), options)
    }
    return BookContent(slots)
}

/** How far from kick-off a guide programme may start and still air the match (SportsScheduleMerger's fixture window). */
private const val GUIDE_KICKOFF_MS = 10_800_000L

/** A guide programme on a source channel: the channel its guide is matched to (epg_match, not rejected). */
private class GuideRow(val sourceId: String, val remoteKey: String, val title: String, val startMs: Long, val stopMs: Long)

/**
 * Names compared as words: lower case, accents dropped, every run of characters other than letters
 * and digits one space.
 */
internal fun sportsText(text: String): String =
    java.text.Normalizer.normalize(text, java.text.Normalizer.Form.NFD).replace(Regex("\\p{M}+"), "").lowercase()
        .replace(Regex("[^\\p{L}\\p{N}]+"), " ").trim()

/** Whether [text] holds each of the (normalized) team names as whole words. */
internal fun namesTeams(text: String, teams: List<String>): Boolean {
    val padded = " " + sportsText(text) + " "
    return teams.all { padded.contains(" $it ") }
}

/** The programmes of the current generation of each guide starting in [from, to], on the source channels matched to them. */
private suspend fun VersoDatabase.guideRows(from: Long, to: Long): List<GuideRow> =
    getStationDao().db.readOn { connection ->
        connection.prepare(
            "SELECT m.source_id, m.remote_key, p.title, p.sub_title, p.start_ms, p.stop_ms FROM epg_programme p " +
                "JOIN guide g ON g.id = p.guide_id AND g.current_gen = p.gen " +
                "JOIN epg_match m ON m.guide_id = p.guide_id AND m.epg_channel_id = p.channel_id AND m.status <> 'REJECTED' " +
                "WHERE p.start_ms >= ? AND p.start_ms <= ? ORDER BY p.start_ms, m.source_id, m.remote_key"
        ).use { st ->
            st.bindLong(1, from)
            st.bindLong(2, to)
            val rows = ArrayList<GuideRow>()
            while (st.step()) {
                val title = if (st.isNull(3)) st.getText(2) else st.getText(2) + " " + st.getText(3)
                rows += GuideRow(st.getText(0), st.getText(1), title, st.getLong(4), st.getLong(5))
            }
            rows
        }
    }

/** The (source id, remote key) of the live channels whose name names both [teams] (raw names narrow the rows). */
private suspend fun VersoDatabase.channelsNaming(home: String, away: String, teams: List<String>): List<Pair<String, String>> =
    getStationDao().db.readOn { connection ->
        connection.prepare(
            "SELECT source_id, remote_key, name FROM channel WHERE is_radio = 0 AND name LIKE ? AND name LIKE ? ORDER BY source_id, sort"
        ).use { st ->
            st.bindText(1, "%" + home.trim() + "%")
            st.bindText(2, "%" + away.trim() + "%")
            val rows = ArrayList<Pair<String, String>>()
            while (st.step()) if (namesTeams(st.getText(2), teams)) rows += st.getText(0) to st.getText(1)
            rows
        }
    }

/** For each station key, the (source id, remote key) of the lineup channels carrying it, best quality first. */
private suspend fun VersoDatabase.stationChannels(stationKeys: List<String>): Map<String, List<Pair<String, String>>> {
    if (stationKeys.isEmpty()) return emptyMap()
    return getStationDao().db.readOn { connection ->
        connection.prepare(
            "SELECT s.station_key, c.source_id, c.remote_key FROM station_member s JOIN channel c ON c.source_id = s.source_id " +
                "AND c.remote_key = s.remote_key WHERE s.station_key IN (" + stationKeys.joinToString(",") { "?" } + ") " +
                "ORDER BY s.quality_rank, c.source_id, c.sort"
        ).use { st ->
            stationKeys.forEachIndexed { i, key -> st.bindText(i + 1, key) }
            val rows = LinkedHashMap<String, MutableList<Pair<String, String>>>()
            while (st.step()) rows.getOrPut(st.getText(0)) { ArrayList() } += st.getText(1) to st.getText(2)
            rows
        }
    }
}

/** The follows' names, the keys the week marks and groups first. */
suspend fun SportsFollowsRepository.loadSelectedKeys(): Set<String> = getFollows().mapTo(HashSet()) { followName(it.name) }

/** The sports of the teams and competitions the week shows complete the follows stored without one. */
suspend fun SportsFollowsRepository.storePreloads(categories: Map<FollowKind, Map<String, Set<Sport>>>) =
    resolveMissingCategories(categories)

/**
 * The rules of the week's rows. PageItem fields (see PageItem): a id, b sport, c competition,
 * d/e home/away team, g start, h end, i on air, j finished, o channel entries, s logo, z rank, A order,
 * B some channels the rights name are not in the lineup.
 */
object ReaderPages {
    /** The page with its on-air and finished flags at [now]; the same page when nothing changed. */
    @JvmStatic
    fun refreshPage(page: PageItem, now: Long, sizes: Map<String, Int>): PageItem {
        val end = page.h ?: (page.g + 7_200_000L)
        val live = page.g <= now && now < end
        val finished = end <= now
        val missing = (sizes[page.a] ?: 0) > page.o.size
        if (live == page.i && finished == page.j && missing == page.B) return page
        return PageItem(page.a, page.b, page.c, page.d, page.e, page.f, page.g, page.h, live, finished, page.k, page.l, page.m, page.n,
            page.o, page.p, page.q, page.r, page.s, page.t, page.u, page.v, page.w, page.x, page.y, page.z, page.A, missing, page.C, page.D)
    }

    /** Each event's first channel (the one choosing the event plays). Events no channel carries are left out. */
    @JvmStatic
    fun collectAnnotations(pages: List<PageItem>): Map<String, String> {
        val out = LinkedHashMap<String, String>()
        for (page in pages) {
            val first = page.o.firstOrNull() as EntryItem? ?: continue
            out[page.a] = first.channelName
        }
        return out
    }

    /** The sport of each team and competition of the week, for the follows stored without one. */
    @JvmStatic
    fun collectPreloads(pages: List<PageItem>, annotations: Map<String, String>): Map<FollowKind, Map<String, Set<Sport>>> {
        val teams = HashMap<String, MutableSet<Sport>>()
        val competitions = HashMap<String, MutableSet<Sport>>()
        for (page in pages) {
            val sport = page.b ?: continue
            page.c?.let { competitions.getOrPut(followName(it)) { HashSet() } += sport }
            for (team in listOfNotNull(page.d, page.e)) teams.getOrPut(followName(team)) { HashSet() } += sport
        }
        return mapOf(FollowKind.TEAM to teams, FollowKind.COMPETITION to competitions)
    }

    /** The tab's rows at [now]: see LayoutParams. */
    @JvmStatic
    fun buildLayout(pages: List<PageItem>, selected: Set<String>, category: Category, now: Long, annotations: Map<String, String>): LayoutParams {
        val shown = pages.filter { category.sport == null || it.b == category.sport }.sortedWith(compareBy({ it.g }, { it.A }))
        val followed = shown.filter { page -> listOfNotNull(page.c, page.d, page.e).any { followName(it) in selected } }
            .mapTo(LinkedHashSet()) { it.a }
        val groups = shown.groupBy { it.c ?: "" }.map { (title, events) ->
            SportsGroupUi(title, events.first().b, events, selected.contains(followName(title)) || events.any { it.a in followed }, events.first().s)
        }.sortedBy { if (it.curated) 0 else 1 }
        return LayoutParams(
            shown,
            shown.filter { it.g <= now && now < (it.h ?: (it.g + 7_200_000L)) },
            groups,
            pages.mapNotNull { it.b }.distinct(),
            annotations.filterKeys { id -> shown.any { it.a == id } },
            followed,
        )
    }
}
