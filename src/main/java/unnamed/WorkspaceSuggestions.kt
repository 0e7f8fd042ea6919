/*
 * The matching workspace's suggestions (SuggestionWorkspace) over the session's database: the guides
 * are its candidates (a guide of one source applies to that source's channels only), every channel a
 * source entry (its key "sourceId|remoteKey", category, lineup data; an event channel carries its
 * event), the epg_match rows its matches, the guides' channel names its names, the favourites their
 * ranks (position), and each guide's best-ranked epg_candidate row a stored suggestion (the schedule
 * comparison's share of agreeing programmes as its confidence). The session's To-check rows take its
 * order and each row's proposed guide channel.
 */
package unnamed

import com.tordavex.core.data.workspace.StoredSuggestion

/** The workspace's suggestions as the database holds them now. */
suspend fun WorkspaceSession.suggestionWorkspace(): SuggestionWorkspace {
    val guides = database.guideRows("SELECT id, source_id, name FROM guide ORDER BY id")
    val channels = channels(null, null)
    val sources = channels.map { channel ->
        val key = "${channel.sourceId}|${channel.remoteKey}"
        val event = channel.kind == WorkspaceChannelKind.EVENT
        val info = LineupInfo(channel.name, channel.category, channel.number, channel.epgId, null)
        SourceEntry(MatchCandidate(key, if (event) channel.name else null, channel.url ?: "", if (event) EventKind.FIXTURE else null, info), listOf(key))
    }
    val matches = database.guideRows("SELECT * FROM epg_match").associate {
        "${it["source_id"]}|${it["remote_key"]}" to EpgMatchEntity(
            it["source_id"] as String, it["remote_key"] as String, it["guide_id"] as String?, it["epg_channel_id"] as String?,
            it["origin"] as String, (it["score"] as Number).toDouble(), it["status"] as String, (it["offset_min"] as Long).toInt(),
            it["updated_at"] as Long,
        )
    }
    val names = HashMap<String, MutableMap<String, String>>()
    for (row in database.guideRows("SELECT guide_id, channel_id, names FROM epg_channel")) {
        names.getOrPut(row["guide_id"] as String) { HashMap() }[row["channel_id"] as String] = (row["names"] as String).split('\u001f').first()
    }
    val favourites = database.guideRows("SELECT source_id, remote_key, position FROM favourite WHERE profile_key = ? AND item_type = 'LIVE'", token ?: "default")
        .associate { "${it["source_id"]}|${it["remote_key"]}" to (it["position"] as Long).toInt() }
    val stored = HashMap<String, MutableMap<String, StoredSuggestion>>()
    for (row in database.guideRows("SELECT guide_id, source_id, remote_key, epg_channel_id, agreed, compared, offset_min FROM epg_candidate ORDER BY rank DESC")) {
        val compared = (row["compared"] as Long).toDouble()
        stored.getOrPut(row["guide_id"] as String) { HashMap() }["${row["source_id"]}|${row["remote_key"]}"] = StoredSuggestion(
            row["epg_channel_id"] as String, ((row["offset_min"] as Long) / 60).toInt(),
            if (compared > 0) (row["agreed"] as Long) / compared else 0.0, "", "SCHEDULE", ArrayList<Any?>(), 0,
        )
    }
    val positions = sourceDao.loadChannelIds().withIndex().associate { it.value.id to it.index }
    return SuggestionWorkspace(
        guides.map { Candidate(it["id"] as String, it["source_id"] as String?) },
        guides.associate { it["id"] as String to it["name"] as String },
        buildChannelLookup(database.getMovieDao().loadChannelLookup(), positions),
        sources, matches, names, favourites, emptyMap(), emptyMap(), emptySet(), stored, HashMap(),
    )
}

/** The To-check channels in the suggestions' order (favourites first, by their rank; then as listed). */
internal suspend fun WorkspaceSession.inSuggestionOrder(channels: List<WorkspaceChannel>): List<WorkspaceChannel> {
    val order = suggestionWorkspace().buildItems().withIndex().associate { (it.value as SuggestionRow).key to it.index }
    return channels.sortedBy { order["${it.sourceId}|${it.remoteKey}"] ?: Int.MAX_VALUE }
}

/** The suggestion rows by channel key, built once on the first read (one per guides() call over many channels). */
class SuggestionRows(private val session: WorkspaceSession) {
    private var byKey: Map<String, SuggestionRow>? = null

    suspend fun row(key: String): SuggestionRow? =
        (byKey ?: session.suggestionWorkspace().buildItems().map { it as SuggestionRow }.associateBy { it.key }.also { byKey = it })[key]
}

/** The guide channel the suggestions propose for a To-check channel (as its candidate row when it is one), or null. */
internal suspend fun suggestedChoice(rows: SuggestionRows, channel: WorkspaceChannel, candidates: List<WorkspaceGuideChoice>): WorkspaceGuideChoice? {
    val program = rows.row("${channel.sourceId}|${channel.remoteKey}")?.program ?: return null
    val channelId = program.channelId ?: return null
    val guideId = program.guideId ?: return null
    return candidates.firstOrNull { it.guideId == guideId && it.guideChannelId == channelId }
        ?: WorkspaceGuideChoice(guideId, channelId, program.channelName ?: channelId, program.offsetHours * 60, "candidate", program.score ?: 0.0, 0, null, null, null)
}
