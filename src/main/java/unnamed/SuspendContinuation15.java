/*
 * Continuation for WorkspaceRepository.resolveStatus. On resume it stores the result, sets the
 * sign bit of field and calls resolveStatus again, with nulls and this continuation.
 */
package unnamed;

public final class SuspendContinuation15 extends xs0 {
    public final WorkspaceRepository label;
    public Object result;
    public int field;
    public ChannelStatus status;

    public SuspendContinuation15(WorkspaceRepository owner, xs0 continuation) {
        super(continuation);
        this.label = owner;
    }

    @Override
    public final Object t(Object result) {
        this.result = result;
        this.field |= Integer.MIN_VALUE;
        return this.label.resolveStatus(null, null, null, this);
    }
}
