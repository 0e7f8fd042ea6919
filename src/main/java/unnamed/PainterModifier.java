/*
 * Sizes and draws a Painter as a layout and draw modifier. Measurement gives the child constraints
 * from calculateScaledSize, and the four intrinsic-size queries reuse the same calculation. That
 * calculation starts from the painter's intrinsic size when sizeToIntrinsics is set and the
 * painter reports a size, fills any missing axis from the constraints and scales through
 * contentScale. Drawing scales the intrinsic size to the draw area, aligns it, translates, and
 * paints with alpha and the color filter before drawing the content. Sizes are packed into a long
 * with the width's float bits in the high 32 bits and the height's in the low 32.
 */
package unnamed;

public final class PainterModifier extends ModifierNode implements OffsetResolver, OverlayCallback {
    public Painter painter;
    public boolean sizeToIntrinsics;
    public Alignment alignment;
    public ContentScale contentScale;
    public float alpha;
    public ColorFilter colorFilter;

    // The height sits in the low 32 bits; 9205357640488583168L marks an unspecified size.
    public static boolean hasFiniteHeight(long size) {
        // The marker is checked first, so an unspecified size yields false without its bits being
        // read.
        if (PackedSizes.equal(size, 9205357640488583168L)) {
            return false;
        }
        // Clearing the sign bit makes a negative value compare the same as its positive
        // counterpart in the bound check.
        return (Float.floatToRawIntBits(Float.intBitsToFloat((int) (size & 4294967295L))) & 0x7fffffff) < 2139095040;
    }

    // The width sits in the high 32 bits.
    public static boolean hasFiniteWidth(long size) {
        if (PackedSizes.equal(size, 9205357640488583168L)) {
            return false;
        }
        return (Float.floatToRawIntBits(Float.intBitsToFloat((int) (size >> 32))) & 0x7fffffff) < 2139095040;
    }

    @Override // unnamed.ModifierNode
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override // unnamed.OffsetResolver
    public final int minIntrinsicHeight(IntrinsicContext scope, MeasurableChild child, int width) {
        // Without intrinsic sizing the painter has no effect on intrinsics, so the child's value
        // is returned unchanged.
        if (!usesIntrinsicSize()) {
            return child.minIntrinsicHeight(width);
        }
        long widthConstraints = ConstraintBuilders.create(0, width, 0, 0, 13);
        // Taking the max keeps the result at least as large as the child's own minimum height.
        return Math.max(ConstraintValues.getMinHeight(calculateScaledSize(widthConstraints)), child.minIntrinsicHeight(width));
    }

    public final boolean usesIntrinsicSize() {
        // A painter that reports the unspecified marker turns intrinsic sizing off even when
        // sizeToIntrinsics is true.
        return this.sizeToIntrinsics && this.painter.getIntrinsicSize() != 9205357640488583168L;
    }

