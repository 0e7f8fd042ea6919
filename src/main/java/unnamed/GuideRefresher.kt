/*
 * Runs one full guide refresh as a single suspending call. It marks the guide running, checks its
 * URL and cancels any pending retry, then streams the download. Parsed channels and programmes
 * arrive through a callback and land in shared local state: channel lists, aliases and a programme
 * buffer. A nested flush writes the buffer in transactions under the next generation number. After
 * a good download it rematches changed channels, saves the guide record, links aliases and
 * provider guides, and drops the older listings. Failures are handed to the repository along with
 * a retry decision.
 */
package unnamed

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import unnamed.writeTransaction as withTransaction
import com.tordavex.core.database.VersoDatabase
import unnamed.GuideResult as RefreshResult
import unnamed.Programme2 as GuideProgramme
import unnamed.RefreshRepository as GuideRepository
import unnamed.SettingWrite as Setting
import unnamed.SyncCandidateAccumulator as ChannelCandidates

/**
 * Refreshes one guide: downloads its XMLTV feed, stores the listings in batches under a new
 * generation, rematches the channels when they changed and then drops the older listings.
 */
class GuideRefresher(
    private val appScope: ProgressSink,
    private val repository: GuideRepository,
    private val guideId: String,
) {
    /**
     * Returns a RefreshResult, or whatever repository.fail returns on a failure path.
     */
    suspend fun refresh(): Any? {
        val logger = repository.logger
        val channelMatcher = repository.channelMatcher
        val clock = repository.clock
        val database = repository.database

        val progress = GuideProgress(appScope, clock)
        progress.start()
        val guide = database.guideDao().find(guideId)
            ?: return RefreshResult(success = false, error = PlainGuideError("unknown guide"))
        // The status is set before the URL and reachability checks, so every early exit below goes
        // through repository.fail, which receives the guide.
        database.guideDao().setStatus("RUNNING", null, guideId)
        val rules = repository.loadMatchRules()
        val url = repository.guideUrl(guide)
        if (url == null) {
            val error = PlainGuideError("no url")
            return repository.fail(guide, error, Retry.forError(error))
        }
        val unreachable = repository.downloader.check(url)
        if (unreachable != null) {
            return repository.fail(guide, unreachable, Retry.forError(unreachable))
        }
        // A failed cancel is swallowed, so a missing retry job does not stop the refresh.
        runCatching { repository.retryJobs.cancel(repository.retryJobKey) }

        val startedAt = clock()
        // New rows are written under generation + 1, so the current listings stay readable until
        // the guide record switches generation after the download.
        val generation = guide.generation + 1
        database.dropListings(guide.id, guide.generation)
        database.stagingDao().clear(guide.id, guide.generation)

        val channels = ArrayList<GuideChannel>()
        val channelsById = HashMap<String, GuideChannel>()
        var knownChannelIds: Set<String> = emptySet()
        var candidates = ChannelCandidates.EMPTY
        val aliases = HashMap<String, String>()
        var storedUntil: Map<String, Long> = emptyMap()
        var matched = 0
        val now = clock()
        val batch = ArrayList<GuideProgramme>(PROGRAMME_BATCH)
        var programmesStored = 0
        // Listings more than a week ahead are not kept.
        val keepUntil = now + 604800000L
        var latestEnd: Long? = null

        val previousChannels = database.aliasDao().forGuide(guide.id)
            .map { ChannelNames(it.channelId, it.names.split("\u001f")) }
        // With no previous channels, storedUntil stays empty and every programme inside the week
        // window is kept; the channels are then matched mid-download (ChannelSyncCoroutine).
        if (previousChannels.isNotEmpty()) {
            val match = repository.matchChannels(guide, previousChannels, progress, rules)
            matched = match.matched
            knownChannelIds = repository.knownChannelIds(guide.id)
            candidates = channelMatcher.collectCandidates(
                guide,
                match.byChannel,
                knownChannelIds,
                match.byName,
                match.unmatched,
            )
            storedUntil = database.programmeEnds(guide.id)
        }

        // Writes the buffered programmes and moves the progress on to the programmes phase.
        suspend fun flush() {
            // Called both when the buffer fills and at end of document, so it returns early on an
            // empty buffer.
            if (batch.isEmpty()) return
            val rows = batch.map { programme ->
                val categories = programme.categories
                ProgrammeRow(
                    guide.id,
                    generation,
                    programme.channelId,
                    programme.start,
                    programme.end,
                    programme.title,
                    programme.description,
                    categories.firstOrNull(),
                    programme.season,
                    programme.episode,
                    programme.isNew,
                    categories.takeIf { it.isNotEmpty() }?.joinToString("\u001f"),
                    programme.isLive,
                    // no categories given, but the title or description tells the genre
                    categories.isEmpty() &&
                        (GenreGuesser.mentions(programme.title) || GenreGuesser.mentions(programme.description)) &&
                        GenreGuesser.guess(programme.title, programme.description) != null,
                )
            }
            // Each batch is stored in its own transaction, so a failure mid-download leaves the
            // earlier batches written.
            inTransaction(repository.database) {
                repository.storeProgrammes(guide, generation, batch, rows)
            }
            programmesStored += batch.size
            var state = progress.state
            // Only the first written batch switches the phase and sets the fraction to 1.0, and
            // only that publish is passed true.
            val firstBatch = state.phase != GuidePhase.PROGRAMMES
            if (firstBatch) {
                progress.fraction = 1.0f
                state = state.copy(phase = GuidePhase.PROGRAMMES)
                progress.state = state
            }
            progress.state = state.copy(programmesStored = programmesStored)
            progress.publish(firstBatch)
            // latestEnd becomes the latest end seen so far across batches; for example, a batch
            // ending at 900 after one ending at 1200 leaves it at 1200.
            latestEnd = maxOf(latestEnd ?: 0L, batch.maxOf { it.end })
            batch.clear()
        }

        // The guide's channel match mid-download: the channels-read step's inputs and results.
        val run = ChannelMatchRun(repository, guide, previousChannels, progress, rules)
        var parsedBytes = 0L
        var channelsChanged = false
        var downloadStarted = false
        var permanent = false
        val outcome = try {
            repository.downloader.download(
                url,
                emptyMap(),
                { fraction: Float ->
                    progress.fraction = fraction
                    // publish receives true only on the first progress callback.
                    progress.publish(!downloadStarted)
                    downloadStarted = true
                },
                { item: Any?, bytesRead: Long ->
                    parsedBytes = bytesRead
                    when (item) {
                        is GuideChannel -> {
                            channels.add(item)
                            channelsById[item.id] = item
                            for (name in item.names) aliases[name] = item.id
                        }
                        is GuideProgramme -> {
                            val until = storedUntil[item.channelId]
                            // A programme is kept if it starts within the week window and ends
                            // after what is already stored for its channel. With storedUntil 1000,
                            // an end of 1500 is buffered and an end of 900 is skipped.
                            if (item.start < keepUntil && (until == null || item.end > until)) {
                                batch.add(item)
                                if (batch.size == PROGRAMME_BATCH) flush()
                            }
                        }
                        // end of the document
                        null -> flush()
                    }
                },
                run,
            )
        } catch (e: NotXmltvException) {
            // A non-XMLTV feed is marked permanent, so it is failed with NoRetry instead of a
            // retry.
            permanent = true
            DownloadFailed(PlainGuideError("not XMLTV"))
        } catch (e: TruncatedGuideException) {
            database.dropListings(guide.id, guide.generation)
            logger.info(
                "TvGuide",
                "guide ended after ${parsedBytes / 1000000L} MB without </tv>: kept the shown listings",
            )
            // A first refresh that parsed channels before truncation is failed here through
            // repository.fail, with a retry.
            if (previousChannels.isEmpty() && channels.isNotEmpty()) {
                val error = PlainGuideError("truncated")
                return repository.fail(guide, error, Retry.forError(error))
            }
            DownloadFailed(PlainGuideError("truncated"))
        } catch (e: Throwable) {
            // NonCancellable lets abandonRefresh run even when the coroutine is being cancelled;
            // the exception is then rethrown unchanged.
            withContext(NonCancellable) { repository.abandonRefresh(guide) }
            throw e
        }

        if (outcome is DownloadFailed) {
            database.dropListings(guide.id, guide.generation)
            // Example: a truncated feed gets Retry.forError, and a non-XMLTV feed gets NoRetry.
            val status = if (permanent) NoRetry else Retry.forError(outcome.error)
            return repository.fail(guide, outcome.error, status)
        }
        // The channels-read step (ChannelSyncCoroutine) matched a first refresh's channels mid-download, and
        // recorded whether a later refresh's channels differ from the earlier ones (then rematched below).
        if (previousChannels.isEmpty()) {
            matched = run.matched.element
            @Suppress("UNCHECKED_CAST")
            knownChannelIds = run.knownIds.element as Set<String>? ?: knownChannelIds
            candidates = run.candidates.element as ChannelCandidates? ?: candidates
        }
        channelsChanged = run.changed.enabled
        if (channelsChanged) {
            val entries = channels.map { ChannelNames(it.id, it.names) }
            // Only the match count is taken here; the candidates used for linking still come from
            // the pre-download match.
            matched = repository.matchChannels(guide, entries, progress, rules).matched
        }

        progress.downloaded()
        database.settingDao().put(
            Setting("guide.size.${guide.id}", "${(outcome as Downloaded).bytes},$parsedBytes"),
        )
        database.settingDao().put(Setting("guide.topup.${guide.id}", clock().toString()))
        database.guideDao().update(
            guide.copy(
                refreshedAt = clock(),
                generation = generation,
                channelCount = channels.size,
                programmeCount = programmesStored,
                listingsUntil = latestEnd,
            ),
        )
        // What the download skipped as already stored (storedUntil) joins the new generation before
        // anything reads it, so dropping the older generations below keeps it.
        if (storedUntil.isNotEmpty()) database.keepStoredListings(guide.id, guide.generation, generation)
        // Linking, alias saving, provider reassignment and the tag audit all run after the guide
        // record points at the new generation.
        val links = channelMatcher.link(guide.id, candidates)
        repository.saveAliases(guide.id, aliases)
        val moved = repository.providerGuides.reassign(guide, candidates, links, aliases)
        val tags = repository.tagAuditor.audit(guide, aliases)
        val dropStartedAt = clock()
        database.dropOldListings(guide.id, Int.MIN_VALUE, generation, 20000L)
        database.trimOrphans()
        progress.finish()

        // elapsed covers the whole refresh from just before the old listings were dropped;
        // dropElapsed covers only linking through trimming.
        val elapsed = clock() - startedAt
        val dropElapsed = clock() - dropStartedAt
        logger.info(
            "TvGuide",
            "guide refreshed in $elapsed ms (old listings dropped in $dropElapsed ms): " +
                "${channels.size} channels, $matched matched, $programmesStored programmes kept, " +
                "${candidates.entries.size} candidates for ${candidates.channels.size} channels, " +
                "${moved.moved} moved here from a provider's guide and ${moved.offered} offered, " +
                "${moved.restored} of another country's channels put back; provider tags: " +
                "${tags.empty} empty, ${tags.suspect} suspect (${tags.toReview} to review), " +
                "${tags.fixed} fixed",
        )
        // Positional arguments: success, channel count, programmes stored and matched channels.
        return RefreshResult(true, channels.size, programmesStored, matched)
    }

    private companion object {
        // Programmes are buffered and written in batches of this size.
        const val PROGRAMME_BATCH = 2000
    }
}

