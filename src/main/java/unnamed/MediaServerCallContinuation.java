/*
 * Resumption frame for MediaServerClient2.getEpisodes. invokeSuspend records the result and sets
 * the sign bit of label, then calls getEpisodes again with this frame as its first argument.
 */
package unnamed;

import com.tordavex.core.mediaserver.MediaServerClient2;

public final class MediaServerCallContinuation extends Continuation2 {
    public final MediaServerClient2 receiver;
    public int label;
    public Object result;

    public MediaServerCallContinuation(MediaServerClient2 $receiver, Continuation2 $completion) {
        super($completion);
        this.receiver = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.receiver.getEpisodes(this, null, null);
    }
}
