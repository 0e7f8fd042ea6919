/*
 * Resumption record for ChannelFlowFactory.collect. resume saves the result, sets the sign bit of
 * labelState, then calls collect again with null and this object.
 */
package unnamed;

public final class DelegateContinuation extends Continuation2 {
    public final ChannelFlowFactory owner;
    public int labelState;
    public Object result;

    public DelegateContinuation(ChannelFlowFactory producer, vs0 continuation) {
        super(continuation);
        this.owner = producer;
    }

    @Override
    public final Object resume(Object result) {
        this.result = result;
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
