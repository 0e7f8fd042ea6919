/*
 * For one renderer index, builds one TrackCandidate per track in the group, all sharing a single
 * TrackFilter made from the layout and selector parameters. iArr is read by track position, so it
 * needs at least trackGroup.length entries.
 */
package unnamed;

public final class ElementStreamFactory implements ElementFactory {
    public final ContextHolder layout;
    public final SelectorParameters layoutInfoEventFlags;
    public final boolean populateCellForBikeshedding;
    public final int[] rendererCapabilities;

    @Override
    public Lock buildCells(int i, TrackBundle trackGroup, int[] iArr) {
        TrackFilter filter = new TrackFilter(this.layout, this.layoutInfoEventFlags);
        // Every candidate gets the capability value at the renderer index, which must lie within
        // rendererCapabilities.
        int i2 = this.rendererCapabilities[i];
        ChunkListener n = ListBuilders.builder();
        for (int i3 = 0; i3 < trackGroup.length; i3++) {
            n.add(new TrackCandidate(i, trackGroup, i3, this.layoutInfoEventFlags, iArr[i3], this.populateCellForBikeshedding, filter, i2));
        }
        return n.build();
    }

    public ElementStreamFactory(ContextHolder layout, SelectorParameters i, boolean z, int[] iArr) {
        this.layout = layout;
        this.layoutInfoEventFlags = i;
        this.populateCellForBikeshedding = z;
        this.rendererCapabilities = iArr;
    }
}
