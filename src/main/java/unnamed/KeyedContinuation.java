/*
 * Continuation for a suspending KeyedOwner.execute call, carrying target, result and label between
 * resumptions.
 */
package unnamed;

public final class KeyedContinuation extends Continuation2 {
    public String target;
    public Object result;
    public int label;
    public final KeyedOwner owner;

    public KeyedContinuation(KeyedOwner pool, Continuation2 vs) {
        super(vs);
        this.owner = pool;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, then passes this continuation as execute's first argument,
        // followed by two nulls.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this, null, null);
    }
}
