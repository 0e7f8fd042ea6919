/*
 * Coroutine continuation that keeps the label and last result for a suspending
 * SuspendCallTarget.call, and re-enters that call with itself when resumed, after setting the sign
 * bit of label.
 */
package unnamed;

public final class SuspendCallContinuation3 extends Continuation2 {
    public CallState state;
    public Object result;
    public final SuspendCallTarget owner;
    public int label;

    public SuspendCallContinuation3(SuspendCallTarget target, Continuation2 continuation) {
        super(continuation);
        this.owner = target;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.call(this);
    }
}
