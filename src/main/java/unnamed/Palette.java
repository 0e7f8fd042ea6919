/*
 * The app's shared colours (ColorTheme) under the names these callers use.
 */
package unnamed;

public final class Palette {
    private Palette() {
    }

    public static final long textSecondary = ColorTheme.secondaryText;
    public static final long textMuted = ColorTheme.muted;
    public static final long accent = ColorTheme.accent;
    public static final long textPrimary = ColorTheme.primaryText;
    public static final long surface = ColorTheme.surface;
    public static final long success = ColorTheme.positive;
    public static final long outline = ColorTheme.outline;
    public static final long danger = ColorTheme.alert;
    public static final long SECONDARY_TEXT = ColorTheme.secondaryText;
    public static final long PRIMARY_TEXT = ColorTheme.primaryText;
    public static final long ACCENT = ColorTheme.accent;
    public static final long divider = ColorTheme.outline;
    public static final long surfaceDeep = ColorTheme.deepSurface;
    /** The light that the illustrated scenes paint their beams, notes and clouds in. */
    public static final long LIGHT = ColorTheme.primaryText;

    /**
     * The stage curtains' fill in the theatre scene (TaskDispatcher2 kind 11), across one panel's
     * own x extent: a deep crimson at x0 warming to the red of the valance above them (0xB8320F,
     * the scene's own colour) at x1.
     */
    public static ShapeBrush horizontalGradient(float x0, float x1) {
        return Shapes.linearGradient(x0, 0.0F, x1, 0.0F, new ValuePair[]{
                new ValuePair(0.0F, new ColorValue(Shapes.color(1.0F, 0x7A1A0FL))),
                new ValuePair(1.0F, new ColorValue(Shapes.color(1.0F, 0xB8320FL)))});
    }
}
