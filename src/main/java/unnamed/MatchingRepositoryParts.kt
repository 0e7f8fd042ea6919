/*
 * What MatchingRepository (the per-playlist matching summary) names and the tree holds nowhere: the
 * source channels it counts (MatchingChannels: every channel of the app's sources with its tvg-id,
 * the channel lookup's rows), those channels as the workspace's source entries (ChannelInputs), the
 * guide channels of the stored guides, the candidates among the channels (selectCandidates: a
 * tvg-id that names a guide channel), the guide channels the stored links use (loadEpgMatchKeys) and
 * the match API it asks which candidates it already knows (MatchApi).
 */
package unnamed

import com.tordavex.core.database.VersoDatabase

/** Every channel of the app's sources, in source and list order, as the channel lookup reads them. */
class MatchingChannels(private val database: VersoDatabase) {
    suspend fun fetchChannels(): List<LookupChannel> = database.getMovieDao().loadChannelLookup().map { row ->
        LookupChannel(
            row["source_id"] as String, row["remote_key"] as String, row["name"] as String,
            row["group_title"] as String?, row["tvg_id"] as String?,
        )
    }
}

object ChannelInputs {
    /**
     * The channels of one playlist (a source id; null: every source) as source entries: the
     * candidate is the channel under its key "sourceId|remoteKey" with its tvg-id as the guide it
     * names, and its match row is stored under that key.
     */
    @JvmStatic
    fun toSourceEntries(playlistUrl: String?, channels: List<LookupChannel>): List<SourceEntry> =
        channels.filter { playlistUrl == null || it.playlistId == playlistUrl }.map {
            val key = "${it.playlistId}|${it.channelKey}"
            SourceEntry(MatchCandidate(key, it.tvgId?.takeIf { id -> id.isNotBlank() }), listOf(key))
        }
}

/** A guide channel of a stored guide (epg_channel): its guide and its id. */
class LinkedGuideChannel(val guideId: String, val id: String)

/** The channels whose tvg-id names a channel of a stored guide: the ones a guide can be found for. */
fun selectCandidates(guideChannels: List<LinkedGuideChannel>, sources: List<SourceEntry>): List<MatchCandidate> {
    val ids = guideChannels.mapTo(HashSet()) { it.id }
    return sources.map { it.primary }.filter { it.guide != null && it.guide in ids }
}

/** The guide channels the stored links (epg_match) point at. */
suspend fun loadEpgMatchKeys(database: VersoDatabase): Set<String> =
    database.guideRows("SELECT DISTINCT epg_channel_id FROM epg_match WHERE epg_channel_id IS NOT NULL")
        .mapTo(HashSet()) { it["epg_channel_id"] as String }

/** The match API: of the candidate channel keys sent, the ones it already holds a match for. */
fun interface MatchApi {
    suspend fun fetchMatches(candidateIds: List<String>): Set<String>
}
