/*
 * Resume point for owner.run as a suspend call: invokeSuspend stores the resumed result in value,
 * sets the sign bit of label so run can tell a resumption from a fresh call, and re-enters run
 * with this continuation.
 */
package unnamed;

public final class SuspendWrapper2 extends Continuation2 {
    public int label;
    public SuspendFunction10 dest;
    public int spilledInt;
    public Object value;
    public final SuspendFunction10 owner;

    public SuspendWrapper2(SuspendFunction10 owner, Continuation2 resultContinuation) {
        super(resultContinuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(this);
    }
}
