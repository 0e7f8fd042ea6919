/*
 * Keeps a suspended awaitSizes call's pending sizes, last resumed value and flags, and re-enters
 * that call when resumed.
 */
package unnamed;

/**
 * Continuation for {@link LazySizeLayout#awaitSizes}.
 */
public final class ChainedContinuation extends Continuation2 {
    public PendingSizes pending;
    public Object value;
    public int flags;
    public final LazySizeLayout owner;

    public ChainedContinuation(LazySizeLayout layouts, Continuation2 completion) {
        super(completion);
        this.owner = layouts;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // mark the state machine as resumed
        flags |= Integer.MIN_VALUE;
        // Re-enters awaitSizes with this object and returns whatever that call returns.
        return owner.awaitSizes(this);
    }
}
