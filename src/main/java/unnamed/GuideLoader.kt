/*
 * Loads one channel's guide data and publishes it as a single nullable state value. Each load
 * looks up the channel record, enriches it with the current EPG programmes, and gathers candidate
 * guide matches from two places: channels matched by the guide repository, and entries from the
 * program repository's channel guide. The two lists are merged, and a stored match record then
 * picks the pending suggestion and sets the rejection flag and count. A load starts on
 * construction and again whenever a program update reports a change. Every load runs in
 * viewModelScope.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.tordavex.core.data.guide.SmartGuideRepository
import com.tordavex.core.data.workspace.DecisionOutbox
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import com.tordavex.core.database.VersoDatabase
import com.tordavex.core.presentation.model.ChannelSummary
import com.tordavex.core.presentation.model.Programme
import unnamed.BooleanSetting as DependencyProvider
import unnamed.DecisionResult as ProgramResult
import unnamed.LiveTvRows as MediaUtils
import unnamed.MediaType2 as ChannelType
import unnamed.TvgIdMatch as KeptMatchState
import unnamed.UserMatch as ActiveMatchState

internal class GuideLoader(
    private val channelRef: String,
    internal val guideRepository: GuideRepository,
    private val contentRepository: ContentRepository,
    private val clock: Clock2,
    private val smartGuideRepository: SmartGuideRepository,
    private val programRepository: ProgramRepository?,
    private val decisionOutbox: DecisionOutbox,
    private val dependencyProvider: DependencyProvider
) : BaseViewModel() {

    /**
     * Stays null until a load completes. A load that finds no channel record leaves the previous
     * value untouched.
     */
    private val _uiState = MutableStateFlow<GuideLoadResult?>(null)
    val uiState: StateFlow<GuideLoadResult?> = _uiState.asStateFlow()

    init {
        launchLoad()
    }

    /**
     * Does nothing when no program repository was supplied. Only a fetch flagged as changed
     * triggers a reload, and that reload runs in a new coroutine, not the caller's.
     */
    suspend fun onProgramUpdated(key: ProgramInfo) {
        val repo = programRepository ?: return
        if (repo.fetchProgram(channelRef, key)?.changed == true) {
            launchLoad()
        }
    }

    private suspend fun loadGuide() {
        // Provider and channel id taken from channelRef key every lookup below.
        val (providerStr, channelId) = MediaUtils.splitPipePair(channelRef)
        // Without a stored channel record the load ends here and no state is published.
        val channelEntity = contentRepository.queryRecord(providerStr, channelId) ?: return

        val channelSummary = MediaUtils.toChannelSummary(channelEntity, false)
        val enrichedList = MediaUtils.enrichWithEpg(
            listOf(channelSummary),
            guideRepository,
            clock.now()
        )
        // enrichWithEpg was given a one-element list, so first() is this channel's enriched
        // summary.
        val currentChannel = enrichedList.first()

        val match = guideRepository.database.matchDao().findMatch(providerStr, channelId)

        val globalPrograms = contentRepository.getFilteredItems(ChannelType.LIVE, providerStr)
        // The category comes from the live entry sharing the record's stream id. It is null when
        // none matches and is passed to matchChannels as is.
        val globalProgram = globalPrograms.firstOrNull { it.streamId == channelEntity.streamId }
        val categoryName = globalProgram?.categoryName

        val fetchCatchupResult = programRepository?.loadChannelGuide(channelRef, dependencyProvider.get())
        // Copied into a HashMap so resolveCached can add looked-up names without writing into the
        // fetched result. It is empty when no program repository is present.
        val downloadStrategies = HashMap(fetchCatchupResult?.sourceNames ?: emptyMap())

        val entities = guideRepository.matchChannels(
            providerStr = providerStr,
            channelId = channelId,
            categoryName = categoryName,
            countryCode = channelEntity.countryCode,
            guideSourceId = channelEntity.guideSourceId,
            windowHours = 8
        )

        val matchedChannels = ArrayList<MatchedChannel>()
        // Recordings, reminders, state and position are left unset for these entries.
        for (result in entities) {
            val catchup = result.catchup?.let { MediaUtils.toProgramme(it) }
            val current = result.current?.let { MediaUtils.toProgramme(it) }
            val sourceName = resolveCached(downloadStrategies, this, result.sourceId)
            matchedChannels.add(
                MatchedChannel(
                    sourceId = result.sourceId,
                    channelKey = result.channelKey,
                    channelName = result.channelName,
                    score = result.score.toFloat(),
                    catchup = catchup,
                    current = current,
                    sourceName = sourceName
                )
            )
        }

        val unmatchedChannels = ArrayList<MatchedChannel>()
        for (prog in fetchCatchupResult?.programs ?: emptyList()) {
            // Entries are kept only if they are visible, have a source id, and either have
            // recordings or reminders or are in an active or kept match state.
            if (prog.isHidden() || prog.sourceId == null) continue
            if (!(prog.recordingCount > 0 || prog.reminderCount > 0) &&
                prog.state !is ActiveMatchState && prog.state !is KeptMatchState
            ) continue
            val sourceId = prog.sourceId!!
            unmatchedChannels.add(
                MatchedChannel(
                    sourceId,
                    prog.channelKey,
                    prog.channelName ?: prog.channelKey,
                    prog.score?.toFloat() ?: 0.0f,
                    prog.catchup?.let { MediaUtils.toProgramme(it) },
                    prog.current?.let { MediaUtils.toProgramme(it) },
                    prog.recordingCount,
                    prog.reminderCount,
                    prog.state,
                    prog.position,
                    resolveCached(downloadStrategies, this, sourceId)
                )
            )
        }

        // Entries from the program guide replace matched channels with the same source and key.
        val combined = unmatchedChannels + matchedChannels.filter { matched ->
            unmatchedChannels.none { it.sourceId == matched.sourceId && it.channelKey == matched.channelKey }
        }

        var pendingSuggestion: MatchedChannel? = null
        // The stored match counts only when it names both a source and a channel key. The
        // suggestion is then the combined entry with that pair, or one built from the match score
        // and the current channel's programmes, with the key as its name.
        val linkedMatch = match?.takeIf { it.sourceId != null && it.channelKey != null }
        if (linkedMatch != null) {
            val sourceId = linkedMatch.sourceId!!
            val channelKey = linkedMatch.channelKey!!
            pendingSuggestion = combined.firstOrNull { it.sourceId == sourceId && it.channelKey == channelKey }
            if (pendingSuggestion == null) {
                val reusedName = resolveCached(downloadStrategies, this, sourceId)
                pendingSuggestion = MatchedChannel(
                    sourceId = sourceId,
                    channelKey = channelKey,
                    channelName = channelKey,
                    score = linkedMatch.score.toFloat(),
                    catchup = currentChannel.catchupProgramme,
                    current = currentChannel.currentProgramme,
                    sourceName = reusedName
                )
            }
        }

        // Rejection needs the exact string "REJECTED". The count is durationSeconds in whole
        // minutes, e.g. 150 gives 2, and 0 without a match. In the combined list, program-guide
        // entries come first.
        _uiState.value = GuideLoadResult(
            linkedChannel = currentChannel,
            pendingSuggestion = pendingSuggestion,
            isDecisionRejected = match?.decision == "REJECTED",
            competingChoicesCount = (match?.durationSeconds ?: 0) / 60,
            matches = combined
        )
    }

    /**
     * The user's request for the channel's guide (GuideRefreshCoroutine2): a guide channel chosen,
     * no guide, or the offset moved; saved, then the page loaded again.
     */
    fun request(request: GuideRequest) {
        val (sourceId, remoteKey) = MediaUtils.splitPipePair(channelRef)
        viewModelScope.launch { GuideRefreshCoroutine2(this@GuideLoader, request, sourceId, remoteKey)(this) }
    }

    /** The program repository a choice is saved through (null: saved straight to the guides' repository). */
    internal val localRepository: ProgramRepository? get() = programRepository

    /** Told of a direct save: the decision outbox. */
    internal val guideNotifier: DecisionOutbox? get() = decisionOutbox

    internal suspend fun handleUpdate(key: ProgramInfo) = onProgramUpdated(key)

    internal suspend fun loadGuideEntries() = loadGuide()

    /**
     * Each call starts a separate, uncancelled coroutine, so overlapping loads may finish in any
     * order and the last one sets the state.
     */
    private fun launchLoad() {
        viewModelScope.launch {
            loadGuide()
        }
    }

    companion object {
        // Looks up a source's display name once and caches it; falls back to the source id.
        private suspend fun resolveCached(
            strategies: HashMap<String, String>,
            loader: GuideLoader,
            sourceId: String
        ): String {
            // On a miss the name from findGuideName, or the source id itself, is cached, so each
            // source is looked up at most once per load.
            strategies[sourceId]?.let { return it }
            val resolved = loader.guideRepository.findGuideName(sourceId) ?: sourceId
            strategies[sourceId] = resolved
            return resolved
        }
    }
}

