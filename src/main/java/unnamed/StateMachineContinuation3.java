/*
 * Resumption frame for a suspending call to owner.invoke: it stores the resumed value, sets the
 * sign bit of label, and calls owner.invoke again with itself as the continuation.
 */
package unnamed;

public final class StateMachineContinuation3 extends Continuation2 {

    public final CollectorWrapper owner;
    public Object result;
    public int label;

    public StateMachineContinuation3(CollectorWrapper collectorWrapper, Continuation continuation) {
        super(continuation);
        this.owner = collectorWrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.invoke(null, this);
    }
}
