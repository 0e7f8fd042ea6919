/*
 * Resumes GuardedSource.load: invokeSuspend records the incoming result, sets the sign bit of
 * label and calls load again with this frame as the continuation. The frame also carries the
 * savedValue and lock fields between calls.
 */
package unnamed;

public final class SuspendWrapper extends Continuation2 {
    public int label;
    public Object savedValue;
    public AccessLock lock;
    public Object result;
    public final GuardedSource source;

    public SuspendWrapper(GuardedSource source, Continuation2 completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.source.load(null, this);
    }
}
