/*
 * Action that publishes a RemoteAction's label and its index to two states, then passes the item
 * to the click handler.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class UpdateStateTask implements xz1 {
    public final RemoteAction item;
    public final int index;
    public final zz1 onClick;
    public final MutableState labelState;
    public final MutableState indexState;

    public UpdateStateTask(RemoteAction item, int index, zz1 onClick, MutableState labelState, MutableState indexState) {
        this.item = item;
        this.index = index;
        this.onClick = onClick;
        this.labelState = labelState;
        this.indexState = indexState;
    }

    @Override
    public final Object c() {
        RemoteAction item = this.item;
        String label = item.label;
        // Both states are written before onClick runs, so the handler and anything reading the
        // states see the new label and index.
        this.labelState.setValue(label);
        Integer integer = this.index;
        this.indexState.setValue(integer);
        this.onClick.invoke(item);
        return Unit.INSTANCE;
    }
}
