/*
 * Resumption record for NestedScrollHandler.dispatchPreFling. resume stores the incoming result,
 * sets the sign bit of labelState, then calls dispatchPreFling again with 0L and this object.
 */
package unnamed;

public final class SuspendFlowContinuation2 extends Continuation2 {
    public final NestedScrollHandler owner;
    public int labelState;
    public Object result;

    public SuspendFlowContinuation2(NestedScrollHandler node, Continuation2 continuation) {
        super(continuation);
        this.owner = node;
    }

    @Override
    public final Object resume(Object result) {
        this.result = result;
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.dispatchPreFling(0L, this);
    }
}
