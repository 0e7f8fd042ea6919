/*
 * R8 lambda class: the content of a Live TV category row (ItemRowContent kind 2): the category's
 * name and its channel count, drawn as the category row label (HeaderRowContent's category branch),
 * in the accent colour when it is the state's chosen category.
 */
package unnamed;

import kotlin.jvm.functions.Function4;

public final class CategoryLabelContent implements Function4 {
    public final CategoryItem2 item;
    public final LiveTvUiState state;
    public final byte kind;

    public CategoryLabelContent(CategoryItem2 item, LiveTvUiState state, byte kind) {
        this.item = item;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object focused, Object composer, Object changed) {
        boolean chosen = item.key.equals(state.selectedCategoryKey);
        return new HeaderRowContent(item, chosen, (byte) 1).invoke(scope, focused, composer, changed);
    }
}
