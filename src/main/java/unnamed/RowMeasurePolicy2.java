/*
 * Measures a horizontal row of children, both for intrinsic-size queries and for real measurement.
 * Each child's weight is AppHelpers2.floatOrZero of its parent data. Zero marks a fixed child, a
 * positive value shares the leftover width, and a negative value leaves the child out of every
 * intrinsic result. The four intrinsic methods are independent of each other, and each starts from
 * the arrangement's spacing converted to pixels. measure hands this policy to
 * ProviderSettingsScreens.measureWeighted, which is how createConstraints, arrangeRows,
 * placeChildren and the size getters become reachable from that routine.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class RowMeasurePolicy2 implements IntrinsicMeasurePolicy, dn5 {
    /**
     * Supplies the gap between children, read through spacing() in every size computation, and the
     * final child positions in placeChildren.
     */
    public final HorizontalArrangement horizontalArrangement;
    /**
     * Within this class only equals, hashCode and toString read it directly; RowPlacement receives
     * the whole policy.
     */
    public final Alignment3 verticalAlignment;

    /**
     * @param horizontalArrangement The horizontal arrangement of the layout's children.
     * @param verticalAlignment     The vertical alignment of the layout's children.
     */
    public RowMeasurePolicy2(
        HorizontalArrangement horizontalArrangement,
        Alignment3 verticalAlignment
    ) {
        this.horizontalArrangement = horizontalArrangement;
        this.verticalAlignment = verticalAlignment;
    }

    @Override
    public final int getWidth(Placeable placeable) {
        return placeable.u;
    }

    @Override
    public final int getHeight(Placeable placeable) {
        return placeable.t;
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        int spacingPx = intrinsicMeasureScope.S(this.horizontalArrangement.spacing());
        // An empty row has no height and no gaps, so it returns before any child is queried.
        if (list.isEmpty()) {
            return 0;
        }
        // The used width starts as the n-1 gaps, capped at the available width i so the leftover
        // never goes negative. For example, 3 children with 10px spacing and i=300 start at 20.
        int coerceAtMost = Math.min((list.size() - 1) * spacingPx, i);
        int size = list.size();
        int i2;
        float f = 0.0f;
        int i3 = 0;
        // Unweighted children take their intrinsic width first; the remaining space is shared by weight.
        for (int i4 = 0; i4 < size; i4++) {
            IntrinsicMeasurable intrinsicMeasurable = (IntrinsicMeasurable) list.get(i4);
            float floatOrZero = AppHelpers2.floatOrZero(AppHelpers2.parentDataOf(intrinsicMeasurable));
            if (floatOrZero == 0.0f) {
                // An unbounded width stays unbounded; otherwise the child may take only what is
                // left. Because every addition is capped by this value, the used total never
                // exceeds i.
                int remaining = i == Integer.MAX_VALUE ? Integer.MAX_VALUE : i - coerceAtMost;
                // Each fixed child gives its widest natural width with no height limit, and that
                // width is then clamped. Continuing the example, a child wanting 100 brings the
                // used total to 120.
                int maxIntrinsicWidth = Math.min(intrinsicMeasurable.maxIntrinsicWidth(Integer.MAX_VALUE), remaining);
                coerceAtMost += maxIntrinsicWidth;
                // Height is measured at the width the child actually got, not its natural width.
                i3 = Math.max(i3, intrinsicMeasurable.minIntrinsicHeight(maxIntrinsicWidth));
            } else if (floatOrZero > 0.0f) {
                // Weights only accumulate here; weighted children are measured after all fixed
                // widths are known.
                f += floatOrZero;
            }
        }
        // Sets the width per unit of weight: 0 when nothing is weighted, unbounded when i is
        // unbounded, and otherwise the leftover divided by the total weight. With 180 left and
        // weights 1 and 2, each unit gets round(180 / 3) = 60.
        if (f == 0.0f) {
            i2 = 0;
        } else if (i != Integer.MAX_VALUE) {
            i2 = Math.round(((float) Math.max(i - coerceAtMost, 0)) / f);
        } else {
            i2 = Integer.MAX_VALUE;
        }
        int size2 = list.size();
        for (int i5 = 0; i5 < size2; i5++) {
            IntrinsicMeasurable intrinsicMeasurable2 = (IntrinsicMeasurable) list.get(i5);
            float floatOrZero = AppHelpers2.floatOrZero(AppHelpers2.parentDataOf(intrinsicMeasurable2));
            if (floatOrZero > 0.0f) {
                // A weighted child is asked at its unit share times its weight, so weights 1 and 2
                // are asked at 60 and 120. An unbounded share is passed on as Integer.MAX_VALUE
                // instead of being multiplied.
                i3 = Math.max(i3, intrinsicMeasurable2.minIntrinsicHeight(i2 != Integer.MAX_VALUE ? Math.round(((float) i2) * floatOrZero) : Integer.MAX_VALUE));
            }
        }
        // The row's minimum height is the tallest answer from either pass.
        return i3;
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        int spacingPx = intrinsicMeasureScope.S(this.horizontalArrangement.spacing());
        if (list.isEmpty()) {
            return 0;
        }
        int size = list.size();
        float f = 0.0f;
        int i2 = 0;
        int i3 = 0;
        for (int i4 = 0; i4 < size; i4++) {
            IntrinsicMeasurable intrinsicMeasurable = (IntrinsicMeasurable) list.get(i4);
            float floatOrZero = AppHelpers2.floatOrZero(AppHelpers2.parentDataOf(intrinsicMeasurable));
            // Every child, fixed or weighted, is asked at the same height i; children with a
            // negative weight are asked, but their widths are dropped.
            int minIntrinsicWidth = intrinsicMeasurable.minIntrinsicWidth(i);
            if (floatOrZero == 0.0f) {
                i3 += minIntrinsicWidth;
            } else if (floatOrZero > 0.0f) {
                f += floatOrZero;
                // Each weighted child needs width / weight per unit, and the largest need sets the
                // unit for all. Min widths 50 at weight 1 and 60 at weight 2 give max(50, 30) =
                // 50.
                i2 = Math.max(i2, Math.round(((float) minIntrinsicWidth) / floatOrZero));
            }
        }
        // Adds the unit times the total weight, the fixed widths and the n-1 gaps. With those two
        // children, one fixed child of 40 and 8px spacing, this gives round(50 * 3) + 40 + 16 =
        // 206.
        return Math.round(((float) i2) * f) + i3 + (spacingPx * (list.size() - 1));
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        int spacingPx = intrinsicMeasureScope.S(this.horizontalArrangement.spacing());
        if (list.isEmpty()) {
            return 0;
        }
        // Allocates width exactly as minIntrinsicHeight does, but each child reports
        // maxIntrinsicHeight at its allotted width.
        int coerceAtMost = Math.min((list.size() - 1) * spacingPx, i);
        int size = list.size();
        int i2;
        float f = 0.0f;
        int i3 = 0;
        // Unweighted children take their intrinsic width first; the remaining space is shared by weight.
        for (int i4 = 0; i4 < size; i4++) {
            IntrinsicMeasurable intrinsicMeasurable = (IntrinsicMeasurable) list.get(i4);
            float floatOrZero = AppHelpers2.floatOrZero(AppHelpers2.parentDataOf(intrinsicMeasurable));
            if (floatOrZero == 0.0f) {
                int remaining = i == Integer.MAX_VALUE ? Integer.MAX_VALUE : i - coerceAtMost;
                int maxIntrinsicWidth = Math.min(intrinsicMeasurable.maxIntrinsicWidth(Integer.MAX_VALUE), remaining);
                coerceAtMost += maxIntrinsicWidth;
                i3 = Math.max(i3, intrinsicMeasurable.maxIntrinsicHeight(maxIntrinsicWidth));
            } else if (floatOrZero > 0.0f) {
                f += floatOrZero;
            }
        }
        if (f == 0.0f) {
            i2 = 0;
        } else if (i != Integer.MAX_VALUE) {
            i2 = Math.round(((float) Math.max(i - coerceAtMost, 0)) / f);
        } else {
            i2 = Integer.MAX_VALUE;
        }
        int size2 = list.size();
        for (int i5 = 0; i5 < size2; i5++) {
            IntrinsicMeasurable intrinsicMeasurable2 = (IntrinsicMeasurable) list.get(i5);
            float floatOrZero = AppHelpers2.floatOrZero(AppHelpers2.parentDataOf(intrinsicMeasurable2));
            if (floatOrZero > 0.0f) {
                i3 = Math.max(i3, intrinsicMeasurable2.maxIntrinsicHeight(i2 != Integer.MAX_VALUE ? Math.round(((float) i2) * floatOrZero) : Integer.MAX_VALUE));
            }
        }
        return i3;
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        int spacingPx = intrinsicMeasureScope.S(this.horizontalArrangement.spacing());
        if (list.isEmpty()) {
            return 0;
        }
        int size = list.size();
        int i2 = 0;
        int i3 = 0;
        float f = 0.0f;
        for (int i4 = 0; i4 < size; i4++) {
            IntrinsicMeasurable intrinsicMeasurable = (IntrinsicMeasurable) list.get(i4);
            float floatOrZero = AppHelpers2.floatOrZero(AppHelpers2.parentDataOf(intrinsicMeasurable));
            // Same formula as minIntrinsicWidth, using each child's max intrinsic width at height
            // i.
            int maxIntrinsicWidth = intrinsicMeasurable.maxIntrinsicWidth(i);
            if (floatOrZero == 0.0f) {
                i3 += maxIntrinsicWidth;
            } else if (floatOrZero > 0.0f) {
                f += floatOrZero;
                i2 = Math.max(i2, Math.round(((float) maxIntrinsicWidth) / floatOrZero));
            }
        }
        // All weighted children share the widest per-unit need times the total weight, so each
        // fits at its natural maximum.
        return Math.round(((float) i2) * f) + i3 + (spacingPx * (list.size() - 1));
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, List list, long j) {
        // Passes the four constraint bounds, the spacing in pixels, a fresh Placeable array with
        // one slot per child, and this policy itself.
        return ProviderSettingsScreens.measureWeighted(this, ConstraintValues.minWidthOf(j), ConstraintValues.maxWidthOf(j), ConstraintValues.minHeightOf(j), ConstraintValues.maxHeightOf(j), measureScope.S(this.horizontalArrangement.spacing()), measureScope, list, new Placeable[list.size()], 0, list.size(), null, 0);
    }

    @Override
    public final long createConstraints(int i, int i2, int i3, boolean z) {
        // The third argument to both builders is always 0; z only chooses which builder produces
        // the long.
        if (!z) {
            return ConstraintBuilder.build(i, i2, 0, i3);
        }
        return ConstraintFactory.create(i, i2, 0, i3);
    }

    @Override
    public final MeasureResult arrangeRows(Placeable[] placeableArr, MeasureScope measureScope, int[] iArr, int i, int i2, int[] iArr2, int i3, int i4, int i5) {
        // The same i2 goes to both RowPlacement and layout, together with the measured placeables
        // and the caller's iArr.
        RowPlacement rowPlacement = new RowPlacement(placeableArr, this, i2, iArr, (byte) 4);
        return measureScope.layout(i, i2, of1.t, rowPlacement);
    }

    @Override
    public final void placeChildren(int i, int[] iArr, int[] iArr2, MeasureScope measureScope) {
        // Delegates positioning entirely to the arrangement, handing it the scope's current layout
        // direction on every call.
        this.horizontalArrangement.arrange(measureScope, i, iArr, measureScope.getLayoutDirection(), iArr2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RowMeasurePolicy2)) {
            return false;
        }
        RowMeasurePolicy2 rowMeasurePolicy2 = (RowMeasurePolicy2) obj;
        // Equal only when both the arrangement and the alignment match; the class is final, so an
        // instanceof check is enough.
        return this.horizontalArrangement.equals(rowMeasurePolicy2.horizontalArrangement) && Intrinsics.areEqual(this.verticalAlignment, rowMeasurePolicy2.verticalAlignment);
    }

    @Override
    public final int hashCode() {
        // Combines the arrangement hash times 31 with the float hash of the alignment's bias. It
        // reads verticalAlignment directly, so a null alignment throws here.
        return Float.hashCode(this.verticalAlignment.bias) + (this.horizontalArrangement.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "RowMeasurePolicy(horizontalArrangement=" + this.horizontalArrangement + ", verticalAlignment=" + this.verticalAlignment + ')';
    }
}
