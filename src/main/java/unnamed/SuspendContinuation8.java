/*
 * Continuation frame for SuspendingTask.execute. On resume it stores the result, sets the sign bit
 * of label, and calls execute again with itself as the frame.
 */
package unnamed;

public final class SuspendContinuation8
extends Continuation2 {
    public Object result;
    public int label;
    public Holder frame;
    public final SuspendingTask owner;

    public SuspendContinuation8(SuspendingTask task, Continuation2 continuation) {
        super(continuation);
        this.owner = task;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
