/*
 * Resumption record for ChannelFlowFactory.collect. resume saves the result, sets the sign bit of
 * labelState, then calls collect again with null and this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegateContinuation extends ContinuationImpl {
    public final ChannelFlowFactory owner;
    public int labelState;
    public Object result;

    public DelegateContinuation(ChannelFlowFactory producer, Continuation continuation) {
        super(continuation);
        this.owner = producer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
