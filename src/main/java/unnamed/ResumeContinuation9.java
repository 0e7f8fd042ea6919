/*
 * Continuation frame that stores the resumed value, sets the sign bit of stateFlags to mark the
 * resumed state, and re-enters TaskLauncher.launch with itself.
 */
package unnamed;

public final class ResumeContinuation9 extends Continuation2 {
    public Session resultHolder;
    public Object result;
    public int stateFlags;

    public ResumeContinuation9(CoroutineContinuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return TaskLauncher.launch(null, this);
    }
}
