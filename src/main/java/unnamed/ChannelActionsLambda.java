/*
 * R8 lambda class: a Live TV channel row chosen (ChannelListItem's second remembered callback, kind 0).
 * The row of the channel already current (the one playing) hands its key to the second callback,
 * any other row to the first; that is why the row's lambda is rebuilt when the current channel
 * changes. The kind byte tells the merged lambdas apart; only kind 0 is in the tree.
 */
package unnamed;

import com.tordavex.core.presentation.model.ChannelSummary;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelActionsLambda implements Function0 {
    public final ChannelSummary channel;
    public final String currentKey;
    public final Function1 onChoose;
    public final Function1 onChooseCurrent;
    public final byte kind;

    public ChannelActionsLambda(ChannelSummary channel, String currentKey, Function1 onChoose, Function1 onChooseCurrent, byte kind) {
        this.channel = channel;
        this.currentKey = currentKey;
        this.onChoose = onChoose;
        this.onChooseCurrent = onChooseCurrent;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (Intrinsics.areEqual(channel.key, currentKey)) {
            onChooseCurrent.invoke(channel.key);
        } else {
            onChoose.invoke(channel.key);
        }
        return Unit.INSTANCE;
    }
}
