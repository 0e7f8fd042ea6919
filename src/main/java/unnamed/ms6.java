/*
 * A raw R8 name the lowered code still uses: kotlin's SuspendLambda under its shrunk method names,
 * r(completion, value) for create and t(result) for invokeSuspend (the bags written over it, such as
 * ActionCoroutine, give those; the coroutine machinery's create and invokeSuspend go to them).
 */
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class ms6 extends SuspendLambdaBase {
    protected ms6(int arity, Continuation completion) {
        super(arity, completion);
    }

    /** A fresh copy bound to the completion, with the lambda's argument (create). */
    public abstract Continuation r(Continuation completion, Object value);

    /** The lambda's body, entered with the resumed value (invokeSuspend). */
    public abstract Object t(Object result);

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return r(completion, value);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        return t(result);
    }
}
