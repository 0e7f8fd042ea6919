/*
 * Keeps the state of a suspended VersoApiClient.execute call. When resumed, t saves the result,
 * sets the sign bit of label and calls execute again with this object.
 */
package unnamed;

public final class DelegatedContinuation extends xs0 {
    public int label;
    public VersoApiClient savedClient;
    public h21 response;
    public Object result;
    public final VersoApiClient client;

    public DelegatedContinuation(VersoApiClient versoApiClient, xs0 completion) {
        super(completion);
        this.client = versoApiClient;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.client.execute(null, null, this);
    }
}
