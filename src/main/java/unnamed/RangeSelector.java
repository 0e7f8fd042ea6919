/*
 * Layout modifier that bounds a child by optional minimum and maximum sizes, held as floats and
 * converted with toPx. NaN marks a bound as unset. resolveRange turns the four fields into packed
 * pixel constraints. measure combines them with the incoming constraints and lays the child out at
 * its own measured size. The intrinsic methods answer from the resolved range when it fixes the
 * size, and otherwise ask the child. reverse switches between a field-by-field merge with the
 * parent's constraints and a plain intersection.
 */
package unnamed;

public final class RangeSelector extends ModifierNode implements OffsetResolver {
    /**
     * NaN in any of these four fields means that bound is unset; measure and resolveRange test
     * each with Float.isNaN.
     */
    public float minTop;
    public float minBottom;
    public float maxTop;
    public float maxBottom;
    public boolean reverse;

    @Override
    public final int minIntrinsicWidth(
            IntrinsicsInput intrinsicMeasureScope,
            IntrinsicsHost intrinsicMeasurable,
            int i) {
        long jResolveRange =
                resolveRange(intrinsicMeasureScope);
        // A fixed size in the resolved range is returned without asking the child. Otherwise the
        // child's answer goes through packWidth with the range, and when reverse is false the
        // incoming size first goes through packHeight.
        if (vq0.hasFixedWidth(jResolveRange)) {
            return vq0.widthOf(jResolveRange);
        }
        return ConstraintSolver.packWidth(jResolveRange, intrinsicMeasurable
                .measureWidth(!this.reverse
                        ? ConstraintSolver.packHeight(jResolveRange, i)
                        : i));
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicsInput intrinsicMeasureScope, IntrinsicsHost intrinsicMeasurable, int i) {
        long jResolveRange =
                resolveRange(intrinsicMeasureScope);
        if (vq0.hasFixedHeight(jResolveRange)) {
            return vq0.heightOf(jResolveRange);
        }
        return ConstraintSolver.packHeight(jResolveRange, intrinsicMeasurable
                .measureHeight(!this.reverse
                        ? ConstraintSolver.packWidth(jResolveRange, i)
                        : i));
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicsInput intrinsicMeasureScope, IntrinsicsHost intrinsicMeasurable, int i) {
        long jResolveRange =
                resolveRange(intrinsicMeasureScope);
        if (vq0.hasFixedHeight(jResolveRange)) {
            return vq0.heightOf(jResolveRange);
        }
        return ConstraintSolver.packHeight(jResolveRange, intrinsicMeasurable
                .measureMaxHeight(!this.reverse
                        ? ConstraintSolver.packWidth(jResolveRange, i)
                        : i));
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicsInput intrinsicMeasureScope, IntrinsicsHost intrinsicMeasurable, int i) {
        long jResolveRange =
                resolveRange(intrinsicMeasureScope);
        if (vq0.hasFixedWidth(jResolveRange)) {
            return vq0.widthOf(jResolveRange);
        }
        return ConstraintSolver.packWidth(jResolveRange, intrinsicMeasurable
                .measureMaxWidth(!this.reverse
                        ? ConstraintSolver.packHeight(jResolveRange, i)
                        : i));
    }

    @Override
    public final ws3 measure(LayoutScope measureScope, IntrinsicsHost measurable, long j) {
        long jResolveRange =
                resolveRange(measureScope);
        int minWidth;
        int minHeight;
        int width;
        int height;
        long jIntersect;
        // A bound whose field is set takes its resolved value. An unset bound combines the
        // incoming constraint j with the resolved range through min or max, so it can follow the
        // parent. With reverse set, the two are simply intersected.
        if (!this.reverse) {
            if (!Float.isNaN(this.minTop)) {
                minWidth = vq0.minWidthOf(jResolveRange);
            } else {
                minWidth =
                        Math.min(vq0.minWidthOf(j),
                                vq0.heightOf(jResolveRange));
            }

            if (!Float.isNaN(this.maxTop)) {
                width = vq0.heightOf(jResolveRange);
            } else {
                width =
                        Math.max(vq0.heightOf(j),
                                vq0.minWidthOf(jResolveRange));
            }

            if (!Float.isNaN(this.minBottom)) {
                minHeight = vq0.minHeightOf(jResolveRange);
            } else {
                minHeight =
                        Math.min(vq0.minHeightOf(j),
                                vq0.widthOf(jResolveRange));
            }

            if (!Float.isNaN(this.maxBottom)) {
                height = vq0.widthOf(jResolveRange);
            } else {
                height =
                        Math.max(vq0.widthOf(j),
                                vq0.minHeightOf(jResolveRange));
            }

            jIntersect = ConstraintSolver.pack(
                    minWidth,
                    width,
                    minHeight,
                    height);
        } else {
            jIntersect = ConstraintSolver.intersect(j, jResolveRange);
        }
        // The layout takes the child's own measured size and places it through PlacementLambda.
        bt4 placeableMeasure = measurable.measure(jIntersect);
        return measureScope.layout(placeableMeasure.width, placeableMeasure.height, of1.EMPTY, new PlacementLambda(placeableMeasure, (byte) 10));
    }

    public final long resolveRange(LayoutScope measureScope) {
        int maxWidth;
        int maxHeight;
        int maxWidth2;
        int maxHeight2;

        // An unset maximum becomes Integer.MAX_VALUE, and a set one that converts to a negative
        // pixel count is raised to 0.
        if (Float.isNaN(this.maxTop)) {
            maxWidth = Integer.MAX_VALUE;
        } else {
            maxWidth = measureScope.toPx(this.maxTop);
            if (maxWidth < 0) {
                maxWidth = 0;
            }
        }

        if (Float.isNaN(this.maxBottom)) {
            maxHeight = Integer.MAX_VALUE;
        } else {
            maxHeight = measureScope.toPx(this.maxBottom);
            if (maxHeight < 0) {
                maxHeight = 0;
            }
        }

        if (Float.isNaN(this.minTop)) {
            maxWidth2 = 0;
        } else {
            maxWidth2 = measureScope.toPx(this.minTop);
            if (maxWidth2 < 0) {
                maxWidth2 = 0;
            }
            // A minimum is never negative and never above its maximum; for example, min 120 px
            // with max 80 px gives 80. A minimum that would be Integer.MAX_VALUE becomes 0.
            if (maxWidth2 > maxWidth) {
                maxWidth2 = maxWidth;
            }
            if (maxWidth2 == Integer.MAX_VALUE) {
                maxWidth2 = 0;
            }
        }

        if (Float.isNaN(this.minBottom)) {
            maxHeight2 = 0;
        } else {
            maxHeight2 = measureScope.toPx(this.minBottom);
            if (maxHeight2 < 0) {
                maxHeight2 = 0;
            }
            if (maxHeight2 > maxHeight) {
                maxHeight2 = maxHeight;
            }
            if (maxHeight2 == Integer.MAX_VALUE) {
                maxHeight2 = 0;
            }
        }

        // Packed as minTop's min, maxTop's max, minBottom's min, maxBottom's max. With every field
        // NaN this is 0, MAX_VALUE, 0, MAX_VALUE.
        return ConstraintSolver.pack(maxWidth2, maxWidth, maxHeight2, maxHeight);
    }
}
