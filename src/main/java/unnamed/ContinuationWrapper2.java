/*
 * Continuation for SuspendFunction10.execute: invokeSuspend saves the resumed value in result,
 * sets the sign bit of stateBits and re-enters execute with itself.
 */
package unnamed;

public final class ContinuationWrapper2 extends Continuation2 {
    public Object result;
    public int stateBits;
    public final SuspendFunction10 owner;

    public ContinuationWrapper2(SuspendFunction10 owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object receiver) {
        this.result = receiver;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
