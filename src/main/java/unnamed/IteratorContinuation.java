/*
 * Saves the locals of a suspended ServerPlayback.resolve call. On resumption it records the value,
 * sets the sign bit of state, and re-enters resolve with a null first argument and itself.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorContinuation extends Continuation2 {
    public final ServerPlayback owner;
    public Iterator iterator;
    public String key;
    public PlaybackSelection source;
    public Object result;
    public int state;

    public IteratorContinuation(ServerPlayback owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.resolve(null, this);
    }
}
