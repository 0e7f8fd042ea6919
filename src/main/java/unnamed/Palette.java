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
}
