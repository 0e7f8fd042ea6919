/*
 * Continuation frame for a suspending body: each resume stores the result, sets the sign bit of
 * label, and calls the body again with this frame.
 */
package unnamed;

public final class SuspendContinuation12 extends Continuation2 {
    public int[] indices;
    public Object result;
    public int label;
    public final SuspendBlock body;

    public SuspendContinuation12(SuspendBlock block, Continuation completion) {
        super(completion);
        this.body = block;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.body.invoke(null, this);
    }
}
