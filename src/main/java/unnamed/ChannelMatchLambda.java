/*
 * Whether the sports detail card shows its artwork (SportsCardKt.SportsDetail, kind 6, read as derived
 * state): when the list section holding the event has room on screen (SportsCardKt.calculateItemBounds over
 * the events' keys finds a span).
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.unit.Density;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class ChannelMatchLambda implements Function0<Object> {
    public final LazyListState listState;
    public final String key;
    public final Map events;
    public final Density density;
    public final byte kind;

    public ChannelMatchLambda(LazyListState listState, String key, Map events, Density density, byte kind) {
        this.listState = listState;
        this.key = key;
        this.events = events;
        this.density = density;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return SportsCardKt.calculateItemBounds(listState, key, events.keySet(), density) != null;
    }
}
