/*
 * Rebuilds the stored programme schedule. It first imports stations from raw rows in id-ordered
 * batches, unless a stored marker shows that the same version and source were already parsed. It
 * then combines the stored stations, the active station set and the programmes near the current
 * time into parse requests. Parsing runs on the injected dispatcher, and the results are written
 * in one transaction along with the schedule version and source. Progress goes to the shared sync
 * state in both phases, and a snapshot reports counts and stage durations taken from the clock.
 */
package unnamed

import androidx.room.withTransaction
import com.tordavex.core.database.VersoDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import unnamed.StationScheduleMapper as ProgrammeMapper
import unnamed.StationScheduleStatus as SyncStatus

class StationRepository3(
    val database: VersoDatabase,
    val dispatcher: CoroutineDispatcher,
    val clock: Clock2,
    val syncState: SyncState3,
) {
    suspend fun loadSchedule(
        scheduleVersion: String,
        stationsVersion: String,
        stationsSource: String,
        scheduleSource: String,
        fullRefresh: Boolean,
        params: ParseParams,
    ): ScheduleSnapshot {
        val startedAt = clock.now()
        val importedStations = importStations(stationsVersion, stationsSource, params)
        val importedAt = clock.now()

        val stations = database.stationDao().getAllStations()
        val stationsLoadedAt = clock.now()

        val activeStations = loadStationSet()
        val activeLoadedAt = clock.now()

        // Programmes from six hours back to twelve hours ahead
        val programmes = database.stationDao().getProgrammesBetween(
            activeLoadedAt - 21600000L,
            activeLoadedAt + 43200000L,
        )
        val programmesLoadedAt = clock.now()

        val programmesByStation = ProgrammeMapper.groupProgrammes(programmes)
        val groupedAt = clock.now()

        // Names are keyed the same way the parsed programmes identify their station, so each entry
        // can look up its display name. A programme whose station is not in the stored list gets a
        // null name.
        val namesByKey = HashMap<String, String?>(stations.size)
        val requests = stations.map { station ->
            namesByKey[ProgrammeMapper.stationKey(station.sourceId, station.stationId)] = station.displayName
            ProgrammeMapper.toScheduleRequest(station, activeStations, programmesByStation)
        }
        val preparedAt = clock.now()

        // Only the parsing is moved onto the injected dispatcher; the DAO reads and the final
        // transaction stay in the caller's context.
        val parsed = withContext(dispatcher) {
            params.parseSchedule(requests, fullRefresh)
        }
        val channels = parsed.map { channel -> ProgrammeMapper.toChannel(channel) }
        // Entries are flattened across all channels, and each one is tagged with the id of the
        // channel it was parsed under.
        val entries = parsed.flatMap { channel ->
            channel.programmes.map { programme ->
                ChannelProgramme(
                    programme.index,
                    programme.sourceId,
                    programme.stationId,
                    channel.id,
                    programme.programmeId,
                    namesByKey[ProgrammeMapper.stationKey(programme.sourceId, programme.stationId)],
                )
            }
        }
        val convertedAt = clock.now()

        (syncState.state as SyncStatus).progress.report(entries.size)

        // Channels and entries are replaced together with the version and source in one
        // transaction, so the stored schedule is never half written.
        database.withTransaction {
            database.stationDao().replaceSchedule(channels, entries, scheduleVersion, scheduleSource)
        }

        return ScheduleSnapshot(
            skipped = false,
            importedStations = importedStations,
            channels = channels.size,
            programmes = entries.size,
            importMillis = importedAt - startedAt,
            prepareMillis = preparedAt - importedAt,
            stationsMillis = stationsLoadedAt - importedAt,
            groupMillis = groupedAt - programmesLoadedAt,
            programmesMillis = programmesLoadedAt - activeLoadedAt,
            programmesInWindow = programmes.size,
            parseMillis = convertedAt - preparedAt,
            saveMillis = clock.now() - convertedAt,
        )
    }

    suspend fun importStations(
        version: String,
        source: String,
        params: ParseParams,
    ): Int {
        val stored = database.getKvDao().get("stations.parsed")
        // The marker holds the version and the source on two lines
        val lines = stored?.split('\n')
        // Returns 0 and leaves stations untouched only when both marker lines match exactly. A
        // missing marker, or one with a different line count, falls through to a full import.
        if (lines != null && lines.size == 2 && lines[0] == version && lines[1] == source) {
            return 0
        }

        // A different source, or no marker at all, clears stations for the new source first. A
        // version-only change keeps the existing rows and parses on top of them.
        if (lines?.getOrNull(1) != source) {
            database.withTransaction {
                database.stationDao().resetStations(source)
            }
        }

        var imported = 0
        var lastId = 0L
        // Keyset paging: each query asks for raw rows after the last id seen, so a batch ending at
        // id 500 leads to a query for ids after 500. This relies on batches coming back in
        // ascending id order, and the loop stops at the first empty batch.
        while (true) {
            val batch = database.stationDao().getRawStationsAfter(lastId)
            if (batch.isEmpty()) {
                break
            }
            lastId = batch.last().id
            val parsed = withContext(dispatcher) {
                params.parseStations(batch)
            }
            database.stationDao().insertStations(parsed)
            imported += parsed.size
            (syncState.state as SyncStatus).progress.report(imported)
        }

        // The marker is written only after every batch is inserted, so an interrupted import runs
        // again on the next call.
        database.withTransaction {
            database.getKvDao().put(SettingWrite("stations.parsed", ProgrammeMapper.parsedMarker(version, source)))
        }
        return imported
    }

    suspend fun isStationsParsed(version: String, source: String): Boolean {
        val value = database.getKvDao().get("stations.parsed")
        return value == ProgrammeMapper.parsedMarker(version, source)
    }

    /**
     * Each active station becomes a (sourceId, stationId) pair; duplicates collapse in the set.
     */
    suspend fun loadStationSet(): Set<Pair<String, String>> {
        val stations = database.stationDao().getActiveStations()
        val result = HashSet<Pair<String, String>>()
        for (element in stations) {
            result.add(
                Pair(
                    first = element.sourceId,
                    second = element.stationId,
                ),
            )
        }
        return result
    }

    // The station DAO as the rebuild reads it: the station tables through StationScheduleStore.
    private fun VersoDatabase.stationDao() = StationScheduleStore(this@StationRepository3)

    // Room's withTransaction needs an open helper this database (a driver's) has none of: the
    // transaction runs through Room's own suspending transaction instead.
    private suspend fun <R> VersoDatabase.withTransaction(block: suspend () -> R): R = writeTransaction(block)
}
