/*
 * What the guide import's channels-read step (ChannelSyncCoroutine, started by CharsetSniffer once
 * the channel section is read) calls and the tree holds nowhere, read from its calls and written
 * over what the guide refresh does (RefreshRepository.computeMatches, ChannelSyncRepository's
 * collectChanges, the epg_channel rows): the match run a refresh hands its download
 * (ChannelMatchRun: the guide, its earlier channels, the refresh's progress and match rules, and
 * the slots the step fills), the step as CharsetSniffer builds it, and RefreshRepository's members
 * under the step's names.
 */
package unnamed

import com.tordavex.core.database.VersoDatabase
import kotlin.jvm.internal.Ref

/**
 * A refresh's channel match mid-download (GuideRefresher hands it to the download): what the step
 * reads (the guide, its earlier channels, the refresh's progress and rules) and the slots it fills
 * (the matched count, the fixed channel ids, the candidates, each channel's stored end, and whether
 * the channels differ from the earlier ones).
 */
class ChannelMatchRun(
    val repository: RefreshRepository,
    val guide: GuideEntity,
    val previous: List<GuideChannel>,
    val progress: GuideProgress,
    val rules: MatchConfig,
) {
    val matched = ImportCounter()
    val knownIds = ResultSlot()
    val candidates = ResultSlot()
    val storedUntil = ResultSlot()
    val changed = BooleanHolder()
}

/**
 * CharsetSniffer's channels-read step: the channel section's channels go to the refresh (a later
 * channel goes over at once), then, in a guide's refresh (the sink's run), ChannelSyncCoroutine
 * saves them and matches them (no earlier channels) or records whether they changed. The match
 * result goes to the run's candidates: [match] is flushBatch's SettingsDefaults slot.
 */
@Suppress("FunctionName", "UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ChannelSyncCoroutine(
    config: GuideImportSink,
    channels: ArrayList<Any?>,
    feed: ImportFeed,
    previous: List<Any?>,
    progress: ImportProgress,
    rules: ImportRules,
    matched: ImportCounter,
    knownIds: ResultSlot,
    match: ResultSlot,
    storedUntil: ResultSlot,
    changed: BooleanHolder,
    parsed: ByteCounter,
    continuation: Any?,
): suspend () -> Unit = {
    config.channelsRead = true
    for (channel in channels) config.deliver((channel as XmltvChannel).asGuideChannel())
    val run = config.run
    if (run != null && feed != null && progress != null && rules != null) {
        val changedRef = Ref.BooleanRef()
        ChannelSyncCoroutine(
            run.repository, channels as ArrayList<XmltvChannel>, feed, previous as List<GuideChannel>, progress, rules,
            matched, knownIds as Ref.ObjectRef<Set<String>>, run.candidates, storedUntil, changedRef, parsed,
        ).invoke()
        changed.enabled = changedRef.element
    }
}

/** A parsed channel as the refresh takes it. */
fun XmltvChannel.asGuideChannel() = GuideChannel(id, names)

/** The step's names for a parsed channel's names and icon. */
val XmltvChannel.displayNames: List<String> get() = names
val XmltvChannel.url: String? get() = icon

/** The guide's matching (computeMatches) over the parsed channels, under the refresh's progress and rules. */
suspend fun RefreshRepository.buildPlan(guide: GuideEntity, channels: List<GuideChannel>, progress: GuideProgress, rules: MatchConfig): MatchSummary =
    computeMatches(guide, channels, progress, rules)

/** The channel ids the guide's links and fixed tags hold (loadFixedChannelIds). */
suspend fun RefreshRepository.loadStatsFor(guideId: String): Set<String> = loadFixedChannelIds(guideId)

/** The candidates' ranking (ChannelSyncRepository). */
val RefreshRepository.channelSync: ChannelSyncRepository get() = channelSyncRepository

/** The match summary under the step's names: matched count, candidates per channel, kept links, locked ones. */
val MatchSummary.version: Int get() = matched
val MatchSummary.fuzzyIndex: LinkedHashMap<String, List<String>> get() = byChannel
val MatchSummary.byId: LinkedHashMap<String, List<String>> get() = byName
val MatchSummary.pending: HashSet<String> get() = unmatched

/** The guide's channels (epg_channel) replaced by the parsed ones (branch 18 of the tree's transaction bag). */
@Suppress("UNUSED_PARAMETER")
class TransactionBlock(
    private val repository: RefreshRepository,
    private val guideId: String,
    private val entries: List<ChannelEntry>,
    continuation: Any?,
    branch: Byte,
) : suspend () -> Unit {
    override suspend fun invoke() {
        repository.database.guideExec("DELETE FROM epg_channel WHERE guide_id = ?", guideId)
        repository.database.getEpgChannelDao().insertAll(entries)
    }
}

/** The block run in one transaction. */
suspend fun closeAfterRun(database: VersoDatabase, block: suspend () -> Unit) = database.writeTransaction { block() }

/** Each of the guide's channels with the end of its stored listings. */
suspend fun loadSourceIndex(database: VersoDatabase, guideId: String): Map<String, Long> = database.programmeEnds(guideId)
