/*
 * Continuation for ItemsApi.getPlayedItems. invokeSuspend keeps the resumed result, sets the top
 * bit of label, and calls getPlayedItems(null, null, false, 0L, this) again.
 */
package unnamed;

import com.tordavex.core.mediaserver.ItemsApi;

public final class MediaStreamContinuation extends Continuation2 {
    public int label;
    public Object result;
    public final ItemsApi mediaSource;

    public MediaStreamContinuation(ItemsApi mediaSource, Continuation2 continuation) {
        super(continuation);
        this.mediaSource = mediaSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return mediaSource.getPlayedItems(null, null, false, 0L, this);
    }
}
