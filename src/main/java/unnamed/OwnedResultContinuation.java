/*
 * Continuation for a suspending ScopeOwner.execute call; result and label persist across
 * resumptions.
 */
package unnamed;

public final class OwnedResultContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final ScopeOwner owner;

    public OwnedResultContinuation(ScopeOwner sessionSender, Continuation vs) {
        super(vs);
        this.owner = sessionSender;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, then calls execute with null first and this continuation
        // second.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
