/*
 * Suspension frame for CollectorWrapper.collect. On resume it stores the result, sets the top bit
 * of label, and calls collect again with this frame so that collect continues from its saved
 * state.
 */
package unnamed;

public final class ProxyContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final CollectorWrapper owner;

    public ProxyContinuation(CollectorWrapper collectorWrapper, Continuation continuation) {
        super(continuation);
        this.owner = collectorWrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
