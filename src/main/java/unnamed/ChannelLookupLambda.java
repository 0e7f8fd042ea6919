/*
 * The event the sports detail card shows (SportsCardKt.SportsDetail, kind 24, read as derived state): the
 * selected key when the events hold it, else the first item on screen in the list whose key they hold, else
 * none.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class ChannelLookupLambda implements Function0<Object> {
    public final String selectedKey;
    public final LazyListState listState;
    public final Map events;
    public final byte kind;

    public ChannelLookupLambda(String selectedKey, LazyListState listState, Map events, byte kind) {
        this.selectedKey = selectedKey;
        this.listState = listState;
        this.events = events;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (selectedKey != null && events.containsKey(selectedKey)) {
            return selectedKey;
        }
        for (LazyListItemInfo item : listState.getLayoutInfo().getVisibleItemsInfo()) {
            if (events.containsKey(item.getKey())) {
                return item.getKey();
            }
        }
        return null;
    }
}