    public final long calculateScaledSize(long constraints) {
        int bounded = ConstraintValues.hasBoundedWidth(constraints) && ConstraintValues.hasBoundedHeight(constraints) ? 1 : 0;
        int fixed = ConstraintValues.hasFixedWidth(constraints) && ConstraintValues.hasFixedHeight(constraints) ? 1 : 0;
        // Because && binds tighter than ||, fixed width and height take this branch even with
        // intrinsic sizing on. Unbounded constraints without intrinsic sizing fall through to the
        // computation below.
        if (!usesIntrinsicSize() && bounded != 0 || fixed != 0) {
            return ConstraintValues.copy(constraints, ConstraintValues.getMaxWidth(constraints), 0, ConstraintValues.getMaxHeight(constraints), 0, 10);
        }
        long painterSize = this.painter.getIntrinsicSize();
        // Each axis comes from the painter when finite and otherwise from the constraints'
        // minimum, rounded to whole pixels. For example, an intrinsic width of 99.6 rounds to 100,
        // which constrainWidth then limits to the allowed width range.
        int constraintsWidth = hasFiniteWidth(painterSize) ? Math.round(Float.intBitsToFloat((int) (painterSize >> 32))) : ConstraintValues.getMinWidth(constraints);
        int constraintsHeight = hasFiniteHeight(painterSize) ? Math.round(Float.intBitsToFloat((int) (painterSize & 4294967295L))) : ConstraintValues.getMinHeight(constraints);
        int constrainedWidth = ConstraintBuilders.constrainWidth(constraints, constraintsWidth);
        int constrainedHeight = ConstraintBuilders.constrainHeight(constraints, constraintsHeight);
        // Packs the constrained size as floats, with the width bits shifted into the high half and
        // the height bits masked into the low half.
        long scaledContentSize = (((long) Float.floatToRawIntBits((float) constrainedWidth)) << 32) | (Float.floatToRawIntBits((float) constrainedHeight) & 4294967295L);
        if (usesIntrinsicSize()) {
            // The source size takes each axis from the painter when it is finite, and from the
            // constrained size otherwise.
            long intrinsicSize = ((long) Float.floatToRawIntBits(!hasFiniteWidth(this.painter.getIntrinsicSize()) ? Float.intBitsToFloat((int) (scaledContentSize >> 32)) : Float.intBitsToFloat((int) (this.painter.getIntrinsicSize() >> 32)))) << 32;
            float height = !hasFiniteHeight(this.painter.getIntrinsicSize()) ? Float.intBitsToFloat((int) (scaledContentSize & 4294967295L)) : Float.intBitsToFloat((int) (this.painter.getIntrinsicSize() & 4294967295L));
            long intrinsicSize2 = (((long) Float.floatToRawIntBits(height)) & 4294967295L) | intrinsicSize;
            // A zero width or height yields a packed size of 0, so contentScale is never asked for
            // a factor against an empty area.
            if (Float.intBitsToFloat((int) (scaledContentSize >> 32)) == 0.0f || Float.intBitsToFloat((int) (scaledContentSize & 4294967295L)) == 0.0f) {
                scaledContentSize = 0;
            } else {
                long scaleFactor = this.contentScale.computeScaleFactor(intrinsicSize2, scaledContentSize);
                scaledContentSize = ResultKt.scale(intrinsicSize2, scaleFactor);
            }
        }
        // The scaled size is rounded and constrained again, so the result stays within the
        // incoming constraints even when contentScale enlarges the painter.
        return ConstraintValues.copy(constraints, ConstraintBuilders.constrainWidth(constraints, Math.round(Float.intBitsToFloat((int) (scaledContentSize >> 32)))), 0,
                ConstraintBuilders.constrainHeight(constraints, Math.round(Float.intBitsToFloat((int) (scaledContentSize & 4294967295L)))), 0, 10);
    }

