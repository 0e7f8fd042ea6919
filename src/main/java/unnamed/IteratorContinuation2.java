/*
 * Carries a suspended GuideRepository.refresh call, keeping its iterator and name across
 * suspensions. t stores the result, sets the sign bit of label and calls refresh again with this
 * object.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorContinuation2 extends xs0 {

    public final GuideRepository owner;
    public Iterator iterator;
    public String name;
    public Object result;
    public int label;

    public IteratorContinuation2(GuideRepository owner, xs0 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object t(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.refresh(null, this);
    }
}
