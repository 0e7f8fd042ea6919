/*
 * One of the R8-merged suspend lambdas MainActivity launches: onStart runs
 * StartupSyncTask(container, null, 1) on the container's scope, right after the probe callbacks.
 * Its body is StartupBodies.startupSync (the startup source sync, once per process). create copies
 * target and kind, as the tree's other merged suspend lambdas do (ContinuationDispatch); label
 * records that the body has been called, so a resume after it suspended completes.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StartupSyncTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /** Selects the body; MainActivity uses 1. */
    public final byte kind;
    /** The container (AppContainer) for kind 1. */
    public final Object target;

    @SuppressWarnings("unchecked")
    public StartupSyncTask(Object target, Continuation<?> continuation, byte kind) {
        super(2, (Continuation<Object>) continuation);
        this.kind = kind;
        this.target = target;
    }

    /** Builds the running copy bound to completion, with the same values and kind; value is not read. */
    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) new StartupSyncTask(target, completion, kind);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        return ((StartupSyncTask) (Continuation<?>) create(arg1, (Continuation<?>) arg2)).invokeSuspend(Unit.INSTANCE);
    }

    private int label;

    @Override
    protected final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            Object done = StartupBodies.startupSync((AppContainer) target, this);
            if (done == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return done;
            }
        }
        return Unit.INSTANCE;
    }
}
