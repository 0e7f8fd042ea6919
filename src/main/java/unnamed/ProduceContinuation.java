/*
 * Holds the progress of a suspended writeSetting call on a ProfileScopedStore and re-enters it
 * when resumed.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for {@link ProfileScopedStore#writeSetting}.
 */
public final class ProduceContinuation extends ContinuationImpl {
    public Object input;
    public int state;
    public final ProfileScopedStore owner;

    public ProduceContinuation(ProfileScopedStore store, Continuation completion) {
        super(completion);
        this.owner = store;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        // mark the state machine as resumed
        state |= Integer.MIN_VALUE;
        // Both leading arguments are null on re-entry; the earlier state is carried by this
        // object.
        return owner.writeSetting(null, null, this);
    }
}
