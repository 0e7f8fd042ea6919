/*
 * Suspend helpers for list screens, text input, API calls, database writes, drag gestures and the
 * recomposer loop. Each function stands alone and works only on the state its caller passes in,
 * apart from the global snapshot and recomposer registries used by runRecomposerScope. Shared
 * mutable values are updated in two ways: either inside a lock with unlock in a finally block, or
 * through retry loops around compareAndSet. Several functions only build a request object and
 * forward it to the API client or a writer, so their results and failures come straight from those
 * calls.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.tordavex.core.api.FeedLinksRequest
import com.tordavex.core.api.MatchDecisionsRequest
import com.tordavex.core.api.MatchItemDto
import com.tordavex.core.api.MatchProposalsRequest
import com.tordavex.core.api.MetaResolveRequest
import com.tordavex.core.data.workspace.PendingDecision
import com.tordavex.core.database.VersoDatabase
import java.nio.charset.Charset
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.KSerializer

/**
 * Scrolls the list to the selected row once loading has finished. If no row matches,
 * initialScrollDone is set so later runs do nothing. If the row is found, the flag is left as it
 * is, so the next run checks visibility again and does nothing once the row is on screen.
 */
suspend fun scrollToSelectedRow(
    screenState: ListScreenState,
    rows: List<ListRow>,
    listState: RowListState,
    initialScrollDone: MutableState<Boolean>,
    selectedRowId: MutableState<String?>,
) {
    if (!initialScrollDone.value && !screenState.isLoading) {
        // indexOfFirst gives -1 when nothing matches. That also covers a null selectedRowId,
        // unless some item id is itself null.
        val index = rows.indexOfFirst { it.item.id == selectedRowId.value }
        if (index < 0) {
            initialScrollDone.value = true
        } else if (listState.layoutInfo().visibleItems.none { it.index == index }) {
            // Only scroll when the selected row is not already on screen
            RowListState.scrollToRow(listState, index)
        }
    }
}

/**
 * Never returns normally. It returns only by cancellation or by an exception from host.runSession,
 * and either way the finally block clears holder.currentSession so the holder never keeps a
 * finished session.
 */
suspend fun CoroutineScope.runInputSession(
    host: InputSessionHost,
    observer: InputSessionObserver?,
    holder: InputSessionHolder,
    request: InputRequest,
): Nothing {
    val inputMethodManager = InputMethodManagerWrapper(host.view)
    val session = TextInputSession(host.view, InputRequestAdapter(request), inputMethodManager)
    if (InputFeatures.handwritingEnabled) {
        // Launched as a child of the receiver scope, so the handwriting watcher is cancelled
        // together with that scope.
        launch { watchHandwriting(holder, inputMethodManager) }
    }
    observer?.onSessionCreated(session)
    // Stored before runSession starts, so code that reads the holder while the session runs sees
    // this session.
    holder.currentSession = session
    try {
        host.runSession(session)
    } finally {
        holder.currentSession = null
    }
}

/**
 * Same rule as scrollToSelectedRow, but it waits for loadedItems to be non-null instead of
 * checking a loading flag.
 */
suspend fun scrollToSelectedRowOnceLoaded(
    loadedItems: List<*>?,
    rows: List<ListRow>,
    listState: RowListState,
    initialScrollDone: MutableState<Boolean>,
    selectedRowId: MutableState<String?>,
) {
    if (!initialScrollDone.value && loadedItems != null) {
        val index = rows.indexOfFirst { it.item.id == selectedRowId.value }
        if (index < 0) {
            initialScrollDone.value = true
        } else if (listState.layoutInfo().visibleItems.none { it.index == index }) {
            // Only scroll when the selected row is not already on screen
            RowListState.scrollToRow(listState, index)
        }
    }
}

/**
 * Does nothing while selection is locked, the screen is loading or a prompt is pending. Otherwise
 * the selection moves to the first candidate, or to null if the list is empty. Example: a selected
 * id that is missing from candidatesById gives a null state, so it is replaced.
 */
