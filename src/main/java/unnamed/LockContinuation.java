/*
 * Saved state for a suspended call to SourceRepository.loadContent. On resume, it stores the
 * result, sets the label's high bit, and calls loadContent again with null and itself.
 */
package unnamed;

public final class LockContinuation extends Continuation2 {
    public int label;
    public Object result;
    public final SourceRepository owner;

    public LockContinuation(SourceRepository sourceRepository, Continuation2 continuation2) {
        super(continuation2);
        this.owner = sourceRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= 0x80000000;
        return this.owner.loadContent(null, this);
    }
}
