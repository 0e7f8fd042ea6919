/*
 * Continuation for CatalogueStore.fetch: resumeWith stores the result, sets the top bit of
 * stateBits, and calls fetch again with itself.
 */
package unnamed;

public final class FetchContinuation extends Continuation2 {
    public final CatalogueStore owner;
    public Object result;
    public int stateBits;


    public FetchContinuation(CatalogueStore owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        this.stateBits |= 0x80000000;
        return owner.fetch(null, this);
    }
}
