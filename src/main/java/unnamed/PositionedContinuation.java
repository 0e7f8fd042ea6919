/*
 * Continuation for a suspending CacheOwner.execute call, carrying name, position, result and label
 * between resumptions.
 */
package unnamed;

public final class PositionedContinuation extends Continuation2 {
    public int label;
    public String name;
    public long position;
    public Object result;
    public final CacheOwner owner;

    public PositionedContinuation(CacheOwner socketClientOwner, Continuation2 continuation2) {
        super(continuation2);
        this.owner = socketClientOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, then re-enters owner.execute with null first and this
        // continuation second.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
