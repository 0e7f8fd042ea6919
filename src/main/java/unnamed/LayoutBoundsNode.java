/*
 * Wraps one layout-modifier node in the layout chain. Every intrinsic query and measurement goes
 * to measurePolicy with this node and its outer node. Placement reruns the measure result with the
 * outer node's alignment flag borrowed, and drawing lets the outer node draw before optionally
 * outlining bounds. The OffsetCursor lookahead delegate is created up front when the tree node has
 * a layoutKey, or later by ensureLookaheadDelegate, and alignment lines come from its shared map
 * when it exists. A policy whose node has kindSet bit 512 set is refused by both the constructor
 * and the setter.
 */
package unnamed;

/**
 * Measures and places through a layout modifier's policy and draws the layout bounds when the owner asks
 * for them.
 */
public final class LayoutBoundsNode extends LayoutNode {
    /**
     * Shared by every instance and configured once in the static block below with a stroke width
     * of 1.
     */
    public static final PaintHolder boundsPaint;
    public OffsetResolver measurePolicy;
    public OffsetCursor delegate;

    static {
        PaintHolder paint = ResponseLoader.createPaint();
        paint.setColor(Color2.blue);
        paint.setStrokeWidth(1.0F);
        paint.setStyle(1);
        boundsPaint = paint;
    }

    public LayoutBoundsNode(TreeNode layoutNode, OffsetResolver measurePolicy) {
        super(layoutNode);
        this.measurePolicy = measurePolicy;
        // The delegate exists from the start only when the tree node carries a layoutKey;
        // otherwise it stays null until ensureLookaheadDelegate runs.
        this.delegate = layoutNode.layoutKey != null ? new OffsetCursor(this) : null;
        // A policy whose node has bit 512 in kindSet goes to throwCodeBlock, and the throw null
        // after it means the constructor cannot return normally on this path.
        if ((((LayoutNode2) measurePolicy).node.kindSet & 512) != 0) {
            CodeBlock.throwCodeBlock();
            throw null;
        }
    }

    /**
     * Creates the lookahead delegate if this node does not have one yet.
     */
    @Override
    public final void ensureLookaheadDelegate() {
        if (this.delegate == null) {
            this.delegate = new OffsetCursor(this);
        }
    }

    /**
     * Returns the lookahead delegate of this node, or null if none exists.
     */
    @Override
    public final LookaheadNode getLookaheadDelegate() {
        return this.delegate;
    }

    @Override
    public final LayoutNode2 getModifierNode() {
        return ((LayoutNode2) this.measurePolicy).node;
    }

    @Override
    public final int minIntrinsicWidth(int height) {
        OffsetResolver offsetResolver = measurePolicy;
        LayoutNode parentLayoutCoordinates = this.outer;
        // getClass() acts only as a null check, so a missing outer node fails here with
        // NullPointerException before the policy is asked.
        parentLayoutCoordinates.getClass();
        return offsetResolver.minIntrinsicWidth(this, parentLayoutCoordinates, height);
    }

    @Override
    public final int minIntrinsicHeight(int width) {
        OffsetResolver offsetResolver = measurePolicy;
        LayoutNode parentLayoutCoordinates = this.outer;
        parentLayoutCoordinates.getClass();
        return offsetResolver.minIntrinsicHeight(this, parentLayoutCoordinates, width);
    }

    @Override
    public final int maxIntrinsicWidth(int height) {
        OffsetResolver offsetResolver = measurePolicy;
        LayoutNode parentLayoutCoordinates = this.outer;
        parentLayoutCoordinates.getClass();
        return offsetResolver.maxIntrinsicWidth(this, parentLayoutCoordinates, height);
    }

    @Override
    public final int maxIntrinsicHeight(int width) {
        OffsetResolver offsetResolver = measurePolicy;
        LayoutNode parentLayoutCoordinates = this.outer;
        parentLayoutCoordinates.getClass();
        return offsetResolver.maxIntrinsicHeight(this, parentLayoutCoordinates, width);
    }

    @Override
    public final Placeable measure(long constraints) {
        // Steps run in order: store the constraints, let the policy measure, record the measured
        // size, then completeMeasure; the node itself is returned as the Placeable.
        setConstraints(constraints);
        OffsetResolver offsetResolver = measurePolicy;
        LayoutNode parentLayoutCoordinates = this.outer;
        parentLayoutCoordinates.getClass();
        setMeasuredSize(offsetResolver.measure(this, parentLayoutCoordinates, constraints));
        completeMeasure();
        return this;
    }

    @Override
    public final void drawLayer(DrawCanvas canvas, LayerHandle graphicsLayer) {
        LayoutNode parentLayoutCoordinates = this.outer;
        parentLayoutCoordinates.getClass();
        parentLayoutCoordinates.drawContent(canvas, graphicsLayer);
        // The outline is drawn only when the owner view reports show-layout-bounds, and always
        // after the outer content, so it lies on top of it.
        if (((Owner) OwnerHelper.getOwnerView(this.layoutNode)).getShowLayoutBounds()) {
            LayoutNode outerCoordinates = this.outer;
            // Only outline when this node's bounds differ from the wrapped node's bounds
            if (outerCoordinates != null && (!IntSizes.equal(this.measuredSize, outerCoordinates.measuredSize)
                    || !IntOffsets.equal(outerCoordinates.position, 0L))) {
                long size = this.measuredSize;
                // Inset by half a pixel on each side so the 1-wide stroke stays inside the bounds;
                // width is the high 32 bits of the packed size and height the low 32, so a 100x40
                // size draws from (0.5, 0.5) to (99.5, 39.5).
                canvas.drawRect(0.5F, 0.5F, (int) (size >> 32) - 0.5F, (int) (size & 0xffffffffL) - 0.5F,
                        boundsPaint);
            }
        }
    }

    @Override
    public final void placeAt(long pixelOffset, float zIndex, ClickAction layerBlock) {
        placeSelf(pixelOffset, zIndex, layerBlock);
        // The measure result is placed again only when placed is still false after placeSelf.
        if (!placed) {
            updateLayers();
            LookaheadState parentState = this.outer;
            parentState.getClass();
            // The outer node's placingForAlignment is set to this node's value only while
            // measureAgain runs, then restored, so the outer state looks unchanged once placement
            // ends.
            boolean wasPlacingForAlignment = parentState.placingForAlignment;
            parentState.placingForAlignment = this.placingForAlignment;
            getMeasureResult().measureAgain();
            parentState.placingForAlignment = wasPlacingForAlignment;
        }
    }

    @Override
    public final int getAlignmentLine(AlignmentLine line) {
        int result;
        LookaheadNode lookahead = this.delegate;
        if (lookahead != null) {
            IntArrayMap map = lookahead.sharedLines;
            int index = map.indexOf(line);
            // With a delegate, a line missing from its map gives Integer.MIN_VALUE and is not
            // computed by the calculator.
            result = index >= 0 ? map.values[index] : Integer.MIN_VALUE;
        } else {
            result = AlignmentLineCalculator.calculateAlignmentLine(this, line);
        }
        return result;
    }

    public final void setMeasurePolicy(OffsetResolver measurePolicy) {
        // An equal policy is always accepted; a different one whose node has kindSet bit 512 goes
        // to throwCodeBlock, and the field keeps its old value.
        if (!measurePolicy.equals(this.measurePolicy)
                && (((LayoutNode2) measurePolicy).node.kindSet & 512) != 0) {
            CodeBlock.throwCodeBlock();
            return;
        }
        this.measurePolicy = measurePolicy;
    }
}
