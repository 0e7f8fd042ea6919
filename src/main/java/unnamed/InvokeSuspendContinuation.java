/*
 * Continuation state for AccountService.loadAccount. On resume it stores the result, sets the sign
 * bit of label and calls loadAccount again with itself.
 */
package unnamed;

public final class InvokeSuspendContinuation extends xs0 {
    public Object result;
    public int label;

    public final AccountService parent;
    public CoroutineLock callback;

    public InvokeSuspendContinuation(AccountService thiz, xs0 completion) {
        super(completion);
        this.parent = thiz;
    }

    @Override
    public final Object t(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.parent.loadAccount(this);
    }
}
