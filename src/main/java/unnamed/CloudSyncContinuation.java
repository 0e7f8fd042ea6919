/*
 * Continuation for CloudSyncer.buildSnapshot that keeps the syncer it calls back into. t stores
 * the incoming value in lastValue, sets the top bit of label, and calls buildSnapshot again with
 * null and itself. The other fields are not written anywhere in this class.
 */
package unnamed;

import com.tordavex.core.data.cloud.CloudSyncer;

import java.util.Iterator;
import java.util.List;

public final class CloudSyncContinuation extends xs0 {
    public SyncSession session;
    public Object lastValue;
    public String path;
    public Pair2[] pending;
    public List localItems;
    public List remoteItems;
    public List items;
    public SyncCursor cursor;
    public Iterator iterator;
    public Object folder;
    public byte flags;
    public int label;
    public final CloudSyncer repository;

    public CloudSyncContinuation(final CloudSyncer repository, final xs0 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object t(final Object lastValue) {
        this.lastValue = lastValue;
        this.label |= Integer.MIN_VALUE;
        return this.repository.buildSnapshot(null, this);
    }
}
