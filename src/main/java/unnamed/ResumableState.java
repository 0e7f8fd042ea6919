/*
 * Continuation frame that, on resume, stores the value, sets the top bit of label and calls
 * ComposeUtils.awaitSuspend with itself. It then always reports COROUTINE_SUSPENDED.
 */
package unnamed;

public final class ResumableState extends Continuation2 {
    public Object result;
    public int label;

    public ResumableState(vs0 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        ComposeUtils.awaitSuspend(this);
        return CoroutineMarkers.COROUTINE_SUSPENDED;
    }
}
