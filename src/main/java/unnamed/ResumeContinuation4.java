/*
 * Holds the state of a suspending call on a HandlerChain. On resumption it stores the result, sets
 * the sign bit of label and re-enters the owner's dispatch with itself, so dispatch can read its
 * saved locals, index and count.
 */
package unnamed;

public final class ResumeContinuation4 extends Continuation2 {

    public int label;

    public final HandlerChain owner;

    public FloatRect measurement;

    public ResumeContinuation4(HandlerChain be, Continuation2 continuation0) {
        super(continuation0);
        this.owner = be;
    }

    @Override
    public final Object invokeSuspend(Object position2) {
        this.result = position2;
        this.label |= -2147483648;
        return this.owner.dispatch(null, this);
    }

    public Object[] savedLocals;
    public int savedIndex;
    public int savedCount;
    public Object result;
}
