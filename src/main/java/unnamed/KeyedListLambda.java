/*
 * A lazy list's key function over a list (OutboxWriteAction's live events, kind 13): the key of
 * the item at an index is the given key selector applied to that item (StationQueries 6 gives a
 * sports event's "live-<id>").
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class KeyedListLambda implements Function1<Object, Object> {
    public final Function1 selector;
    public final List list;
    public final byte kind;

    public KeyedListLambda(Function1 selector, List list, byte kind) {
        this.selector = selector;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        return selector.invoke(list.get(((Number) index).intValue()));
    }
}
