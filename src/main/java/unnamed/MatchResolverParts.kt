/*
 * What MatchResolver (the matching workspace's per-channel section rule) names and the tree holds
 * nowhere: the parse of a stored match row's status text (StatusParser, over MatchStatus), a source
 * channel as the workspace lists it (MatchCandidate: its key, the guide it names) and a source's
 * entry with the match keys its channel is stored under (SourceEntry: the channel's own key first).
 */
package unnamed

/** An `epg_match` row's status text as a MatchStatus (no row: NONE, an open match; unknown text: AUTO, as MatchStatus.from). */
object StatusParser {
    @JvmStatic
    fun parse(value: String?): MatchStatus = if (value == null) MatchStatus.NONE else MatchStatus.from(value)
}

/**
 * A source channel of the matching workspace: its key (`id` is the same key, as the workspace's
 * acknowledged set holds keys) and the guide channel its playlist names for it (tvg-id), if any.
 */
class MatchCandidate @JvmOverloads constructor(
    @JvmField val key: String,
    @JvmField val guide: String?,
    /** Its category key (SuggestionWorkspace groups and hides by it), its event (null: none) and its lineup data. */
    @JvmField val category: String = "",
    @JvmField val event: EventKind? = null,
    @JvmField val info: LineupInfo = LineupInfo(key, null, null, null, null),
) {
    @JvmField val id: String = key
}

/**
 * A source's channel and the keys its match rows may be stored under, tried in order
 * (MatchResolver.findBestCandidate); the channel's own key is the last resort. `channel` is the
 * same candidate as `primary` (the workspace's name for it).
 */
class SourceEntry(@JvmField val primary: MatchCandidate, @JvmField val keys: List<String>) {
    @JvmField val channel: MatchCandidate = primary
}
