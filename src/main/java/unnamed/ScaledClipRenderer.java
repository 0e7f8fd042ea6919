/*
 * Draws the scope's content first, then paints a fill over it in one of three ways. When plain is
 * set, the fill covers the full size. Otherwise, if the width packed in size is below threshold,
 * the fill is drawn at full size but clipped to the canvas shrunk by inset on every side. When the
 * width reaches threshold, the fill is drawn with topLeft, cornerRadius, a reduced size and style.
 */
package unnamed;

public final class ScaledClipRenderer implements ActionCallback3 {
    public final boolean plain;
    public final FillPaint fill;
    public final long size;
    public final float threshold;
    public final float inset;
    public final long topLeft;
    public final long cornerRadius;
    public final StrokeStyle style;

    public ScaledClipRenderer(boolean plain, FillPaint fill, long size, float threshold, float inset, long topLeft, long cornerRadius, StrokeStyle style) {
        this.plain = plain;
        this.fill = fill;
        this.size = size;
        this.threshold = threshold;
        this.inset = inset;
        this.topLeft = topLeft;
        this.cornerRadius = cornerRadius;
        this.style = style;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawingScope scope = (DrawingScope) obj;
        scope.drawContent();
        DrawParams params = scope.params;
        boolean plain = this.plain;
        FillPaint fill = this.fill;
        long size = this.size;
        if (plain) {
            DrawHelpers.drawFill(scope, fill, 0L, 0L, size, null, 246);
        } else {
            // size packs two floats: the high 32 bits hold the width's float bits and the low 32
            // bits hold the height's.
            float width = Float.intBitsToFloat((int) (size >> 32));
            float threshold = this.threshold;
            if (width < threshold) {
                long outerSize = params.size();
                // right and bottom are the canvas width and height minus inset. With a 200 by 100
                // canvas and inset 8, the clip runs from (8, 8) to (192, 92).
                float right = Float.intBitsToFloat((int) (outerSize >> 32)) - this.inset;
                long outerSize2 = params.size();
                // Masking with 4294967295L keeps only the low 32 bits, which hold the canvas
                // height.
                float bottom = Float.intBitsToFloat((int) (outerSize2 & 4294967295L)) - this.inset;
                Mapper mapper = params.context;
                long savedSize = mapper.size();
                // This save pairs with the restore in finally, so the clip never outlives this
                // draw, even if drawFill throws.
                mapper.canvas().save();
                try {
                    // Clip to the inset bounds while drawing, then restore the canvas state.
                    ((Mapper) ((TransformHolder) mapper.transform).owner).canvas().clipRect(this.inset, this.inset, right, bottom, 0);
                    DrawHelpers.drawFill(scope, fill, 0L, 0L, size, null, 246);
                } finally {
                    zh4.restoreDrawState(mapper, savedSize);
                }
            } else {
                // The fill size here is derived from threshold and size rather than used as given.
                long insetSize = ComposeViewUtils.subtractClampedRange(threshold, size);
                DrawHelpers.drawFill(scope, fill, this.topLeft, this.cornerRadius, insetSize, this.style, 208);
            }
        }
        return cd7.a;
    }
}