private typealias ChannelNames = unnamed.GuideChannel

// The tree's names for what GuideRefresher reads (unnamed.RefreshRepository is its "GuideRepository";
// see GuideRefreshParts.kt).
@Suppress("UNCHECKED_CAST")
private val unnamed.GuideChannel.names: List<String> get() = displayNames as List<String>
private val unnamed.Programme2.start: Long get() = startMs
private val unnamed.Programme2.end: Long get() = stopMs
private val GuideEntity.generation: Int get() = currentGen
private val unnamed.RefreshRepository.channelMatcher: ChannelMatcherView get() = ChannelMatcherView(this)
private val unnamed.RefreshRepository.providerGuides: ScheduleSwitchSync get() = scheduleSwitchSync
private val unnamed.RefreshRepository.tagAuditor: ChannelSuspectScanner get() = suspectScanner
private fun VersoDatabase.guideDao(): RefreshGuides = RefreshGuides(getGuideDao())

/** The guide table as GuideRefresher calls it. */
private class RefreshGuides(private val dao: GuideDao) {
    suspend fun find(guideId: String): GuideEntity? = dao.findGuide(guideId)

    suspend fun setStatus(state: String, message: String?, guideId: String) = dao.setStatus(guideId, state, message)

    suspend fun update(guide: GuideEntity): Int = dao.update(guide)
}
private fun VersoDatabase.settingDao(): KvDao = getKvDao()
private suspend fun unnamed.RefreshRepository.loadMatchRules(): MatchConfig = loadMatcherParams()
private suspend fun unnamed.RefreshRepository.guideUrl(guide: GuideEntity): String? = buildXmltvUrl(guide)
private suspend fun unnamed.RefreshRepository.matchChannels(
    guide: GuideEntity,
    channels: List<unnamed.GuideChannel>,
    progress: GuideProgress,
    rules: MatchConfig,
): MatchSummary = computeMatches(guide, channels, progress, rules)
private suspend fun unnamed.RefreshRepository.knownChannelIds(guideId: String): Set<String> = loadFixedChannelIds(guideId)
private val unnamed.SyncCandidateAccumulator.entries: List<String> get() = candidatesToRank.values.flatten()
private val unnamed.SyncCandidateAccumulator.channels: Set<String> get() = candidatesToRank.keys
private val SyncCounts.moved: Int get() = newMappings
private val SyncCounts.offered: Int get() = offers
private val SyncCounts.restored: Int get() = restoredMappings
private val SuspectSummary.toReview: Int get() = demoted

