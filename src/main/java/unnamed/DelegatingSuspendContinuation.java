/*
 * Holds the suspended state of SuspendWorker.run between suspensions. Resuming stores the result
 * in buffer, sets the sign bit of label, and re-enters run with false and this object.
 */
package unnamed;

import java.io.Serializable;

public final class DelegatingSuspendContinuation extends Continuation2 {
    public int offset;
    public Object buffer;
    public int label;
    public boolean flag;
    public Object state;
    public kh5 stream;
    public Serializable lock;
    public final SuspendWorker owner;

    public DelegatingSuspendContinuation(SuspendWorker suspendWorker, Continuation2 continuation) {
        super(continuation);
        this.owner = suspendWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.buffer = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(false, this);
    }
}
