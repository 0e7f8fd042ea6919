/*
 * A programme row's per-item callback (ItemListContent): calling it hands its item to the row's callback;
 * kind 1 is the tile's click, kind 2 its long click, both with the same body.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ItemCallback implements Function0 {
    public final ActionCallback3 callback;
    public final Object item;
    public final byte kind;

    public ItemCallback(ActionCallback3 callback, Object item, byte kind) {
        this.callback = callback;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        callback.invoke(item);
        return Unit.INSTANCE;
    }
}
