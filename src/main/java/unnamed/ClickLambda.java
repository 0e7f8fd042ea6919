/*
 * The preview player's click (HomeScreenContent, kind 2): the channel is tried again
 * (PlaybackViewModel's RetryRequest), as the overlay's "Try again" does.
 */
package unnamed;

public final class ClickLambda implements Action {
    public final PlaybackViewModel viewModel;
    public final byte kind;

    public ClickLambda(PlaybackViewModel viewModel, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void run() {
        viewModel.handleEvent(RetryRequest.INSTANCE);
    }
}
