/*
 * Continuation frame for a suspending CollectorWrapper.emit call. On resume it stores the result,
 * sets the sign bit of label to mark the resumption, and re-enters owner.emit with itself as the
 * frame.
 */
package unnamed;

public final class ResumeContinuation5 extends Continuation2 {
    public Object result;

    public int label;

    public final CollectorWrapper owner;

    public ResumeContinuation5(CollectorWrapper collectorWrapper, Continuation continuation) {
        super(continuation);
        this.owner = collectorWrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
