/*
 * Continuation frame for ChannelGuideViewModel.refreshChannels that keeps the step label, a saved
 * view model and the last result. On resume it stores the result, sets the sign bit of label and
 * calls refreshChannels again with this frame.
 */
package unnamed;

public final class SuspendedInvokeState extends Continuation2 {
    public int label;
    public final ChannelGuideViewModel owner;
    public ChannelGuideViewModel savedState;
    public Object result;

    public SuspendedInvokeState(ChannelGuideViewModel channelGuideViewModel, Continuation2 continuation0) {
        super(continuation0);
        this.owner = channelGuideViewModel;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshChannels(this);
    }
}
