/*
 * Continuation for GuideRepository.confirmMatch that records the resumed value, sets the sign bit
 * of labelBits and re-enters confirmMatch with this object.
 */
package unnamed;

public final class ResumeContinuationWithState extends Continuation2 {
    public final GuideRepository owner;

    public int index;
    public FeedSuggestionEntry state;
    public Object result;
    public int labelBits;

    public ResumeContinuationWithState(GuideRepository owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        // Every argument except the continuation is null or zero, and the result of confirmMatch
        // is returned unchanged.
        return this.owner.confirmMatch(null, null, 0, this);
    }
}
