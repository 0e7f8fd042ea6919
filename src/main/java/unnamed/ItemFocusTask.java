/*
 * R8 suspend-lambda class: the effect of one option chip (ScreenContentLambda's variant 0, kind 16),
 * launched again whenever the chip's focus changes: a chip that takes focus becomes the row's
 * selection, so moving along the row picks the option under focus; a chip already selected, or one
 * losing focus, changes nothing.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemFocusTask implements Function2 {
    public final OptionItem item;
    public final String selectedId;
    public final ValueCallback onSelect;
    public final MutableState focused;
    public final byte kind;

    public ItemFocusTask(OptionItem item, String selectedId, ValueCallback onSelect, MutableState focused, Object completion, byte kind) {
        this.item = item;
        this.selectedId = selectedId;
        this.onSelect = onSelect;
        this.focused = focused;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (Boolean.TRUE.equals(focused.getValue()) && !item.id.equals(selectedId)) {
            onSelect.onValue(item.id);
        }
        return Unit.INSTANCE;
    }
}
