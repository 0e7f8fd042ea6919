/*
 * Continuation for RefreshRepository.refresh that records the resumed value, sets the sign bit of
 * labelBits and re-enters refresh with null arguments and this object.
 */
package unnamed;

public final class ResumeContinuationWithBuffer extends Continuation2 {
    public final RefreshRepository owner;

    public NavigationTarget buffer;
    public Object result;
    public int labelBits;

    public ResumeContinuationWithBuffer(RefreshRepository owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.refresh(null, null, null, this);
    }
}
