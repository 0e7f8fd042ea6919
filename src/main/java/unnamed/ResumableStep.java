/*
 * Continuation frame for SuspendDispatcher.execute that keeps request and handle, as well as the
 * resume value, across suspension. Resuming sets the top bit of labelBits and calls execute again
 * with itself.
 */
package unnamed;

public final class ResumableStep extends Continuation2 {
    public Object result;
    public final SuspendDispatcher owner;
    public TransactionMode request;
    public StepHandle handle;
    public int labelBits;

    public ResumableStep(SuspendDispatcher dispatcher, Continuation2 continuation) {
        super(continuation);
        this.owner = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= 0x80000000;
        return this.owner.execute(null, this);
    }
}
