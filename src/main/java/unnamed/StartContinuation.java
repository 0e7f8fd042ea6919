/*
 * The frame of VaultSyncManager.startPendingTransfer, a coroutine kotlinc wrote out by hand: the label
 * it resumes at, the result it resumed with and the accept call's answer, kept while the refresh that
 * follows runs. Resuming re-enters startPendingTransfer with this frame (the label's sign bit marks
 * the re-entry).
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StartContinuation extends ContinuationImpl {
    public final VaultSyncManager owner;
    public Object result;
    public int label;
    public Object accepted;

    public StartContinuation(VaultSyncManager owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    protected Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.startPendingTransfer(this);
    }
}
