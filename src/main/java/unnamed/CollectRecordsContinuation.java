/*
 * Carries the suspended state of GuideCacheManager.collectRecords. Its fields hold the
 * collections, the iterator, the current record and guide, and the keys and value that
 * collectRecords keeps between suspensions.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class CollectRecordsContinuation extends Continuation2 {
    public Collection collected;
    public Iterator iterator;
    public GuideRecord record;
    public Collection remaining;
    public byte flags;
    public Object result;
    public int label;
    public String firstKey;
    public String secondKey;
    public Object value;
    public WorkspaceGuide guide;

    public final GuideCacheManager outer;

    public CollectRecordsContinuation(GuideCacheManager guideCacheManager, Continuation2 continuation) {
        super(continuation);
        this.outer = guideCacheManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set on label before collectRecords is re-entered with this object as its
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.outer.collectRecords(null, null, 0, this);
    }
}
