/*
 * The tab row's back action (HomeScreenContent, kind 1): focus goes back down into the content box
 * through its focus requester.
 */
package unnamed;

import androidx.compose.ui.focus.FocusRequester;

public final class CaptureLambda implements Action {
    public final FocusRequester requester;
    public final byte kind;

    public CaptureLambda(FocusRequester requester, byte kind) {
        this.requester = requester;
        this.kind = kind;
    }

    @Override
    public void run() {
        ComposeBridges.requestFocus(requester);
    }
}
