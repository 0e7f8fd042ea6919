/*
 * The match workspace's focus handle under the name its screen uses (ChannelGuideScreens): the
 * remembered one goes to the rows (as the aw1 they take), DEFAULT is the requester a focus
 * restorer falls back on when it holds no child (FocusRequester.Default).
 */
package unnamed;

import androidx.compose.ui.focus.FocusRequester;

public final class FocusTarget extends aw1 {
    public static final FocusTarget DEFAULT = new FocusTarget(FocusRequester.Companion.getDefault());

    public FocusTarget(FocusRequester requester) {
        super(requester);
    }
}
