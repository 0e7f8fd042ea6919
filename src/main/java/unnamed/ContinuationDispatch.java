/*
 * Runs one of seventeen small suspend bodies chosen by kind, each acting on the object held in
 * target. invoke is the entry point. It calls create to build a fresh instance bound to the
 * caller's continuation, copying kind and target, and then runs that copy's invokeSuspend with
 * Unit, so the receiving instance never runs a body itself. invokeSuspend does the work for the
 * chosen kind, which ranges from firing callbacks and restarting jobs to grouping episode nodes
 * into a map of merged ids. kind is fixed at construction and keeps the same meaning across
 * invoke, create and invokeSuspend.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ContinuationDispatch extends SuspendLambdaBase implements SuspendFunction2 {
    /**
     * Selects the body. Values 0 to 15 have their own branches, and every other value falls to the
     * default branch, which create always rebuilds as 16.
     */
    public final byte kind;
    /**
     * The object the body acts on. Its expected type depends on kind, and create and invokeSuspend
     * cast it to that type, so a mismatch throws ClassCastException.
     */
    public final Object target;

    public ContinuationDispatch(Object obj, Continuation continuation, byte value) {
        super(2, continuation);
        this.kind = value;
        this.target = obj;
    }
    
    /**
     * arg1 is cast to the type each kind expects but is only passed to create, which ignores it;
     * arg2 is the continuation the fresh instance reports to. Kinds 5, 6, 8, 9 and the default
     * return what invokeSuspend returns, such as the lineup or the id map, while the rest discard
     * it and return Unit.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Unit unit = Unit.INSTANCE;
        Continuation continuation = (Continuation) arg2;
        switch (kind) {
            case 0: {
                ChannelPayload payload = (ChannelPayload) arg1;
                ContinuationDispatch dispatch = (ContinuationDispatch) create(continuation, payload);
                dispatch.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ChannelPayload payload = (ChannelPayload) arg1;
                ContinuationDispatch dispatch = (ContinuationDispatch) create(continuation, payload);
                dispatch.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                ChannelPayload payload = (ChannelPayload) arg1;
                ContinuationDispatch dispatch = (ContinuationDispatch) create(continuation, payload);
                dispatch.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                ChannelPayload payload = (ChannelPayload) arg1;
                ContinuationDispatch dispatch = (ContinuationDispatch) create(continuation, payload);
                dispatch.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                // Kind 4 expects a PayloadHolder and kind 7 a FlowCollector rather than a
                // ChannelPayload. Passing the wrong type throws ClassCastException before any work
                // is done.
                PayloadHolder payloadHolder = (PayloadHolder) arg1;
                ContinuationDispatch dispatch = (ContinuationDispatch) create(continuation, payloadHolder);
                dispatch.invokeSuspend(unit);
                return unit;
            }
            case 5: {
                ChannelPayload payload = (ChannelPayload) arg1;
                ContinuationDispatch dispatch = (ContinuationDispatch) create(continuation, payload);
                return dispatch.invokeSuspend(unit);
            }
            case 6: {
                ChannelPayload payload = (ChannelPayload) arg1;
                ContinuationDispatch dispatch = (ContinuationDispatch) create(continuation, payload);
                return dispatch.invokeSuspend(unit);
            }
            case 7: {
                FlowCollector flowCollector = (FlowCollector) arg1;
                ContinuationDispatch dispatch = (ContinuationDispatch) create(continuation, flowCollector);
                dispatch.invokeSuspend(unit);
                return unit;
            }
            case 8: {
                ChannelPayload payload = (ChannelPayload) arg1;
                ContinuationDispatch dispatch = (ContinuationDispatch) create(continuation, payload);
                return dispatch.invokeSuspend(unit);
            }
            case 9: {
                ChannelPayload payload = (ChannelPayload) arg1;
                ContinuationDispatch dispatch = (ContinuationDispatch) create(continuation, payload);
                return dispatch.invokeSuspend(unit);
            }
            case 10: {
                ChannelPayload payload = (ChannelPayload) arg1;
                ContinuationDispatch dispatch = (ContinuationDispatch) create(continuation, payload);
                dispatch.invokeSuspend(unit);
                return unit;
            }
            case 11: {
                ChannelPayload payload = (ChannelPayload) arg1;
                ContinuationDispatch dispatch = (ContinuationDispatch) create(continuation, payload);
                dispatch.invokeSuspend(unit);
                return unit;
            }
            case 12: {
                ChannelPayload payload = (ChannelPayload) arg1;
                ContinuationDispatch dispatch = (ContinuationDispatch) create(continuation, payload);
                dispatch.invokeSuspend(unit);
                return unit;
            }
            case 13: {
                ChannelPayload payload = (ChannelPayload) arg1;
                ContinuationDispatch dispatch = (ContinuationDispatch) create(continuation, payload);
                dispatch.invokeSuspend(unit);
                return unit;
            }
            case 14: {
                ChannelPayload payload = (ChannelPayload) arg1;
                ContinuationDispatch dispatch = (ContinuationDispatch) create(continuation, payload);
                dispatch.invokeSuspend(unit);
                return unit;
            }
            case 15: {
                ChannelPayload payload = (ChannelPayload) arg1;
                ContinuationDispatch dispatch = (ContinuationDispatch) create(continuation, payload);
                dispatch.invokeSuspend(unit);
                return unit;
            }
            default: {
                ChannelPayload payload = (ChannelPayload) arg1;
                ContinuationDispatch dispatch = (ContinuationDispatch) create(continuation, payload);
                return dispatch.invokeSuspend(unit);
            }
        }
    }

    /**
     * Builds a new instance with the same target and kind, bound to completion; value is never
     * read. The cast on target fails early if target does not match the kind.
     */
    @Override
    public final Continuation create(Continuation completion, Object value) {
        switch (kind) {
            case 0:
                return new ContinuationDispatch((AppContainer) target, completion, (byte) 0);
            case 1:
                return new ContinuationDispatch((GuideRefresher) target, completion, (byte) 1);
            case 2:
                return new ContinuationDispatch((ChannelList) target, completion, (byte) 2);
            case 3:
                return new ContinuationDispatch((WorkController) target, completion, (byte) 3);
            case 4:
                return new ContinuationDispatch((ChannelKey) target, completion, (byte) 4);
            case 5:
                return new ContinuationDispatch((StreamSession) target, completion, (byte) 5);
            case 6:
                return new ContinuationDispatch((SerializerRegistry) target, completion, (byte) 6);
            case 7:
                return new ContinuationDispatch((RequestCounter) target, completion, (byte) 7);
            case 8:
                return new ContinuationDispatch((LineupStore) target, completion, (byte) 8);
            case 9:
                return new ContinuationDispatch((SmartTextClassifier) target, completion, (byte) 9);
            case 10:
                return new ContinuationDispatch((HomeViewModel) target, completion, (byte) 10);
            case 11:
                return new ContinuationDispatch((MovieStreamRepository) target, completion, (byte) 11);
            case 12:
                return new ContinuationDispatch((SeriesDetailViewModel) target, completion, (byte) 12);
            case 13:
                return new ContinuationDispatch((ArtworkViewModel) target, completion, (byte) 13);
            case 14:
                return new ContinuationDispatch((MediaCardRepository) target, completion, (byte) 14);
            case 15:
                return new ContinuationDispatch((GuideOwner) target, completion, (byte) 15);
            // Any kind outside 0 to 15 lands here, and the copy is given 16, so it later reaches
            // the default branch of invokeSuspend as well.
            default:
                return new ContinuationDispatch((ParseStep) target, completion, (byte) 16);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Every branch first calls ResultKt.throwOnFailure, so a failed result is rethrown before
        // any work is done.
        switch (kind) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Iterating a CopyOnWriteArrayList walks a snapshot, so callbacks added or removed
                // by a running callback do not affect this pass.
                for (ProbeCallback cp : (CopyOnWriteArrayList<ProbeCallback>) ((AppContainer) target).probes.callbacks) {
                    cp.run();
                }
                return Unit.INSTANCE;
            case 1: {
                ResultKt.throwOnFailure(result);
                GuideRefresher refresher = (GuideRefresher) target;
                ResultSink job = refresher.job;
                // A new guide load starts only when no job exists or the old one is no longer
                // active, so repeated calls while a load is running do nothing. A job that is no
                // longer active is still cancelled before it is replaced.
                if (job == null || !job.isActive()) {
                    ResultSink previous = refresher.job;
                    if (previous != null) {
                        previous.cancel(null);
                    }
                    refresher.job = CoroutineBuilders.launchLazyStateInDefault(ScopeProvider.getOrCreateJob(refresher), null, null, new GuideLoadJob(refresher, null), 3);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ResultKt.throwOnFailure(result);
                ChannelList channels = (ChannelList) target;
                // The range is requested only when isReady() is true. start is the day start of
                // the time from timeSource, and the end is startOfDayMillis of start plus
                // 129600000 ms (36 hours). That single start-to-end pair is passed to
                // requestRange.
                if (channels.isReady()) {
                    SyncState value = (SyncState) channels.syncFlow.getValue();
                    long start = DispatchedTask.startOfDayMillis(((Number) channels.timeSource.get()).longValue());
                    Long from = start;
                    Long to = DispatchedTask.startOfDayMillis(start + 129600000L);
                    value.requestRange(ListFactory.singletonListOf(new Pair2(from, to)));
                }
                return Unit.INSTANCE;
            }
            case 3:
                ResultKt.throwOnFailure(result);
                ((WorkController) target).enqueue(WorkStatus.DEFAULT);
                return Unit.INSTANCE;
            case 4: {
                ResultKt.throwOnFailure(result);
                String tag = ConstraintTrackingQueries.TAG;
                ChannelKey key = (ChannelKey) target;
                LoggerFactory.get().debug(tag, "Constraints changed for " + key);
                return Unit.INSTANCE;
            }
            case 5: {
                ResultKt.throwOnFailure(result);
                StreamSession session = (StreamSession) target;
                // All session checks and writes run under session.lock, and an inactive or
                // finished session is left untouched.
                synchronized (session.lock) {
                    if (!session.active || session.finished) {
                        return Unit.INSTANCE;
                    }
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        // A failed flush only sets flushFailed; compaction is still attempted
                        // afterwards.
                        session.flush();
                    } catch (IOException e) {
                        session.flushFailed = true;
                    }
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        // Compaction runs only once pendingBytes reaches 2000. For example, 1999
                        // skips it and 2000 runs it.
                        if (session.pendingBytes >= 2000) {
                            session.compact();
                        }
                    } catch (IOException e) {
                        // After a failed compaction, the writer is replaced by a BufferedOutput
                        // over a new DataBuffer, so later writes no longer go through the previous
                        // writer.
                        session.compactFailed = true;
                        DataBuffer buffer = new DataBuffer();
                        session.writer = new BufferedOutput(buffer);
                    }
                }
                return Unit.INSTANCE;
            }
            case 6:
                ResultKt.throwOnFailure(result);
                // Returns the resolver's value as RankedSuggestions rather than Unit, and invoke
                // passes it back to its caller.
                return (RankedSuggestions) ((SerializerRegistry) target).resolver.getValue();
            case 7:
                ResultKt.throwOnFailure(result);
                ((RequestCounter) target).count.incrementAndGet();
                return Unit.INSTANCE;
            case 8:
                ResultKt.throwOnFailure(result);
                // Returns whatever loadLineup produces, and invoke passes it on unchanged.
                return ((LineupStore) target).loadLineup();
            case 9: {
                ResultKt.throwOnFailure(result);
                SmartTextClassifier classifier = (SmartTextClassifier) target;
                // The merged classifier is both stored in textClassifier and returned.
                return classifier.textClassifier = ChannelMerger.merge(classifier.context, classifier.settings);
            }
            case 10: {
                ResultKt.throwOnFailure(result);
                HomeViewModel viewModel = (HomeViewModel) target;
                // getClass() acts as a null check here and in the other branches: a null value
                // throws NullPointerException before any work is done.
                viewModel.getClass();
                // Launches a RetryAction of kind 11 in the view model's scope and returns without
                // waiting for it.
                CoroutineBuilders.launchLazyStateInDefault(ScopeProvider.getOrCreateJob(viewModel), null, null, new RetryAction(viewModel, null, (byte) 11), 3);
                return Unit.INSTANCE;
            }
            case 11: {
                ResultKt.throwOnFailure(result);
                MovieStreamRepository repository = (MovieStreamRepository) target;
                ResultSink job = repository.restartJob;
                // The observer is restarted only when restartJob is missing or no longer active,
                // so an active job is left running.
                if (job == null || !job.isActive()) {
                    repository.restartObserver();
                }
                return Unit.INSTANCE;
            }
            case 12:
                ResultKt.throwOnFailure(result);
                ((SeriesDetailViewModel) target).refresh();
                return Unit.INSTANCE;
            case 13:
                ResultKt.throwOnFailure(result);
                ((ArtworkViewModel) target).restartLoad();
                return Unit.INSTANCE;
            case 14:
                ResultKt.throwOnFailure(result);
                ((MediaCardRepository) target).refresh();
                return Unit.INSTANCE;
            case 15:
                ResultKt.throwOnFailure(result);
                ((GuideOwner) target).dispatch(GuideAction.REFRESH);
                return Unit.INSTANCE;
            // Builds a union-find over episode nodes and returns a map from each merged node's id
            // to its root's id. Nodes that are their own root are absent, so an empty map means
            // nothing was merged.
            default: {
                ResultKt.throwOnFailure(result);
                ParseStep step = (ParseStep) target;
                EpisodeInfo merger = new EpisodeInfo((Comparator) step.comparator);
                ArrayList pairs = new ArrayList();
                for (Object obj : ((HashMap) step.primaryGroups).values()) {
                    obj.getClass();
                    List list = (List) obj;
                    // Only primary groups of 2 to 6 nodes are matched. A single node has nothing
                    // to pair with, and larger groups are skipped entirely.
                    if (list.size() >= 2 && list.size() <= 6) {
                        ArrayList groupList = new ArrayList(2);
                        // Example, with nodes taken in this order: A(key k1, time 100), B(k2,
                        // 100), C(k1, 200). A opens slot {A}. B joins it with pair (B, A). C opens
                        // a second slot, because the first already holds k1.
                        for (EpisodeNode node : (List<EpisodeNode>) CollectionUtils.sortedWith(list, Timeouts.TIME_ORDER)) {
                            int size = groupList.size();
                            EpisodeGroup group = null;
                            // First group without this key whose time is unknown or equal joins the node.
                            for (int i = 0; i < size; i++) {
                                Object candidate = groupList.get(i);
                                if (((EpisodeGroup) candidate).keys.contains(node.key)) {
                                    continue;
                                }
                                Long timestamp = node.timestamp;
                                if (timestamp == null || ((EpisodeGroup) candidate).firstTime == null) {
                                    group = (EpisodeGroup) candidate;
                                    break;
                                }
                                long longValue = timestamp;
                                Long firstTime = ((EpisodeGroup) candidate).firstTime;
                                if (firstTime != null && longValue == firstTime) {
                                    group = (EpisodeGroup) candidate;
                                    break;
                                }
                            }
                            if (group == null) {
                                // A new slot keeps node as its first member. Later joiners are
                                // paired with that first node, not with each other.
                                groupList.add(new EpisodeGroup(node, node.timestamp, SetOps.of(new EpisodeKey[]{node.key})));
                            } else {
                                ((Collection) group.keys).add(node.key);
                                // A slot opened with an unknown time adopts the first known time
                                // that joins it, so later nodes with a known time must match that
                                // time.
                                if (group.firstTime == null) {
                                    group.firstTime = node.timestamp;
                                }
                                EpisodeNode first = group.first;
                                pairs.add(new Pair2(node, first));
                            }
                        }
                    }
                }
                // Pairs are united only after all primary groups are scanned, so slot decisions
                // never depend on earlier unions.
                for (Object obj : pairs) {
                    Pair2 pair = (Pair2) obj;
                    EpisodeNode left = (EpisodeNode) pair.first;
                    EpisodeNode right = (EpisodeNode) pair.second;
                    merger.unite(left, right);
                }
                for (Object obj : ((HashMap) step.secondaryGroups).values()) {
                    obj.getClass();
                    List list = (List) obj;
                    // Secondary groups of 2 to 30 nodes are merged whole by uniting every node
                    // with the list's first node, including the first node with itself.
                    if (list.size() >= 2 && list.size() <= 30) {
                        for (EpisodeNode node : (List<EpisodeNode>) list) {
                            merger.unite(node, (EpisodeNode) list.get(0));
                        }
                    }
                }
                HashMap map = new HashMap();
                // merger.second holds the nodes known to the union-find. Its key set is copied to
                // a list before the loop, so the loop reads a fixed list of nodes.
                Set set = ((HashMap) merger.second).keySet();
                set.getClass();
                for (Object nodeObj : CollectionUtils.toList((Iterable) set)) {
                    nodeObj.getClass();
                    EpisodeNode node = (EpisodeNode) nodeObj;
                    EpisodeNode root = merger.findRoot(node);
                    // Only nodes whose root differs are recorded. With A and B united, one id maps
                    // to the other, depending on which node findRoot returns as root.
                    if (root != node) {
                        map.put(node.id, root.id);
                    }
                }
                return map;
            }
        }
    }
}
