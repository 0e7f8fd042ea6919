/*
 * The Verso View hub's load (GuideLoadJob: its owner, "GuideOwner", is the tree's "GuideRefresher"
 * view model whose job ContinuationDispatch kind 1 starts once at a time) and what it reads that the
 * tree holds nowhere, from the hub's strings and the station repository: the stations of each kind
 * (at most 12 a kind) with the programme on now of their first feed (browse_on_now), the station
 * sync's state as the hub's flags (preparing: no stations sorted yet, browse_preparing_*; refreshing:
 * a sort running, browse_refreshing), the kinds with their station counts, and today's games (the
 * sports week's day from the start of today, its events with the channels carrying them), the
 * sources named while they load (browse_loading_games, BrowseSource). Log tag "VersoView". GuideRefreshCoroutine's
 * tasks on the same hub: loaded again as each station sort ends, refreshed, its state awaited.
 */
package unnamed

import com.tordavex.core.data.station.StationCatalogueRepository
import com.tordavex.core.database.VersoDatabase
import com.tordavex.core.presentation.model.Programme
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** A station with the programme on now on its first feed. */
data class OnNowEntry(val station: StationEntry, val programme: Programme)

/**
 * The hub: its on-now stations (overrideSchedule), webIds while the kinds' counts are not read yet,
 * preparing (emitState) and refreshing (eventSelect), the kinds with their counts (activeFilters),
 * today's games (servers) and, while they load, the sources they come from (usingFallback, fallbackServers).
 */
data class VersoViewState(
    val isEmpty: Boolean = false,
    val startupError: Boolean = false,
    val overrideSchedule: List<OnNowEntry> = emptyList(),
    val webIds: Boolean = false,
    val emitState: Boolean = false,
    val eventSelect: Boolean = false,
    val activeFilters: List<GenreCount> = emptyList(),
    val servers: List<SlotEntry> = emptyList(),
    val usingFallback: Boolean = false,
    val fallbackServers: List<BrowseSource> = emptyList(),
)

class VersoViewHub(
    val logger: LogSink,
    val repository: StationRepository,
    val clock: () -> Long,
    val stationSource: StationCatalogueRepository?,
    val guideBuilder: OnNowBuilder,
    val gamesSource: com.tordavex.core.data.sports.SportsScheduleRepository?,
    private val sources: SourceRepository,
) {
    val state = MutableStateFlow(VersoViewState())
    var job: Job? = null

    /** The hub sorts stations by the station catalogue: none, nothing to show. */
    fun isEnabled(): Boolean = stationSource != null

    /** The sources today's games are read from, named while they load. */
    suspend fun loadFallback(): List<BrowseSource> = sources.getSources().map { BrowseSource(it.sourceName, null) }

    /** Today's games: the sports week's day from the start of today; none when the schedule can't be read. */
    suspend fun loadGames(): List<SlotEntry> {
        val schedule = gamesSource ?: return emptyList()
        val start = TimeUtils.startOfDayMillis(clock())
        return try {
            schedule.loadSchedule(start, start + 86_400_000L).slots
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            emptyList()
        }
    }

    /** What the hub's stations come from (GuideRefreshCoroutine's source): the station repository, whose sorts it follows. */
    val source: StationRepository get() = repository

    /** The hub loaded again (a station sort finished). */
    suspend fun refresh() = coroutineScope { GuideLoadJob(this@VersoViewHub, null)(this) }

    /** Starts the load unless one is running (a finished one is replaced). */
    fun load(scope: CoroutineScope) {
        val running = job
        if (running == null || !running.isActive) {
            running?.cancel()
            job = scope.launch { GuideLoadJob(this@VersoViewHub, null)(this) }
        }
    }
}

/** The on-now row: each station's first feed's programme on now (from the guides matched to that channel). */
class OnNowBuilder(private val repository: StationRepository, private val database: VersoDatabase, private val clock: () -> Long) {
    suspend fun build(stations: List<StationEntry>): List<OnNowEntry> {
        val feeds = repository.loadStationsBatched(stations, 1)
        val now = clock()
        return stations.mapNotNull { station ->
            val feed = feeds[station.key]?.firstOrNull() ?: return@mapNotNull null
            database.getEpgProgrammeDao().matchedProgrammes("${feed.source}|${feed.streamId}", now, now + 1, 1).firstOrNull()
                ?.let { OnNowEntry(station, it) }
        }
    }
}

/** The catalogue's kinds, in their order. */
val allGenres: List<Genre> get() = Genre.entries

/** The stations of each of [kinds], at most [limit] a kind; none without a catalogue. */
suspend fun fetchStationsOnNow(repository: StationRepository, source: StationCatalogueRepository?, limit: Int, kinds: List<Genre>): List<StationEntry> {
    if (source == null) return emptyList()
    return kinds.flatMap { repository.loadStations(it).take(limit) }
}

/** The station sync's state, read by the hub. */
class StationSettingsHolder(val flow: StateFlow<StationSyncState>)

val StationRepository.settingsHolder: StationSettingsHolder get() = StationSettingsHolder(syncState)

/** The kinds' station counts. */
suspend fun StationRepository.genreCounts(): Map<Genre, Int> = countVotes()

/** Preparing: no station sorted yet. */
fun emitStateFor(state: StationSyncState): Boolean = !state.hasData

/** Refreshing: a sort is running. */
fun eventSelectFor(state: StationSyncState): Boolean = state.isSyncing

fun GenreCount(genre: Genre, n: Int): GenreCount = GenreCount(genre.name, n)

/** The station sync's states, each as it changes. */
fun StationRepository.changes(): Flow<StationSyncState> = syncState

/**
 * GuideRefreshCoroutine's lambdas (R8 kinds in no file), read from its use: the changes after the current one that
 * end a sort (kind 10: a revision no load has seen, no sort running), each loading the hub again (kind 15); the
 * hub's state awaited until its games are read (kind 7: no fallback shown).
 */
class CancelBut(private val changes: Flow<StationSyncState>, private val owner: VersoViewHub, private val kind: Byte) :
    Flow<StationSyncState> by changes.drop(1).filter({ !it.isSyncing })

class ProgramRow(private val owner: VersoViewHub, private val kind: Byte) : FlowCollector<StationSyncState> {
    override suspend fun emit(value: StationSyncState) = owner.refresh()
}

class Run(arity: Int, completion: Any?, private val kind: Byte) : suspend (VersoViewState) -> Boolean {
    override suspend fun invoke(state: VersoViewState): Boolean = !state.usingFallback
}

object FlowHelpers {
    /** Each sort once (by its revision). */
    fun wrap(changes: Flow<StationSyncState>): Flow<StationSyncState> = changes.distinctUntilChangedBy { it.revision }

    /** The first hub state [done] accepts. */
    suspend fun observe(state: StateFlow<VersoViewState>, done: suspend (VersoViewState) -> Boolean): VersoViewState = state.first { done(it) }
}
