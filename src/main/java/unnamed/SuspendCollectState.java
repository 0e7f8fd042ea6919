/*
 * Resume state for SyncEngine.seedProfiles. The fields hold the pending list, iterators, current
 * change and source values between resumptions, and t stores the resumed value, sets the sign bit
 * of label and calls seedProfiles again with this state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class SuspendCollectState extends xs0 {
    public ArrayList pending;
    public Iterator iterator;
    public PendingChange current;
    public Object result;
    public int label;
    public SyncOptions source;
    public SyncSource sourceState;
    public Iterator sourceIterator;
    public CachedPage collector;
    public final SyncEngine owner;

    public SuspendCollectState(SyncEngine syncEngine, xs0 completion) {
        super(completion);
        this.owner = syncEngine;
    }

    @Override
    public final Object t(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.seedProfiles(null, this);
    }
}
