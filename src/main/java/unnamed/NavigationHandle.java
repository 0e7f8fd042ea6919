/*
 * A browse row's focus handle (BrowseScreenContent): the requester its focus restorer falls back on
 * (FocusRestorers.restoreFocus), remembered by the screen that draws the row.
 */
package unnamed;

import androidx.compose.ui.focus.FocusRequester;

public final class NavigationHandle {
    public final FocusRequester requester;

    public NavigationHandle(FocusRequester requester) {
        this.requester = requester;
    }
}
