/*
 * Works on the item list produced by node.context, in one of two ways chosen by variant: variant 0
 * finds an item's index, and any other variant scrolls to an index.
 */
package unnamed;

public final class ListAction implements ActionCallback3 {
    public final byte variant;
    public final ScrollSemanticsModifier node;

    public ListAction(ScrollSemanticsModifier node, byte variant) {
        this.variant = variant;
        this.node = node;
    }

    @Override
    public final Object invoke(Object obj) {
        byte variant = this.variant;
        ScrollSemanticsModifier node = this.node;
        switch (variant) {
            case 0:
                {
                    // Linear search with equals that returns the first match or -1; with items [a,
                    // b, b] and obj b the result is 1.
                    ItemList items = (ItemList) node.context.produce();
                    int size = items.size();
                    int i = 0;
                    while (true) {
                        if (i < size) {
                            if (!items.get(i).equals(obj)) {
                                i++;
                                continue;
                            }
                        } else {
                            i = -1;
                        }
                        return i;
                    }
                }
            default:
                {
                    int iIntValue = (Integer) obj;
                    ItemList items2 = (ItemList) node.context.produce();
                    // Indexes outside [0, size) are reported; with 3 items, index 3 gives "Can't
                    // scroll to index 3, it is out of bounds [0, 3)".
                    if (iIntValue < 0 || iIntValue >= items2.size()) {
                        Preconditions.requireFailed("Can't scroll to index " + iIntValue + ", it is out of bounds [0, " + items2.size() + ")");
                    }
                    // The scroll runs in a launched coroutine, so TRUE comes back before the
                    // scroll completes.
                    DecoderUtils.launchLazyStateInDefault(node.coroutineScope(), null, null, new SuspendActionLambda(node, iIntValue, null, (byte) 1), 3);
                    return Boolean.TRUE;
                }
        }
    }
}
