/*
 * Carries a suspended Mapper.map call: t stores the result, sets the sign bit of label, and calls
 * map again with this object.
 */
package unnamed;

public final class ResumeContinuation8 extends xs0 {

    public final Mapper owner;
    public Object result;
    public int label;

    public ResumeContinuation8(Mapper owner, vs0 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object t(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.map(null, this);
    }
}
