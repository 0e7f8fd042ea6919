/*
 * Holds the suspended state of SuspendProcessor.process between resumptions; its fields store the
 * values process keeps across suspension.
 */
package unnamed;

public final class ProcessContinuation extends Continuation2 {
    public CallerContext context;
    public StateHolder secondState;
    public ResultHolder resultHolder;
    public Object result;
    public int label;
    public boolean flag;
    public Object firstValue;
    public Object secondValue;
    public StateHolder firstState;

    public final SuspendProcessor outer;

    public ProcessContinuation(SuspendProcessor processor, Continuation2 continuation) {
        super(continuation);
        this.outer = processor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set on label before process is re-entered with this object as the
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.outer.process(false, null, this);
    }
}
