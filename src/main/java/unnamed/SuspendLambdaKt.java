/*
 * ms6 (kotlin's SuspendLambda under its shrunk names: r for create, t for invokeSuspend) for the
 * suspend lambdas written in Kotlin (StreamImportTask): Kotlin cannot take ms6's Java
 * invokeSuspend(Object) as the override of invokeSuspend(Result), so this base leaves invokeSuspend
 * to the subclass, which hands it to t.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambdaKt extends SuspendLambdaBase {
    protected SuspendLambdaKt(int arity, Continuation completion) {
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
}
