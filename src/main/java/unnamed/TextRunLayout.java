/*
 * Places a run of measured children during a placement pass, covering indices startIndex up to but
 * not including endIndex. Each child's position along the run comes from positions, indexed
 * relative to startIndex. Its cross-axis offset is its alignment within crossAxisSize plus a base
 * offset taken from offsets when that array exists.
 */
package unnamed;

public final class TextRunLayout implements ActionCallback3 {
    public final int[] offsets;
    public final int offsetIndex;
    public final int startIndex;
    public final int endIndex;
    public final MeasuredChild[] children;
    public final ArrangementSpec spec;
    public final int crossAxisSize;
    public final AlignDirection direction;
    public final int[] positions;

    public TextRunLayout(int[] offsets, int offsetIndex, int startIndex, int endIndex, MeasuredChild[] children, ArrangementSpec spec, int crossAxisSize, AlignDirection direction, int[] positions) {
        this.offsets = offsets;
        this.offsetIndex = offsetIndex;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.children = children;
        this.spec = spec;
        this.crossAxisSize = crossAxisSize;
        this.direction = direction;
        this.positions = positions;
    }

    @Override
    public final Object invoke(Object obj) {
        PlacementContext context = (PlacementContext) obj;
        int[] offsets = this.offsets;
        // Without an offsets array every child in the run starts from cross offset 0; otherwise
        // offsets[offsetIndex] shifts the whole run by the same amount.
        int baseOffset = offsets != null ? offsets[offsetIndex] : 0;
        int start = this.startIndex;
        for (int i = start; i < endIndex; i++) {
            MeasuredChild child = children[i];
            Object data = child.parentData();
            ChildLayoutData layoutData;
            // Parent data of any other type counts as absent, so that child gets spec's default
            // alignment.
            if (data instanceof ChildLayoutData) {
                layoutData = (ChildLayoutData) data;
            } else {
                layoutData = null;
            }
            // A child without its own alignment falls back to the default one.
            CrossAlignment alignment;
            if (layoutData == null || (alignment = layoutData.alignment) == null) {
                alignment = spec.defaultAlignment;
            }
            int childSize = child.crossSize();
            int offset = alignment.align(crossAxisSize, childSize, direction) + baseOffset;
            // positions is indexed from zero for this run. For example, startIndex 3 and endIndex
            // 5 place children 3 and 4 at positions[0] and positions[1].
            PlacementContext.place(context, child, positions[i - start], offset);
        }
        return cd7.a;
    }
}
