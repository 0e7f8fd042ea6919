/*
 * Stores the value it is resumed with, sets the sign bit of label and calls the owner's
 * continueWith with itself, so the owner can pick up from the stored state.
 */
package unnamed;

public final class SuspendContinuation4 extends Continuation2 {
    public Object result;
    /**
     * Resume point kept by the owner; the sign bit is OR-ed in on every resume.
     */
    public int label;
    public final SportsFollowsRepository owner;

    public SuspendContinuation4(SportsFollowsRepository owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.result = input;
        // Mark the continuation as resumed before re-entering the owner
        this.label |= Integer.MIN_VALUE;
        return owner.continueWith(this);
    }
}
