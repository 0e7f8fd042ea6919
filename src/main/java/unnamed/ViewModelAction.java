/*
 * The player view model's actions the shell hands its player layers (HomeScreenContent), by kind: 5 the
 * overlay's option choice (PlaybackViewModel.applyOption); 4, 6, 7 and 8 the overlay's and the preview
 * player's events (zap steps, digits, last channel, retry: PlaybackViewModel.handleEvent).
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewModelAction implements Function1<Object, Unit> {
    public final PlaybackViewModel viewModel;
    public final byte kind;

    public ViewModelAction(PlaybackViewModel viewModel, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        if (kind == 5) {
            viewModel.applyOption(value);
        } else if (value instanceof ZapValue) {
            viewModel.handleEvent((ZapValue) value);
        }
        return Unit.INSTANCE;
    }
}
