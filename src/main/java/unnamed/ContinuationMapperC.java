/*
 * Resumes PageRepository.load after a suspension: invokeSuspend saves the result in value, flags
 * label's top bit and calls load again with this object, which holds the saved state.
 */
package unnamed;

public final class ContinuationMapperC extends Continuation2 {
    public Object value;
    public int label;
    public final PageRepository owner;

    public ContinuationMapperC(PageRepository pageRepository, Continuation2 continuation) {
        super(continuation);
        this.owner = pageRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= 0x80000000;
        return this.owner.load(this);
    }
}
