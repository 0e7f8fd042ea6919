/*
 * Measures the child with the incoming constraints shrunk by the padding on each side. It then
 * reports a size of the child plus padding, clamped back into the constraints, and places the
 * child shifted right by the left padding and down by the top padding. Left and right come from
 * the current layout direction, and any negative side is reported through ks2.a before measuring.
 */
package unnamed;

public final class PaddingModifier extends s14 implements r33 {
    public yj4 paddingValues;

    @Override
    public final ws3 e(xs3 scope, rs3 measurable, long constraints) {
        ws3 result;
        float left = paddingValues.a(scope.getLayoutDirection());
        float top = paddingValues.b;
        float right = paddingValues.b(scope.getLayoutDirection());
        float bottom = paddingValues.d;
        int nonNegative = ((ia1.a(left, 0.0f) >= 0 ? 1 : 0) & (ia1.a(top, 0.0f) >= 0 ? 1 : 0) & (ia1.a(right, 0.0f) >= 0 ? 1 : 0) & (ia1.a(bottom, 0.0f) >= 0 ? 1 : 0)) == 0 ? 0 : 1;
        if (nonNegative == 0) {
            ks2.a("Padding must be non-negative");
        }
        int leftPx = scope.S(left);
        int horizontalPx = scope.S(right) + leftPx;
        int topPx = scope.S(top);
        int verticalPx = scope.S(bottom) + topPx;
        // Shrinking by negative amounts removes the padding from the child's available space;
        // width and height below add it back.
        bt4 placeable = measurable.e(wq0.i(-horizontalPx, -verticalPx, constraints));
        int width = wq0.g(constraints, placeable.t + horizontalPx);
        int height = wq0.f(constraints, placeable.u + verticalPx);
        i74 placement = new i74((byte) 1, leftPx, topPx, placeable);
        result = scope.m0(width, height, of1.t, placement);
        return result;
    }
}