suspend fun selectFirstCandidate(
    selectionLocked: Boolean,
    screenState: ListScreenState,
    candidatesById: Map<String, MatchCandidate>,
    candidates: List<MatchCandidate>,
    pendingPrompt: MutableState<PendingPrompt?>,
    selectedId: MutableState<String?>,
) {
    if (!selectionLocked && !screenState.isLoading && pendingPrompt.value == null) {
        val current = selectedId.value
        val state = if (current != null) candidatesById[current]?.state else null
        // Keep a selection that still waits for the user
        if (state != MatchState.NEEDS_YOU) {
            selectedId.value = candidates.firstOrNull()?.id
        }
    }
}

/**
 * snapshotFlow emits the current value and then each changed value. collect only ends by
 * cancellation or failure, and at that point the finally block ends the editor session.
 */
suspend fun watchInputState(
    editorState: EditorState,
    inputState: MutableState<*>,
    inputService: InputService,
    imeConfig: ImeConfig,
    callbacks: EditorCallbacks,
) {
    try {
        snapshotFlow { inputState.value }.collect { value ->
            onInputStateChanged(editorState, inputService, imeConfig, callbacks, value)
        }
    } finally {
        SharedUtils.endSession(editorState)
    }
}

/**
 * Chooses the cursor rectangle at the transformed offset of the selection end. Example: text "abc"
 * with the cursor at 3 is past the last index, so the rectangle of offset 2 is used instead.
 */
suspend fun bringCursorIntoView(
    requester: ViewportRequester,
    value: EditorValue,
    editorState: EditorState,
    layoutHolder: LayoutResultHolder,
    offsetMapper: OffsetMapper,
) {
    val textDelegate = editorState.textDelegate
    val layout = layoutHolder.value
    val offset = offsetMapper.toTransformed(TextRanges.end(value.selection))
    val cursorBounds = if (offset < layout.input.text.raw.length) {
        layout.cursorRect(offset)
    } else if (offset != 0) {
        layout.cursorRect(offset - 1)
    } else {
        // Empty text: use the height of one default line
        val defaultSize = TextSizing.defaultSize(textDelegate.style, textDelegate.density, textDelegate.fontResolver)
        // Only the low 32 bits of the packed default size are used, as the height of a
        // 1-pixel-wide box at the origin.
        Bounds(0f, 0f, 1f, (defaultSize and 0xffffffffL).toInt().toFloat())
    }
    requester.bringIntoView(cursorBounds)
}

/**
 * Only the second and third parts of batch go into the request, and each pending decision
 * contributes only its decision field.
 */
suspend fun runLoadedDecisions(
    authToken: String,
    service: ApiSession,
    workspace: Workspace,
    batch: Triple<*, Int, String?>,
    decisions: List<PendingDecision>,
) = service.client.postMatchDecisions(
    authToken,
    MatchDecisionsRequest(workspace.id, batch.second, decisions.map { it.decision }, batch.third),
)

/**
 * cursor.element is read once, when the request is built.
 */
suspend fun requestFeedLinks(
    authToken: String,
    service: ApiSession,
    feedId: String,
    channelId: String,
    cursor: Ref.ObjectRef<String?>,
) = service.client.postFeedLinks(authToken, FeedLinksRequest(feedId, channelId, cursor.element))

/**
 * Removes the key from entries and from activeKeys while holding the registry lock. Removing a key
 * that is absent leaves both unchanged.
 */
suspend fun releaseKey(registry: KeyRegistry, key: String) {
    val lock = registry.lock
    lock.lock()
    try {
        registry.entries.remove(key)
        val activeKeys = registry.activeKeys
        while (true) {
            val current = activeKeys.value
            // compareAndSet fails if another writer replaced the set after it was read, and the
            // loop then retries with the fresh value.
            if (activeKeys.compareAndSet(current, current - key)) break
        }
    } finally {
        lock.unlock(null)
    }
}

suspend fun storeRowsInTransaction(
    transactor: DbTransactor,
    rows: ArrayList<*>,
    database: VersoDatabase,
    workspaceId: String,
    dao: RowDao,
) {
    // storeRows runs as a single transaction, so if it throws, none of its writes are kept.
    transactor.runTransaction(TransactionMode.IMMEDIATE) { storeRows(rows, database, workspaceId, dao) }
}

