/*
 * The resumption frame of UpdateManager.downloadUpdate (its UpdateCheckFrame): keeps the resumed
 * result and the state-machine label, marks the top bit on resumption and re-enters downloadUpdate.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation6 extends ContinuationImpl {
    public Object result;
    public int label;
    public final UpdateManager owner;

    public ResumeContinuation6(UpdateManager manager, Continuation completion) {
        super(completion);
        owner = manager;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return owner.downloadUpdate(this);
    }
}
