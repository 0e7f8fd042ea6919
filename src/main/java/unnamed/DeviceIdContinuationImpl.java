/*
 * Continuation state for a suspending getDeviceId call, keeping pending and label across
 * suspensions.
 */
package unnamed;

public final class DeviceIdContinuationImpl extends Continuation2 {
    public SendSkipped pending;
    public Object result;
    public int label;
    public final DeviceSessionManager manager;

    public DeviceIdContinuationImpl(DeviceSessionManager sessionManager, Continuation2 continuation) {
        super(continuation);
        this.manager = sessionManager;
    }

    @Override
    public final Object invokeSuspend(Object object0) {
        this.result = object0;
        this.label |= 0x80000000;
        // The sign bit set on label marks a resumption before getDeviceId is re-entered with this
        // object.
        return this.manager.getDeviceId(this);
    }
}
