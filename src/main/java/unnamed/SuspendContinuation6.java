/*
 * Holds the state of one suspended ContentRepository.fetchFilteredByType call; invokeSuspend
 * stores the result, sets the top bit of stateFlags and re-enters that method with itself as
 * continuation.
 */
package unnamed;

import java.util.List;

/**
 * Continuation of ContentRepository.fetchFilteredByType; resumes it with the result.
 */
public final class SuspendContinuation6 extends Continuation2 {
    public final ContentRepository owner; public List items;
    public int stateFlags; public short tag; public Object result;
    public SuspendContinuation6(ContentRepository owner, Continuation2 completion) { super(completion); this.owner = owner; }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        stateFlags |= 0x80000000;
        return owner.fetchFilteredByType(0, this, null);
    }
}