/** GuideRefresher's channel matcher: unnamed.RefreshRepository's ChannelSyncRepository, scoring against the refreshed listings. */
private class ChannelMatcherView(private val repository: unnamed.RefreshRepository) {
    suspend fun collectCandidates(
        guide: GuideEntity,
        byChannel: LinkedHashMap<String, List<String>>,
        known: Set<String>,
        byName: LinkedHashMap<String, List<String>>,
        unmatched: HashSet<String>,
    ): unnamed.SyncCandidateAccumulator = repository.channelSyncRepository.collectChanges(guide, byChannel, known, byName, unmatched)

    suspend fun link(guideId: String, candidates: unnamed.SyncCandidateAccumulator) = repository.link(guideId, candidates)
}

/** The candidates scored against the guide's own listings of each candidate channel (loaded into the plan first). */
private suspend fun unnamed.RefreshRepository.link(guideId: String, candidates: unnamed.SyncCandidateAccumulator): Map<Pair<String, String>, OffsetMatch> {
    val plan = candidates.syncPlan
    if (plan != null) {
        val now = clock.now()
        plan.targetProgrammes = plan.targetPairs.keys.associateWith { channelId ->
            database.guideRows(
                "SELECT p.start_ms AS start_ms, p.title AS title FROM epg_programme p JOIN guide g ON g.id = p.guide_id AND p.gen = g.current_gen " +
                    "WHERE p.guide_id = ? AND p.channel_id = ? AND p.stop_ms > ? AND p.start_ms < ? ORDER BY p.start_ms",
                guideId, channelId, now - 43_200_000L, now + 129_600_000L,
            ).map { (it["start_ms"] as Long) to (it["title"] as String) }
        }
    }
    return channelSyncRepository.computeRecommendationScores(guideId, candidates)
}

