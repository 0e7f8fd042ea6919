/*
 * Saved state for a suspended call to LoadOwner.load. On resume, it stores the result, sets the
 * label's high bit, and calls load again with itself.
 */
package unnamed;

public final class LoadContinuation2 extends Continuation2 {
    public int label;
    public long J$0;
    public long J$1;
    public Object result;
    public final LoadOwner owner;

    public LoadContinuation2(LoadOwner loadOwner, Continuation2 continuation2) {
        super(continuation2);
        this.owner = loadOwner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= 0x80000000;
        return this.owner.load(0L, 0L, this);
    }
}
