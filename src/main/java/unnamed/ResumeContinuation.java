/*
 * Holds the resumption state for a suspended call into ContentRepository.isBrowseCurated and
 * re-enters that method with itself when resumed.
 */
package unnamed;

public final class ResumeContinuation extends Continuation2 {
    public Object result;
    public int labelBits;
    public final ContentRepository owner;

    public ResumeContinuation(ContentRepository contentRepository, Continuation2 continuation2) {
        super(continuation2);
        this.owner = contentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of labelBits is set before re-entry, and the stored result travels inside
        // this same object.
        this.labelBits |= 0x80000000;
        return this.owner.isBrowseCurated(this);
    }
}
