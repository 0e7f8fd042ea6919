/*
 * R8 lambda class: what a Live TV channel row does when it takes focus (ChannelListItem's first
 * remembered callback, kind 5): its channel becomes the list's focused one (the state the row's
 * focus requester follows) and the list counts as in use again, so the preview row is no longer
 * dimmed. The kind byte tells the merged lambdas apart; only kind 5 is in the tree.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.tordavex.core.presentation.model.ChannelSummary;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectChannelLambda implements Function0 {
    public final ChannelSummary channel;
    public final MutableState focusedKey;
    public final MutableState listInUse;
    public final byte kind;

    public SelectChannelLambda(ChannelSummary channel, MutableState focusedKey, MutableState listInUse, byte kind) {
        this.channel = channel;
        this.focusedKey = focusedKey;
        this.listInUse = listInUse;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        focusedKey.setValue(channel.key);
        listInUse.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