suspend fun writePayload(
    sink: ByteSink,
    writer: PayloadWriter,
    payload: SerialPayload,
    serializer: KSerializer<*>,
    charset: Charset,
) {
    writer.write(payload, serializer, charset, sink)
}

/**
 * Always sets hint state 1. It hides the hint after five seconds only when nothing was dismissed,
 * selected or focused at the start. The condition is not checked again after the delay, so only
 * cancellation stops the hiding.
 */
suspend fun showHintBriefly(
    controller: HintController,
    dismissed: MutableState<Boolean>,
    selectedIndex: MutableState<Int?>,
    focusedEntry: MutableState<FocusedEntry?>,
    hintVisible: MutableState<Boolean>,
) {
    controller.setHintState(1)
    if (!dismissed.value && selectedIndex.value == null && focusedEntry.value == null) {
        delay(5000L)
        controller.setHintState(0)
        hintVisible.value = false
    }
}

/**
 * Builds badges from the stream info and merges them with the card's existing badges. When no info
 * is found, the detected list is empty and the existing badges are merged with nothing.
 */
suspend fun enrichWithStreamBadges(card: MediaCard, enricher: BadgeEnricher): MediaCard {
    val (namespace, id) = SharedUtils.splitKey(card.key)
    val badges = card.badges
    val info = enricher.metadata.fetchStreamInfo(namespace, id)
    val detected = if (info != null) {
        // A missing height or width is passed as 0.
        val resolution = BadgeEnricher.resolutionBadge(info.videoHeight ?: 0, info.videoWidth ?: 0)
        // Dolby Vision takes precedence over HDR, so at most one dynamic-range badge is added.
        val dynamicRange = if (info.isDolbyVision) MediaBadge.DOLBY_VISION else if (info.isHdr) MediaBadge.HDR else null
        val immersiveAudio = if (info.isAtmos) MediaBadge.ATMOS else null
        val channels = info.audioChannels
        // Mono and unknown channel counts get no badge
        val channelLayout = if (channels != null && channels != 0 && channels != 1) {
            if (channels == 2) {
                MediaBadge.STEREO
            } else if (channels in 3..6) {
                MediaBadge.SURROUND_5_1
            } else {
                MediaBadge.SURROUND_7_1
            }
        } else {
            null
        }
        listOfNotNull(resolution, dynamicRange, immersiveAudio, channelLayout)
    } else {
        emptyList()
    }
    return MediaCard.withBadges(card, BadgeEnricher.merge(badges, detected))
}

/**
 * Only the first item of each pair is sent; the second is ignored.
 */
suspend fun submitMatchProposals(
    authToken: String,
    service: ApiSession,
    workspace: Workspace,
    proposals: ArrayList<Pair<MatchItemDto, *>>,
    source: String,
) = service.client.postMatchProposals(
    authToken,
    MatchProposalsRequest(workspace.id, source, proposals.map { it.first }),
)

/**
 * The session starts at offset 0, and of the overscroll handler only whether it is present is
 * passed on.
 */
suspend fun runGestureSession(
    target: DragTarget,
    config: GestureConfig,
    spec: MotionSpec,
    scrollState: ScrollTargetState,
    overscroll: OverscrollHandler?,
) = GestureSession(target, config.state.value, 0, target, spec, scrollState, overscroll != null).run()

/**
 * Runs the recomposer in the calling coroutine until block finishes. The checks under stateLock
 * reject a recomposer that is closed, shut down or already running. The calling job is recorded as
 * the runner, so a second concurrent call fails.
 */
