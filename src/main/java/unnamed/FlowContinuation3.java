/*
 * Continuation for Timers.awaitTime. On resume it stores the result, sets the sign bit of label
 * and calls awaitTime again with this continuation.
 */
package unnamed;

public final class FlowContinuation3 extends xs0 {
    public Object result;
    public int label;
    public TimerHandle channel;
    public TimerState timerState;

    @Override
    public final Object t(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return Timers.awaitTime(null, 0L, this);
    }

    public FlowContinuation3(vs0 completion) {
        super(completion);
    }
}
