/*
 * Continuation state for a suspending postMatchProposals call, keeping client, response and label
 * across suspensions.
 */
package unnamed;

public final class FlowMergeState extends Continuation2 {
    public int label;
    public VersoApiClient client;
    public HttpResponseImpl response;
    public Object result;
    public final VersoApiClient owner;

    public FlowMergeState(VersoApiClient apiClient, Continuation2 continuation) {
        super(continuation);
        this.owner = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object object0) {
        this.result = object0;
        this.label |= 0x80000000;
        // On resumption the sign bit of label is set and postMatchProposals is re-entered with
        // null arguments and this object.
        return this.owner.postMatchProposals(null, null, this);
    }
}
