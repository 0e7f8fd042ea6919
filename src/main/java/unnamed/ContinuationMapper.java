/*
 * Resumes a suspended ContinuationOwner.resume call: invokeSuspend stores the result, sets the top
 * bit of label and re-enters resume with this same object carrying both.
 */
package unnamed;

public final class ContinuationMapper extends Continuation2 {
    public Object value;
    public int label;
    public final ContinuationOwner owner;

    public ContinuationMapper(ContinuationOwner contOwner, Continuation2 continuation) {
        super(continuation);
        this.owner = contOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= 0x80000000;
        return this.owner.resume(this);
    }
}
