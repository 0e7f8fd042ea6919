/*
 * Holds the suspended state of one StationRepository2.resumeFlow call. When resumed, it stores the
 * incoming result and calls resumeFlow again with itself.
 */
package unnamed;

public final class SuspendFlowContinuation extends Continuation2 {
    public Mutex savedState;
    public Object input;
    public int labelBits;
    public final StationRepository2 owner;

    public SuspendFlowContinuation(StationRepository2 station, Continuation2 continuation) {
        super(continuation);
        this.owner = station;
    }

    @Override
    public final Object resumeStep(Object obj) {
        this.input = obj;
        // Setting the sign bit marks this call as a resumption, so resumeFlow can tell it apart
        // from a first call.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.resumeFlow(this);
    }
}
