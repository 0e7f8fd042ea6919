/*
 * Continuation that stores the resumed value, sets the sign bit of labelBits, then re-enters
 * owner.continueWith and always returns COROUTINE_SUSPENDED.
 */
package unnamed;

public final class ResumeContinuation2 extends Continuation2 {
    public int labelBits;
    public Object result;
    public final View2 owner;

    public ResumeContinuation2(View2 owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        this.owner.continueWith(null, this);
        return nv0.COROUTINE_SUSPENDED;
    }
}