/** The guide's channels moved here from provider guides: ScheduleSwitchSync over the links just scored. */
private suspend fun ScheduleSwitchSync.reassign(
    guide: GuideEntity,
    candidates: unnamed.SyncCandidateAccumulator,
    links: Map<Pair<String, String>, OffsetMatch>,
    aliases: HashMap<String, String>,
): SyncCounts = syncSwitches(
    guide,
    SwitchInputs(candidates.candidatesToRank.keys, candidates.candidatesToRank),
    links,
    HashMap(database.programmeEnds(guide.id)),
)

private suspend fun ChannelSuspectScanner.audit(guide: GuideEntity, aliases: HashMap<String, String>): SuspectSummary =
    computeSuspectCounts(guide, null)

/** One epg_programme row of GuideRefresher's batch (the last flag: a genre read from its text, kept as is_matchup). */
private class ProgrammeRow(
    val guideId: String,
    val gen: Int,
    val channelId: String,
    val start: Long,
    val end: Long,
    val title: String,
    val description: String?,
    val category: String?,
    val season: Int?,
    val episode: Int?,
    val isNew: Boolean,
    val categories: String?,
    val isLive: Boolean,
    val guessed: Boolean,
)

/** Sports words a programme's title or description may tell its genre by when it has no category. */
private object GenreGuesser {
    private val WORDS = Regex(
        "\\b(football|soccer|rugby|cricket|tennis|golf|boxing|ufc|mma|nba|nfl|nhl|mlb|formula 1|f1|grand prix|premier league|champions league|snooker|darts|cycling|athletics)\\b",
        RegexOption.IGNORE_CASE,
    )

