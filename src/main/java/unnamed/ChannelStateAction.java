/*
 * Collects boolean values for a ChannelViewModel. Mode 0 copies the value into the view model's
 * GuideSwitcherUiState; any other mode triggers a refresh when the value is true and does nothing
 * when it is false.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ChannelStateAction implements FlowCollector {
    public final byte mode;
    public final ChannelViewModel viewModel;

    public ChannelStateAction(ChannelViewModel viewModel, byte mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        byte mode = this.mode;
        ChannelViewModel viewModel = this.viewModel;
        Object result = UnitValue.INSTANCE;
        switch (mode) {
            case 0:
                boolean enabled = (Boolean) value;
                MutableStateFlow state = viewModel.state;
                // compareAndSet succeeds only if no other writer changed the state since it was
                // read, so a concurrent update causes a fresh read and copy instead of being
                // overwritten.
                while (true) {
                    Object current = state.getValue();
                    GuideSwitcherUiState currentState = (GuideSwitcherUiState) current;
                    if (state.compareAndSet(current, GuideSwitcherUiState.copy(currentState, null, null, null, null, 0, false, null, null, enabled, 511))) {
                        return result;
                    }
                }
            default:
                if ((Boolean) value) {
                    Object outcome = viewModel.refresh(continuation);
                    // If refresh suspends, the suspension marker is passed straight back so the
                    // caller's coroutine resumes later; otherwise the Unit result is returned.
                    if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return outcome;
                    }
                }
                return result;
        }
    }
}
