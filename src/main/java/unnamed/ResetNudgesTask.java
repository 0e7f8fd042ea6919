/*
 * The suspend lambda a debuggable MainActivity runs with runBlocking in onCreate when the launch
 * intent carries "verso.resetNudges": ResetNudgesTask(channelList, null, 0), before any content is
 * built. Its body is StartupBodies.resetNudges (the premium nudges' kv rows are deleted); label
 * records whether that call has been made, so a resume after it suspended completes.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ResetNudgesTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /** Selects the body; MainActivity uses 0. */
    public final byte kind;
    /** The orchestrator (ChannelList) for kind 0. */
    public final Object target;

    @SuppressWarnings("unchecked")
    public ResetNudgesTask(Object target, Continuation<?> continuation, byte kind) {
        super(2, (Continuation<Object>) continuation);
        this.kind = kind;
        this.target = target;
    }

    /** Builds the running copy bound to completion, with the same values and kind; value is not read. */
    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) new ResetNudgesTask(target, completion, kind);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        return ((ResetNudgesTask) (Continuation<?>) create(arg1, (Continuation<?>) arg2)).invokeSuspend(Unit.INSTANCE);
    }

    private int label;

    @Override
    protected final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            Object done = StartupBodies.resetNudges((ChannelList) target, this);
            if (done == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return done;
            }
        }
        return Unit.INSTANCE;
    }
}
