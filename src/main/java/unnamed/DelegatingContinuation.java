/*
 * Resume point for owner.handleRows: invokeSuspend stores the resumed result in value, sets the
 * sign bit of label to mark a resumption, and re-enters handleRows with a null argument and this
 * continuation.
 */
package unnamed;

public final class DelegatingContinuation extends Continuation2 {
    public Object value;
    public int flags;
    public int label;
    public ParseStep resolver;
    public final ApiController owner;

    public DelegatingContinuation(ApiController owner, Continuation2 resultContinuation) {
        super(resultContinuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleRows(null, this);
    }
}
