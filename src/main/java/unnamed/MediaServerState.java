/*
 * Continuation frame for MediaServerConnector.resolveServer. Resuming records the value, sets the
 * top bit of label and calls resolveServer again with null and this frame, returning its result.
 * Every field except owner starts null or zero.
 */
package unnamed;

import com.tordavex.core.data.mediaserver.MediaServerUserRepository;

public final class MediaServerState extends Continuation2 {
    public Object result;
    public String dataset;
    public MediaCallback factory;
    public int label;
    public xi6 context;
    public MediaServerUserRepository period;
    public String group;
    public final MediaServerConnector owner;

    public MediaServerState(MediaServerConnector mediaServerConnector, Continuation2 continuation) {
        super(continuation);
        this.owner = mediaServerConnector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveServer(null, this);
    }
}
