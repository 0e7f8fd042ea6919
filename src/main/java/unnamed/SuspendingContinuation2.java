/*
 * Continuation frame holding the locals of a suspending UiHelpers.runSuspending call. On resume it
 * records the result, sets the sign bit of label, and calls runSuspending again with itself as the
 * frame.
 */
package unnamed;

public final class SuspendingContinuation2 extends Continuation2 {
    public ObjectRef frame;
    public SuspendFlagCollector owner;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return UiHelpers.runSuspending(null, null, this);
    }

    public SuspendingContinuation2(Continuation continuation) {
        super(continuation);
    }
}