    fun mentions(text: String?): Boolean = text != null && WORDS.containsMatchIn(text)

    fun guess(title: String?, description: String?): String? =
        (title?.let { WORDS.find(it) } ?: description?.let { WORDS.find(it) })?.value?.lowercase()
}

private suspend fun inTransaction(database: VersoDatabase, block: suspend () -> Unit) {
    database.withTransaction { block() }
}

/**
 * The batch's programmes under the new generation through ChannelSyncTask: the epg_programme rows, each with its
 * detail row (description, icon), and the epg_sport rows of those SportMatchResolver names a sport.
 */
private suspend fun unnamed.RefreshRepository.storeProgrammes(
    guide: GuideEntity,
    generation: Int,
    batch: List<unnamed.Programme2>,
    rows: List<ProgrammeRow>,
) {
    val entities = rows.mapIndexedTo(ArrayList()) { i, row ->
        unnamed.EpgProgrammeEntity(row.guideId, row.gen, row.channelId, row.start, row.end, row.title, batch[i].subTitle, row.category,
            row.season, row.episode, row.isNew, row.categories, row.isLive, row.guessed)
    }
    unnamed.ChannelSyncTask(this, entities, ArrayList(batch), guide.asFeed(), generation)()
}

/** The guide as ProgramRepository's feeds list it (priority 0 while never read, 1 a user's guide, 2 a provider's). */
private fun GuideEntity.asFeed() =
    unnamed.FeedDetail(id, name, sourceId, if (currentGen == 0) 0 else if (kind == "USER") 1 else 2)

/** A refresh that stopped: the guide's new rows dropped and its status put back as it was. */
private suspend fun unnamed.RefreshRepository.abandonRefresh(guide: GuideEntity) {
    database.dropListings(guide.id, guide.generation)
    database.getGuideDao().setStatus(guide.id, guide.syncState, guide.syncMessage)
}

/**
 * A failed refresh: reported (unnamed.RefreshRepository.reportFailure, the reason in the guide's sync
 * message, the old rows kept) and, unless the error is final, tried again after the retry's delay.
 */
private suspend fun unnamed.RefreshRepository.fail(guide: GuideEntity, error: PlainGuideError, retry: Retry): unnamed.GuideResult {
    logger.info("TvGuide", "guide ${guide.id} failed: ${error.message}")
    val result = reportFailure(guide, GuideSnapshot(guide, error), guideFailureReason(error) ?: FailureReason.FAILED)
    if (retry is Retry.After) {
        retryJobs.schedule(retryJobKey, retry.delayMs) { refresh(guide.id) {} }
    }
    return result
}

