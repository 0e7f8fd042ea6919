/*
 * Suspension frame for MetadataResolver.resolve. On resumption it stores the incoming result and
 * calls resolve again with this frame.
 */
package unnamed;

public final class MetadataResolveContinuation extends SuspendFrame {
    public Object result;
    public final MetadataResolver owner;
    public int label;

    public MetadataResolveContinuation(MetadataResolver resolver, SuspendFrame completion) {
        super(completion);
        this.owner = resolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resumption, so resolve continues from this
        // frame's stored state; the null and false arguments are not the ones it relies on.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolve(null, null, false, this);
    }
}
