/*
 * Resumption object for VaultManager.acceptTransfer. It stores the result, sets the top bit of
 * state, and re-calls acceptTransfer with null arguments and itself.
 */
package unnamed;

public final class ByteContinuation extends Continuation2 {
    public ByteContinuation(VaultManager vaultManager, Continuation2 continuation) {
        super(continuation);
        this.vault = vaultManager;
    }

    public Object result;
    public int state;
    public byte[] data;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return vault.acceptTransfer(null, null, null, this);
    }

    public final VaultManager vault;
}
