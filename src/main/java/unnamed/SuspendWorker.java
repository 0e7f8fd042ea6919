/*
 * Groups many small coroutine bodies into one class, picking the body to run by the byte in kind.
 * A call to invoke builds a fresh copy through create, tied to the caller's continuation and, for
 * some kinds, to the caller's payload. It then runs invokeSuspend on that copy with Unit as the
 * prior result. Each body reads its input from argument and its fixed value from captured, and
 * runs straight through without suspending. It returns Unit, a Boolean answer or a built value,
 * and any throwable escapes unchanged through rethrow.
 */
package unnamed;

import android.content.Context;

import com.tordavex.core.presentation.model.ChannelSummary;

import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import sun.misc.Unsafe;

public final class SuspendWorker extends SuspendLambdaBase implements SuspendFunction2 {
    // Selects which of the bundled lambda bodies this instance runs
    public final byte kind;
    /**
     * Per-run input that invokeSuspend casts to a kind-specific type; for kinds built with the
     * two-argument constructor, create sets it after construction from the invoke payload, which
     * is why it is not final.
     */
    public Object argument;
    /**
     * Value bound when the worker is built; invokeSuspend reads it as target and never replaces
     * it.
     */
    public final Object captured;

    /**
     * The callback goes into captured and the second value into argument; kinds 8 and 29 are built
     * this way.
     */
    public SuspendWorker(ActionCallback3 callback, Object argument, Continuation continuation, byte id) {
        super(2, continuation);

        kind = id;
        captured = callback;
        this.argument = argument;
    }

    /**
     * The payload goes into argument and the extra value into captured, the order most kinds in
     * create use.
     */
    public SuspendWorker(Object payload, Object extra, Continuation continuation, byte id) {
        super(2, continuation);

        kind = id;
        this.argument = payload;
        this.captured = extra;
    }

    /**
     * Leaves argument null; create assigns the payload right after calling this constructor.
     */
    public SuspendWorker(Object extra, Continuation continuation, byte id) {
        super(2, continuation);

        kind = id;
        captured = extra;
    }

