/*
 * Continuation that stores the resumed result and re-enters the owner's emit with itself, so the
 * owner's suspended emit can continue where it left off.
 */
package unnamed;

public final class ChannelSuspendContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final SuspendDelegate owner;

    public ChannelSuspendContinuation(SuspendDelegate owner, ContinuationHandle completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Kept in a field so that the owner can read the resumed value when it re-enters.
        this.result = result;
        // Marks the call as resumed so the owner continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
