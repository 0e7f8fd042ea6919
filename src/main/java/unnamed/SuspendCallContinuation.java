/*
 * Resumption state for b08.x: t saves the resumed value, sets the top bit of state, and calls
 * b08.x again with this continuation.
 */
package unnamed;

public final class SuspendCallContinuation extends xs0 {
    public bu1 collector;
    public Object result;
    public kh5 flow;
    public int state;

    @Override
    public final Object t(Object object) {
        this.result = object;
        this.state |= Integer.MIN_VALUE;
        return b08.x(null, this);
    }

    public SuspendCallContinuation(vs0 continuation) {
        super(continuation);
    }
}
