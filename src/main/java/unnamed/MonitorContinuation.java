/*
 * The frame of VaultSyncManager.monitorTransfer, a coroutine kotlinc wrote out by hand: the label it
 * resumes at, the result it resumed with, and the locals saved across each suspension (the poll
 * condition, the device session, the transfer flag's flow). Resuming re-enters monitorTransfer with
 * this frame (the label's sign bit marks the re-entry).
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class MonitorContinuation extends ContinuationImpl {
    public final VaultSyncManager owner;
    public Object result;
    public int label;
    public xz1 condition;
    public DeviceSessionManager manager;
    public MutableStateFlow stateFlow;

    public MonitorContinuation(VaultSyncManager owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    protected Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.monitorTransfer(null, this);
    }
}
