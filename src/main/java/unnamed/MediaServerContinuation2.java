/*
 * Resume point for ItemsApi.getItemsPage: it stores the resumed result, sets the top bit of state
 * to flag a resumption, and calls the method again with this object as its continuation.
 */
package unnamed;

import com.tordavex.core.mediaserver.ItemsApi;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class MediaServerContinuation2 extends Continuation2 {
    public Object result;
    public int state;
    public final ItemsApi mediaServer;

    public MediaServerContinuation2(final ItemsApi mediaServer, final Continuation2 continuation) {
        super(continuation);
        this.mediaServer = mediaServer;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.mediaServer.getItemsPage(null, null, null, null, 0, 0, this);
    }
}
