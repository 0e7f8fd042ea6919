/*
 * Holds client, response and label while VersoApiClient.createRecovery is suspended. On resume it
 * saves the result, sets label's high bit and calls createRecovery again with null arguments and
 * itself.
 */
package unnamed;

public final class FlowContinuation2 extends ContinuationStep {
    public int label;
    public VersoApiClient client;
    public HttpResponseImpl response;
    public Object result;
    public final VersoApiClient owner;

    public FlowContinuation2(VersoApiClient arg1, ContinuationStep arg2) {
        super(arg2);
        this.owner = arg1;
    }

    @Override
    public final Object invokeSuspend(Object arg1) {
        this.result = arg1;
        this.label |= 0x80000000;
        return this.owner.createRecovery(null, null, this);
    }
}