/** The guide's channels and their names (name to channel id, as parsed) into epg_channel. */
private suspend fun unnamed.RefreshRepository.saveAliases(guideId: String, aliases: HashMap<String, String>) {
    val ends = database.programmeEnds(guideId)
    val rows = aliases.entries.groupBy({ it.value }, { it.key }).map { (channelId, names) ->
        ChannelEntry(guideId, channelId, names.joinToString("\u001f"), null, ends[channelId])
    }
    database.withTransaction {
        database.guideExec("DELETE FROM epg_channel WHERE guide_id = ?", guideId)
        database.getEpgChannelDao().insertAll(rows)
    }
}

private fun GuideEntity.copy(refreshedAt: Long, generation: Int, channelCount: Int, programmeCount: Int, listingsUntil: Long?) =
    GuideEntity.copy(this, urlEnc, name, refreshedAt, generation, channelCount, programmeCount, listingsUntil, 0x8 or 0x10)

/** The names a guide's channels had at the last refresh (epg_channel). */
private class AliasDao(private val database: VersoDatabase) {
    suspend fun forGuide(guideId: String): List<ChannelEntry> =
        database.guideRows("SELECT * FROM epg_channel WHERE guide_id = ?", guideId).map {
            ChannelEntry(it["guide_id"] as String, it["channel_id"] as String, it["names"] as String, it["icon_url"] as String?, it["last_stop_ms"] as Long?)
        }
}

private fun VersoDatabase.aliasDao() = AliasDao(this)

/** The per-generation sports index (epg_sport) a refresh builds beside its programmes. */
private class StagingDao(private val database: VersoDatabase) {
    suspend fun clear(guideId: String, generation: Int) {
        database.guideExec("DELETE FROM epg_sport WHERE guide_id = ? AND gen > ?", guideId, generation)
    }
}

private fun VersoDatabase.stagingDao() = StagingDao(this)

/** Rows of generations above the current one: what an unfinished refresh wrote. */
private suspend fun VersoDatabase.dropListings(guideId: String, generation: Int) {
    guideExec("DELETE FROM epg_programme WHERE guide_id = ? AND gen > ?", guideId, generation)
}

/**
 * The listings a refresh skipped as already stored: storedUntil is read from the shown generation, so all of its rows
 * (and their sports rows) move into the new one, which the guide record now points at.
 */
private suspend fun VersoDatabase.keepStoredListings(guideId: String, shown: Int, generation: Int) {
    withTransaction {
        guideExec("UPDATE epg_programme SET gen = ? WHERE guide_id = ? AND gen = ?", generation, guideId, shown)
        guideExec("UPDATE epg_sport SET gen = ? WHERE guide_id = ? AND gen = ?", generation, guideId, shown)
    }
}

/** The older generations, [minGen, generation), in id batches of [batch] rows. */
private suspend fun VersoDatabase.dropOldListings(guideId: String, minGen: Int, generation: Int, batch: Long) {
    while (true) {
        val ids = guideRows(
            "SELECT id FROM epg_programme WHERE guide_id = ? AND gen >= ? AND gen < ? ORDER BY id LIMIT ?",
            guideId, minGen, generation, batch,
        ).map { it["id"] as Long }
        if (ids.isEmpty()) return
        getEpgProgrammeDao().deleteRange(ids.first(), ids.last(), guideId, minGen, generation)
    }
}

/** Detail rows whose programme is gone; sports rows whose guide or programme is gone (DatabaseRowMapper mode 19). */
private suspend fun VersoDatabase.trimOrphans() {
    guideExec("DELETE FROM epg_programme_detail WHERE programme_id NOT IN (SELECT id FROM epg_programme)")
    writeOn { DatabaseRowMapper(19.toByte()).invoke(it) }
}
