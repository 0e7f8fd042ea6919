/*
 * Loads the guide screen in stages and publishes each stage into a shared state flow: first the
 * on-now schedule, then genre counts, then game servers. Each stage is timed with the owner's
 * clock and logged. A disabled owner gets its state reset and returns early.
 */
package unnamed

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.CoroutineScope
import unnamed.VersoViewHub as GuideOwner
import unnamed.VersoViewState as GuideState

private suspend fun loadGuide(
    owner: GuideOwner,
) {
    val logger = owner.logger
    val repository = owner.repository
    val clock = owner.clock
    val state = owner.state
    if (!owner.isEnabled()) {
        state.value = GuideState(isEmpty = false, startupError = false)
        return
    }
    val t0 = clock()
    val stations = fetchStationsOnNow(repository, owner.stationSource, 12, allGenres)
    val t1 = clock()
    val on = owner.guideBuilder.build(stations)
    val t2 = clock()
    val settings = repository.settingsHolder.flow.value
    // webIds is true only while no genre filters are loaded yet; the next update clears it.
    state.update {
        it.copy(
            overrideSchedule = on,
            webIds = it.activeFilters.isEmpty(),
            emitState = emitStateFor(settings),
            eventSelect = eventSelectFor(settings),
        )
    }
    val counts = repository.genreCounts()
    state.update {
        it.copy(
            activeFilters = allGenres.mapNotNull { genre ->
                counts[genre]?.let { n -> GenreCount(genre, n) }
            },
            webIds = false,
        )
    }
    val size = on.size
    val t3 = clock()
    logger.log(
        "VersoView", buildString {
            append("on now: ")
            append(size)
            append(" stations ")
            // Durations are clock differences: t0=100 and t1=140 logs 40 ms for stations.
            append(t1 - t0)
            append(" ms, guide ")
            append(t2 - t1)
            append(" ms; genres ")
            append(t3 - t2)
            append(" ms")
        })
    // Without any games yet, show the fallback list until the real games arrive.
    if (owner.gamesSource != null && state.value.servers.isEmpty()) {
        val fallback = owner.loadFallback()
        state.update {
            it.copy(
                usingFallback = true,
                fallbackServers = fallback,
            )
        }
    }
    val start = clock()
    // The finally block clears usingFallback even if loadGames throws, so a failure does not leave
    // the fallback flag set.
    val games = try {
        owner.loadGames()
    } finally {
        state.update {
            it.copy(
                usingFallback = false,
            )
        }
    }
    logger.log("VersoView", "games: ${games.size} in ${clock() - start} ms")
    state.update {
        it.copy(
            servers = games,
        )
    }
}

/** The hub's load as its owner's job runs it (VersoViewHub.load). */
class GuideLoadJob(private val owner: GuideOwner, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadGuide(owner)
}
