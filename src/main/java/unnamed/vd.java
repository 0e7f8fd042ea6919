/*
 * Holds the resume state of one suspended call, whose owner is wd.
 */
package unnamed;

public final class vd extends xs0 {
    public Object result;
    public int label;
    public final wd owner;

    public vd(wd owner, xs0 frame) {
        super(frame);
        this.owner = owner;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        // Sets the sign bit of `label` before re-entering owner.a with this frame, then reports
        // suspension.
        this.label |= Integer.MIN_VALUE;
        this.owner.a(null, this);
        return nv0.COROUTINE_SUSPENDED;
    }
}
