/*
 * Continuation frame for VpnAccountStore.loadAccount. On resume it stores the result, sets the top
 * bit of label, and calls loadAccount again with itself so that the stored frame continues.
 */
package unnamed;

public final class FlagContinuation extends Continuation2 {
    public int label;
    public VpnAccountStore stateMachine;
    public VpnAccountStore sentinel;

    public Object result;
    public final VpnAccountStore machine;

    public FlagContinuation(VpnAccountStore vpnAccountStore, Continuation2 continuation) {
        super(continuation);
        this.machine = vpnAccountStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.machine.loadAccount(this);
    }
}
