/*
 * The resumption frame of StatusChecker.validate: keeps the resumed result and the state-machine label,
 * marks the top bit on resumption and re-enters validate.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValidateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StatusChecker owner;

    public ValidateContinuation(StatusChecker checker, Continuation completion) {
        super(completion);
        owner = checker;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return owner.validate(null, null, this);
    }
}
