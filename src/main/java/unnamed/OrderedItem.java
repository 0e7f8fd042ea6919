/*
 * Pairs an index with a value and orders items by index alone, so two items with the same index
 * compare as equal whatever their values.
 */
package unnamed;

public final class OrderedItem implements Comparable {
    public final int index;
    public final ItemValue value;

    public OrderedItem(int index, ItemValue value) {
        this.index = index;
        this.value = value;
    }

    @Override
    public final int compareTo(Object other) {
        OrderedItem item = (OrderedItem) other;
        return Integer.compare(index, item.index);
    }
}
