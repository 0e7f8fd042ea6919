/*
 * Saves the value handed to t in result, sets the top bit of flags (0x80000000), then calls
 * initiateQuickConnect on the held client with null and this object, returning whatever that call
 * returns.
 */
package unnamed;

import com.tordavex.core.mediaserver.MediaServerClient;

public final class MediaSourceContinuation extends xs0 {
    public int flags;
    public ServerEndpoint pending;
    public Object result;
    public final MediaServerClient server;

    public MediaSourceContinuation(MediaServerClient mediaServerClient, xs0 xs) {
        super(xs);
        this.server = mediaServerClient;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        this.flags |= 0x80000000;
        return this.server.initiateQuickConnect(null, this);
    }
}
