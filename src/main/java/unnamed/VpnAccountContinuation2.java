/*
 * Resumption frame for SuspendDelegate.loadAccount. invokeSuspend saves the result and sets
 * label's sign bit, then calls loadAccount again with this frame, which carries the account and
 * state holder across the suspension.
 */
package unnamed;

import com.tordavex.core.vpn.VpnAccount;

public final class VpnAccountContinuation2 extends Continuation2 {
    public final SuspendDelegate receiver;
    public VpnAccount account;
    public VpnStateHolder stateHolder;
    public Object result;
    public int label;

    public VpnAccountContinuation2(SuspendDelegate $receiver, vs0 $completion) {
        super($completion);
        this.receiver = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.receiver.loadAccount(null, this);
    }
}
