/*
 * The spacing of a divider as ScreenContentRenderer draws one: 12 dp above and below a 1 dp rule.
 */
package unnamed;

public final class Spacing {
    private Spacing() {
    }

    public static final float dividerPadding = 12.0F;
    public static final float dividerHeight = 1.0F;
    /** The gap between a segmented list's items (ShelfItemContent's default branch): the sports group row's kg6.e. */
    public static final float segmentGap = kg6.e;
}
