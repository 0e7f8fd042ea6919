/*
 * Continuation for a suspended importConfig call on a VpnAccountManager. When resumed, it stores
 * the result, sets the top bit of label, and calls importConfig again with null arguments and
 * itself.
 */
package unnamed;

public final class SuspendContinuation16 extends Continuation2 {
    public final VpnAccountManager body;
    public Object result;
    public int label;

    public SuspendContinuation16(VpnAccountManager vpnAccountManager, Continuation2 continuation2) {
        super(continuation2);
        this.body = vpnAccountManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.body.importConfig(null, null, this);
    }
}
