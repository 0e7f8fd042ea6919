/*
 * Carries the state of a suspended call on a TranslationRoot: the pending value, the last resumed
 * result and a label; invokeSuspend records the result, marks the label, and re-enters the owner's
 * resume with itself.
 */
package unnamed;

public final class SuspendContinuation14 extends Continuation2 {

    public PendingValue pending;

    /**
     * Holds the value the call was last resumed with; invokeSuspend writes it before the owner
     * reads this object back.
     */
    public Object result;

    public final TranslationRoot owner;

    /**
     * The top bit is set by invokeSuspend; the remaining bits are left to the owner.
     */
    public int label;

    public SuspendContinuation14(TranslationRoot translationRoot, Continuation2 continuation) {
        super(continuation);
        this.owner = translationRoot;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the owner
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
