/*
 * Saved state of a suspended GuideRepository.saveMatch call. resume stores the result and
 * re-enters saveMatch with null arguments and this object, which carries its progress.
 */
package unnamed;

public final class SuspendContinuation extends Continuation2 {
    public SuspendContinuation(GuideRepository guideRepository, Continuation2 continuation2) {
        super(continuation2);
        owner = guideRepository;
    }

    public Object result;
    public final GuideRepository owner;
    public int state;
    public String context;
    public String caller;
    public FeedSuggestionEntry handle;
    public int index;

    @Override
    public final Object resume(Object result) {
        this.result = result;
        // Sets the top bit of state and keeps the lower bits as they were.
        this.state |= 0x80000000;
        return this.owner.saveMatch(null, null, null, null, 0, this);
    }
}
