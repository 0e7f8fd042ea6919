/*
 * Carries the saved locals of a suspended collectSuggestionStates call. invokeSuspend stores the
 * resumed value, sets the sign bit of source, and re-enters that function with null arguments and
 * itself as the continuation.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SuspendStateMachine extends Continuation2 {
    public RemoteIdResolver cursor;
    public HashMap entries;
    public ChannelItem flow;
    public Object items;
    public PlaybackSyncManager label;
    public List list;
    public Object result;
    public int source;
    public Map state;
    public Long token;

    public SuspendStateMachine(ContinuationHandle continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.source |= Integer.MIN_VALUE;
        return AppHelpersKt.collectSuggestionStates(null, null, null, null, this);
    }
}