/** A guide channel offered for the channel: its guide, key and name, score, programme on air and next, the crowd's and AI's counts, how it was matched, its offset in hours and the guide's name. */
data class MatchedChannel(
    val sourceId: String,
    val channelKey: String,
    val channelName: String,
    val score: Float,
    val catchup: Programme?,
    val current: Programme?,
    val recordingCount: Int = 0,
    val reminderCount: Int = 0,
    val state: GuideOrigin? = null,
    val position: Int = 0,
    val sourceName: String,
)

/** One load: the channel with its programmes, the stored match's offer, whether the user rejected a guide, the stored offset (minutes) and the guide channels offered. */
data class GuideLoadResult(
    val linkedChannel: ChannelSummary,
    val pendingSuggestion: MatchedChannel?,
    val isDecisionRejected: Boolean,
    val competingChoicesCount: Int,
    val matches: List<MatchedChannel>,
)

// The tree's names for what the loader reads: the program
// repository's page (sourceNames = the guides' names, programs = its candidates: recordings and
// reminders = the crowd's and the AI models' counts, state = how it was matched (the user's choice
// active, the tvg-id's kept), position = its offset), the guide repository's suggestions for the
// channel's name, tvg-id and region, and its stored epg_match row.

/** A saved decision always changes the channel's stored match. */
private val ProgramResult.changed: Boolean get() = true

