/*
 * The player's controls bar's state as DispatchStepLambda names it: the same hints as ControlsState
 * (HomeScreenContent's), which NavigationHelpers.ControlsBar draws.
 */
package unnamed;

import java.util.List;

public final class ControlsBarState extends ControlsState {
    public ControlsBarState(List<String> hints) {
        super(hints);
    }
}
