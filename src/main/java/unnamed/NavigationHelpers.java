/*
 * Outlined helpers under the name DispatchStepLambda calls: ControlsBar is the player's controls bar
 * over the shell, ControlsKt.ControlsOverlay (the hints in a row at the bottom, each handing its
 * position to the loader).
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class NavigationHelpers {
    private NavigationHelpers() {
    }

    public static void ControlsBar(ControlsBarState state, Loader loader, StateHolder2 tabState, Composer composer, int changed) {
        ControlsKt.ControlsOverlay(state, loader, tabState, composer, changed);
    }

    /** a to b. */
    public static kotlin.Pair pairOf(Object first, Object second) {
        return new kotlin.Pair(first, second);
    }
}
