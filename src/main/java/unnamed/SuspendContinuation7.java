/*
 * Continuation for a suspended ViewCountRepository.hasEntry call. It keeps the resumed value in
 * result; on resumption it marks stateBits with the sign bit and calls hasEntry again with null
 * arguments and itself.
 */
package unnamed;

public final class SuspendContinuation7 extends Continuation2 {
    public Object result;
    public int stateBits;

    public final ViewCountRepository owner;

    public SuspendContinuation7(ViewCountRepository owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.stateBits |= Integer.MIN_VALUE;
        return owner.hasEntry(null, null, this);
    }
}
