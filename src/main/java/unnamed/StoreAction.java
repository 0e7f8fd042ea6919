/*
 * Maps a string id to a response from a ChannelGuideViewModel, with kind choosing the response.
 * Kind 0 returns the other route ids in the id's group. The other kinds wrap the id in an action,
 * send it to viewModel.onAction and return Unit. Every branch null-checks the id first.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StoreAction implements Function1 {
    public final byte kind;
    public final ChannelGuideViewModel viewModel;

    public StoreAction(ChannelGuideViewModel viewModel, byte kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        ChannelGuideViewModel viewModel = this.viewModel;
        String id = (String) arg;
        switch (kind) {
            case 0:
                id.getClass();
                GroupIndex index = viewModel.groupIndex;
                index.getClass();
                LinkedHashMap groups = (LinkedHashMap) index.groups;
                // The group is found by name through keyByName. A missing key or a missing group
                // list yields EmptyList.
                String groupKey = (String) ((HashMap) index.groupKeyByChannel).get(id);
                if (groupKey != null) {
                    List list = (List) groups.get(groupKey);
                    if (list != null) {
                        // Routes are ordered by SortComparator 16, and the input id is dropped
                        // from the result. For example, a group holding routes a, b and c, asked
                        // with id b, returns [a, c] in comparator order. If the id is not among
                        // the routes, all ids are returned.
                        Iterable iterable = CollectionUtils.sortedWith(list, RankOrder.INSTANCE);
                        ArrayList ids = new ArrayList(ListFactory.sizeOrDefault(iterable, 10));
                        Iterator entryIterator = iterable.iterator();
                        while (entryIterator.hasNext()) {
                            RankedChannel entry = (RankedChannel) entryIterator.next();
                            ids.add(entry.channel.key);
                        }
                        ArrayList filtered = new ArrayList();
                        ArrayList result = filtered;
                        for (Object routeId : ids) {
                            if (!Intrinsics.areEqual((String) routeId, id)) {
                                result.add(routeId);
                            }
                        }
                        return filtered;
                    }
                }
                return EmptyList.INSTANCE;
            case 1:
                id.getClass();
                viewModel.onAction(new FocusProgramme(id));
                return unit;
            case 2:
                id.getClass();
                viewModel.onAction(new SelectGroup(id));
                return unit;
            // Covers kind 3 and every other value, sending SelectProvider.
            default:
                id.getClass();
                viewModel.onAction(new SelectProvider(id));
                return unit;
        }
    }
}