suspend fun CoroutineScope.runRecomposerScope(
    recomposer: RecomposerRuntime,
    block: RecomposerBlock,
    parentFrameClock: FrameClock,
) {
    val callingJob = coroutineContext.job
    synchronized(recomposer.stateLock) {
        recomposer.closeCause?.let { throw it }
        // ShuttingDown and every phase ordered below it count as stopped.
        if (recomposer.state.value <= RecomposerPhase.ShuttingDown) {
            throw IllegalStateException("Recomposer shut down")
        }
        if (recomposer.runnerJob != null) {
            throw IllegalStateException("Recomposer already running")
        }
        recomposer.runnerJob = callingJob
        if (recomposer.pendingResume() != null) {
            RuntimeErrors.report("called outside of runRecomposeAndApplyChanges")
        }
    }
    val applyObserver: (Set<Any>, Any) -> Unit = { changes, _ -> recomposer.onChangesApplied(changes) }
    SnapshotGlobals.advance(SnapshotGlobals.noOpAction)
    synchronized(SnapshotGlobals.lock) {
        SnapshotGlobals.applyObservers = SnapshotGlobals.applyObservers + applyObserver
    }
    // Wraps removal of the apply observer so the finally block can undo the registration.
    val unregisterApplyObserver = ObserverHandle { SnapshotGlobals.removeApplyObserver(applyObserver) }
    // Append this recomposer's info to the linked set of running recomposers
    val info = recomposer.info
    val running = RecomposerRuntime.runningInfos
    while (true) {
        val current = running.value
        val links = current.links
        // Appends to a persistent linked set. Example: with an empty set, info becomes both first
        // and last, with END on both sides. With the set [a], a's next link becomes info and
        // info's previous link becomes a.
        val updated = if (links.containsKey(info)) {
            current
        } else if (current.isEmpty()) {
            LinkedPersistentSet(info, info, links.put(info, SetLinks(ChainMarker.END, ChainMarker.END)))
        } else {
            val last = current.last
            val lastLinks = links[last]!!
            LinkedPersistentSet(
                current.first,
                info,
                links.put(last, SetLinks(lastLinks.previous, info)).put(info, SetLinks(last, ChainMarker.END)),
            )
        }
        // If info was already present, updated is the same object, so the loop exits without a
        // compareAndSet.
        if (current === updated || running.compareAndSet(current, updated)) break
    }
    try {
        // The compositions are read under the lock, then every scope in them is invalidated so
        // each recomposes on this run.
        val compositions = synchronized(recomposer.stateLock) { recomposer.compositionsLocked() }
        for (i in compositions.indices) {
            for (slot in compositions[i].slotStore.slots) {
                val scope = slot as? ScopeRecord
                if (scope != null) {
                    scope.composition?.invalidate(scope, null)
                }
            }
        }
        // coroutineScope waits for every child that block launches before the finally block runs.
        coroutineScope { block.run(this, parentFrameClock) }
    } finally {
        unregisterApplyObserver.dispose()
        synchronized(recomposer.stateLock) {
            // runnerJob is cleared only if it still belongs to this call, so another runner's job
            // is never removed.
            if (recomposer.runnerJob === callingJob) {
                recomposer.runnerJob = null
            }
            if (recomposer.pendingResume() != null) {
                RuntimeErrors.report("called outside of runRecomposeAndApplyChanges")
            }
        }
        RecomposerRegistry.unregister(recomposer.info)
    }
}

suspend fun repeatWhileStarted(
    lifecycle: ObservedLifecycle,
    scope: CoroutineScope,
    block: suspend CoroutineScope.() -> Unit,
) {
    // A destroyed lifecycle returns at once without adding an observer.
    if (lifecycle.currentState == LifecycleStage.DESTROYED) {
        return
    }
    val launchedJob = Ref.ObjectRef<Job?>()
    val observer = Ref.ObjectRef<StageObserver?>()
    try {
        // The observer receives both Refs, so the job it launches is visible to the finally block.
        // That block cancels the job and removes the observer whenever the suspension ends.
        suspendCancellableCoroutine<Unit> { continuation ->
            val startEvent = LifecycleTransition.ON_START
            val stopEvent = LifecycleTransition.ON_STOP
            val lock = SuspendLock()
            val lifecycleObserver =
                RepeatingStageObserver(startEvent, launchedJob, scope, stopEvent, continuation, lock, block)
            observer.element = lifecycleObserver
            lifecycle.addObserver(lifecycleObserver)
        }
    } finally {
        launchedJob.element?.cancel(null)
        observer.element?.let { lifecycle.removeObserver(it) }
    }
}

