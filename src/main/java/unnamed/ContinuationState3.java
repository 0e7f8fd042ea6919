/*
 * Continuation for ServerWatchSync2.syncWatchStates. Its fields hold the name, change, page
 * response, pending list, iterator and visited set across suspension. invokeSuspend stores the
 * resumed value, sets the sign bit of stateBits and re-enters syncWatchStates with itself and null
 * arguments.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class ContinuationState3 extends Continuation2 {
    public Object value;
    public int stateBits;
    public String name;
    public MarkChange change;
    public PageResponse response;
    public List pending;
    public Iterator iterator;
    public HashSet visited;

    public final ServerWatchSync2 owner;

    public ContinuationState3(ServerWatchSync2 owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        stateBits |= Integer.MIN_VALUE;
        return owner.syncWatchStates(this, null, null);
    }
}
