/*
 * Publishes what plays to the media session (launched by BoundFunctionRef once per request): the
 * content, the speed and the request, as nowPlaying of its MediaSessionSync. Kind 2 is the start of
 * a request; other kinds publish the same way.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SessionSyncTask implements Function2<Object, Continuation<? super Object>, Object> {
    public final MediaSessionSync sync;
    public final ContentRef content;
    public final float speed;
    public final PlayRequest request;
    public final byte kind;

    public SessionSyncTask(MediaSessionSync sync, ContentRef content, float speed, PlayRequest request, Continuation<?> continuation, byte kind) {
        this.sync = sync;
        this.content = content;
        this.speed = speed;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Object> continuation) {
        if (sync.active) {
            sync.nowPlaying.setValue(this);
        }
        return Unit.INSTANCE;
    }
}
