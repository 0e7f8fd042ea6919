/*
 * Resume point for a suspended MediaServerClient.fetchUser call. invokeSuspend saves the result in
 * value, ORs the sign bit into state without touching its lower bits, and re-enters fetchUser with
 * null and this object.
 */
package unnamed;

import com.tordavex.core.mediaserver.MediaServerClient;

public final class ServerCallContinuation extends Continuation2 {
    public final MediaServerClient mediaServer;
    public int state;
    public Object value;

    public ServerCallContinuation(MediaServerClient server, Continuation2 continuation) {
        super(continuation);
        this.mediaServer = server;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        return this.mediaServer.fetchUser(null, this);
    }
}
