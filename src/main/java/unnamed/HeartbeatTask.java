/*
 * The pings of a source the server converts while it plays (launched by BoundFunctionRef for a
 * ProgressController): after 10 s, a ping with the source's key every 5 s until cancelled. The
 * tree's call goes to ResumableTask2 kind 4 (an R8 bundle of suspend lambdas that stays out); this
 * is that body.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class HeartbeatTask implements Function2<Object, Continuation<? super Object>, Object> {
    public final ProgressController heartbeat;
    public final String key;

    public HeartbeatTask(ProgressController heartbeat, String key) {
        this.heartbeat = heartbeat;
        this.key = key;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Object> continuation) {
        return PlayerEventJobsKt.heartbeat(heartbeat, key, continuation);
    }
}
