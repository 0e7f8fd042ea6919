/*
 * The player's controls bar over the shell (HomeScreenContent's controls; NavigationHelpers.ControlsBar
 * in the tree, held nowhere): the hints it shows, in order, each a key hint's text.
 */
package unnamed;

import java.util.List;

public class ControlsState {
    public final List<String> hints;

    public ControlsState(List<String> hints) {
        this.hints = hints;
    }
}
