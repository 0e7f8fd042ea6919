/*
 * Callback that takes a channel id and forwards it to a PlaybackController as an action chosen by
 * eventKind. Kind 0 sends ChannelSelected, and any other value sends ReloadRequested; either way
 * it returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class TextEventDispatcher implements ActionCallback3 {
    public final byte eventKind;
    public final PlaybackController eventSink;

    public TextEventDispatcher(PlaybackController playbackController, byte b) {
        this.eventKind = b;
        this.eventSink = playbackController;
    }

    @Override // unnamed.ActionCallback3
    public final Object invoke(Object obj) {
        byte b = this.eventKind;
        Unit unit = Unit.INSTANCE;
        PlaybackController playbackController = this.eventSink;
        // The argument must be a String, or the cast throws ClassCastException.
        String channelId = (String) obj;
        switch (b) {
            case 0:
                playbackController.onAction(new ChannelSelected(channelId));
                return unit;
            default:
                playbackController.onAction(new ReloadRequested(channelId));
                return unit;
        }
    }
}
