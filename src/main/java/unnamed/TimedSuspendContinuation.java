/*
 * Coroutine continuation for TimedTask.execute that keeps a delay value, the latest result and a
 * label across suspensions, and re-enters execute with itself when resumed.
 */
package unnamed;

public final class TimedSuspendContinuation extends Continuation2 {
    public long delay;
    public Object result;
    public final TimedTask owner;
    public int label;

    public TimedSuspendContinuation(TimedTask task, Continuation2 continuation) {
        super(continuation);
        this.owner = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(0L, this);
    }
}
