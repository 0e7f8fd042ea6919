/*
 * Keeps the state of a suspended RemoteSource.load call: the pending item, the last result and the
 * resume label. resumeWith stores the result, marks the label and runs load again with this same
 * object.
 */
package unnamed;

public final class RemoteSourceContinuation extends Continuation2 {
    public PendingItem item;
    public Object result;
    public int label;
    public final RemoteSource stateMachine;

    public RemoteSourceContinuation(RemoteSource source, Continuation2 completion) {
        super(completion);
        this.stateMachine = source;
    }

    @Override
    public final Object resumeWith(Object obj) {
        this.result = obj;
        // Sets the sign bit so the state machine knows it is being resumed.
        this.label |= 0x80000000;
        return this.stateMachine.load(this);
    }
}
