/*
 * What the guide loader's request job (GuideRefreshCoroutine2, kind 0: GuideLoader.request) reads
 * and the tree holds nowhere: the three requests (a guide channel chosen, no guide, the offset moved
 * by hours), the origin a chosen guide is saved with (the user's), and the loader's page under the
 * job's names (flow = uiState: its stored offset in hours and the guide channels offered, each with
 * its crowd and AI counts and its offset), the guides' repository's save and offset writes, and the
 * notifier (the decision outbox, flushed) a direct save is told to.
 */
package unnamed

import com.tordavex.core.data.workspace.DecisionOutbox

/** What the user asked of a channel's guide. */
sealed interface GuideRequest

/** The guide channel [channelId] of the guide [sourceId] chosen. */
data class LocalRequest(val sourceId: String, val channelId: String) : GuideRequest

/** "No guide" chosen. */
object RequestNone : GuideRequest

/** The guide's offset moved by [hours]. */
data class OffsetRequest(val hours: Int) : GuideRequest

/** A choice made in the guide loader is the user's own. */
val LiveMode: GuideOrigin get() = UserMatch

/** The request job's form of a guide option (its ProgramInfo): the guide channel, its name, the offset in hours, the origin and the guide. */
fun guideChoice(channelId: String?, channelNum: String?, offset: Int, mode: GuideOrigin, sourceId: String? = null): ProgramInfo =
    ProgramInfo(channelId, channelNum, offset, mode, null, sourceId)

internal val GuideLoader.flow get() = uiState

/** The stored offset in whole hours (the page keeps it in minutes). */
internal val GuideLoadResult.offset: Int get() = competingChoicesCount / 60
internal val GuideLoadResult.entries: List<MatchedChannel> get() = matches

internal val MatchedChannel.channelId: String get() = channelKey
internal val MatchedChannel.name: String get() = channelName
/** The crowd's and the AI models' counts: a guide channel without either has no offset of its own. */
internal val MatchedChannel.startTime: Int get() = recordingCount
internal val MatchedChannel.endTime: Int get() = reminderCount
internal val MatchedChannel.offset: Int get() = position

/** The user's choice for channel [remoteKey] of source [sourceId] saved directly ([minutes] of offset). */
internal suspend fun GuideRepository.refreshGuide(sourceId: String, remoteKey: String, guideId: String?, epgChannelId: String?, minutes: Int) =
    saveMatch(sourceId, remoteKey, guideId, epgChannelId, minutes)

/** The channel's stored match given the offset [minutes] (kept as the user's). */
internal suspend fun GuideRepository.refreshGuideOffset(sourceId: String, remoteKey: String, minutes: Int) =
    confirmMatch(sourceId, remoteKey, minutes)

/** A direct save told on: the outbox's pending decisions sent. */
internal suspend fun DecisionOutbox.notifyChannel(sourceId: String, remoteKey: String, epgChannelId: String?) {
    flush()
}
