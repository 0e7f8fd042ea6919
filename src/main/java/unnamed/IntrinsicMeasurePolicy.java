/*
 * Derives intrinsic sizes by running the normal measure pass. Each default method wraps every
 * child in a TypedLayoutDelegate tagged Min or Max and with the axis asked for. It builds
 * constraints from the one dimension the caller gives and adapts the intrinsic scope into a
 * measure scope with the same layout direction. It then calls measure and reads back the other
 * dimension from the result. Implementers supply only measure, and all four intrinsics reuse it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Measures children and derives intrinsic sizes from a measurement with fixed constraints.
 */
public interface IntrinsicMeasurePolicy {

    /**
     * The only abstract method; the intrinsic defaults call it with TypedLayoutDelegate wrappers
     * in place of the children they were given.
     */
    public LayoutResult measure(LayoutScope scope, List measurables, long constraints);

    /**
     * @return The height of this layout given the width constraint.
     */
    default int maxIntrinsicHeight(IntrinsicScope scope, List measurables, int width) {
        // The list is sized up front to the child count, and each child is wrapped with the Max
        // and Height tags for the delegate to act on.
        final List intrinsicMeasurables = new ArrayList<>(measurables.size());
        for (int i = 0; i < measurables.size(); i++) {
            final LayoutChild measurable = (LayoutChild) measurables.get(i);
            intrinsicMeasurables.add(
                    new TypedLayoutDelegate(measurable, MinMaxKind.Max, IntrinsicAxis.Height, (byte) 0));
        }
        // The caller's width is the only caller value in these constraints; maxIntrinsicHeight and
        // minIntrinsicHeight build exactly the same ones.
        final long childrenConstraints = ConstraintsUtils.create(0, width, 0, 0, 13);
        // measure takes a LayoutScope, so the intrinsic scope is adapted and its layout direction
        // carried over.
        final MeasureScopeAdapter measureScope = new MeasureScopeAdapter(scope, scope.getLayoutDirection());
        final LayoutResult layoutResult = measure(measureScope, intrinsicMeasurables, childrenConstraints);
        // Only the height of the measured result is used; its width is ignored.
        return layoutResult.getHeight();
    }

    /**
     * @return The width of this layout given the height constraint.
     */
    default int maxIntrinsicWidth(IntrinsicScope scope, List measurables, int height) {
        final List intrinsicMeasurables = new ArrayList<>(measurables.size());
        for (int i = 0; i < measurables.size(); i++) {
            final LayoutChild measurable = (LayoutChild) measurables.get(i);
            intrinsicMeasurables.add(
                    new TypedLayoutDelegate(measurable, MinMaxKind.Max, IntrinsicAxis.Width, (byte) 0));
        }
        // For width intrinsics the given height goes into the constraints instead, and the width
        // is read back from the result.
        final long childrenConstraints = ConstraintsUtils.create(0, 0, 0, height, 7);
        final MeasureScopeAdapter measureScope = new MeasureScopeAdapter(scope, scope.getLayoutDirection());
        final LayoutResult layoutResult = measure(measureScope, intrinsicMeasurables, childrenConstraints);
        return layoutResult.getWidth();
    }

    /**
     * @return The height of this layout given the width constraint.
     */
    default int minIntrinsicHeight(IntrinsicScope scope, List measurables, int width) {
        // Same as maxIntrinsicHeight except that the children are tagged Min.
        final List intrinsicMeasurables = new ArrayList<>(measurables.size());
        for (int i = 0; i < measurables.size(); i++) {
            final LayoutChild measurable = (LayoutChild) measurables.get(i);
            intrinsicMeasurables.add(
                    new TypedLayoutDelegate(measurable, MinMaxKind.Min, IntrinsicAxis.Height, (byte) 0));
        }
        final long childrenConstraints = ConstraintsUtils.create(0, width, 0, 0, 13);
        final MeasureScopeAdapter measureScope = new MeasureScopeAdapter(scope, scope.getLayoutDirection());
        final LayoutResult layoutResult = measure(measureScope, intrinsicMeasurables, childrenConstraints);
        return layoutResult.getHeight();
    }

    /**
     * @return The width of this layout given the height constraint.
     */
    default int minIntrinsicWidth(IntrinsicScope scope, List measurables, int height) {
        // Same as maxIntrinsicWidth except that the children are tagged Min.
        final List intrinsicMeasurables = new ArrayList<>(measurables.size());
        for (int i = 0; i < measurables.size(); i++) {
            final LayoutChild measurable = (LayoutChild) measurables.get(i);
            intrinsicMeasurables.add(
                    new TypedLayoutDelegate(measurable, MinMaxKind.Min, IntrinsicAxis.Width, (byte) 0));
        }
        final long childrenConstraints = ConstraintsUtils.create(0, 0, 0, height, 7);
        final MeasureScopeAdapter measureScope = new MeasureScopeAdapter(scope, scope.getLayoutDirection());
        final LayoutResult layoutResult = measure(measureScope, intrinsicMeasurables, childrenConstraints);
        return layoutResult.getWidth();
    }
}
