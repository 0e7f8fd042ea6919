/*
 * Action that passes the channel's key to the callback and returns unit.
 */
package unnamed;

import com.tordavex.core.presentation.model.ChannelSummary;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChannelSelectAction implements Function0 {
    public final byte mode;
    public final Function1 callback;
    public final ChannelSummary channel;

    public ChannelSelectAction(Function1 callback, ChannelSummary channelSummary, byte b) {
        this.mode = b;
        this.callback = callback;
        this.channel = channelSummary;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        ChannelSummary channelSummary = this.channel;
        Function1 callback = this.callback;
        // Every mode value takes the same path: one execute call with channel.key.
        switch (mode) {
            case (byte) 0:
            case (byte) 1:
                callback.invoke(channelSummary.key);
                break;
            default:
                callback.invoke(channelSummary.key);
                break;
        }
        return unit;
    }
}
