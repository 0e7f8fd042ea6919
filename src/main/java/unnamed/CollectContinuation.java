/*
 * Continuation frame for a suspending collect. On resume it stores the result, sets the sign bit
 * of label, and calls collectSuspend again with itself so the call can continue from that stored
 * state.
 */
package unnamed;

public final class CollectContinuation extends ContinuationFrame {
    public int label;
    public final CollectorWrapper outer;
    public Object result;

    public CollectContinuation(CollectorWrapper collectorWrapper, Continuation completion) {
        super(completion);
        this.outer = collectorWrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.collectSuspend(null, this);
    }
}
