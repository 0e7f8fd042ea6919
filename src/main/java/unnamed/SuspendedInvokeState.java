/*
 * Continuation frame for ChannelGuideViewModel.refreshChannels that keeps the step label, a saved
 * view model and the last result. On resume it stores the result, sets the sign bit of label and
 * calls refreshChannels again with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendedInvokeState extends ContinuationImpl {
    public int label;
    public final ChannelGuideViewModel owner;
    public ChannelGuideViewModel savedState;
    public Object result;

    public SuspendedInvokeState(ChannelGuideViewModel channelGuideViewModel, Continuation continuation0) {
        super(continuation0);
        this.owner = channelGuideViewModel;
    }

    @Override // unnamed.Continuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshChannels(this);
    }
}
