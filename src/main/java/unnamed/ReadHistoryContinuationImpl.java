/*
 * Continuation state for a suspending readHistory call, keeping source and label across
 * suspensions.
 */
package unnamed;

public final class ReadHistoryContinuationImpl extends Continuation2 {
    public UpstreamSource source;
    public Object result;
    public int label;
    public final RefreshHistoryStore store;

    public ReadHistoryContinuationImpl(RefreshHistoryStore historyStore, Continuation2 continuation) {
        super(continuation);
        this.store = historyStore;
    }

    @Override
    public final Object invokeSuspend(Object object0) {
        this.result = object0;
        this.label |= 0x80000000;
        // Setting the sign bit of label marks a resumption, then readHistory is re-entered with
        // this object.
        return this.store.readHistory(null, this);
    }
}