/**
 * Fetches the keys one at a time. Cancellation is rethrown so the loop stops, and any other
 * exception counts as a missing result.
 */
suspend fun refreshDetails(keys: List<String>, store: DetailsStore) {
    for (key in keys) {
        val (namespace, id) = SharedUtils.splitKey(key)
        val details = try {
            store.source.fetchDetails(namespace, id)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        // A failed lookup only clears the key from the pending set
        val state = store.state
        while (true) {
            val current = state.value
            val loaded = if (details != null) current.loaded + (key to details) else current.loaded
            // Example: if the fetch for key "x" fails, "x" leaves pendingKeys and loaded is
            // unchanged. If it succeeds, "x" is also added to loaded.
            if (state.compareAndSet(current, current.copy(loaded = loaded, pendingKeys = current.pendingKeys - key))) break
        }
    }
}

suspend fun clearJobSlot(slot: JobSlot, job: Job) {
    val lock = slot.lock
    lock.lock()
    try {
        // The slot is cleared only if it still holds this job, so a finished older job cannot wipe
        // a newer job's slot.
        if (slot.job === job) {
            slot.job = null
            slot.payload = null
        }
    } finally {
        lock.unlock(null)
    }
}

suspend fun syncInTransaction(
    transactor: DbTransactor,
    target: SyncTarget,
    dao: RowDao,
    inserted: ArrayList<*>,
    removed: ArrayList<*>,
) {
    // applySync runs in one transaction, so insertions and removals are kept together or not at
    // all.
    transactor.runTransaction(TransactionMode.IMMEDIATE) { applySync(target, dao, inserted, removed) }
}

suspend fun CoroutineScope.collectLatestItems(
    source: ItemSource,
    renderer: ItemRenderer,
    tracker: ItemTracker,
    sink: ItemSink,
) {
    // The handler gets the receiver scope, not the collector's scope.
    FlowOperators.collectLatest(source) { item ->
        handleLatestItem(this@collectLatestItems, renderer, tracker, sink, item)
    }
}

suspend fun ScrollReceiver.followDrag(
    controller: DragController,
    sourceAxis: ScrollAxis,
    latestSample: Ref.ObjectRef<DragSample>,
) {
    // Each pass scrolls by the latest sample and stops after a final sample. Otherwise it waits
    // for the next sample and records it in the velocity tracker.
    while (true) {
        val axisValue = sourceAxis.toAxisValue(sourceAxis.reverseDirection(latestSample.element.position))
        val axis = controller.axis
        // The axis value is mapped into the receiver's scroll direction, and the consumed result
        // is mapped back before it is dispatched.
        axis.dispatchDelta(axis.reverseDirection(scrollBy(axis.applyScrollDirection(axis.toAxisOffset(axisValue)), 1)))
        if (latestSample.element.isFinal) {
            return
        }
        latestSample.element = coroutineScope { awaitSample(controller.events) }
        val sample = latestSample.element
        val tracker = controller.velocityTracker
        // Position is packed as two float bits: x in the high word, y in the low word
        tracker.xTracker.addSample(Float.fromBits((sample.position shr 32).toInt()), sample.uptimeMillis)
        tracker.yTracker.addSample(Float.fromBits((sample.position and 0xffffffffL).toInt()), sample.uptimeMillis)
        // A sample that is already queued is recorded in the tracker and merged, so the next pass
        // scrolls once for both.
        val pending = DragController.pollSample(controller.events)
        if (pending != null) {
            val pendingTracker = controller.velocityTracker
            pendingTracker.xTracker.addSample(Float.fromBits((pending.position shr 32).toInt()), pending.uptimeMillis)
            pendingTracker.yTracker.addSample(Float.fromBits((pending.position and 0xffffffffL).toInt()), pending.uptimeMillis)
            latestSample.element = latestSample.element.mergeWith(pending)
        }
    }
}

/**
 * releaseYear is passed through as it is, null included.
 */
suspend fun resolveMeta(
    authToken: String,
    service: ApiSession,
    key: MetaKey,
    title: String,
    releaseYear: Int?,
) = service.client.resolveMeta(authToken, MetaResolveRequest(key, title, releaseYear))
