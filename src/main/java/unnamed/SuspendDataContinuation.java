/*
 * Resumption record for GuideSource.collect. resume keeps the incoming result, sets the sign bit
 * of labelState, then re-enters collect with a null first argument and this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendDataContinuation extends ContinuationImpl {
    public final GuideSource owner;
    public Object result;
    public int labelState;

    public SuspendDataContinuation(GuideSource guideRepository, Continuation continuation) {
        super(continuation);
        this.owner = guideRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
