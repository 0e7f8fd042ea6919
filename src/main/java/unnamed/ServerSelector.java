/*
 * Suspend lambda with two uses chosen by kind. Kind 0 pairs a content type with its filter and
 * resolves whether the filter is enabled; kind 1 picks which source summary to show from a list
 * and an optional requested id. invoke copies its arguments into a fresh instance and runs
 * invokeSuspend at once, which has no suspension point and returns the result directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ServerSelector extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * First argument carried from invoke into invokeSuspend: a ContentType for kind 0, or the
     * source list for kind 1.
     */
    public Object input;
    /**
     * Second argument: a ContentFilter for kind 0, or the requested source id, possibly null, for
     * kind 1.
     */
    public Object filter;
    public final byte kind;
    public final Object owner;

    @Override // unnamed.ChannelResolver
    public final Object invoke(Object first, Object second, Object third) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                MediaType2 contentType = (MediaType2) first;
                ContentFilter contentFilter = (ContentFilter) second;
                Continuation continuation = (Continuation) third;
                // Using a new instance per call keeps concurrent invocations from sharing input
                // and filter.
                ServerSelector selector = new ServerSelector((FilterDefaults) this.owner, continuation, (byte) 0);
                selector.input = contentType;
                selector.filter = contentFilter;
                return selector.invokeSuspend(unit);
            default:
                List sources = (List) first;
                String requestedId = (String) second;
                Continuation continuation2 = (Continuation) third;
                ServerSelector serverSelector = new ServerSelector((SourceRepository) this.owner, continuation2, (byte) 1);
                serverSelector.input = sources;
                serverSelector.filter = requestedId;
                return serverSelector.invokeSuspend(unit);
        }
    }

    @Override // unnamed.SuspendLambdaBase
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                MediaType2 contentType = (MediaType2) this.input;
                ContentFilter contentFilter = (ContentFilter) this.filter;
                ResultKt.throwOnFailure(obj);
                Boolean enabled = contentFilter.getEnabled();
                // An explicit enabled value on the filter wins; when it is null, the owner's
                // enabledByDefault applies.
                return new FilteredContent(contentType, contentFilter, true, enabled != null ? enabled.booleanValue() : ((FilterDefaults) this.owner).enabledByDefault);
            default:
                List list = (List) this.input;
                String requestedId = (String) this.filter;
                ResultKt.throwOnFailure(obj);
                boolean showAll = (Boolean) ((SourceRepository) this.owner).showAllSources.getValue();
                Object match = null;
                // With several sources and no specific one requested, merge them into one "*" entry
                if (showAll && list.size() >= 2 && (requestedId == null || requestedId.equals("*"))) {
                    // Example: sources A (state IDLE, last sync 100) and B (state RUNNING, last
                    // sync 200) with no requested id give a "*" summary with A's source type,
                    // state RUNNING and last sync 200. The size guard means ListUtils.first never
                    // sees an empty list here.
                    ServerType serverType = ((SourceSummary) ListUtils.first(list)).sourceType;
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Object candidate = it.next();
                        if (Intrinsics.areEqual(((SourceSummary) candidate).syncState, "RUNNING")) {
                            match = candidate;
                            break;
                        }
                    }
                    SourceSummary running = (SourceSummary) match;
                    String syncState;
                    // Without a running source, the first source's state is used, even if that
                    // state is null.
                    if (running == null || (syncState = running.syncState) == null) {
                        syncState = ((SourceSummary) ListUtils.first(list)).syncState;
                    }
                    // Sources without lastSyncAt are left out, so the merged time is the latest
                    // one that is known.
                    ArrayList syncTimes = new ArrayList<>();
                    for (Object item : list) {
                        Long lastSyncAt = ((SourceSummary) item).lastSyncAt;
                        if (lastSyncAt != null) {
                            syncTimes.add(lastSyncAt);
                        }
                    }
                    return new SourceSummary("*", "", serverType, syncState, (Long) ListUtils.maxOrNull(syncTimes), null, null, null, null, null, null, null, null, null, 32640);
                }
                // Otherwise selection falls back in order: the requested id if that source is not
                // paused, then the first unpaused source that is not a MEDIA_SERVER, then any
                // unpaused source.
                Iterator it2 = list.iterator();
                Object requested;
                while (true) {
                    if (!it2.hasNext()) {
                        requested = null;
                        break;
                    }
                    requested = it2.next();
                    SourceSummary candidate = (SourceSummary) requested;
                    // A paused source is passed over even when its id matches, so the request
                    // falls back without notice.
                    if (Intrinsics.areEqual(candidate.sourceId, requestedId) && !candidate.paused) {
                        break;
                    }
                }
                SourceSummary selected = (SourceSummary) requested;
                if (selected == null) {
                    Iterator it3 = list.iterator();
                    Object fallback;
                    while (true) {
                        if (!it3.hasNext()) {
                            fallback = null;
                            break;
                        }
                        fallback = it3.next();
                        SourceSummary candidate = (SourceSummary) fallback;
                        if (!candidate.paused && candidate.sourceType != ServerType.MEDIA_SERVER) {
                            break;
                        }
                    }
                    selected = (SourceSummary) fallback;
                    if (selected == null) {
                        Iterator it4 = list.iterator();
                        while (it4.hasNext()) {
                            Object candidate = it4.next();
                            if (!((SourceSummary) candidate).paused) {
                                match = candidate;
                                break;
                            }
                        }
                        selected = (SourceSummary) match;
                    }
                }
                // The result is null when the list is empty or every source is paused.
                return selected;
        }
    }

    public ServerSelector(Object owner, Continuation continuation, byte kind) {
        super(3, continuation);
        this.kind = kind;
        this.owner = owner;
    }
}
