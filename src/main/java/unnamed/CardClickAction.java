/*
 * R8 lambda class: the click action remembered for a poster card (kind 2): it hands the card to the row's callback
 * (Function1, the screen's onClick). The kind byte tells the merged lambdas apart; each of them does
 * the same call, ItemClickAction's.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CardClickAction extends ItemClickAction {
    public CardClickAction(Function1 callback, Object item, byte kind) {
        super(callback, item, kind);
    }
}
