/*
 * Continuation for a suspending BoxOwner.execute call; handle and result are kept on it between
 * resumptions.
 */
package unnamed;

public final class OwnedContinuation2 extends Continuation2 {
    public ScopeHandle handle;
    public Object result;
    public int label;
    public final BoxOwner owner;

    public OwnedContinuation2(BoxOwner fragmentOwner, Continuation2 deployer) {
        super(deployer);
        this.owner = fragmentOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, then re-enters owner.execute with this continuation as the
        // last argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, false, this);
    }
}
