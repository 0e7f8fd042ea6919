/*
 * R8 lambda class: the click action remembered for an item's row or tile (a series tile, kind 0; a category of the grid, kind 8; a list row, kind 27): it hands the item to the row's callback
 * (Function1, the screen's onClick). The kind byte tells the merged lambdas apart; each of them does
 * the same call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class ItemClickAction implements Function0, Action {
    public final Function1 callback;
    public final Object item;
    public final byte kind;

    public ItemClickAction(Function1 callback, Object item, byte kind) {
        this.callback = callback;
        this.item = item;
        this.kind = kind;
    }

    /** An option chip's click (ScreenContentLambda's option row, kind 27): the row's select callback gets the option's id. */
    public ItemClickAction(ValueCallback select, OptionItem item, byte kind) {
        this(value -> {
            select.onValue(((OptionItem) value).id);
            return kotlin.Unit.INSTANCE;
        }, item, kind);
    }

    @Override
    public void run() {
        invoke();
    }

    @Override
    public Object invoke() {
        callback.invoke(item);
        return kotlin.Unit.INSTANCE;
    }
}
