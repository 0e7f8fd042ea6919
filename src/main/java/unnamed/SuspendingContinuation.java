/*
 * Continuation frame for SuspendingOwner.resume. Its mutable fields keep the locals resume needs
 * across suspension points, along with label and the last result. invokeSuspend stores the result,
 * marks label with the sign bit, and calls back into resume.
 */
package unnamed;

public final class SuspendingContinuation extends Continuation2 {
    public ScopeContext context;
    public int index;
    public Object result;
    public int label;
    public CompositionKeys channel;
    public JobRef job;
    public Object value;
    public FlowRef flow;
    public final SuspendingOwner owner;

    public SuspendingContinuation(SuspendingOwner suspendingOwner, Continuation2 continuation) {
        super(continuation);
        this.owner = suspendingOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // All five value arguments are null; resume is given this frame, whose fields carry the
        // saved state.
        return this.owner.resume(null, null, null, null, null, this);
    }
}
