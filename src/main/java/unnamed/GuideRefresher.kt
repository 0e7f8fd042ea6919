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
        // window is kept; channelsChanged will then be set by the first parsed channel.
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
                            // A channel counts as changed when no previous entry has both its id
                            // and exactly the same ordered names. Channels that disappear from the
                            // feed do not set the flag.
                            if (previousChannels.none { it.id == item.id && it.names == item.names }) {
                                channelsChanged = true
                            }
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
            // A first refresh that parsed channels before truncation returns a failed result here
            // without calling repository.fail.
            if (previousChannels.isEmpty() && channels.isNotEmpty()) {
                return RefreshResult(success = false, error = PlainGuideError("truncated"))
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
