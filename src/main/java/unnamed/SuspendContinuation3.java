/*
 * Continuation that resumes SuspendDelegate.invoke: it stores the resumed result, sets the sign
 * bit of label, then calls owner.invoke with a null argument and itself.
 */
package unnamed;

public final class SuspendContinuation3 extends Continuation2 {
    public final SuspendDelegate owner;
    public int label;
    public Object result;

    public SuspendContinuation3(SuspendDelegate owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke((Object) null, this);
    }
}
