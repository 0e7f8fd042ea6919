/*
 * Continuation for ServerOwner.resume. invokeSuspend stores the result, sets the top bit of label,
 * and re-enters resume(0, this).
 */
package unnamed;

public final class ResultContinuation2 extends Continuation2 {
    public int label;
    public int unusedCount;
    public Object result;
    public final ServerOwner owner;

    public ResultContinuation2(ServerOwner owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.resume(0, this);
    }
}
