/*
 * A programme row's per-item callback (ItemListContent): calling it hands its item to the row's callback;
 * kind 1 is the tile's click, kind 2 its long click, both with the same body. Built from a focus handle
 * (CarouselItemContent's match list, kind 1) it is the last entry's focusProperties instead: moving down
 * from it goes to the handle's requester.
 */
package unnamed;

import androidx.compose.ui.focus.FocusProperties;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ItemCallback implements Function0<Object>, zz1 {
    public final ActionCallback3 callback;
    public final Object item;
    public final aw1 handle;
    public final byte kind;

    public ItemCallback(ActionCallback3 callback, Object item, byte kind) {
        this.callback = callback;
        this.item = item;
        this.handle = null;
        this.kind = kind;
    }

    public ItemCallback(aw1 handle, byte kind) {
        this.callback = null;
        this.item = null;
        this.handle = handle;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        callback.invoke(item);
        return Unit.INSTANCE;
    }

    @Override
    public Object b(Object properties) {
        ((FocusProperties) properties).setDown(handle.requester);
        return Unit.INSTANCE;
    }
}
