/*
 * Action that passes the channel's key to the callback and returns unit.
 */
package unnamed;

import com.tordavex.core.presentation.model.ChannelSummary;

public final class ChannelSelectAction implements Action {
    public final byte mode;
    public final ActionCallback3 callback;
    public final ChannelSummary channel;

    public ChannelSelectAction(ActionCallback3 callback, ChannelSummary channelSummary, byte b) {
        this.mode = b;
        this.callback = callback;
        this.channel = channelSummary;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        cd7 unit = cd7.a;
        ChannelSummary channelSummary = this.channel;
        ActionCallback3 callback = this.callback;
        // Every mode value takes the same path: one execute call with channel.key.
        switch (mode) {
            case (byte) 0:
            case (byte) 1:
                callback.execute(channelSummary.key);
                break;
            default:
                callback.execute(channelSummary.key);
                break;
        }
        return unit;
    }
}
