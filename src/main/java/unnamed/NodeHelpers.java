/*
 * PinScreen's remembered focus requester: a new FocusRequester, stored in the composer's current
 * slot.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

public final class NodeHelpers {
    private NodeHelpers() {
    }

    public static FocusRequester rememberValueBox(Composer composer) {
        FocusRequester requester = new FocusRequester();
        composer.updateRememberedValue(requester);
        return requester;
    }
}
