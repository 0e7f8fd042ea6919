/*
 * The frame of VaultSyncManager.refreshPendingTransfer, a coroutine kotlinc wrote out by hand: the label
 * it resumes at, the result it resumed with, and the locals saved across each suspension (the device
 * session, the request to show, its destination device's id). Resuming re-enters refreshPendingTransfer
 * with this frame (the label's sign bit marks the re-entry). VaultSyncManager names it RefreshContinuation,
 * a name another class of the tree holds: it imports this frame under that name.
 */
package unnamed;

import com.tordavex.core.api.VaultTransferRequest;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TransferRefreshContinuation extends ContinuationImpl {
    public final VaultSyncManager owner;
    public Object result;
    public int label;
    public DeviceSessionManager manager;
    public VaultTransferRequest request;
    public String destinationId;

    public TransferRefreshContinuation(VaultSyncManager owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    protected Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.refreshPendingTransfer(this);
    }
}
