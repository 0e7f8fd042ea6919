/*
 * The sports detail card's click (SportsCardKt.SportsDetail, kind 15, a composed modifier): choosing the card
 * brings its event's row of the list into view (LazyListState.requestScrollToItem, the row's index among
 * the items laid out); nothing when the row is not laid out.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.Modifier;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SportsCardClick implements Function3<Object, Object, Object, Object> {
    public final LazyListState listState;
    public final String key;
    public final Map events;
    public final byte kind;

    public SportsCardClick(LazyListState listState, String key, Map events, byte kind) {
        this.listState = listState;
        this.key = key;
        this.events = events;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object modifier, Object composer, Object changed) {
        return TabRowModifiers.cell((Modifier) modifier, () -> {
            for (LazyListItemInfo item : listState.getLayoutInfo().getVisibleItemsInfo()) {
                if (item.getKey().equals(key)) {
                    listState.requestScrollToItem(item.getIndex(), 0);
                }
            }
            return Unit.INSTANCE;
        });
    }
}
