/*
 * Resumption frame for VaultManager.sendKeyAsk: it records the result, sets the top bit of label,
 * and calls sendKeyAsk again with null and itself. It also carries a StoredRecord slot.
 */
package unnamed;

public final class FunctionStateMachine extends Continuation2 {

    public StoredRecord record;
    public Object result;
    public int label;
    public final VaultManager owner;

    public FunctionStateMachine(VaultManager owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= -2147483648;
        return this.owner.sendKeyAsk(null, this);
    }
}
