/*
 * Suspension frame for SuspendDelegate.invoke. On resume it saves the result, sets the top bit of
 * label, and calls invoke again with a null first argument and this frame.
 */
package unnamed;

public final class DelegatingContinuation3 extends Continuation2 {
    public Object result;
    public int label;
    public final SuspendDelegate delegate;

    public DelegatingContinuation3(SuspendDelegate delegate, Continuation continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.delegate.invoke(null, this);
    }
}
