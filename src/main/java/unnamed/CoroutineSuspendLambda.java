/*
 * A job BoundFunctionRef launches on the media-server reporter: kind 7 tells it the source being
 * started (its id, null for a plain stream), which the reporter's STARTED report then names. The
 * body is PlayerEventJobs.reporterTask.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class CoroutineSuspendLambda implements Function2<Object, Continuation<? super Object>, Object> {
    public final Object owner;
    public final Object argument;
    public final byte kind;

    public CoroutineSuspendLambda(Object owner, Object argument, Continuation<?> continuation, byte kind) {
        this.owner = owner;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Object> continuation) {
        return PlayerEventJobsKt.reporterTask(kind, owner, argument, continuation);
    }
}
