/*
 * The surface colours the row composables hand SurfaceRow (ItemRowContent's category and filter
 * rows): `fallback` is the container colour of a row that is not focused, the theme's surface.
 */
package unnamed;

public final class TimeDefaults {
    private TimeDefaults() {
    }

    public static final long fallback = ColorTheme.surface;
}
