/*
 * Continuation for CollectorWrapper.collect: resumeWith stores the result, sets the top bit of
 * stateBits, and calls collect again with itself so that the suspended call carries on.
 */
package unnamed;

public final class ResumeContinuation7 extends Continuation2 {
    public final CollectorWrapper owner;
    public Object result;
    public int stateBits;


    public ResumeContinuation7(CollectorWrapper owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        this.stateBits |= 0x80000000;
        return owner.collect(null, this);
    }
}
