/*
 * Resume point for DeviceLinker.redeemPairingCode: invokeSuspend stores the result, sets the sign
 * bit of label and re-enters that method with a null first argument and itself, while the other
 * fields hold no logic here.
 */
package unnamed;

public final class StateMachineContinuation extends Continuation2 {
    public Frame frame;
    public final DeviceLinker owner;
    public int label;
    public Object result;
    public DeviceSessionManager continuation;
    public MatchResponse holder;
    public int index;

    public StateMachineContinuation(DeviceLinker deviceLinker, Continuation2 continuation) {
        super(continuation);
        this.owner = deviceLinker;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.redeemPairingCode(null, this);
    }
}
