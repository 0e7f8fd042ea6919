/*
 * Defers a click callback for one channel: run() invokes the stored ClickAction with the summary's
 * key and returns cd7.a.
 */
package unnamed;

import com.tordavex.core.presentation.model.ChannelSummary;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChannelSummaryTask implements Function0 {
    public final byte type;
    public final Function1 callback;
    public final ChannelSummary summary;

    public ChannelSummaryTask(Function1 clickAction, ChannelSummary channelSummary, byte b) {
        this.type = b;
        this.callback = clickAction;
        this.summary = channelSummary;
    }

    @Override
    public final Object invoke() {
        byte b = type;
        Unit unit = Unit.INSTANCE;
        ChannelSummary channelSummary = summary;
        Function1 clickAction = callback;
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
