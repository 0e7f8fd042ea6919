/*
 * Box-style layout support on a compose runtime. RenderWithLocals emits one layout node with an
 * empty measure policy, the current locals, the given modifier and the compound key hash. Two maps
 * built at class load hold a BoxPolicy for each of the nine standard alignments, one map per flag
 * value. resolveLocal picks from those maps, and applyLayoutEffect places a measured child using
 * the alignment from its BoxChildData, falling back to a default.
 */
package unnamed;

public abstract class ComposeLocals {
    /**
     * Built once at class load, so resolveLocal never allocates for the nine standard alignments.
     */
    public static final ObjectMap trueLocals = createLocalMap(true);

    public static final ObjectMap falseLocals = createLocalMap(false);

    public static final EmptyMeasurePolicy defaultLocal = EmptyMeasurePolicy.INSTANCE;

    public static final void RenderWithLocals(Modifier3 modifier3, ComposeContext composer, int i) {
        composer.startRestartGroup(-211209833);
        int flags;
        // When bits 1-2 of i are 0, the composer is asked whether modifier3 changed, and 4
        // (changed) or 2 (unchanged) is OR-ed into flags. For example, i = 0 with an unchanged
        // modifier gives flags = 2.
        if ((i & 6) == 0) {
            flags = (composer.changed(modifier3) ? 4 : 2) | i;
        } else {
            flags = i;
        }
        // shouldExecute gets bit 0 of flags and whether the low two bits differ from 2. With flags
        // = 2 the second argument is false, and when the body does not run, the group is skipped
        // to its end.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            int iHashCode = Long.hashCode(composer.compoundKeyHash);
            Modifier3 content = UiHelpers.rememberSubcompositionKeyed(composer, modifier3);
            DefaultConfig defaultConfig = composer.currentCompositionLocals();
            ComposeNodes.COMPANION.getClass();
            composer.startReusableNode();
            // While inserting, a new node is created from NODE_FACTORY; otherwise the node already
            // at this position is reused.
            if (composer.inserting) {
                composer.createNode(ComposeKeys.NODE_FACTORY);
            } else {
                composer.useNode();
            }
            // The measure policy and locals are set before invalidateComposition, and the modifier
            // and compound key hash after it. endNode(true) then closes the reusable node opened
            // above.
            AppUtilsKt.updateIfChanged(CompositionKeys.SET_MEASURE_POLICY, composer, ComposeLocals.defaultLocal);
            AppUtilsKt.updateIfChanged(CompositionKeys.SET_LOCALS, composer, defaultConfig);
            AppUtilsKt.invalidateComposition(composer);
            AppUtilsKt.updateIfChanged(CompositionKeys.SET_MODIFIER, composer, content);
            AppUtilsKt.updateIfChanged(CompositionKeys.SET_KEY_HASH, composer, Integer.valueOf(iHashCode));
            composer.endNode(true);
        } else {
            composer.skipToGroupEnd();
        }
        // When a restart scope exists, its update block is an EmptyBoxRestart built from the same
        // modifier3 and i.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new EmptyBoxRestart(modifier3, i);
        }
    }

    public static final ObjectMap createLocalMap(boolean z) {
        // Capacity 9 matches the nine alignments inserted below.
        ObjectMap map = new ObjectMap(9);
        AlignmentKey alignmentKey = AlignmentValues.TOP_LEFT;
        map.set(alignmentKey, new BoxPolicy(alignmentKey, z));
        AlignmentKey alignmentKey2 = AlignmentValues.TOP_CENTER;
        map.set(alignmentKey2, new BoxPolicy(alignmentKey2, z));
        AlignmentKey alignmentKey3 = AlignmentValues.TOP_RIGHT;
        map.set(alignmentKey3, new BoxPolicy(alignmentKey3, z));
        AlignmentKey alignmentKey4 = AlignmentValues.CENTER_LEFT;
        map.set(alignmentKey4, new BoxPolicy(alignmentKey4, z));
        AlignmentKey alignmentKey5 = AlignmentValues.CENTER;
        map.set(alignmentKey5, new BoxPolicy(alignmentKey5, z));
        AlignmentKey alignmentKey6 = AlignmentValues.CENTER_RIGHT;
        map.set(alignmentKey6, new BoxPolicy(alignmentKey6, z));
        AlignmentKey alignmentKey7 = AlignmentValues.BOTTOM_LEFT;
        map.set(alignmentKey7, new BoxPolicy(alignmentKey7, z));
        AlignmentKey alignmentKey8 = AlignmentValues.BOTTOM_CENTER;
        map.set(alignmentKey8, new BoxPolicy(alignmentKey8, z));
        AlignmentKey alignmentKey9 = AlignmentValues.BOTTOM_RIGHT;
        map.set(alignmentKey9, new BoxPolicy(alignmentKey9, z));
        return map;
    }

    public static final LayoutPolicy resolveLocal(Alignment alignment, boolean z) {
        // The flag picks which prebuilt map to read. An alignment outside the nine misses and gets
        // a new, uncached BoxPolicy on every call.
        LayoutPolicy layoutPolicy = (LayoutPolicy) (z ? trueLocals : falseLocals).get(alignment);
        if (layoutPolicy == null) {
            layoutPolicy = new BoxPolicy(alignment, z);
        }
        return layoutPolicy;
    }

    /**
     * The item's width and height are packed into a long the same way as the box size (i, i2), so
     * align gets two same-shaped sizes. For example, width 100 and height 40 become (100L << 32) |
     * 40.
     */
    public static final void applyLayoutEffect(PlacementContext placementContext, PlacedItem placedItem, MeasuredChild measuredChild, Direction direction, int i, int i2, Alignment alignment) {
        BoxChildData childData;
        Object parentData = measuredChild.getParentData();
        if (parentData instanceof BoxChildData) {
            childData = (BoxChildData) parentData;
        } else {
            childData = null;
        }
        Alignment alignment2;
        // The child's own alignment wins. Parent data that is not BoxChildData, or a null
        // alignment in it, falls back to the alignment passed in.
        if (childData == null || (alignment2 = childData.alignment) == null) {
            alignment2 = alignment;
        }
        // Sizes are packed as width in the high 32 bits and height in the low 32 bits.
        PlacementContext.place(placementContext, placedItem, alignment2.align(((long) placedItem.width) << 32 | (placedItem.height & 4294967295L), ((long) i) << 32 | (i2 & 4294967295L), direction));
    }
}
