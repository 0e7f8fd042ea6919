/*
 * Stores the resumed result, sets the top bit of state, then calls owner.getLinkTime again with
 * this wrapper as its continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeWrapper extends ContinuationImpl {
    public Object result;
    public int state;
    public final BitrateCache owner;

    public ResumeWrapper(BitrateCache bitrateCache, Continuation continuation) {
        super(continuation);
        this.owner = bitrateCache;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= 0x80000000;
        return this.owner.getLinkTime(null, this);
    }
}
