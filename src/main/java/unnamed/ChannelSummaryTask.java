/*
 * Defers a click callback for one channel: run() invokes the stored ClickAction with the summary's
 * key and returns cd7.a.
 */
package unnamed;

import com.tordavex.core.presentation.model.ChannelSummary;

public final class ChannelSummaryTask implements Clock2 {
    public final byte type;
    public final ClickAction callback;
    public final ChannelSummary summary;

    public ChannelSummaryTask(ClickAction clickAction, ChannelSummary channelSummary, byte b) {
        this.type = b;
        this.callback = clickAction;
        this.summary = channelSummary;
    }

    @Override
    public final Object run() {
        byte b = type;
        cd7 unit = cd7.a;
        ChannelSummary channelSummary = summary;
        ClickAction clickAction = callback;
        // All three branches, for type 0, type 1 and any other value, make the same call, so type
        // does not change the outcome.
        switch (b) {
            case 0:
                clickAction.invoke(channelSummary.key);
                return unit;
            case 1:
                clickAction.invoke(channelSummary.key);
                return unit;
            default:
                clickAction.invoke(channelSummary.key);
                return unit;
        }
    }
}
