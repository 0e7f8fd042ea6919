/*
 * Resumption frame for a suspending call to owner.collect: it stores the resumed value, sets the
 * sign bit of label, and calls owner.collect again with itself as the continuation.
 */
package unnamed;

public final class SuspendingContinuation3 extends Continuation2 {

    public final FlowCollector2 owner;
    public Object result;
    public int label;

    public SuspendingContinuation3(FlowCollector2 flowCollector, Continuation continuation) {
        super(continuation);
        this.owner = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.collect(null, this);
    }
}
