/*
 * Holds three values and, on each invoke, calls NavigationHelpers.ControlsBar with them, the j12
 * receiver and spreadBits(385). Every label takes the same call, so label does not change the
 * output.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.ui.node.ComposeUiNode;

public final class DispatchStepLambda implements SuspendFunction2 {
    public final byte label;
    public final ControlsBarState state;
    public final Loader handler;
    public final StateHolder2 request;

    /**
     * The int argument is not stored.
     */
    public DispatchStepLambda(ControlsBarState state, Loader handler, StateHolder2 request, int unused, byte label) {
        this.label = label;
        this.state = state;
        this.handler = handler;
        this.request = request;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.label;
        // The local names do not match the fields: request holds the state field, sink holds
        // handler and tvSettingsViewModel holds the request field.
        StateHolder2 tvSettingsViewModel = this.request;
        Loader sink = this.handler;
        ControlsBarState request = this.state;
        Composer receiver = (Composer) obj;
        ((Number) obj2).intValue();
        switch (b) {
            case 0:
                NavigationHelpers.ControlsBar(request, sink, tvSettingsViewModel, receiver, RecomposeScopeImplKt.updateChangedFlags(385));
                break;
            case 1:
                NavigationHelpers.ControlsBar(request, sink, tvSettingsViewModel, receiver, RecomposeScopeImplKt.updateChangedFlags(385));
                break;
            default:
                NavigationHelpers.ControlsBar(request, sink, tvSettingsViewModel, receiver, RecomposeScopeImplKt.updateChangedFlags(385));
                break;
        }
        return Unit.INSTANCE;
    }
}
