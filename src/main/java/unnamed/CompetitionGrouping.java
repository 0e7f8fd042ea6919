/*
 * The merger's grouping of the window's long sessions by competition (its ChannelFlowProvider kind 3, a name other files give a channel provider): a kotlin Grouping whose
 * key is each event's competition id, counted with eachCount.
 */
package unnamed;

import com.tordavex.core.api.SportsEventDto;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.Grouping;

public final class CompetitionGrouping implements Grouping<Object, String> {
    private final List items;
    private final byte kind;

    public CompetitionGrouping(List items, byte kind) {
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Iterator<Object> sourceIterator() {
        return items.iterator();
    }

    @Override
    public String keyOf(Object element) {
        return ((SportsEventDto) element).competitionId;
    }
}
