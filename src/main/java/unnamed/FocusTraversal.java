/*
 * Orders the focusable descendants of a layout node for traversal. collectMatching walks the tree
 * and keeps each node that passes the filter and is either accepted by the listener or flagged as
 * a group. A group's subtree is not added to the caller's list: it is ordered separately by a
 * recursive collectOrdered call and stored in a map under the group's depth. collectOrdered
 * buckets the kept nodes into rows of vertically overlapping bounds, sorts the rows and then the
 * nodes in each row with a comparator that depends on layout direction, and sorts the flattened
 * list once more. Finally it splices each group's ordered children in after, or in place of, the
 * group node.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public abstract class FocusTraversal {
    /**
     * Index 0 wraps the bottom-right bounds order and index 1 the top-left order, each inside two
     * KeyedComparator layers. collectOrdered uses index 1 for left-to-right layouts and index 0
     * for right-to-left ones.
     */
    public static final Comparator[] comparators;
    public static final TraversalLambda defaultInstance;

    static {
        int i = 0;
        Comparator[] comparatorArr = new Comparator[2];
        while (i < 2) {
            SortComparator boundsOrder = i == 0 ? SortComparator.BOUNDS_BOTTOM_RIGHT_ORDER : SortComparator.BOUNDS_TOP_LEFT_ORDER;
            comparatorArr[i] = new KeyedComparator(new KeyedComparator(boundsOrder, (byte) 23), (byte) 24);
            i++;
        }
        comparators = comparatorArr;
        defaultInstance = new TraversalLambda((byte) 3);
    }

    public static final void collectMatching(LayoutScope layoutScope, ArrayList list, Listener filter, Listener listener, NodeListMap groups) {
        NodeConfig config = layoutScope.config;
        ConfigKey key = ConfigKeys.isGroup;
        Object value = config.entries.get(key);
        // A missing entry counts as not a group.
        boolean isGroup = (Boolean) (value == null ? Boolean.FALSE : value);
        // A group node is kept whenever the filter accepts it, even if the listener rejects it.
        // collectOrdered asks the listener again later and drops the group node from the final
        // order if it is rejected, keeping only its children.
        if ((isGroup || (Boolean) listener.invoke(layoutScope)) && (Boolean) filter.invoke(layoutScope)) {
            list.add(layoutScope);
        }
        // The group's subtree is ordered on its own and stored under the group's depth so it can
        // be spliced back in as one block. Returning here stops the walk from also adding those
        // descendants to the caller's list.
        if (isGroup) {
            groups.put(layoutScope.depth, collectOrdered(layoutScope, filter, listener, LayoutScope.getChildren(7, layoutScope)));
            return;
        }
        List children = LayoutScope.getChildren(7, layoutScope);
        int size = children.size();
        for (int i = 0; i < size; i++) {
            collectMatching((LayoutScope) children.get(i), list, filter, listener, groups);
        }
    }

    public static final ArrayList collectOrdered(final LayoutScope layoutScope, Listener filter, Listener listener, List list) {
        NodeListMap pool = PoolHolder.pool;
        final NodeListMap groups = new NodeListMap();
        ArrayList arrayList = new ArrayList();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            collectMatching((LayoutScope) list.get(i), arrayList, filter, listener, groups);
        }
        // Set to 1 for right-to-left layouts, and used to pick comparators[z ^ 1].
        int z = layoutScope.layoutNode.layoutDirection == Allocator.Rtl ? 1 : 0;
        final ArrayList arrayList2 = new ArrayList(arrayList.size() / 2);
        int size2 = arrayList.size() - 1;
        // An empty match list builds no rows, so the result is empty.
        if (size2 >= 0) {
            int i2 = 0;
            while (true) {
                final LayoutScope layoutScope2 = (LayoutScope) arrayList.get(i2);
                // Nodes whose vertical extents overlap an existing row join that row
                grouped:
                {
                    // The first node always opens a new row. Each later node scans the rows in
                    // order and joins the first one it overlaps.
                    if (i2 != 0) {
                        final float b = layoutScope2.getLayoutBoundsRoot().top;
                        final float d = layoutScope2.getLayoutBoundsRoot().bottom;
                        // A node with zero or negative height never joins a row and always starts
                        // its own.
                        final boolean z3 = b >= d;
                        final int size3 = arrayList2.size() - 1;
                        if (size3 >= 0) {
                            int i3 = 0;
                            while (true) {
                                FloatRect floatRect = (FloatRect) ((Pair2) arrayList2.get(i3)).first;
                                final float b2 = floatRect.top;
                                final float d2 = floatRect.bottom;
                                // Overlap means max(top) < min(bottom). For example, a row
                                // spanning 0..100 and a node spanning 50..150 give 50 < 100, so
                                // the node joins and the row shrinks to 50..100. A later node
                                // spanning 0..40 gives 50 < 40, which is false, so it starts a new
                                // row.
                                if (!z3 && !(b2 >= d2) && Math.max(b, b2) < Math.min(d, d2)) {
                                    float f = floatRect.left;
                                    // The row's vertical span narrows to its intersection with the
                                    // node. Left is clamped at zero, and right is unchanged
                                    // because min with infinity returns it.
                                    arrayList2.set(i3, new Pair2(new FloatRect(Math.max(f, 0.0f), Math.max(floatRect.top, b), Math.min(floatRect.right, Float.POSITIVE_INFINITY), Math.min(floatRect.bottom, d)), ((Pair2) arrayList2.get(i3)).second));
                                    ((List) ((Pair2) arrayList2.get(i3)).second).add(layoutScope2);
                                    break grouped;
                                }
                                if (i3 == size3) {
                                    break;
                                }
                                i3++;
                            }
                        }
                    }
                    FloatRect layoutBoundsRoot = layoutScope2.getLayoutBoundsRoot();
                    ArrayList arrayListOf = AppUtils.arrayListOf(layoutScope2);
                    arrayList2.add(new Pair2(layoutBoundsRoot, arrayListOf));
                }
                if (i2 == size2) {
                    break;
                }
                i2++;
            }
        }
        ListSorter.sortWith(SortComparator.NODE_SIZE_ORDER, arrayList2);
        ArrayList arrayList3 = new ArrayList();
        // z ^ 1 maps left-to-right (z = 0) to the top-left order and right-to-left to the
        // bottom-right order.
        Comparator comparator = comparators[z ^ 1];
        int size4 = arrayList2.size();
        for (int i4 = 0; i4 < size4; i4++) {
            Pair2 pair2 = (Pair2) arrayList2.get(i4);
            ListSorter.sortWith(comparator, (List) pair2.second);
            arrayList3.addAll((Collection) pair2.second);
        }
        // The flattened list is sorted again as a whole before the groups are spliced in.
        ListSorter.sortWith(new OrderComparator((byte) 18), arrayList3);
        int i5 = 0;
        // The size is re-read on every pass because the loop removes nodes and inserts group
        // children.
        while (i5 <= arrayList3.size() - 1) {
            List group = (List) groups.get(((LayoutScope) arrayList3.get(i5)).depth);
            if (group != null) {
                // The group node stays only if the listener accepts it; otherwise it is removed
                // and its children take its slot.
                if (!((Boolean) listener.invoke(arrayList3.get(i5))).booleanValue()) {
                    arrayList3.remove(i5);
                } else {
                    i5++;
                }
                arrayList3.addAll(i5, group);
                // Skips past the inserted children so they are not looked up again as groups.
                i5 += group.size();
                continue;
            }
            i5++;
        }
        return arrayList3;
    }
}
