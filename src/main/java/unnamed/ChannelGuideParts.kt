/*
 * What ProgramRepository and the guide switcher (ChannelViewModel) lean on and the tree holds
 * nowhere: a channel's guide page (GuidePageSet: the current choice, its match status, the
 * candidates in the order shown, the guides' names, the channel's suspect-tag record and whether
 * that record's channel leads the candidates), the crowd's kind of guide match, the merge of one
 * channel's matches from every guide (MatchMerger), the user's choices per guide (GuideOverrides)
 * and the parental lock as the switcher filters its channel (ChannelLockFilter).
 */
package unnamed

import com.tordavex.core.database.VersoDatabase
import com.tordavex.core.presentation.model.ChannelSummary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import java.util.Locale

/** A guide channel the crowd proposed (the backend's match proposals). */
object CrowdMatch : GuideOrigin { override fun toString() = "Crowd" }

/** One channel's guide page. */
class GuidePageSet(
    val channelId: String,
    val selected: ProgramInfo?,
    val status: MatchStatus,
    val items: List<ProgramInfo>,
    val entries: Map<String, String>,
    val channel: SuspectRecord?,
    val note: Boolean,
)

object MatchMerger {
    /**
     * One channel's matches from every guide as one list: the best is the preferred guide's best
     * (the guide of the stored match), else the best with the highest score; the others follow in
     * guide order, each guide channel once.
     */
    fun mergeMatches(channelId: String, preferredGuide: String?, perGuide: List<Pair<String, GuideMatch>>): GuideMatch {
        val best = perGuide.firstOrNull { it.first == preferredGuide }?.second?.best
            ?: perGuide.mapNotNull { it.second.best }.maxByOrNull { it.score ?: 0.0 }
        val others = perGuide.flatMap { (_, match) -> listOfNotNull(match.best) + match.alternatives }
            .filter { best == null || !it.isSameGuide(best) }
            .distinctBy { Pair(it.guideId, it.channelId) }
        return GuideMatch(channelId, best, others)
    }
}

/** The guide channels the user chose in one guide, by source channel ("sourceId|remoteKey"). */
class GuideOverrides(private val database: VersoDatabase) {
    suspend fun load(guideId: String): Map<String, String> =
        database.guideRows(
            "SELECT source_id, remote_key, epg_channel_id FROM epg_match WHERE guide_id = ? AND origin = 'USER' AND epg_channel_id IS NOT NULL",
            guideId,
        ).associate { "${it["source_id"]}|${it["remote_key"]}" to it["epg_channel_id"] as String }
}

/**
 * The parental lock as the guide switcher reads it: a change of the locked categories and an
 * unlock each reload the switcher's channel, which is left out while its category is locked and
 * the lock is active (a PIN set, the setting on, something locked) and not unlocked.
 */
class ChannelLockFilter(private val database: VersoDatabase, private val parental: ParentalControl) {
    val filterChanges: Flow<Set<String>> = parental.lockState.map { it.lockedKeys }.distinctUntilChanged().drop(1)
    val unlocks: Flow<Boolean> = parental.lockState.map { it.unlocked }.distinctUntilChanged().drop(1).filter { it }

    /** Whether [channel] ("sourceId|remoteKey") stands in a locked live category. */
    suspend fun hides(channel: ChannelSummary): Boolean {
        if (parental.allLocked().unlocked) return false
        val locked = parental.getLockedKeysFor(MediaType2.LIVE)
        if (locked.isEmpty()) return false
        val key = channel.key ?: return false
        val category = database.guideRows(
            "SELECT k.name AS name FROM channel c JOIN category k ON k.source_id = c.source_id AND k.remote_id = c.category_remote_id " +
                "AND k.media_type = 'LIVE' WHERE c.source_id || '|' || c.remote_key = ?",
            key,
        ).firstOrNull()?.get("name") as String? ?: return false
        return category.trim().lowercase(Locale.ROOT) in locked
    }
}
