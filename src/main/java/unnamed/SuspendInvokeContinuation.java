/*
 * Continuation that, when resumed, records the result and calls back into its owning
 * CollectorWrapper's collect with itself.
 */
package unnamed;

public final class SuspendInvokeContinuation extends Continuation2 {
    public int label;
    public final CollectorWrapper owner;
    public Object result;

    public SuspendInvokeContinuation(CollectorWrapper functionDelegate2, vs background) {
        super(background);
        this.owner = functionDelegate2;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object q4) {
        this.result = q4;
        // Sets only the sign bit and leaves the lower label bits as they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