private val GuidePageSet.sourceNames: Map<String, String> get() = entries
private val GuidePageSet.programs: List<ProgramInfo> get() = items
private fun ProgramInfo.isHidden(): Boolean = isNone()
private val ProgramInfo.recordingCount: Int get() = people
private val ProgramInfo.reminderCount: Int get() = aiModels
private val ProgramInfo.state: GuideOrigin get() = origin
private val ProgramInfo.channelKey: String get() = channelId.orEmpty()
private val ProgramInfo.catchup: Programme? get() = now
private val ProgramInfo.current: Programme? get() = next
private val ProgramInfo.position: Int get() = offsetHours

private val ChannelSummary.catchupProgramme: Programme? get() = now
private val ChannelSummary.currentProgramme: Programme? get() = next

private val GuideRepository.database: VersoDatabase get() = guideDatabase

/** The source's live channels. */
private suspend fun ContentRepository.getFilteredItems(type: ChannelType, sourceId: String): List<ChannelEntity> =
    if (type == ChannelType.LIVE) loadPagedChannels(sourceId, null, PageCursor.START, Int.MAX_VALUE).first else emptyList()

/** The name the live entry is listed under. */
private val ChannelEntity.categoryName: String get() = name
private val ChannelEntity.countryCode: String get() = tvgId.orEmpty()
/** The region of the channel's tvg-id ("bbc1.uk" -> "uk"). */
private val ChannelEntity.guideSourceId: String? get() = tvgId?.substringAfterLast('.', "")?.takeIf { it.length == 2 }

private suspend fun GuideRepository.matchChannels(
    providerStr: String,
    channelId: String,
    categoryName: String?,
    countryCode: String,
    guideSourceId: String?,
    windowHours: Int,
): List<ChannelSuggestion> = matchChannels(providerStr, channelId, categoryName.orEmpty(), countryCode, guideSourceId.orEmpty(), windowHours)

private val ChannelSuggestion.sourceId: String get() = guideId
private val ChannelSuggestion.channelKey: String get() = channelId
private val ChannelSuggestion.channelName: String get() = displayName
/** The programme on air (the suggestion's `current`, which the loader also reads as its current). */
private val ChannelSuggestion.catchup: EpgProgrammeEntity? get() = current

/** A channel's stored match: its guide, guide channel, score, status and offset (seconds). */
private class StoredGuideMatch(row: EpgMatchEntity) {
    val sourceId: String? = row.guideId
    val channelKey: String? = row.epgChannelId
    val score: Double = row.score
    val decision: String = row.status
    val durationSeconds: Int = row.offsetMin * 60
}

private class StoredGuideMatches(private val database: VersoDatabase) {
    suspend fun findMatch(playlistId: String, channelKey: String): StoredGuideMatch? =
        database.getEpgMatchDao().find(playlistId, channelKey)?.let { StoredGuideMatch(it) }
}

private fun VersoDatabase.matchDao() = StoredGuideMatches(this)
