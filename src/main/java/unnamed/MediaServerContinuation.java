/*
 * Holds the resumption state of a suspended authenticateByName call on a MediaServerClient. When
 * resumed, it stores the result, sets the sign bit of labelBits and calls authenticateByName again
 * with null arguments and itself, so the call continues from its saved point.
 */
package unnamed;

import com.tordavex.core.mediaserver.MediaServerClient;

public final class MediaServerContinuation extends Continuation2 {
    public StateFlowHolder stateFlow;
    public Object result;
    public int labelBits;
    public final MediaServerClient server;

    public MediaServerContinuation(MediaServerClient mediaServerClient, Continuation2 continuation2) {
        super(continuation2);
        this.server = mediaServerClient;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set; the lower bits of labelBits keep their previous value.
        this.labelBits |= Integer.MIN_VALUE;
        return this.server.authenticateByName(null, null, null, this);
    }
}
