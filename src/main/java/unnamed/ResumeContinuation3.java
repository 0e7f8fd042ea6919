/*
 * Keeps the state of SuspendHost.getAutoHeight between resumes: invokeSuspend stores the result,
 * sets the top bit of label, and calls getAutoHeight again with itself.
 */
package unnamed;

public final class ResumeContinuation3 extends Continuation2 {
    public int label;
    public String text;
    public Integer number;
    public Object result;
    public final SuspendHost owner;

    public ResumeContinuation3(SuspendHost owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override  // unnamed.Continuation2
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.getAutoHeight(null, this);
    }
}
