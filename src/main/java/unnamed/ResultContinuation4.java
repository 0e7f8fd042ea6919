/*
 * Resumption frame for the static TaskLauncher.awaitResult. invokeSuspend stores the result and
 * sets label's sign bit, then re-enters with this frame, and ref keeps a value across suspensions.
 */
package unnamed;

public final class ResultContinuation4 extends Continuation2 {
    public kh5 ref;
    public int label;
    public Object result;

    public ResultContinuation4(vs0 $completion) {
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return TaskLauncher.awaitResult(null, null, this);
    }
}
