/*
 * Re-enters TraktSyncManager.loadLastSynced after a suspension: invokeSuspend stores the result,
 * sets label's top bit and passes this object back so the call resumes from its saved state.
 */
package unnamed;

public final class ContinuationMapperB extends Continuation2 {
    public xi6 owner;
    public Object value;
    public int label;
    public final TraktSyncManager host;

    public ContinuationMapperB(TraktSyncManager owner, Continuation2 continuation) {
        super(continuation);
        this.host = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= 0x80000000;
        return this.host.loadLastSynced(this);
    }
}
