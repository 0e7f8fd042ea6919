/*
 * Resumption frame for CollectorWrapper.collect. It records the resumed result, sets the top bit
 * of label, and re-enters collect with a null first argument and itself.
 */
package unnamed;

public final class FlagContinuation2 extends Continuation2 {
    public int label;
    public Object result;
    public final CollectorWrapper owner;

    public FlagContinuation2(CollectorWrapper collectorWrapper, Continuation continuation) {
        super(continuation);
        this.owner = collectorWrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
