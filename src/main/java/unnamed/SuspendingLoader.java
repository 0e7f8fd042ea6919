package unnamed;

/**
 * Suspended frame for RefreshRepository.refresh. invokeSuspend stores the resumed value in result,
 * sets the top bit of label, and calls refresh again with null and this frame.
 */
public final class SuspendingLoader extends ContinuationFrame {
    public Object result;
    public int label;
    public final RefreshRepository owner;

    public SuspendingLoader(RefreshRepository owner, ContinuationFrame completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.refresh(null, this);
    }
}
