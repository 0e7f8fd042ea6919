/*
 * Resumption record for GuideSource.collect. resume keeps the incoming result, sets the sign bit
 * of labelState, then re-enters collect with a null first argument and this object.
 */
package unnamed;

public final class SuspendDataContinuation extends Continuation2 {
    public final GuideSource owner;
    public Object result;
    public int labelState;

    public SuspendDataContinuation(GuideSource guideRepository, vs0 continuation) {
        super(continuation);
        this.owner = guideRepository;
    }

    @Override
    public final Object resume(Object result) {
        this.result = result;
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
