/*
 * The resumption frame of StatusChecker.resolveAccount: keeps the resumed result and the state-machine label,
 * marks the top bit on resumption and re-enters resolveAccount.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveAccountContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StatusChecker owner;

    public ResolveAccountContinuation(StatusChecker checker, Continuation completion) {
        super(completion);
        owner = checker;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return owner.resolveAccount(null, null, null, null, this);
    }
}
