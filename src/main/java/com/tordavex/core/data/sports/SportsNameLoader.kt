/*
 * The event channel names as the schedule repository (unnamed.SportsScheduleRepository) loads them:
 * EventChannelNameRepository's event channels for the channel list's fingerprint, each with the
 * station its channel names (its tvg id, as the repository's station map reads it).
 */
package com.tordavex.core.data.sports

import com.tordavex.core.database.VersoDatabase
import com.tordavex.core.mediaserver.ChannelRow
import unnamed.ChannelName
import unnamed.SportsChannel

class SportsNameLoader(database: VersoDatabase) {
    private val names = EventChannelNameRepository(database)

    suspend fun load(key: String, channels: suspend () -> List<SportsChannel>, mark: (String) -> Unit): List<ChannelName> {
        var stations: Map<String, String?> = emptyMap()
        val events = names.loadEventNames(key, {
            val list = channels()
            stations = list.associate { "${it.sourceId}|${it.remoteKey}" to it.stationRef }
            list.map { ChannelRow(it.sourceId, it.remoteKey, it.name, it.category) }
        }, mark)
        if (stations.isEmpty() && events.isNotEmpty()) {
            stations = channels().associate { "${it.sourceId}|${it.remoteKey}" to it.stationRef }
        }
        return events.map { ChannelName(it, stations["${it.channelId}|${it.genreId}"]) }
    }
}
