/*
 * R8 lambda class: the click action remembered for a category row (the Movies and Series category list, kind 0; Live TV's, kind 1): it hands the category to the row's callback
 * (Function1, the screen's onClick). The kind byte tells the merged lambdas apart; each of them does
 * the same call, ItemClickAction's.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CategoryClickAction extends ItemClickAction {
    public CategoryClickAction(Function1 callback, Object item, byte kind) {
        super(callback, item, kind);
    }
}