    @Override
    public final Object invoke(Object payload, Object extra) {
        switch (kind) {
            case 27:
                return ((SuspendWorker) create((Continuation) extra, payload)).invokeSuspend(Unit.INSTANCE);
            case 28:
                return ((SuspendWorker) create((Continuation) extra, payload)).invokeSuspend(Unit.INSTANCE);
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            default:
                return ((SuspendWorker) create((Continuation) extra, payload)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Continuation extra, Object payload) {
        switch (kind) {
            case 0:
                return new SuspendWorker((MatchWorkspaceUiState) argument, (ActionCallback3) captured, extra, (byte) 0);
            case 1:
                return new SuspendWorker((HashSet) argument, (Map) captured, extra, (byte) 1);
            case 2:
                return new SuspendWorker((ChannelRepository) argument, (ChannelList) captured, extra, (byte) 2);
            case 3: {
                SuspendWorker suspendWorker = new SuspendWorker((Job3) captured, extra, (byte) 3);
                suspendWorker.argument = payload;

                return suspendWorker;
            }
            case 4: {
                SuspendWorker suspendWorker = new SuspendWorker((LoadJob) captured, extra, (byte) 4);
                suspendWorker.argument = payload;

                return suspendWorker;
            }
            case 5: {
                SuspendWorker suspendWorker = new SuspendWorker((ContentType) captured, extra, (byte) 5);
                suspendWorker.argument = payload;

                return suspendWorker;
            }
            case 6: {
                SuspendWorker suspendWorker = new SuspendWorker((IndexHolder) captured, extra, (byte) 6);
                suspendWorker.argument = payload;

                return suspendWorker;
            }
            case 7: {
                SuspendWorker suspendWorker = new SuspendWorker((Context) captured, extra, (byte) 7);
                suspendWorker.argument = payload;

                return suspendWorker;
            }
            case 8:
                return new SuspendWorker((ActionCallback3) captured, (MutableState) argument, extra, (byte) 8);
            case 9:
                return new SuspendWorker((String) argument, (List) captured, extra, (byte) 9);
            case 10: {
                SuspendWorker suspendWorker = new SuspendWorker((Action) captured, extra, (byte) 10);
                suspendWorker.argument = payload;

                return suspendWorker;
            }
            case 11: {
                SuspendWorker suspendWorker = new SuspendWorker((LifecycleOwner) captured, extra, (byte) 11);
                suspendWorker.argument = payload;

                return suspendWorker;
            }
            case 12:
                return new SuspendWorker((List) argument, (Map) captured, extra, (byte) 12);
            case 13:
                return new SuspendWorker((FocusRequester) argument, (MutableState) captured, extra, (byte) 13);
            case 14:
                return new SuspendWorker((PlaybackController) argument, (PlaybackViewModel) captured, extra, (byte) 14);
            case 15:
                return new SuspendWorker((ChannelSummary) argument, (ActionCallback3) captured, extra, (byte) 15);
            case 16:
                return new SuspendWorker((ChannelDetails) argument, (MutableState) captured, extra, (byte) 16);
            case 17:
                return new SuspendWorker((ChannelDetailsHolder) argument, (StringState) captured, extra, (byte) 17);
            case 18:
                return new SuspendWorker((ScreenArgs) argument, (Action) captured, extra, (byte) 18);
            case 19:
                return new SuspendWorker((ChannelArgs) argument, (StringState) captured, extra, (byte) 19);
            case 20:
                return new SuspendWorker((ReleasableViewModel) argument, (MutableState) captured, extra, (byte) 20);
            case 21:
                return new SuspendWorker((SmartGuideReviewUiState) argument, (MutableState) captured, extra, (byte) 21);
            case 22: {
                SuspendWorker suspendWorker = new SuspendWorker((SuspendFunction2) captured, extra, (byte) 22);
                suspendWorker.argument = payload;

                return suspendWorker;
            }
            case 23: {
                SuspendWorker suspendWorker = new SuspendWorker((ToggleState) captured, extra, (byte) 23);
                suspendWorker.argument = payload;

                return suspendWorker;
            }
            case 24: {
                SuspendWorker suspendWorker = new SuspendWorker((SeriesDetailViewModel) captured, extra, (byte) 24);
                suspendWorker.argument = payload;

                return suspendWorker;
            }
            case 25:
                return new SuspendWorker((StateHolder2) argument, (MutableState) captured, extra, (byte) 25);
            case 26: {
                SuspendWorker suspendWorker = new SuspendWorker((Set) captured, extra, (byte) 26);
                suspendWorker.argument = payload;

                return suspendWorker;
            }
            case 27:
                return new SuspendWorker((List) argument, (MatchConfig) captured, extra, (byte) 27);
            case 28:
                return new SuspendWorker((GuideSwitcherUiState) argument, (PlaybackViewModel) captured, extra, (byte) 28);
            default:
                // Any kind outside 0 to 28 becomes 29, so a template with kind 40 yields a worker
                // whose body invokes the callback with a NavigationEvent.
                return new SuspendWorker((ActionCallback3) captured, (NavigationEvent) argument, extra, (byte) 29);
        }
    }

    @Override
    public final Object invokeSuspend(Object extra) {
        // result starts true and is the Boolean answer for the predicate kinds (3, 4, 6 and 26); i
        // doubles as a flag and a loop index, and absent is the null result.
        boolean result = true;
        int i = 0;
        Object absent = null;
        Unit unit = Unit.INSTANCE;
        Object target = this.captured;
        try {
            Marker marker = Marker.SUSPENDED;
            switch (this.kind) {
                case 0:
                    ResultKt.throwOnFailure(extra);
                    MatchWorkspaceUiState matchWorkspaceUiState = (MatchWorkspaceUiState) this.argument;

                    // Switches the section to NEEDS_YOU only while EVENTS is showing; any other
                    // section is left alone.
                    if (matchWorkspaceUiState.section == EventType.EVENTS) {
                        ActionCallback3 actionCallback3 = (ActionCallback3) target;

                        EventType eventType = EventType.NEEDS_YOU;

                        SelectSection selectSection = new SelectSection(eventType);

                        actionCallback3.invoke(selectSection);
                    }

                    return unit;
                case 1:
                    ResultKt.throwOnFailure(extra);
                    // Drops the ids whose row is known and has loaded its details; ids with no row
                    // or unloaded details stay, so {a, b} with a loaded and b missing becomes {b}.
                    Iterable iterable = (HashSet) this.argument;
                    Map map = (Map) target;

                    iterable.getClass();
                    Iterator it = iterable.iterator();

                    while (it.hasNext()) {
                        WorkspaceRowItem workspaceRowItem = (WorkspaceRowItem) map.get((String) it.next());

                        if (workspaceRowItem != null && workspaceRowItem.detailsLoaded == result) {
                            i = 1;
                        } else {
                            i = 0;
                        }

                        if (i == 1) {
                            // Removal goes through the iterator so the set can shrink while it is
                            // being walked.
                            it.remove();
                        }
                    }

                    return unit;
                case 2:
                    ResultKt.throwOnFailure(extra);
                    ((ChannelRepository) this.argument).loadCategory((ChannelList) target, ChannelCategory.NEWS);

                    return unit;
                case 3:
                    Object pending = this.argument;

                    ResultKt.throwOnFailure(extra);

                    Job3 job3 = (Job3) target;
                    // Answers false only when there is no pending value and the job is not ready;
                    // any non-null pending value gives true.
                    if (pending == null && !job3.isReady()) {
                        result = false;
                    }

                    return result;
                case 4:
                    ResultKt.throwOnFailure(extra);

                    CoroutineScope2 launchScope = (CoroutineScope2) this.argument;
                    LoadJob loadJob = (LoadJob) target;

                    // Takes out the job currently in the slot so it can be handed to the new task,
                    // leaving the slot empty for the install below.
                    Object andSet = loadJob.activeJob.getAndSet(null);

                    AtomicReference atomicReference = loadJob.activeJob;
                    ResumableTask2 resumableTask2 = new ResumableTask2((PendingJob) andSet, loadJob, null, (byte) 5);

                    // The new task is launched over the caller's scope and wraps both the previous
                    // job and the LoadJob.
                    ErrorReportingTask errorReportingTask = DecoderUtils.launchLazyStateInDefault(launchScope, null, null, resumableTask2, 3);

                    // Puts the new task in the slot only while the slot is empty, and answers true
                    // if it got in; if another caller filled the slot first it answers false, and
                    // it retries only when the swap failed yet the slot still reads null.
                    while (true) {
                        if (atomicReference.compareAndSet(null, errorReportingTask)) {
                            break;
                        } else if (atomicReference.get() != null) {
                            result = false;

                            break;
                        }
                    }

                    return result;
                case 5:
                    Outcome2 outcome2 = (Outcome2) this.argument;

                    ResultKt.throwOnFailure(extra);

                    // The setting is stored as the enum constant's name, so reading it back needs
                    // a constant with that exact name.
                    String name = ((ContentType) target).name();

                    outcome2.put(EngineModePrefs.engineModeKey, name);

                    return unit;
                case 6:
                    ResultKt.throwOnFailure(extra);

                    IndexHolder indexHolder = (IndexHolder) this.argument;
                    IndexHolder otherHolder = (IndexHolder) target;

                    // True only when the argument is an IndexedValue whose index is at most the
                    // target's index, e.g. 3 against 5 gives true and 7 against 5 gives false; any
                    // other holder gives false.
                    if (indexHolder instanceof IndexedValue) {
                        IndexedValue indexedValue = (IndexedValue) indexHolder;

                        if (indexedValue.index <= ((IndexedValue) otherHolder).index) {
                            return result;
                        }
                    }

                    return false;
                case 7:
                    CoroutineScope2 readScope = (CoroutineScope2) this.argument;

                    ResultKt.throwOnFailure(extra);

                    Context context = (Context) target;
                    Object chunk;

                    try {
                        // Opens the application's installed package file read-only at the path
                        // given by ApplicationInfo.sourceDir.
                        String sourceDir = context.getApplicationInfo().sourceDir;
                        RandomAccessFile randomAccessFile = new RandomAccessFile(sourceDir, "r");
                        try {
                            // The file length and a lambda over the open file are passed to
                            // TokenSplitter.readChunk, which produces the value.
                            chunk = TokenSplitter.readChunk(randomAccessFile.length(), new TaggedLambda(randomAccessFile, (byte) 9));
                        } catch (Throwable th) {
                            // On failure the file is closed with the throwable attached and then
                            // rethrown, so the outer catch still sees the first error.
                            FlowAsReadOnly.closeFinally(randomAccessFile, th);

                            throw th;
                        }
                        randomAccessFile.close();
                    } catch (Throwable th) {
                        // Any failure, such as a missing file or a read error, becomes a
                        // DecodeFailure, which the check below turns into a null result.
                        chunk = new DecodeFailure(th);
                    }

                    if (chunk instanceof DecodeFailure) {
                        return absent;
                    }

                    return chunk;
                case 8:
                    ResultKt.throwOnFailure(extra);

                    ActionCallback3 callback = (ActionCallback3) target;

                    MutableState mutableState = (MutableState) this.argument;
                    Set surfaceRows = SurfaceRow.entries;

                    // The current Boolean is passed on unchanged; the state must hold a non-null
                    // Boolean, or unboxing throws.
                    Boolean bool = (Boolean) mutableState.getValue();
                    boolean booleanValue = bool.booleanValue();

                    bool = Boolean.valueOf(booleanValue);

                    callback.invoke(bool);

                    return unit;
                case 9:
                    ResultKt.throwOnFailure(extra);

                    String label = (String) this.argument;
                    List list = (List) target;

                    int sizeOrDefault = AppUtils.sizeOrDefault(list, 10);
                    int mapCapacity = CapacityUtils.mapCapacity(sizeOrDefault);
                    // The map is sized from the list but never below 16 slots.
                    LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity >= 16 ? mapCapacity : 16);

                    for (ChannelEntry entry : (List<ChannelEntry>) list) {
                        String entryId = entry.id;
                        String names = entry.names;
                        // Only the part before the first unit separator is kept
                        int separator = StringUtils.indexOf(names, "\u001f", 0, false, 6);
                        if (separator != -1) {
                            names = names.substring(0, separator);
                        }
                        // A repeated id overwrites the earlier name while keeping the earlier
                        // insertion position in the LinkedHashMap.
                        linkedHashMap.put(entryId, names);
                    }

                    NameIndex nameIndex = new NameIndex(list, (byte) 0);

                    ArrayList numbered = new ArrayList();

                    for (ChannelEntry numberedEntry : (List<ChannelEntry>) list) {
                        Pair2 pair = null;
                        // Only entries that carry a number become id-to-number pairs, so entries
                        // without one are missing from the numbers map rather than mapped to zero.
                        if (numberedEntry.number != null) {
                            long longValue = numberedEntry.number.longValue();
                            pair = new Pair2(numberedEntry.id, new Long(longValue));
                        }

                        if (pair != null) {
                            numbered.add(pair);
                        }
                    }

                    Map numbers = CapacityUtils.toMap(numbered);
                    ArrayList duplicates = new ArrayList();

                    for (Object element : list) {
                        ChannelEntry listedEntry = (ChannelEntry) element;
                        String listedId = listedEntry.id;
                        // Here every separated name is kept, and DecoderUtils.isDuplicateListing
                        // decides per channel whether the entry counts as a duplicate.
                        List lines = StringUtils.split(listedEntry.names, new String[]{"\u001f"});

                        GuideChannel guideChannel = new GuideChannel(listedId, lines);

                        if (DecoderUtils.isDuplicateListing(guideChannel)) {
                            duplicates.add(element);
                        }
                    }

                    // The duplicate entries are reduced to their ids in a set, so an id listed
                    // twice is stored once.
                    HashSet keys = new HashSet();
                    int size = duplicates.size();

                    while (i < size) {
                        Object duplicate = duplicates.get(i);
                        i++;

                        ChannelEntry duplicateEntry = (ChannelEntry) duplicate;

                        keys.add(duplicateEntry.id);
                    }

                    // The label and the four lookups built above (first names, name index, numbers
                    // and duplicate ids) are returned together.
                    return new SerializerRegistry(label, linkedHashMap, nameIndex, numbers, keys);
                case 10:
                    CoroutineScope2 blockingScope = (CoroutineScope2) this.argument;

                    ResultKt.throwOnFailure(extra);

                    // The caller's job is taken from the scope's context, and the state word is
                    // registered as its completion handler before the action runs.
                    CoroutineContext callerContext = blockingScope.getCoroutineContext();
                    Action action = (Action) target;
                    try {
                        // Declares the InterruptedException handled below
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        StateWord stateWord = new StateWord();
                        stateWord.handle = ObjectUtils.invokeOnCompletion(ObjectUtils.getJob(callerContext), true, stateWord);

                        // Runs the action once the state word allows it on this thread
                        while (true) {
                            Unsafe unsafe = UnsafeHolder.UNSAFE;
                            long offset = StateWord.OFFSET;
                            // The state word is read with volatile semantics: 0 is confirmed by a
                            // compare-and-swap to the same value and then the action runs; 2 or 3
                            // run at once; any other value goes to StateWord.fail, which throws; a
                            // failed swap reads the word again.
                            int intVolatile = unsafe.getIntVolatile(stateWord, offset);

                            if (intVolatile == 0) {
                                if (!unsafe.compareAndSwapInt(stateWord, offset, intVolatile, 0)) {
                                    continue;
                                }
                            } else if (intVolatile != 2 && intVolatile != 3) {
                                StateWord.fail(intVolatile);

                                throw null;
                            }

                            try {
                                // The action's value is the body's result, and release runs in the
                                // finally block even when the action throws.
                                return action.invoke();
                            } finally {
                                stateWord.release();
                            }
                        }
                    } catch (InterruptedException e) {
                        CancellationException cancellationException = new CancellationException("Blocking call was interrupted due to parent cancellation");

                        cancellationException.initCause(e);

                        throw cancellationException;
                    }
                case 11:
                    ResultKt.throwOnFailure(extra);

                    CoroutineScope2 lifecycleScope = (CoroutineScope2) this.argument;

                    LifecycleOwner lifecycleOwner = (LifecycleOwner) target;
                    Lifecycle lifecycle = lifecycleOwner.lifecycle;
                    // Enum comparison follows declaration order, so the owner is observed once its
                    // lifecycle is at or past INITIALIZED; otherwise the whole scope is cancelled.
                    if (lifecycle.currentState.compareTo(LifecycleState.INITIALIZED) >= 0) {
                        lifecycle.addObserver(lifecycleOwner);
                    } else {
                        ObjectUtils.cancel(lifecycleScope.getCoroutineContext(), null);
                    }

                    return unit;
                case 12:
                    ResultKt.throwOnFailure(extra);

                    Iterable inputs = (List) this.argument;
                    Map order = (Map) target;

                    ArrayList matching = new ArrayList();

                    // Only inputs whose id is a key of order are kept, which guarantees that the
                    // CapacityUtils.getValue lookup in the next loop finds every id.
                    for (Object input : inputs) {
                        if (order.containsKey(((ChannelWorkspaceInput) input).id)) {
                            matching.add(input);
                        }
                    }

                    // Sorted by a MapValueComparator over the order map; the list is sized from
                    // the sorted result.
                    Iterable sorted = ListUtils.sortedWith(matching, new MapValueComparator(order, (byte) 1));
                    int sortedSize = AppUtils.sizeOrDefault(sorted, 10);
                    ArrayList candidates = new ArrayList(sortedSize);

                    for (ChannelWorkspaceInput workspaceInput : (Iterable<ChannelWorkspaceInput>) sorted) {
                        // parseQualityString splits the input's name and quality into a base name,
                        // variant and number, and categorizeToken adds a token kind; all four go
                        // into the candidate with the input itself.
                        NameVariant nameVariant = CoreHelpers.parseQualityString(4, workspaceInput.name, workspaceInput.quality);
                        ((Number) CapacityUtils.getValue(workspaceInput.id, order)).intValue();

                        String variantName = nameVariant.name;
                        String variant = nameVariant.variant;
                        int number = nameVariant.number;

                        TimelineItemKind tokenKind = BinaryTableEncoder.categorizeToken(workspaceInput.name, workspaceInput.quality);

                        candidates.add(new MatchCandidate(workspaceInput, variantName, variant, number, tokenKind));
                    }

                    return new ChannelLookup(candidates);
                case 13:
                    ResultKt.throwOnFailure(extra);

                    MutableState focusState = (MutableState) target;
                    Object qualityLevels = PlayerStatusViews.qualityLevels;

                    // Focus is requested only while the state holds no value, so nothing happens
                    // once one is set.
                    if ((StateValue) focusState.getValue() == null) {
                        FocusRequester.hasFocusTarget((FocusRequester) this.argument);
                    }

                    return unit;
                case 14:
                    ResultKt.throwOnFailure(extra);

                    ((PlaybackController) this.argument).onAction(RefreshAction2.INSTANCE);

                    // The refresh is always sent to the controller first; the view model, which
                    // may be null, then gets the SUSPENDED marker.
                    PlaybackViewModel playbackViewModel = (PlaybackViewModel) target;

                    if (playbackViewModel != null) {
                        playbackViewModel.handleEvent(marker);
                    }

                    return unit;
                case 15:
                    ResultKt.throwOnFailure(extra);

                    // A null summary does nothing; otherwise the callback gets the summary's key.
                    ChannelSummary channelSummary = (ChannelSummary) this.argument;

                    if (channelSummary != null) {
                        ((ActionCallback3) target).invoke(channelSummary.key);
                    }

                    return unit;
                case 16:
                    ResultKt.throwOnFailure(extra);

                    // A null name leaves the state unchanged, so an earlier name stays shown.
                    String detailsName = ((ChannelDetails) this.argument).name;

                    if (detailsName != null) {
                        ((MutableState) target).setValue(detailsName);
                    }

                    return unit;
                case 17:
                    // The text is cleared only when the holder has no details; existing details
                    // leave the text as it is.
                    ResultKt.throwOnFailure(extra);

                    if (((ChannelDetailsHolder) this.argument).details == null) {
                        ((StringState) target).setText(null);
                    }

                    return unit;
                case 18:
                    // The action runs only when the screen arguments are enabled.
                    ResultKt.throwOnFailure(extra);

                    if (((ScreenArgs) this.argument).enabled) {
                        ((Action) target).invoke();
                    }

                    return unit;
                case 19:
                    // The text is cleared only when there are no channel arguments.
                    ResultKt.throwOnFailure(extra);

                    if (((ChannelArgs) this.argument) == null) {
                        ((StringState) target).setText(null);
                    }

                    return unit;
                case 20:
                    ResultKt.throwOnFailure(extra);

                    // When the current pin state has a pinned value, the view model's state flow
                    // is set to false; otherwise nothing changes.
                    PinState pinState = (PinState) ((MutableState) target).getValue();

                    if (pinState.pinned != null) {
                        ReleasableViewModel releasableViewModel = (ReleasableViewModel) this.argument;
                        Boolean released = Boolean.FALSE;

                        releasableViewModel.stateFlow.setValue(released);
                    }

                    return unit;
                case 21:
                    ResultKt.throwOnFailure(extra);

                    // Beyond checking the prior result, this kind does no work.
                    return unit;
                case 22:
                    ResultKt.throwOnFailure(extra);

                    CoroutineScope2 dispatchScope = (CoroutineScope2) this.argument;

                    CoroutineContext coroutineContext = dispatchScope.getCoroutineContext();
                    // The dispatcher is looked up in the caller's context; getClass on the element
                    // throws NullPointerException when the context has none.
                    CoroutineElement coroutineElement = coroutineContext.get(SubtitleDecoderFactory.INSTANCE_3);

                    coroutineElement.getClass();

                    CoroutineDispatcher coroutineDispatcher = (CoroutineDispatcher) coroutineElement;
                    Cancellable cancellable = AppUtils2.createDefaultSheet();

                    // The target function is wrapped with a fresh Cancellable and started
                    // UNDISPATCHED, so it runs on this thread up to its first suspension before
                    // the wait below.
                    DispatchedTask dispatchedTask = new DispatchedTask(cancellable, (SuspendFunction2) target, null, (byte) 9);

                    BlockingOperationHandler blockingOperationHandler = EmptyContextProvider.INSTANCE;
                    CoroutineStart coroutineStart = CoroutineStart.UNDISPATCHED;
                    DecoderUtils.launchLazyStateIn(blockingOperationHandler, coroutineDispatcher, coroutineStart, dispatchedTask);

                    // While the task is not done, runBlocking on the same dispatcher waits for it
                    // and its value is returned; an interrupt is swallowed and the loop checks
                    // again; a task already done returns its stored result directly.
                    while (!cancellable.isDone()) {
                        try {
                            // Declares the InterruptedException handled below
                            if (false) {
                                throw (InterruptedException) null;
                            }
                            BlockingLambda blockingLambda = new BlockingLambda(cancellable, null, (byte) 27);
                            return ComposeUtils.runBlocking(coroutineDispatcher, blockingLambda);
                        } catch (InterruptedException ignored) {
                        }
                    }

                    return cancellable.getResult();
                case 23:
                    CoroutineScope2 toggleScope = (CoroutineScope2) this.argument;

                    ResultKt.throwOnFailure(extra);

                    ToggleState toggleState = (ToggleState) target;

                    // Only an enabled toggle is switched off, and focus moves to its requester;
                    // any throwable from the focus request is ignored, so the switch-off still
                    // stands.
                    if (((Boolean) toggleState.enabledState.getValue()).booleanValue()) {
                        toggleState.enabledState.setValue(Boolean.FALSE);
                        try {
                            FocusRequester.hasFocusTarget(toggleState.requester);
                        } catch (Throwable ignored) {
                        }
                    }

                    return unit;
                case 24:
                    ChannelItem channelItem = (ChannelItem) this.argument;

                    ResultKt.throwOnFailure(extra);

                    SeriesDetailViewModel seriesDetailViewModel = (SeriesDetailViewModel) target;
                    // The loading flag becomes true if it was already set or the item is ready to
                    // play, and false only when neither holds.
                    if (!seriesDetailViewModel.isLoading) {
                        if (!SettingsScreens.isReadyToPlay(channelItem)) {
                            result = false;
                        }
                    }

                    seriesDetailViewModel.isLoading = result;
                    seriesDetailViewModel.series = channelItem;

                    String seriesId = seriesDetailViewModel.seriesId;
                    LoadingController loadingController = seriesDetailViewModel.dataLoader;
                    // Loading is started for the series id whatever the flag ended up as.
                    loadingController.load(seriesId, channelItem, false);

                    return unit;
                case 25:
                    ResultKt.throwOnFailure(extra);

                    UiState uiState = (UiState) ((MutableState) target).getValue();

                    // The holder is cleared only while the UI state has no error.
                    if (uiState.error == null) {
                        ((StateHolder2) this.argument).clear();
                    }

                    return unit;
                case 26:
                    ResultKt.throwOnFailure(extra);

                    // Collects the key string of every entry in the outcome's map.
                    Set mapKeys = ((Outcome2) this.argument).getMap().keySet();
                    Iterable keyItems = (Set) mapKeys;

                    int keyCount = AppUtils.sizeOrDefault(keyItems, 10);
                    ArrayList keyNames = new ArrayList(keyCount);

                    for (Object keyItem : keyItems) {
                        keyNames.add(((KeyItem) keyItem).key);
                    }

                    Set set = (Set) target;
                    // The shared empty set answers true without a check; for any other set, the
                    // answer is true as soon as one required key is missing, e.g. {a, b} against
                    // [a] gives true, and false when all are present or the set is empty.
                    if (set != EmptySetHolder.INSTANCE) {
                        Iterable<String> requiredKeys = (Iterable) set;

                        boolean isCollection = requiredKeys instanceof Collection;

                        // True as soon as one required key is missing
                        if (!isCollection || !((Collection) requiredKeys).isEmpty()) {
                            for (String requiredKey : requiredKeys) {
                                if (!keyNames.contains((String) requiredKey)) {
                                    return result;
                                }
                            }
                        }

                        result = false;
                    }

                    return result;
                case 27:
                    ResultKt.throwOnFailure(extra);

                    Iterable records = (List) this.argument;
                    MatchConfig matchConfig = (MatchConfig) target;

                    int recordCount = AppUtils.sizeOrDefault(records, 10);
                    ArrayList stations = new ArrayList(recordCount);

                    for (Object record : records) {
                        ProgramRecord programRecord = (ProgramRecord) record;
                        Set stopWords = ChannelGrouper.stopWords;
                        String recordName = programRecord.name;
                        String recordQuality = programRecord.quality;
                        MatchLabel matchLabel = null;

                        TimelineItemKind recordKind = BinaryTableEncoder.categorizeToken(recordName, recordQuality);
                        // Only records that categorizeToken does not place get a parsed label;
                        // placed records keep empty label fields.
                        if (recordKind == null) {
                            NameVariant parsed = matchConfig.parser.parse(CoreHelpers.parseQualityString(4, recordName, recordQuality));

                            String parsedName = parsed.name;
                            // An empty parsed name yields no label, and the record is stored with
                            // empty strings and zeros below.
                            if (parsedName.length() != 0) {
                                int parsedNumber = parsed.number;
                                String parsedVariant = parsed.variant;
                                int qualityRank = ChannelGrouper.qualityRank(parsed.quality);

                                matchLabel = new MatchLabel(parsedNumber, qualityRank, parsedName, parsedVariant == null ? "" : parsedVariant);
                            }
                        }

                        String labelName = matchLabel != null ? matchLabel.name : null;
                        int labelNumber = matchLabel != null ? matchLabel.number : 0;
                        String labelVariant = matchLabel != null ? matchLabel.variant : null;
                        int labelRank = matchLabel != null ? matchLabel.qualityRank : 0;

                        // A missing label is stored as an empty name and variant with number and
                        // rank 0, so the entity never holds null there.
                        stations.add(new StationInputEntity(programRecord.id, programRecord.title, programRecord.name, programRecord.quality, labelName == null ? "" : labelName, labelNumber, labelVariant == null ? "" : labelVariant, labelRank));
                    }

                    return stations;
                case 28:
                    ResultKt.throwOnFailure(extra);

                    GuideSwitcherUiState guideSwitcherUiState = (GuideSwitcherUiState) this.argument;
                    // A null UI state counts as having no overlay, so the event is sent only when
                    // an overlay is present.
                    Object overlayUiState = guideSwitcherUiState != null ? guideSwitcherUiState.overlay : absent;

                    if (overlayUiState != null) {
                        ((PlaybackViewModel) target).handleEvent(marker);
                    }

                    return unit;
                default:
                    // Covers kind 29 and every other kind: the stored navigation event goes
                    // straight to the callback.
                    ResultKt.throwOnFailure(extra);

                    ((ActionCallback3) target).invoke((NavigationEvent) this.argument);

                    return unit;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
