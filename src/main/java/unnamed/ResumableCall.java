/*
 * Continuation frame for a suspended ContinuationDispatcher.dispatch call. On resume it stores the
 * value, sets the top bit of labelBits and calls dispatch again with itself.
 */
package unnamed;

public final class ResumableCall extends Continuation2 {
    public boolean savedFlag;
    public final ContinuationDispatcher owner;
    public Object result;
    public int labelBits;

    public ResumableCall(ContinuationDispatcher owner, Continuation2 continuation2) {
        super(continuation2);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= 0x80000000;
        return this.owner.dispatch(this, null, false);
    }
}
