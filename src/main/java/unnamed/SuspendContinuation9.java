/*
 * When resumed, this continuation stores the result, sets the sign bit of label, and calls
 * SyncEngine.syncFor again with itself as the last argument, so syncFor can read label and result.
 */
package unnamed;

public final class SuspendContinuation9 extends ContinuationWrapper {
    public Object result;
    public final SyncEngine engine;
    public int label;

    public SuspendContinuation9(SyncEngine engine, ContinuationWrapper continuation) {
        super(continuation);
        this.engine = engine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.engine.syncFor(null, null, false, null, null, this);
    }
}
