/*
 * Keeps the state of a channel-to-guide matching workspace and publishes it as a StateFlow that
 * applyState rebuilds from the current GuideSession. On creation, start builds a session from the
 * injected dependencies and a loaded token, and reload then syncs channels, providers and labels.
 * User actions such as auto match, single changes, undo, skip, restore and guide fetches change
 * the session data. Each one then evicts the cached items for the channel ids it touched and calls
 * applyState, so only those items are rebuilt. Per-channel caches, per-source load states and a
 * capped undo history are shared by all these coroutines, which run on the view model scope.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ChannelGuide as GuideCacheManager
import unnamed.MatchBatch as MatchResult
import unnamed.RowRecord as MatchSummary
import unnamed.WorkspaceChannel as Channel
import unnamed.WorkspaceChannelKind as ChannelKind
import unnamed.WorkspaceProvider as Provider
import unnamed.WorkspaceScopes as ViewModelScopes
import unnamed.WorkspaceSession as GuideSession

/**
 * The constructor holds the dependencies: stateFlow supplies the DAOs, clients and workspace store
 * used to build the session, and config.get() must be true before any matching or guide fetching
 * runs.
 */
class WorkspaceRepository(

    val stateFlow: ListItem,

    val remoteSource: UniquePrefixes,

    val timeoutMillis: ItemType?,

    val clock: ParseContext?,

    val snapshot: FontBounds?,

    val config: FieldNode

) : BaseViewModel() {

    val batchLimit: Short = 3000

    /**
     * Initial snapshot with the NEEDS_YOU filter, idle progress states and enabled read once from
     * config.get(); the first applyState after a session exists replaces the lists, counts and
     * stats.
     */
    val state = MutableStateFlow(
        WorkspaceUiState(
            emptyList(), null, config.get(), true, null, ChannelStatus.NEEDS_YOU, emptyMap(), emptyMap(),
            emptyList(), null, emptyList(), null, null, null, null, EpgState.IDLE, 0, MatchProgress.Idle,
            WorkspaceStats(), null, null, true, ProviderRefresh.Idle, GuideFetch.Idle, null, null, emptySet()
        )
    )

    /**
     * Read-only view for observers; all writes go through state.
     */
    val uiState: StateFlow<WorkspaceUiState> = state.asStateFlow()

    /**
     * Null until start finishes; while it is null, applyState returns without publishing and
     * withSession yields null.
     */
    var session: GuideSession? = null

    var pendingJob: Job? = null

    /**
     * The single background light rematch started after a change flagged needsRefresh; starting a
     * new one cancels the previous one.
     */
    var refreshJob: Job? = null

    /**
     * Current search query; when it is set, every applyState runs session.search again and
     * publishes the results as queryResult.
     */
    var cursor: ChannelQuery? = null

    /**
     * When true, applyState also builds the channel age list; otherwise channelAges is published
     * as null.
     */
    var showChannelAges = false

    /**
     * Re-entrancy flag for runMatching: a second call while one is running returns at once and
     * does not wait for the first.
     */
    var isRefreshing = false

    /**
     * Guide data per channel id; having an entry is what marks an item as having a guide, and
     * toItem compares entries by identity to decide whether a cached item is still valid.
     */
    val cacheByName = HashMap<String, GuideCacheManager>()

    /**
     * Channel ids whose guide entry was fetched with upcoming programmes, so the second phase of
     * loadGuides skips them.
     */
    val knownNames = HashSet<String>()

    // Built channel items, reused while the channel and its guide data are unchanged.
    val statusCache = HashMap<String, Triple<Channel, GuideCacheManager?, ChannelItem>>()

    /**
     * Last known guide load state per source id, read by applyState for the source items and by
     * fetchAllGuides after joining a load.
     */
    val pageCache = HashMap<String, GuideLoadState>()

    /**
     * At most one active guide fetch per source id; loadGuide does not start a second one while
     * the first is active.
     */
    val loadJobs = HashMap<String, Job>()

    /**
     * Recent match batches, newest last and capped at 20, used for undo and for the recentIds set.
     */
    val plannedOps = ArrayDeque<MatchResult>()

    /**
     * Provider list from the session; entryIndex, visibleNames and labelMap are derived from it
     * together in refreshProviders.
     */
    var entries: List<Provider> = emptyList()

    var entryIndex: Map<String, String> = emptyMap()

    /**
     * Ids of providers that have an account, passed to toProgrammeItem.
     */
    var visibleNames: Set<String> = emptySet()

    var labelMap: Map<String, String> = emptyMap()

    // Channel ids that are moved to the end of the "needs you" list, in this order.
    val pendingNames = LinkedHashSet<String>()

    /**
     * The two launches are independent; the second applyState has no effect unless a session is
     * already set, because applyState returns on a null session.
     */
    init {
        ViewModelScopes.getScope(this).launch { start() }
        ViewModelScopes.getScope(this).launch { applyState { it } }
    }

    /**
     * Cancels running source loads and clears load states, undo history and deferred ids before
     * building a new session, so nothing from an earlier session carries over; reload then fills
     * the provider maps and publishes the first full state.
     */
    suspend fun start() {
        for (job in loadJobs.values) {
            job.cancel()
        }
        loadJobs.clear()
        pageCache.clear()
        plannedOps.clear()
        pendingNames.clear()
        val deps = stateFlow
        val token = remoteSource.loadToken()
        val newSession = GuideSession(
            token, deps.channelDao, deps.sourceDao, deps.providerDao, deps.guideDao, deps.labelDao,
            deps.epgClient, deps.matcher, deps.logoClient, deps.database, deps.preferences
        )
        session = newSession
        reload(newSession)
    }

    /**
     * Keeps the requested status if the source has any channel with it; otherwise it takes the
     * first status with channels, checking NEEDS_YOU first and then the enum order. For example,
     * with counts {MATCHED: 5} and NEEDS_YOU requested, it returns MATCHED. For a source with no
     * channels it returns the requested status unchanged.
     */
    suspend fun resolveStatusFilter(session: GuideSession, sourceId: String, status: ChannelStatus): ChannelStatus? {
        val counts = session.channels(null, sourceId).groupingBy { it.status }.eachCount()
        if ((counts[status] ?: 0) > 0) return status
        return (listOf(ChannelStatus.NEEDS_YOU) + ChannelStatus.entries)
            .firstOrNull { (counts[it] ?: 0) > 0 } ?: status
    }

    /**
     * Patches only the matching source item in place, which is cheaper than a full applyState; the
     * value is also kept in pageCache so later rebuilds keep it.
     */
    fun setGuideLoadState(sourceId: String, loadState: GuideLoadUpdate) {
        pageCache[sourceId] = loadState
        state.update { current ->
            current.copy(sources = current.sources.map { if (it.id == sourceId) it.copy(loadState = loadState) else it })
        }
    }

    /**
     * Sets Disabled when config is off. Otherwise it reports progress through the callback while
     * matching runs, then drops every cached guide because matching can change which guide a
     * channel uses. It publishes the outcome and refetches those guides with upcoming programmes.
     * The finally block clears isRefreshing even if matchAll throws.
     */
    suspend fun runMatching(session: GuideSession, deep: Boolean) {
        if (!config.get()) {
            state.update { it.copy(matchProgress = MatchProgress.Disabled) }
            return
        }
        if (isRefreshing) return
        isRefreshing = true
        try {
            state.update { it.copy(matchProgress = MatchProgress.Running(0, 0, 0)) }
            val outcome = session.matchAll(deep) { progress -> state.update { it.copy(matchProgress = progress) } }
            // Copied into a list before eviction, because evictEntries removes these keys from the
            // map being read.
            val ids = cacheByName.keys.toList()
            evictEntries(ids)
            applyState { it.copy(matchProgress = outcome) }
            loadGuides(session, ids, true)
        } finally {
            isRefreshing = false
        }
    }

    /**
     * Fire-and-forget: the result reaches the UI through setGuideLoadState. When config is off,
     * only pageCache is set to Disabled and state is not updated until the next applyState.
     */
    fun loadGuide(session: GuideSession, sourceId: String) {
        if (!config.get()) {
            pageCache[sourceId] = GuideLoadState.Disabled
            return
        }
        val job = loadJobs[sourceId]
        if (job != null && job.isActive) return
        loadJobs[sourceId] = ViewModelScopes.getScope(this).launch {
            setGuideLoadState(sourceId, session.fetchGuide(sourceId))
        }
    }

    /**
     * Reverses the changes in reverse order, so a later change that built on an earlier one is
     * undone first; every id each change touched is evicted before the state is rebuilt.
     */
    suspend fun undo(session: GuideSession, batch: MatchResult) {
        for ((channelId, change) in batch.changes.asReversed()) {
            session.undo(change)
            evictEntries(listOf(channelId, change.otherId) + change.affectedIds)
        }
        applyState { it.copy(lastAction = null) }
    }

    /**
     * Only visible sources with unmatched channels are matched, and only their NEEDS_YOU channels;
     * all changes are recorded as one batch under the id "*", so a single undo reverts them all.
     */
    suspend fun autoMatchAll(session: GuideSession): Int {
        val sources = session.sources().filter { !it.hidden && it.unmatchedCount > 0 }
        val changes = ArrayList<Pair<String, MatchChange>>()
        for (source in sources) {
            changes.addAll(session.autoMatch(source.id) { it.status == ChannelStatus.NEEDS_YOU })
        }
        return recordBatch("*", changes)
    }

    suspend fun autoMatchSource(session: GuideSession, sourceId: String): Int {
        val changes = session.autoMatch(sourceId) { it.status == ChannelStatus.NEEDS_YOU }
        return recordBatch(sourceId, changes)
    }

    /**
     * An empty change list returns 0 and adds no history entry. The 21st batch pushes out the
     * oldest one. affected sums the affectedIds sizes: two changes touching 3 and 1 other channels
     * give 4. The return value is the number of changes, not affected.
     */
    suspend fun recordBatch(sourceId: String, changes: List<Pair<String, MatchChange>>): Int {
        if (changes.isEmpty()) return 0
        plannedOps.addLast(MatchResult(changes, sourceId))
        while (plannedOps.size > 20) {
            plannedOps.removeFirst()
        }
        val ids = ArrayList<String>()
        for ((channelId, change) in changes) {
            ids.addAll(listOf(channelId, change.otherId) + change.affectedIds)
        }
        evictEntries(ids)
        var affected = 0
        for ((_, change) in changes) {
            affected += change.affectedIds.size
        }
        val summary = BatchSummary(changes.size, affected, sourceId)
        applyState { it.copy(lastAction = summary) }
        // A light rematch is needed when any change asks for it; it replaces a pending one.
        if (changes.any { it.second.needsRefresh }) {
            refreshJob?.cancel()
            // Reads the session field when the coroutine runs, so it does nothing if no session is
            // set by then.
            refreshJob = ViewModelScopes.getScope(this).launch { session?.let { runMatching(it, false) } }
        }
        return changes.size
    }

    /**
     * Records a single-change batch with a null source id, with the same 20-entry cap. The display
     * name falls back to the raw channel id when there is no session or the channel is not found.
     */
    suspend fun applyChange(channelId: String, change: MatchChange): MatchSummary {
        plannedOps.addLast(MatchResult(listOf(channelId to change), null))
        while (plannedOps.size > 20) {
            plannedOps.removeFirst()
        }
        evictEntries(listOf(channelId, change.otherId) + change.affectedIds)
        val current = session
        val name = if (current == null) {
            channelId
        } else {
            current.channel(channelId)?.name?.let { cleanChannelName(it) } ?: channelId
        }
        val summary = MatchSummary(
            channelId,
            name,
            toProgrammeItem(change.programme, entryIndex, visibleNames, timeoutMillis?.get()),
            change.affectedIds.size
        )
        applyState { it.copy(lastMatch = summary) }
        if (change.needsRefresh) {
            refreshJob?.cancel()
            refreshJob = ViewModelScopes.getScope(this).launch { session?.let { runMatching(it, false) } }
        }
        return summary
    }

    /**
     * Drops the guide entry, the built item and the upcoming marker for each id, so toItem
     * rebuilds the item and loadGuides refetches its guide; unknown or repeated ids are harmless.
     */
    fun evictEntries(names: List<String>) {
        names.forEach {
            cacheByName.remove(it)
            statusCache.remove(it)
            knownNames.remove(it)
        }
    }

    /**
     * Returns the cached item only when the channel is equal to the one it was built from and the
     * guide entry is the same instance; evicting or replacing a guide entry therefore forces a
     * rebuild.
     */
    fun toItem(channel: Channel): ChannelItem {
        val name = channel.name
        val cached = cacheByName[channel.id]
        val id = channel.id
        val entry = statusCache[id]
        if (entry != null) {
            val (previousChannel, previousGuide, item) = entry
            if (previousChannel == channel && previousGuide === cached) {
                return item
            }
        }
        val names = entryIndex
        val flagged = visibleNames
        val now = timeoutMillis?.get()
        val labels = labelMap
        val stream = channel.stream
        val streamItem = StreamInfoItem(
            stream.bitrate, stream.format, stream.quality, stream.codec, stream.resolution, stream.url, stream.language
        )
        // The guide cache's current programme takes precedence over the one stored on the channel.
        val programme = cached?.current ?: channel.programme
        val current = programme?.let { toProgrammeItem(it, names, flagged, now) }
        val upcoming = (cached?.upcoming ?: emptyList()).map { toProgrammeItem(it, names, flagged, now) }
        val labelNames = ArrayList<String>()
        // Label ids missing from labelMap are skipped without error.
        for (labelId in channel.labelIds) {
            val label = labels[labelId]
            if (label != null) {
                labelNames.add(label)
            }
        }
        val item = ChannelItem(
            id,
            cleanChannelName(name),
            name,
            channel.number,
            nameInitials(name),
            nameColor(name),
            channel.epgId,
            channel.url,
            channel.category,
            streamItem,
            current,
            upcoming,
            cached != null,
            channel.status,
            channel.group,
            channel.override != null,
            channel.alternatives.size,
            channel.favorite,
            labelNames,
            knownNames.contains(id)
        )
        statusCache[id] = Triple(channel, cached, item)
        return item
    }

    /**
     * Works in two phases. It first fetches basic guides for ids with no entry and publishes them,
     * then refetches ids not yet in knownNames with upcoming programmes, overwriting their
     * entries. For example, with ids [a, b] and only a cached without upcoming, phase one fetches
     * b and phase two fetches both.
     */
    suspend fun loadGuides(session: GuideSession, ids: List<String>, withUpcoming: Boolean) {
        val missing = ids.filter { !cacheByName.containsKey(it) }
        if (missing.isNotEmpty()) {
            cacheByName.putAll(session.guides(missing, false))
            applyState { it }
        }
        if (!withUpcoming) return
        val withoutUpcoming = ids.filter { !knownNames.contains(it) }
        if (withoutUpcoming.isEmpty()) return
        cacheByName.putAll(session.guides(withoutUpcoming, true))
        knownNames.addAll(withoutUpcoming)
        applyState { it }
    }

    /**
     * Does nothing while a fetch is running. It first runs a deep match and counts its matched
     * plus updated channels as fetched: 3 matched and 2 updated start the total at 5. It then
     * loads each visible source with guide URLs one at a time, adding new and updated counts.
     */
    suspend fun fetchAllGuides(session: GuideSession) {
        if (!config.get()) {
            state.update { it.copy(guideFetch = GuideFetch.Disabled) }
            return
        }
        if (state.value.guideFetch is GuideFetch.Running) return
        val sources = session.sources().filter { !it.hidden && it.guideUrlCount > 0 }
        state.update { it.copy(guideFetch = GuideFetch.Running(0, sources.size, 0, null)) }
        runMatching(session, true)
        var fetched = (state.value.matchProgress as? MatchProgress.Done)?.let { it.matched + it.updated } ?: 0
        val matchFailure = state.value.matchProgress as? MatchProgress.Failed
        // A failed match becomes the first recorded failure, so it takes precedence over later
        // source failures.
        var failure: GuideFetch.Failed? = matchFailure?.let { GuideFetch.Failed(it.reason, it.retryAfter) }
        var index = 0
        for (source in sources) {
            val position = index
            index++
            state.update {
                it.copy(guideFetch = GuideFetch.Running(position, sources.size, fetched, source.name))
            }
            loadGuide(session, source.id)
            // Joining waits for either the job just started or one that was already active, so
            // pageCache holds that source's result when it is read next.
            loadJobs[source.id]?.join()
            val loadState = pageCache[source.id]
            if (loadState is GuideLoadState.Loaded) {
                fetched += loadState.newCount + loadState.updatedCount
            } else if (loadState is GuideLoadState.Failed) {
                if (failure == null) {
                    failure = GuideFetch.Failed(loadState.reason, loadState.retryAfter)
                }
                // A quota error stops the remaining fetches.
                if (loadState.reason == FailureReason.QUOTA) break
            }
        }
        // A failure is only reported when nothing was fetched at all.
        val outcome = failure?.takeIf { fetched == 0 } ?: GuideFetch.Done(fetched)
        applyState { it.copy(guideFetch = outcome) }
    }

    /**
     * Launches the action on the view model scope and returns before it finishes.
     */
    fun dispatch(action: WorkspaceAction) {
        ViewModelScopes.getScope(this).launch { action.perform(this@WorkspaceRepository) }
    }

    /**
     * Runs the block on the view model scope and waits for it; it yields null when no session is
     * set, which is why the callers supply defaults.
     */
    suspend fun <T> withSession(block: suspend (GuideSession) -> T?): T? {
        return ViewModelScopes.getScope(this).async { session?.let { block(it) } }.await()
    }

    /**
     * A null source id clears the selection and keeps the status filter; a real id may switch the
     * filter to a status that has channels in that source, and then opens it.
     */
    suspend fun selectSource(session: GuideSession, sourceId: String?) {
        val status = if (sourceId == null) {
            state.value.statusFilter
        } else {
            resolveStatusFilter(session, sourceId, state.value.statusFilter) ?: state.value.statusFilter
        }
        applyState { it.copy(statusFilter = status, selectedSourceId = sourceId) }
        if (sourceId != null) {
            openSource(session, sourceId)
        }
    }

    /**
     * Loads guides for the first 12 channels first, so the visible top of the list fills quickly.
     * With guides enabled, it starts the source's guide load, fetches EPG for up to 200 NEEDS_YOU
     * channels and evicts them so their items pick up the new data. The second loadGuides
     * refetches only those of the first 12 that were evicted.
     */
    suspend fun openSource(session: GuideSession, sourceId: String) {
        session.prepare(sourceId)
        val channels = session.channels(null, sourceId)
        loadGuides(session, channels.take(12).map { it.id }, true)
        if (!config.get()) {
            pageCache[sourceId] = GuideLoadState.Disabled
            applyState { it.copy(epgState = EpgState.UNAVAILABLE) }
            return
        }
        loadGuide(session, sourceId)
        state.update { it.copy(epgState = EpgState.LOADING) }
        val ids = channels.filter { it.status == ChannelStatus.NEEDS_YOU }.take(200).map { it.id }
        val result = session.fetchEpg(ids)
        val epgState = when (result) {
            is EpgResult.Loaded -> EpgState.LOADED
            EpgResult.Unavailable -> EpgState.UNAVAILABLE
            is EpgResult.Failed -> EpgState.FAILED
        }
        evictEntries(ids)
        state.update { it.copy(epgState = epgState) }
        loadGuides(session, channels.take(12).map { it.id }, true)
    }

    /**
     * The transform runs twice: once on the current value to pick the filter and selected source,
     * and again inside state.update on the latest value, so changes made meanwhile by other
     * coroutines are kept. With no session, it returns and the transform is discarded.
     */
    suspend fun applyState(transform: (WorkspaceUiState) -> WorkspaceUiState) {
        val session = session ?: return
        val base = transform(state.value)
        var channels: Iterable<Channel> = session.channels(base.statusFilter, base.selectedSourceId)
        // Deferred channels move to the end in pendingNames order: with pendingNames [x, y] and
        // channels [x, a, y, b], the list becomes [a, b, x, y].
        if (base.statusFilter == ChannelStatus.NEEDS_YOU) {
            val key: (Channel) -> String = { it.id }
            val deferred = pendingNames
            if (deferred.isNotEmpty()) {
                val (deferredChannels, rest) = channels.partition { key(it) in deferred }
                val order = deferred.withIndex().associate { it.value to it.index }
                channels = rest + deferredChannels.sortedWith(compareBy { order[key(it)] })
            }
        }
        val channelItems = channels.map { toItem(it) }
        val sources = session.sources()
        val sourceItems = sources.map { source ->
            val loadState = pageCache[source.id] ?: GuideLoadState.NotLoaded
            val labels = labelMap
            val labelNames = ArrayList<String>()
            for (labelId in source.labelIds) {
                val label = labels[labelId]
                if (label != null) {
                    labelNames.add(label)
                }
            }
            SourceItem(
                source.id, source.name, source.channelCount, source.guideUrlCount, source.hidden, source.group,
                loadState, source.unmatchedCount, labelNames, source.extra
            )
        }
        val statusCounts = session.statusCounts()
        val groupCount = session.groupCount()
        val providers = entries
        val now = timeoutMillis?.get()
        val kindCounts = session.kindCounts()
        val providerCounts = session.providerChannelCounts()

        val needsYou = statusCounts[ChannelStatus.NEEDS_YOU] ?: 0
        val lastRefresh = providers.mapNotNull { it.lastRefresh }.maxOrNull()
        // The channel total leaves out EVENTS channels.
        val channelTotal = statusCounts.values.sum() - (statusCounts[ChannelStatus.EVENTS] ?: 0)
        val matched = statusCounts[ChannelStatus.MATCHED] ?: 0
        val noGuide = statusCounts[ChannelStatus.NO_GUIDE] ?: 0
        val events = statusCounts[ChannelStatus.EVENTS] ?: 0
        // Source-level sums count only visible sources.
        val unmatched = sources.filter { !it.hidden }.sumOf { it.unmatchedCount }
        val sourceMatched = sources.filter { !it.hidden }.sumOf { it.matchedCount }
        val likely = sources.filter { !it.hidden }.sumOf { it.confidenceCounts[MatchConfidence.LIKELY] ?: 0 }
        val guess = sources.filter { !it.hidden }.sumOf { it.confidenceCounts[MatchConfidence.GUESS] ?: 0 }
        val noMatch = sources.filter { !it.hidden }.sumOf { it.confidenceCounts[MatchConfidence.NO_MATCH] ?: 0 }
        val sourceNoGuide = sources.filter { !it.hidden }.sumOf { it.noGuideCount }
        val hiddenSources = sources.count { it.hidden }
        val skipped = statusCounts[ChannelStatus.SKIPPED] ?: 0
        // Stale when channels still need attention and no provider was refreshed in the last 12 hours.
        val stale = needsYou > 0 && now != null && lastRefresh != null && now - lastRefresh > 43_200_000L
        val eventChannels = kindCounts[ChannelKind.EVENT] ?: 0
        val loopChannels = kindCounts[ChannelKind.LOOP] ?: 0
        val radioChannels = kindCounts[ChannelKind.RADIO] ?: 0
        val separators = kindCounts[ChannelKind.SEPARATOR] ?: 0
        val providerStats = providers.map { provider ->
            val counts = providerCounts[provider.id]
            ProviderStat(counts?.channelCount ?: 0, counts?.matchedCount ?: 0, provider.color, provider.id, provider.name)
        }.sortedByDescending { it.channelCount }
        val providerIds = HashSet<String>()
        for (provider in providers) {
            providerIds.add(provider.id)
        }
        // Counts of providers that are no longer listed are summed up as "other".
        val orphanCounts = providerCounts.filterKeys { it !in providerIds }.values
        var otherChannels = 0
        for (counts in orphanCounts) {
            otherChannels += counts.channelCount
        }
        var otherMatched = 0
        for (counts in orphanCounts) {
            otherMatched += counts.matchedCount
        }
        // The "other" entry has color 0 and an empty name, and it is added only when the unlisted
        // providers have any channels or matches.
        val other = ProviderStat(otherChannels, otherMatched, 0, "other", "")
        val allProviderStats = if (otherChannels + otherMatched > 0) providerStats + other else providerStats
        val baseStats = WorkspaceStats(
            channelCount = channelTotal,
            groupCount = groupCount,
            matchedCount = matched,
            noGuideCount = noGuide,
            eventCount = events,
            needsYouCount = needsYou,
            unmatchedCount = unmatched,
            sourceMatchedCount = sourceMatched,
            likelyCount = likely,
            guessCount = guess,
            noMatchCount = noMatch,
            sourceNoGuideCount = sourceNoGuide,
            hiddenSourceCount = hiddenSources,
            skippedCount = skipped,
            lastRefresh = lastRefresh,
            stale = stale,
            eventChannels = eventChannels,
            loopChannels = loopChannels,
            radioChannels = radioChannels,
            separatorCount = separators,
            providers = allProviderStats
        )
        val stats = baseStats.copy(summaryCount = session.summary().count)

        val selectedSourceId = base.selectedSourceId
        // With a source selected, counts come from that source's channels only; otherwise the
        // global counts are reused.
        val sourceStatusCounts = if (selectedSourceId == null) {
            statusCounts
        } else {
            session.channels(null, selectedSourceId).groupingBy { it.status }.eachCount()
        }
        val pendingCount = stateFlow.workspaceStore.pendingCount()
        val selectedChannelId = base.selectedChannelId
        val selectedChannel = if (selectedChannelId == null) {
            null
        } else {
            session.channel(selectedChannelId)?.let { toItem(it) }
        }
        val channelAges = if (showChannelAges) {
            session.channelAges().map {
                // Integer division gives whole days, truncated: 1.5 days of age shows as 1.
                ChannelAgeItem(toItem(it.channel), it.label, it.detail, (it.ageMillis / 86_400_000L).toInt())
            }
        } else {
            null
        }

        state.update { current ->
            val updated = transform(
                current.copy(
                    enabled = config.get(),
                    statusCounts = statusCounts,
                    sourceStatusCounts = sourceStatusCounts,
                    sources = sourceItems,
                    channels = channelItems,
                    pendingCount = pendingCount,
                    stats = stats,
                    selectedChannel = selectedChannel
                )
            )
            // Every channel id in the undo history, across all batches.
            val recentIds = HashSet<String>()
            for (batch in plannedOps) {
                recentIds.addAll(batch.changes.map { it.first })
            }
            val query = cursor
            val queryResult = if (query != null) {
                // The search runs again on every rebuild while a query is set, so its items
                // reflect the latest changes.
                ChannelQueryResult(query, session.search(query).map { toItem(it) })
            } else {
                null
            }
            updated.copy(channelAges = channelAges, queryResult = queryResult, recentIds = recentIds)
        }
    }

    /**
     * Rebuilds the provider lookup maps that toItem and applyState read; reload clears the item
     * cache after this, so items pick up new names.
     */
    suspend fun refreshProviders(session: GuideSession) {
        entries = session.providers()
        entryIndex = entries.associate { it.id to it.name }
        visibleNames = entries.filter { it.account != null }.mapTo(HashSet()) { it.id }
        labelMap = session.labels()
        state.update { current -> current.copy(providerNames = entries.map { it.name }) }
    }

    /**
     * Needs a non-null refresher and does nothing while a refresh is running. Providers are
     * refreshed in order, and a failure does not stop the loop; only the first failed provider's
     * name is reported. reload runs after all refreshes, whatever their results.
     */
    suspend fun refreshAllProviders(session: GuideSession) {
        val refresher = clock
        if (refresher == null || state.value.providerRefresh is ProviderRefresh.Running) return
        val providers = entries
        var firstFailure: String? = null
        for ((index, provider) in providers.withIndex()) {
            state.update {
                it.copy(providerRefresh = ProviderRefresh.Running(index, providers.size, provider.name))
            }
            if (!refresher.refresh(provider.id)) {
                if (firstFailure == null) {
                    firstFailure = provider.name
                }
            }
        }
        reload(session)
        val failedName = firstFailure
        state.update {
            it.copy(providerRefresh = if (failedName != null) ProviderRefresh.Failed(failedName) else ProviderRefresh.Done)
        }
    }

    /**
     * Clears the guide and item caches after syncing, so the next applyState rebuilds every item
     * from fresh channel data.
     */
    suspend fun reload(session: GuideSession) {
        session.syncChannels { }
        refreshProviders(session)
        cacheByName.clear()
        knownNames.clear()
        statusCache.clear()
        applyState { it }
    }

    suspend fun countMatches(channelId: String): Int {
        return withSession { it.matchCount(channelId) } ?: 0
    }

    /**
     * Returns false without a session; on success the whole state is rebuilt so the change shows
     * in the lists.
     */
    suspend fun updateChannel(channelId: String, favorite: Boolean, hidden: Boolean): Boolean {
        return withSession { session ->
            session.updateChannel(channelId, favorite, hidden).also { applyState { s -> s } }
        } ?: false
    }

    suspend fun channelsByIds(ids: List<String>): List<ChannelItem> {
        return withSession { session -> session.channelsByIds(ids).map { toItem(it) } } ?: emptyList()
    }

    suspend fun findChannels(query: String, sourceId: String): List<ChannelItem> {
        return withSession { session -> session.find(query, sourceId).map { toItem(it) } } ?: emptyList()
    }

    /**
     * A successful skip adds the id to pendingNames, which moves the channel to the end of the
     * NEEDS_YOU list on the next rebuild.
     */
    suspend fun skipChannel(channelId: String): Boolean {
        return withSession { session ->
            session.skip(channelId).also {
                if (it) {
                    pendingNames.add(channelId)
                    applyState { s -> s }
                }
            }
        } ?: false
    }

    /**
     * A successful restore removes the id from pendingNames, so the channel returns to its normal
     * place in the list.
     */
    suspend fun restoreChannel(channelId: String): Boolean {
        return withSession { session ->
            session.restore(channelId).also {
                if (it) {
                    pendingNames.remove(channelId)
                    applyState { s -> s }
                }
            }
        } ?: false
    }

    /** Java callers' name for dispatch (ActionCoroutine, CoroutineTask). */
    fun launchAction(action: WorkspaceAction) = dispatch(action)

    /** setGuideLoadState for a fetch's reported state (SwitchAction): running progress, or a failure with its retry time. */
    fun setPageState(sourceId: String, fetch: FetchResult) {
        when (fetch) {
            is RunningProgress -> setGuideLoadState(sourceId, GuideLoadState.Running(fetch))
            is RetryFailure -> setGuideLoadState(sourceId, GuideLoadState.Failed(fetch.reason, fetch.retryAfterSeconds))
        }
    }

    /** The per-source jobs the workspace's suspend blocks cancel (JobCancelLambda): the guide loads. */
    val activeJobs: HashMap<String, Job> get() = loadJobs

    /** Kind 6 (the sources changed): the session reloads. */
    suspend fun handleEvent(event: WorkspaceEvent) {
        if (event.kind == 6) session?.let { reload(it) }
    }

    /** A source by id or name, selected (EntryOperation kind 0); null when there is none. */
    suspend fun resolveSource(session: GuideSession, name: String): WorkspaceSource? {
        val source = session.sources().firstOrNull { it.id == name } ?: session.sources().firstOrNull { it.name == name }
        if (source != null) selectSource(session, source.id)
        return source
    }

    /** A channel's options loaded again (EntryOperation: after its id left knownNames). */
    suspend fun processBatches(session: GuideSession, channelId: String) {
        evictEntries(listOf(channelId))
        loadGuides(session, listOf(channelId), true)
    }

    companion object : WorkspaceRepositoryCompanion()
}