    @Override // unnamed.OverlayCallback
    public final void onEvent(PlayerEvent event) {
        long intrinsicSize = this.painter.getIntrinsicSize();
        // Missing intrinsic axes fall back to the draw area's size, so a painter with no intrinsic
        // size uses the full area as its source size.
        float width = hasFiniteWidth(intrinsicSize) ? Float.intBitsToFloat((int) (intrinsicSize >> 32)) : Float.intBitsToFloat((int) (event.drawContext.getSize() >> 32));
        float height = hasFiniteHeight(intrinsicSize) ? Float.intBitsToFloat((int) (intrinsicSize & 4294967295L)) : Float.intBitsToFloat((int) (event.drawContext.getSize() & 4294967295L));
        long intrinsicSize2 = (((long) Float.floatToRawIntBits(height)) & 4294967295L) | (((long) Float.floatToRawIntBits(width)) << 32);
        // An empty draw area gives a destination size of 0; otherwise the source is scaled by the
        // factor contentScale computes for this area.
        long dstSize = (Float.intBitsToFloat((int) (event.drawContext.getSize() >> 32)) == 0.0f || Float.intBitsToFloat((int) (event.drawContext.getSize() & 4294967295L)) == 0.0f) ? 0 : ResultKt.scale(intrinsicSize2, this.contentScale.computeScaleFactor(intrinsicSize2, event.drawContext.getSize()));
        long roundedDstSize = (((long) Math.round(Float.intBitsToFloat((int) (dstSize >> 32)))) << 32) | (Math.round(Float.intBitsToFloat((int) (dstSize & 4294967295L))) & 4294967295L);
        // Alignment works on whole pixels, so both the destination size and the area size are
        // rounded before align computes the offset.
        long offset = this.alignment.align(roundedDstSize,
                (((long) Math.round(Float.intBitsToFloat((int) (event.drawContext.getSize() >> 32)))) << 32)
                        | (Math.round(Float.intBitsToFloat((int) (event.drawContext.getSize() & 4294967295L))) & 4294967295L),
                event.getLayoutDirection());
        float dx = (int) (offset >> 32);
        float dy = (int) (offset & 4294967295L);
        ((ByteConfig) event.drawContext.state.transform).translate(dx, dy);
        // The finally block undoes the translation even if draw throws, so later drawing is not
        // shifted.
        try {
            this.painter.draw(event, dstSize, this.alpha, this.colorFilter);
        } finally {
            ((ByteConfig) event.drawContext.state.transform).translate(-dx, -dy);
        }
        // The content is drawn after the painter, so it lies on top of it.
        event.drawContent();
    }

    @Override // unnamed.OffsetResolver
    public final int minIntrinsicWidth(IntrinsicContext scope, MeasurableChild child, int height) {
        if (!usesIntrinsicSize()) {
            return child.minIntrinsicWidth(height);
        }
        long heightConstraints = ConstraintBuilders.create(0, 0, 0, height, 7);
        return Math.max(ConstraintValues.getMinWidth(calculateScaledSize(heightConstraints)), child.minIntrinsicWidth(height));
    }

    @Override // unnamed.OffsetResolver
    public final LayoutResult measure(LayoutScope measureScope, MeasurableChild child, long constraints) {
        PlacedChild placeable = child.measure(calculateScaledSize(constraints));
        // The layout takes the placeable's own width and height and reports no alignment lines.
        return measureScope.layout(placeable.width, placeable.height, EmptyMap.INSTANCE, new PlacementLambda(placeable, (byte) 8));
    }

    @Override // unnamed.OffsetResolver
    public final int maxIntrinsicWidth(IntrinsicContext scope, MeasurableChild child, int height) {
        if (!usesIntrinsicSize()) {
            return child.maxIntrinsicWidth(height);
        }
        long heightConstraints = ConstraintBuilders.create(0, 0, 0, height, 7);
        // The max query uses the same scaled minimum width as minIntrinsicWidth and combines it
        // with the child's max width.
        return Math.max(ConstraintValues.getMinWidth(calculateScaledSize(heightConstraints)), child.maxIntrinsicWidth(height));
    }

    @Override // unnamed.OffsetResolver
    public final int maxIntrinsicHeight(IntrinsicContext scope, MeasurableChild child, int width) {
        if (!usesIntrinsicSize()) {
            return child.maxIntrinsicHeight(width);
        }
        long widthConstraints = ConstraintBuilders.create(0, width, 0, 0, 13);
        return Math.max(ConstraintValues.getMinHeight(calculateScaledSize(widthConstraints)), child.maxIntrinsicHeight(width));
    }

    @Override
    public final String toString() {
        Painter painter = this.painter;
        boolean z = this.sizeToIntrinsics;
        Alignment alignment = this.alignment;
        float f = this.alpha;
        ColorFilter colorFilter = this.colorFilter;
        return "PainterModifier(painter=" + painter + ", sizeToIntrinsics=" + z + ", alignment=" + alignment + ", alpha=" + f + ", colorFilter=" + colorFilter + ")";
    }
}
