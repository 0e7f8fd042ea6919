/*
 * Resume point for PlaylistSyncManager.getSession: stores the result, sets the sign bit of label
 * and calls getSession again with itself.
 */
package unnamed;

public final class FlowCollectContinuation extends Continuation2 {
    public final PlaylistSyncManager owner;
    public int label;
    public Object result;
    public Object first;
    public FlowState second;

    public FlowCollectContinuation(PlaylistSyncManager owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.getSession(this);
    }
}
