/*
 * Continuation frame for FrameOwner.resume. Resuming stores the value, sets the top bit of label
 * and calls resume again with null and this frame, returning that call's result.
 */
package unnamed;

public final class ResumableFrame extends Continuation2 {
    public Object result;
    public int label;
    public final FrameOwner owner;
    public HttpResponseImpl frame;

    public ResumableFrame(FrameOwner frameOwner, Continuation2 continuation) {
        super(continuation);
        this.owner = frameOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(null, this);
    }
}
