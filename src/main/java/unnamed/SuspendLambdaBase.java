/*
 * The base of the compiled suspend lambdas written in Java (kotlin's SuspendLambda): the arity and
 * the completion, and create with the completion first, the order R8 left the subclasses'
 * overrides in; the coroutine machinery's create(value, completion) goes to it.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class SuspendLambdaBase extends SuspendLambda {
    protected SuspendLambdaBase(int arity, Continuation completion) {
        super(arity, completion);
    }

    /** A fresh copy bound to the completion, with the lambda's argument (SuspendLambda.create). */
    public Continuation create(Continuation completion, Object value) {
        return created(completion, value);
    }

    /** The same copy under the name some Kotlin-written lambdas override (create's completion-first form). */
    public Continuation created(Continuation completion, Object value) {
        return super.create(value, completion);
    }

    /** A fresh copy bound to the completion, for the lambdas that take no argument (arity 1): create with no value. */
    @Override
    public Continuation create(Continuation completion) {
        return create(completion, (Object) null);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return create(completion, value);
    }
}
