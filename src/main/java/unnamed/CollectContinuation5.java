/*
 * Continuation for CollectHelpers.collect. Its fields keep the loop's locals across suspension. On
 * resume it stores the result, sets the sign bit of label and calls collect again, with nulls and
 * this continuation.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class CollectContinuation5 extends xs0 {
    public Object result;
    public int label;
    public xm2 collector;
    public ks0 source;
    public tr0 state;
    public Iterator iterator;
    public List items;
    public Object accumulator;

    @Override
    public final Object t(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return CollectHelpers.collect(null, null, null, null, null, this);
    }

    public CollectContinuation5(vs0 completion) {
        super(completion);
    }
}
