/*
 * Saves the collector state and the iterator of FlowSource.collectFrom across a suspension, so
 * iteration continues from the same position after resuming.
 */
package unnamed;

import java.util.Iterator;

public final class FlowCollectContinuation extends Continuation2 {
    public CollectorState L$0;
    public Iterator L$1;
    public int label;
    public Object result;
    public final FlowSource this$0;

    public FlowCollectContinuation(FlowSource flowSource, Continuation2 continuation2) {
        super(continuation2);
        this.this$0 = flowSource;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed so the suspend function picks up its saved state.
        this.label |= Integer.MIN_VALUE;
        // Calls collectFrom again with this object; the saved iterator lets its loop pick up after
        // the last element it handled.
        return this.this$0.collectFrom(null, this);
    }
}
