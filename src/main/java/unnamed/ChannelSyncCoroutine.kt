/*
 * Saves a source's channels and, when there are no earlier matches, builds a match plan,
 * publishing its results to the caller through the shared Ref holders. Each request becomes both a
 * GuideChannel and a stored ChannelEntry, and the entries are written in one transaction before
 * either branch runs. Only one group of Refs is filled per run: changedRef when earlier matches
 * exist, otherwise resultRef, fetchRef, matchRef and saveRef.
 */
package unnamed

import unnamed.GuideEntity as GuideSourceEntity
import unnamed.GuideProgress as ChannelStore
import unnamed.XmltvChannel as Channel

/** Saves a source's channels and, when there are no earlier matches, rebuilds and records the match results. */
class ChannelSyncCoroutine(
    private val environment: RefreshRepository,
    private val channelRequests: java.util.ArrayList<Channel>,
    private val channelSource: GuideSourceEntity,
    private val previousMatches: List<GuideChannel>,
    private val channelStore: ChannelStore,
    private val matchConfig: MatchConfig,
    private val resultRef: kotlin.jvm.internal.Ref.IntRef,
    private val fetchRef: kotlin.jvm.internal.Ref.ObjectRef<Set<String>>,
    private val matchRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    private val saveRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    private val changedRef: kotlin.jvm.internal.Ref.BooleanRef,
    private val bytesRef: kotlin.jvm.internal.Ref.LongRef,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val database = environment.database
        val clock = environment.clock
        val logger = environment.logger
        val sourceId = channelSource.id
        val start = clock.now()
        // Both lists keep the order of channelRequests, one element per request.
        val mapped = java.util.ArrayList<GuideChannel>(channelRequests.size)
        for (channel in channelRequests) {
            mapped.add(GuideChannel(channel.id, channel.displayNames))
        }
        val entries = java.util.ArrayList<ChannelEntry>(channelRequests.size)
        for (channel in channelRequests) {
            // Display names are joined into one string with a fixed separator character; the last
            // field is left null.
            entries.add(ChannelEntry(sourceId, channel.id, channel.displayNames.joinToString("\u001f"), channel.url, null))
        }
        // The entries are written before the branch below, on both paths.
        closeAfterRun(database, TransactionBlock(environment, sourceId, entries, null, 18.toByte()))
        if (previousMatches.isNotEmpty()) {
            // Only record whether the channel list differs from the earlier matches.
            val changed = mapped.toSet() != previousMatches.toSet()
            changedRef.element = changed
        } else {
            val plan = environment.buildPlan(channelSource, mapped, channelStore, matchConfig)
            resultRef.element = plan.version
            val existing = environment.loadStatsFor(sourceId)
            fetchRef.element = existing
            val result = environment.channelSync.collectChanges(channelSource, plan.fuzzyIndex, existing, plan.byId, plan.pending)
            matchRef.element = result
            saveRef.element = loadSourceIndex(database, sourceId)
        }
        val elapsed = clock.now() - start
        // Integer division truncates the byte count, e.g. 2,500,000 bytes logs as 2 MB.
        logger.log("AcmeGuide", "channels done in ${elapsed} ms, ${bytesRef.element / 1_000_000L} MB in (matched mid-download: ${previousMatches.isEmpty()})")
    }
}
