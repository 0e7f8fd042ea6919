/*
 * Continuation state for a suspending accumulate call on a LineOffsetTracker.
 */
package unnamed;

public final class FloatSuspendState extends Continuation2 {
    public Object result;
    public int label;
    public final LineOffsetTracker tracker;

    public FloatSuspendState(LineOffsetTracker tracker, Continuation2 continuation) {
        super(continuation);
        this.tracker = tracker;
    }

    @Override
    public final Object invokeSuspend(Object object0) {
        this.result = object0;
        this.label |= 0x80000000;
        // Resumption sets the sign bit of label and re-enters accumulate with 0.0f and this
        // object.
        return this.tracker.accumulate(0.0f, this);
    }
}
