/*
 * Continuation frame for a suspended ArtworkViewModel.loadState call; on resume it stores the
 * result, marks itself resumed and calls loadState again, passing itself, with item and cursor
 * fields that can be kept on the frame.
 */
package unnamed;

public final class SuspendState extends Continuation2 {
    public SuspendState(ArtworkViewModel viewModel, ResumeTarget completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    public final ArtworkViewModel viewModel;
    public ChannelItem item;
    public ResultCursor cursor;
    public Object result;
    public int resultFlags;

    @Override
    public final Object invokeSuspend(Object it) {
        this.result = it;
        // The sign bit marks the call as resumed.
        this.resultFlags |= Integer.MIN_VALUE;
        return viewModel.loadState(this);
    }
}
