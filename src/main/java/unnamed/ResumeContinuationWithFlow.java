/*
 * Continuation for ProviderRouter.attemptProviders that records the resumed value and sets the
 * sign bit of labelBits.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class ResumeContinuationWithFlow extends Continuation2 {
    public jh5 source;
    public PlaybackInfo session;
    public HashSet visited;
    public int retryCount;
    public long startOffset;
    public Iterator iterator;
    public long endOffset;
    public ProviderResponse response;
    public String token;
    public PlaybackSource request;
    public List pendingList;
    public kh5 cursor;
    public Object result;
    public int labelBits;
    public ProviderRouter owner;

    public ResumeContinuationWithFlow(vs0 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object data) {
        result = data;
        labelBits |= Integer.MIN_VALUE;
        // Calls the static attemptProviders with null or zero for every argument except this
        // continuation. owner is never set by the constructor.
        return ProviderRouter.attemptProviders(null, null, null, null, 0L, null, null, null, null, 0, null, null, this);
    }
}
