/*
 * R8 lambda class: the click action remembered for a poster card (kind 2): it hands the card to the row's callback
 * (Function1, the screen's onClick). The kind byte tells the merged lambdas apart; each of them does
 * the same call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CardClickAction implements Function0 {
    public final Function1 callback;
    public final Object item;
    public final byte kind;

    public CardClickAction(Function1 callback, Object item, byte kind) {
        this.callback = callback;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        callback.invoke(item);
        return kotlin.Unit.INSTANCE;
    }
}
