/*
 * A focus handle (R8's raw name for it in the match workspace's row list): the FocusRequester a row
 * attaches when it is the one to take focus, and that ClearFocusAction asks for focus.
 */
package unnamed;

import androidx.compose.ui.focus.FocusRequester;

public class aw1 {
    public final FocusRequester requester;

    public aw1(FocusRequester requester) {
        this.requester = requester;
    }
}
