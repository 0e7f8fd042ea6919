/*
 * R8-merged suspend lambda class, named by several files with different kinds and values
 * (SourceViewModel 13, SettingsScreens 16, BoundFunctionRef 8/15, StreamImportTask 23, ListCollector).
 * Only MainActivity's kind is here: onCreate launches CoroutineWork(channelList, activity, app, null, 6)
 * on the activity's lifecycle scope. Its body is not in the tree, and every start step the tree names
 * already runs elsewhere: the container's build and startup tasks (VersoApp.onCreate: initialize,
 * cloud and watched syncs, the worker table), the startup routine and source sync (StartupSyncTask 1,
 * onStart), the probe callbacks, the activity's start time, the refresher and watch-sync wake-ups
 * (onStart), the cache refresher (SuspendTaskRunner 15, launched next to this) and the orchestrator's
 * startup state (built eagerly by AppContainer). No member of ChannelList, MainActivity or VersoApp is
 * left unstarted that takes these three values, so kind 6 only rethrows a failed result and completes.
 * Callers of other kinds append their constructors and bodies. SourceViewModel's kinds
 * (11, 12, 13, 22: its first and second values, no third) run SourceViewModelJobs' bodies.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CoroutineWork extends SuspendLambda implements Function2<Object, Object, Object> {
    /** Selects the body; MainActivity uses 6. */
    public final byte kind;
    /** The orchestrator (ChannelList) for kind 6. */
    public final Object first;
    /** The activity (MainActivity) for kind 6. */
    public final Object second;
    /** The app (VersoApp) for kind 6. */
    public final Object third;

    @SuppressWarnings("unchecked")
    public CoroutineWork(Object first, Object second, Object third, Continuation<?> continuation, byte kind) {
        super(2, (Continuation<Object>) continuation);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /** SourceViewModel's form: its two values, the continuation (null when launched) and the kind. */
    public CoroutineWork(Object first, Object second, Continuation<?> continuation, byte kind) {
        this(first, second, null, continuation, kind);
    }

    /** BoundFunctionRef's form with one value (kind 15: the media-server reporter). */
    public CoroutineWork(Object first, Continuation<?> continuation, byte kind) {
        this(first, null, null, continuation, kind);
    }

    /** 0 until the body started, 1 while it runs (it resumes this coroutine when it suspended). */
    private int label;

    /** Builds the running copy bound to completion, with the same values and kind; value is not read. */
    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) new CoroutineWork(first, second, third, completion, kind);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        return ((CoroutineWork) (Continuation<?>) create(arg1, (Continuation<?>) arg2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (kind != 6 && label == 0) {
            label = 1;
            // Kinds 8 and 15 are the player's (BoundFunctionRef): PlayerEventJobs.playerWork.
            Object done = kind == 8 || kind == 15 ? PlayerEventJobsKt.playerWork(kind, first, second, this)
                    : SourceViewModelJobsKt.runSourceJob(kind, first, second, this);
            if (done == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return done;
            }
        }
        return Unit.INSTANCE;
    }
}
