/*
 * Resume state for RetryHelper.retry. invokeSuspend stores the result, sets the top bit of label,
 * and calls retry again with two null arguments and this object.
 */
package unnamed;

public final class SuspendingRetry extends Continuation2 {

    public TaskHandle task;
    public Object result;
    public int label;

    public SuspendingRetry(BaseContinuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return RetryHelper.retry(null, null, this);
    }
}
