/*
 * What WorkspaceDecisionStore names in this package and the tree holds nowhere: a match row's status
 * (MatchStatus: CONFIRMED and REJECTED are the user's decisions, AUTO and REVIEW the matchers'), a
 * saved decision with what undoing it needs (DecisionResult, DecisionUndo), the feed hint of a
 * playlist (DetailsSource), the kv row under its name (SettingEntity = SettingWrite) and what a
 * decision does to the channel's guide besides its match row (refreshChannelGuide).
 */
package unnamed

import com.tordavex.core.api.MatchDecision
import com.tordavex.core.data.workspace.LoggedDecision

typealias SettingEntity = SettingWrite

enum class MatchStatus {
    CONFIRMED, AUTO, REVIEW, REJECTED,

    /** No stored match (the guide switcher's channel without one). */
    NONE;

    /** The user's own decision (a confirmation or a rejection), which the matchers leave alone. */
    fun isDecided(): Boolean = this == CONFIRMED || this == REJECTED

    /** A match that takes no suggestions: decided by the user (SuggestionWorkspace's name). */
    fun isResolved(): Boolean = isDecided()

    companion object {
        /** An unknown or missing status reads as AUTO; a match the guide refresh cleared ("NONE") as NONE. */
        fun from(value: String?): MatchStatus = entries.firstOrNull { it.name == value } ?: AUTO
    }
}

/** What undoing a decision puts back: the rows, the propagation entries and the log before it, and what the outbox was given. */
class DecisionUndo(
    val sourceId: String,
    val previousMatches: Map<String, EpgMatchEntity?>,
    val previousPropagated: Map<String, String?>,
    val previousLog: List<LoggedDecision>,
    val decision: Pair<Int, MatchDecision>?,
    val hint: String?,
)

/** A saved decision: the chosen channel's key, the option, the siblings it was copied to, whether the outbox took it. */
class DecisionResult(
    val key: String,
    val option: ProgramInfo,
    val others: List<String>,
    val applied: Boolean,
    val undo: DecisionUndo,
)

/** The feed a playlist's decisions are shared under (the decision outbox's feed); null: none. */
fun interface DetailsSource {
    suspend fun lookup(playlistId: String): String?
}

/**
 * The channel's guide is the user's now: an automatic switch record the schedule sync left for it
 * (epg_upgrade, kind SWITCHED) is dropped, so that sync's revert of a stale switch cannot put back
 * the link the decision replaced.
 */
suspend fun refreshChannelGuide(database: com.tordavex.core.database.VersoDatabase, playlistId: String, channelKey: String) {
    database.guideExec("DELETE FROM epg_upgrade WHERE source_id = ? AND remote_key = ? AND kind = 'SWITCHED'", playlistId, channelKey)
}
