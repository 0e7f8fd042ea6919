/*
 * R8-merged suspend lambda class, named by several files with different kinds and values
 * (ActionSuspendLambda kind 11, ChannelSyncJob kind 13). Only MainActivity's kind is here: onCreate
 * launches SuspendTaskRunner(app, channelList, null, 15) on the activity's lifecycle scope. Its body
 * is StartupBodies.followRefresher (the refresher's signals refresh the app's sports window). Callers
 * of other kinds append their constructors and bodies: ChannelSyncJob's kind 13 (the Live TV
 * controller as its one value) loads the source the controller shows (LiveTvPartsKt.loadShownSource).
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SuspendTaskRunner extends SuspendLambda implements Function2<Object, Object, Object> {
    /** Selects the body; MainActivity uses 15. */
    public final byte kind;
    /** The app (VersoApp) for kind 15. */
    public final Object first;
    /** The orchestrator (ChannelList) for kind 15. */
    public final Object second;

    @SuppressWarnings("unchecked")
    public SuspendTaskRunner(Object first, Object second, Continuation<?> continuation, byte kind) {
        super(2, (Continuation<Object>) continuation);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /** The one-value form (ChannelSyncJob's kind 13: the PlaybackController). */
    public SuspendTaskRunner(Object first, Continuation<?> continuation, byte kind) {
        this(first, null, continuation, kind);
    }

    /** Builds the running copy bound to completion, with the same values and kind; value is not read. */
    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) new SuspendTaskRunner(first, second, completion, kind);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        return ((SuspendTaskRunner) (Continuation<?>) create(arg1, (Continuation<?>) arg2)).invokeSuspend(Unit.INSTANCE);
    }

    private int label;

    @Override
    protected final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            Object done = kind == 13
                ? LiveTvPartsKt.loadShownSource((PlaybackController) first, this)
                : StartupBodies.followRefresher((com.tordavex.app.VersoApp) first, (ChannelList) second, this);
            if (done == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return done;
            }
        }
        return Unit.INSTANCE;
    }
}
