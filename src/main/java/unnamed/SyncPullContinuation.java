/*
 * Resumption object for SyncEngine.applyPull. invokeSuspend stores the incoming result, sets the
 * top bit of state, and calls applyPull again with null arguments and itself as the continuation,
 * returning what that call returns.
 */
package unnamed;

import com.tordavex.core.api.SyncChange;
import com.tordavex.core.api.SyncPullResponse;

import java.util.Iterator;

public final class SyncPullContinuation extends Continuation2 {
    public SyncPullContinuation(SyncEngine syncEngine, Continuation2 continuation) {
        super(continuation);
        this.engine = syncEngine;
    }
    public VaultSyncClient client;
    public Object result;
    public int index;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return engine.applyPull(null, null, this);
    }

    public SyncPullResponse response;
    public final SyncEngine engine;
    public SyncOptions options;
    public int state;

    public Iterator iterator;
    public SyncChange change;
}
