/*
 * The guide switcher's effect on the playing channel (HomeScreenContent, kind 28; run as a
 * LaunchedEffect keyed by the switcher's saved record): once the switcher saved a guide for the
 * channel, the channel is tuned again (RetryRequest), so the player shows it with the guide saved.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SessionGuard implements SuspendFunction2 {
    public final GuideSwitcherUiState switcherState;
    public final PlaybackViewModel viewModel;
    public final Continuation continuation;
    public final byte kind;

    public SessionGuard(GuideSwitcherUiState switcherState, PlaybackViewModel viewModel, Continuation continuation, byte kind) {
        this.switcherState = switcherState;
        this.viewModel = viewModel;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (switcherState != null && switcherState.saved != null) {
            viewModel.handleEvent(RetryRequest.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
