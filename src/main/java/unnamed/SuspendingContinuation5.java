/*
 * Resume state for TraktSyncManager.syncAll. invokeSuspend stores the result, sets the top bit of
 * label, and calls syncAll again with this object, so the call continues from the state saved in
 * label.
 */
package unnamed;

public final class SuspendingContinuation5 extends Continuation2 {

    public int label;
    public ConnectionState flow;
    public Holder cursor;
    public Object result;
    public final TraktSyncManager owner;

    public SuspendingContinuation5(TraktSyncManager traktSyncManager, Continuation2 continuation) {
        super(continuation);
        this.owner = traktSyncManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncAll(this);
    }
}
