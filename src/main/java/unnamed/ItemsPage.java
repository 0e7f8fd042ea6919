/*
 * Immutable value that holds a list of items and an int total, with equality, hash and text built
 * from both fields.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ItemsPage {
    public final List items;
    public final int total;

    public ItemsPage(int i, List list) {
        // Throws NullPointerException on a null list before any field is set; total is not
        // checked.
        list.getClass();
        this.items = list;
        this.total = i;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemsPage)) {
            return false;
        }
        ItemsPage itemsPage = (ItemsPage) obj;
        return Intrinsics.areEqual(this.items, itemsPage.items) && this.total == itemsPage.total;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // For an items hash of 2 and a total of 5, this gives 2 * 31 + 5 = 67.
        return Integer.hashCode(this.total) + (this.items.hashCode() * 31);
    }

    public final String toString() {
        return "ItemsPage(items=" + this.items + ", total=" + this.total + ')';
    }
}
