/*
 * Resume point for ServerWatchSync.applyMarkChanges. invokeSuspend stores the resumed value in
 * result, sets the sign bit of labelState, and calls applyMarkChanges again with null for every
 * argument but the last, which is this object. Setting the bit with OR keeps the lower bits of
 * labelState intact.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class BatchContinuation extends Continuation2 {
    public BatchContinuation(ServerWatchSync serverWatchSync, Continuation2 continuation) {
        super(continuation);

        this.owner = serverWatchSync;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;

        return this.owner.applyMarkChanges(null, null, null, null, this);
    }

    public String key;
    public Object current;
    public List list;
    public RemoteMark group;
    public HashSet seen;
    public Iterator groupIterator;
    public Collection items;
    public Iterator itemIterator;
    public Collection pending;
    public Iterator pendingIterator;
    public Set setA;
    public Set setB;
    public int labelState;
    public final ServerWatchSync owner;
    public Object result;
}
