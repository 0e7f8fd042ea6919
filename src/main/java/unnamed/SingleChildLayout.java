/*
 * Layout spec built with (0, 1, 1) whose child layout hands measureScope.g(0) to the gap buffer's
 * R.
 */
package unnamed;

public final class SingleChildLayout extends LayoutSpec {
    public static final SingleChildLayout DEFAULT = new SingleChildLayout(0, 1, 1);

    public SingleChildLayout(int first, int second, int third) {
        super(first, second, third);
    }

    @Override
    public final void layoutChildren(MeasureScope measureScope, nj target, GapBuffer gapBuffer,
                                     Placement placement, ExtraSpec extra) {
        gapBuffer.R(measureScope.g(0));
    }
}
