/*
 * A job BoundFunctionRef launches in the player's view model (PlaybackViewModel): kind 1 keeps the
 * channel that plays (its source id and channel id) as the profile's recent channel, kind 2 keeps the
 * resume point of the request being stopped (the request and the position in ms), kind 3 stores the
 * engine pinned to a channel (its key and the engine; null: none, the first engine is tried first).
 * The bodies are PlayerEventJobs.viewModelTask.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ViewModelTask implements Function2<Object, Continuation<? super Object>, Object> {
    public final Object owner;
    public final Object first;
    public final Object second;
    public final byte kind;

    public ViewModelTask(Object owner, Object first, Object second, Continuation<?> continuation, byte kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Object> continuation) {
        return PlayerEventJobsKt.viewModelTask(kind, owner, first, second, continuation);
    }
}
