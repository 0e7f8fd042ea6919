/*
 * Presents a window of size elements of another AbstractImmutableList, starting at offset, and
 * reads through to that list without copying; the bounds are checked against the parent's size
 * when the view is built.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class SubList extends AbstractImmutableList implements RandomAccess {

    public final AbstractImmutableList list;
    public final int offset;
    public final int size;

    public SubList(AbstractImmutableList list, int fromIndex, int toIndex) {
        super(0);
        this.list = list;
        this.offset = fromIndex;
        CommonUtils.checkFromToBounds(fromIndex, toIndex, list.getSize());
        this.size = toIndex - fromIndex;
    }

    @Override
    public int getSize() {
        return size;
    }

    @Override
    public Object get(int index) {
        int n = size;
        if (index < 0 || index >= n) {
            IllegalStateReporter.fail(MessageBuilder.format(index, n, "index: ", ", size: "));
            return null;
        }
        return list.get(offset + index);
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        CommonUtils.checkFromToBounds(fromIndex, toIndex, size);
        // Both bounds are shifted by this view's offset, so the new view sits on the same parent
        // list: a view at offset 2 asked for (1, 3) becomes SubList(list, 3, 5).
        int n = offset;
        return new SubList(list, fromIndex + n, toIndex + n);
    }
}
