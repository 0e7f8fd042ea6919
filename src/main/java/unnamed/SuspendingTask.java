/*
 * Continuation frame for establishTextInputSession. On resume it stores the result, sets the sign
 * bit of label, and re-enters that call. It always returns COROUTINE_SUSPENDED to its caller.
 */
package unnamed;

public final class SuspendingTask extends Continuation2 {
    public Object result;
    public int label;

    public SuspendingTask(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        TextInputSessions.establishTextInputSession(null, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
