/*
 * Resumption frame for FlowCollector2.collect. Each resume stores the incoming value in result and
 * sets the sign bit of label, then calls collect again with this frame as the continuation.
 */
package unnamed;

public final class ChannelContinuation extends Continuation2 {
    public final FlowCollector2 receiver;
    public int label;
    public Object result;

    public ChannelContinuation(FlowCollector2 $receiver, vs0 $completion) {
        super($completion);
        this.receiver = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.receiver.collect(null, this);
    }
}
