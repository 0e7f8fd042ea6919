/*
 * Frame for CoroutineRunner.execute holding a pending task. On resumption it stores the result,
 * flags the label and calls execute again with only this frame.
 */
package unnamed;

public final class CoroutineState extends SuspendFrame {
    public PendingTask pending;
    public Object result;
    public int label;

    public CoroutineState(SuspendCallback completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CoroutineRunner.execute(null, null, null, null, null, null, null, this);
    }
}
